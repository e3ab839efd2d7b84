/*
 * Shows, in a five-column grid, the sticker files already stored on the device for one sticker
 * pack, and offers the store when there are none. onCreateView reads the pack from the arguments,
 * binds the views and calls loadStickers, which lists filesDir/temp/<pack name>/ into the static
 * ServerConfig.paths list shared with the adapter. The empty view's button starts the store for a
 * result, and a successful return reloads the grid.
 */
package app.editor.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import app.config.ServerConfig;
import app.sticker.adapter.MediaPickerAdapter;
import belnonor.galdatia.Collage.ModelClass.Model_Sticker;
import belnonor.galdatia.R;

public class StickerListFragment extends Fragment {

    public MediaPickerAdapter adapter = null;
    public RecyclerView recyclerView;
    public RelativeLayout emptyView;
    public LinearLayout addButton;
    /**
     * Last listing of the pack's folder.
     */
    public java.io.File[] stickerFiles;

    public Model_Sticker sticker;
    /**
     * Name of the pack's folder under filesDir/temp.
     */
    public String stickerName = "";


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        View layout = inflater.inflate(R.layout.fragment_sticker_list, paramViewGroup, false);

        Bundle localBundle = getArguments();
        TextView textView = layout.findViewById(R.id.cutout);
        textView.setSelected(true);

        // Requires arguments holding a serializable Model_Sticker under the key data; its name
        // picks the folder to list.
        this.sticker = (Model_Sticker) localBundle.getSerializable("data");
        stickerName = sticker.name;

        getActivity().getSharedPreferences("uvs_sticker", 0);


        MyControlInitialization(layout);
        loadStickers();

        return layout;

    }

    /**
     * Must run before loadStickers, which uses all three views.
     */
    private void MyControlInitialization(View paramView) {
        recyclerView = paramView.findViewById(R.id.recyclerView);
        emptyView = (RelativeLayout) paramView.findViewById(R.id.empty_view);
        addButton = (LinearLayout) paramView.findViewById(R.id.button_add);
    }

    public final void loadStickers() {

        // A new list is placed in the static field on every load and handed to the adapter by
        // reference, so adding to ServerConfig.paths fills the adapter, and any other reader of
        // that field sees the same list.
        ServerConfig.paths = new ArrayList<String>();
        Context activity = getActivity();
        MediaPickerAdapter mediaAdapter = new MediaPickerAdapter(1);
        mediaAdapter.context = activity;
        mediaAdapter.items = ServerConfig.paths;
        mediaAdapter.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        adapter = mediaAdapter;
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        recyclerView.setAdapter(adapter);
        // Hidden by default and shown again only when no files are found.
        emptyView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        StringBuilder builder = new StringBuilder();
        builder.append(getActivity().getFilesDir().getAbsolutePath());
        builder.append("/temp/");
        // Example: a pack named hearts is read from <filesDir>/temp/hearts/.
        builder.append(stickerName);
        builder.append("/");

        File directory = new File(builder.toString());
        if (directory.exists()) {

            // List the files in the directory
            stickerFiles = directory.listFiles();

            // listFiles returns null when the path is not a readable directory. An existing empty
            // directory gives an empty array, which also shows the empty view.
            if (stickerFiles != null && stickerFiles.length > 0) {

                // listFiles gives no guaranteed order, so the grid follows whatever order the file
                // system returns.
                for (int i = 0; i < stickerFiles.length; i++) {
                    String str = stickerFiles[i].getAbsolutePath();
                    ServerConfig.paths.add(str);
                }
                // One full refresh after all paths are added.
                adapter.notifyDataSetChanged();

            } else {
                // Nothing downloaded yet: show the empty view, which opens the store
                emptyView.setVisibility(View.VISIBLE);
                addButton.setOnClickListener(new StickerOpenListener(this));
            }
        } else {
            // A missing folder gets the same empty state as an empty one.
            emptyView.setVisibility(View.VISIBLE);
            addButton.setOnClickListener(new StickerOpenListener(this));
        }
    }

    @Override
    public final void onActivityResult(int requnstCode, int resultCode, Intent data) {
        super.onActivityResult(requnstCode, resultCode, data);
        // Only a successful return from the store opened with request code 2 reloads the grid.
        if (requnstCode == 2 && resultCode == Activity.RESULT_OK) {
            loadStickers();
        }
    }
}
