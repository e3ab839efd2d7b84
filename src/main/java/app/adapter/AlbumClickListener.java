/*
 * Opens ImageSelectActivity for the clicked album, passing its name as the "album" extra and
 * waiting for a result under request code 2000.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import belnonor.galdatia.FreeStyle.Activity.ImageSelectActivity;
import belnonor.galdatia.FreeStyle.ModelClass.Album;

public final class AlbumClickListener implements View.OnClickListener {
	public final AlbumAdapter adapter;
	public final int position;

	public AlbumClickListener(AlbumAdapter albumAdapter, int i) {
		adapter = albumAdapter;
		position = i;
	}

	@Override
	public void onClick(View view) {
		AlbumAdapter albumAdapter = adapter;
		Intent intent = new Intent(albumAdapter.activity, ImageSelectActivity.class);
		// The album is looked up at click time, using the index fixed when the row was bound.
		intent.putExtra("album", ((Album) albumAdapter.albums.get(position)).name);
		albumAdapter.activity.startActivityForResult(intent, 2000);
	}

}
