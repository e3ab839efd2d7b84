package belnonor.galdatia.FreeStyle.Activity;

import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.events.BackButtonListener;
import app.events.SelectedImagesClickListener;
import app.tasks.TaskRunner;
import belnonor.galdatia.R;
import recycler.DataSetRefresher;

/**
 * In-app picker, second step: the pictures of the album "album" in a grid (read by TaskRunner
 * kind 6, shown by DispatchRunnable). Taps tick up to ServerConfig.maxImages pictures; done
 * returns the ticked ones under "images".
 */
public class ImageSelectActivity extends BaseActivity {
    // Columns read per row: the picture's id, name and path.
    public final String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA};
    public String albumName;
    public ArrayList images = new ArrayList();
    public DataSetRefresher adapter;
    public RecyclerView recyclerView;
    public ImageView emptyView;
    public View doneButton;
    public int selectedCount;
    public Thread loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_select);
        albumName = getIntent().getStringExtra("album");
        ((TextView) findViewById(R.id.title_text)).setText(albumName);
        recyclerView = findViewById(R.id.recycler_view_photo);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        emptyView = findViewById(R.id.empty_view);
        doneButton = findViewById(R.id.done_button);
        doneButton.setVisibility(View.GONE);
        doneButton.setOnClickListener(new SelectedImagesClickListener(this));
        findViewById(R.id.back).setOnClickListener(new BackButtonListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        loader = new Thread(new TaskRunner(this, 6));
        loader.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        loader.interrupt();
    }
}
