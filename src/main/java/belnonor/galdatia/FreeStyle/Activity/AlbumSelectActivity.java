package belnonor.galdatia.FreeStyle.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapter.AlbumAdapter;
import app.tasks.TaskRunner;
import belnonor.galdatia.R;

/**
 * In-app picker, first step: the albums of the device in a grid (read by TaskRunner kind 5 on a
 * worker thread). An album opens ImageSelectActivity; the pictures ticked there come back under
 * "images" and are handed on to the caller.
 */
public class AlbumSelectActivity extends BaseActivity {
    // Columns read per row: the album (bucket) id, its name and the picture's path.
    public final String[] projection = {MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA};
    public ArrayList albums = new ArrayList();
    public AlbumAdapter albumAdapter;
    public RecyclerView albumGrid;
    public ProgressBar progressBar;
    public Thread loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_select);
        albumGrid = findViewById(R.id.album_grid);
        albumGrid.setLayoutManager(new GridLayoutManager(this, 2));
        progressBar = findViewById(R.id.progressBar_loading);
        findViewById(R.id.back).setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void onStart() {
        super.onStart();
        loader = new Thread(new TaskRunner(this, 5));
        loader.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // An interrupt ends the scan early (TaskRunner checks it per row).
        loader.interrupt();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2000 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
