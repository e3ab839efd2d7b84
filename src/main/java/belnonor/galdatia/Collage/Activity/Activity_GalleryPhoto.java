/*
 * Lists the device's images grouped by folder bucket and starts background loading of albums and
 * photos. onCreate binds the views and hands each button to a listener object built with this
 * activity. It then queries MediaStore twice on the main thread: once to count every image for a
 * synthetic All Images entry, and once in newest-added order to collect one entry per bucket, with
 * an extra count query for each new bucket. The resulting list feeds a BucketAdapter in the photo
 * list, and loadPhotos starts a GalleryLoadTask with AlbumLoadCallback mode 1. A second task with
 * mode 0 is started at the end of onCreate.
 */
package belnonor.galdatia.Collage.Activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.internal.GalleryLoadTask;

import java.util.ArrayList;

import app.adapter.BucketAdapter;
import app.collage.view.AlbumLoadCallback;
import app.collage.view.BackClickListener;
import app.collage.view.DoneClickListener;
import app.collage.view.TitleClickListener;
import app.collage.view.ToggleClickListener;
import app.keyframes.CallbackWrapper;
import app.sticker.adapter.MediaAdapter;
import app.sticker.adapter.MediaPickerAdapter;

import belnonor.galdatia.R;
import belnonor.galdatia.Collage.ModelClass.Model_BucketBean;
import belnonor.galdatia.FreeStyle.Activity.BaseActivity;

public class Activity_GalleryPhoto extends BaseActivity {
    /**
     * Points at this activity once onCreate runs; it is used as the Context for the bucket
     * adapter.
     */
    public Activity_GalleryPhoto activity;
    public ArrayList<Model_BucketBean> buckets = new ArrayList();
    public CallbackWrapper callback;
    public RelativeLayout emptyView;
    /**
     * Read from the Image_Count extra, defaulting to 1 when the caller sends none.
     */
    public int imageCount;
    public MediaAdapter loader;
    public ImageView backButton;
    public RelativeLayout bottomPanel;
    public RelativeLayout bucketPanel;
    public ImageView doneButton;
    public RecyclerView photoRecyclerView;
    public MediaPickerAdapter contentLoader;
    public RecyclerView selectedRecyclerView;
    public TextView statusText;
    public ImageView toggleButton;
    public TextView titleText;
    public RecyclerView albumRecyclerView;
    public ProgressBar progressBar;
    public ArrayList photos = new ArrayList();

    /**
     * Matches the id given to the All Images entry in onCreate, Integer.MIN_VALUE as text,
     * "-2147483648".
     */
    public String allBucketId = String.valueOf(Integer.MIN_VALUE);
    public ArrayList pendingImages = new ArrayList();
    /**
     * Static reference to the most recently created activity; each onCreate overwrites it and
     * nothing in this class clears it.
     */
    public static Activity_GalleryPhoto instance = null;

    public void BottomDown(View view) {
        view.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
    }

    public void TopDown(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public void TopUp(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bottom_down_image));
        view.setVisibility(View.GONE);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child activity returning result code -5 closes this screen as well; other results only
        // reach the superclass handler.
        if (resultCode == -5) {
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        // bucketPanel was looked up with the same id as emptyView, so this checks the view that
        // onCreate shows only when no buckets were found. While it is visible, back hides it and
        // resets the toggle icon instead of closing the screen.
        if (bucketPanel.getVisibility() == View.VISIBLE) {
            bucketPanel.setVisibility(View.GONE);
            toggleButton.setImageResource(R.drawable.button_up_white);
            return;
        }
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        instance = this;
        getIntent().getIntExtra("Image_Count", 1);
        this.activity = this;
        this.imageCount = getIntent().getIntExtra("Image_Count", 1);

        backButton = findViewById(R.id.backButton);
        progressBar = findViewById(R.id.progressBar_loading);
        progressBar.setVisibility(View.VISIBLE);
        statusText = findViewById(R.id.status_text);
        emptyView = findViewById(R.id.empty_photo_view);

        titleText = findViewById(R.id.title_text);
        titleText.setSelected(true);
        // Same id as emptyView, so both fields refer to one view.
        bucketPanel = findViewById(R.id.empty_photo_view);
        doneButton = findViewById(R.id.done_button);
        toggleButton = findViewById(R.id.toggle_button);
        bottomPanel = findViewById(R.id.bottom_panel);
        photoRecyclerView = findViewById(R.id.recycler_view_photo);
        albumRecyclerView = findViewById(R.id.recycler_view_bucket);
        selectedRecyclerView = findViewById(R.id.recycler_view_selected);
        // Orientation 0 is horizontal, so selected images scroll sideways.
        RecyclerView.LayoutManager selectedLayoutManager = new LinearLayoutManager(this, 0, false);
        selectedRecyclerView.setLayoutManager(selectedLayoutManager);

        this.backButton.setOnClickListener(new BackClickListener(this));
        this.titleText.setOnClickListener(new TitleClickListener(this));
        this.toggleButton.setOnClickListener(new ToggleClickListener(this));
        this.doneButton.setOnClickListener(new DoneClickListener(this));
        buckets = new ArrayList<>();
        ArrayList<Model_BucketBean> bucketList = new ArrayList<>();
        Cursor cursor;
        ContentResolver contentResolver = getContentResolver();
        String[] bucketProjection = new String[]{"bucket_id", "_data", "bucket_display_name", "orientation"};
        // Synthetic first entry covering every image; its count comes from the unfiltered query
        // below and its cover from the newest-added row.
        Model_BucketBean AllImageBucket = new Model_BucketBean();
        AllImageBucket.setBucketId(String.valueOf(Integer.MIN_VALUE));
        AllImageBucket.setBucketName("All Images");
        Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        String[] sImageProjection = new String[]{"_data", "bucket_display_name"};
        cursor = contentResolver.query(contentUri, sImageProjection, null, null, null);
        // A null cursor or an empty result leaves the All Images count at the bean's default.
        if (cursor != null && cursor.getCount() > 0) {
            AllImageBucket.setImageCount(cursor.getCount());
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        // Added first so it sits at index 0, which the title text reads later.
        bucketList.add(AllImageBucket);
        try {
            // Sorted newest first by date_added, so the first row seen for each bucket supplies
            // its cover; a query that throws is treated like one with no results.
            cursor = contentResolver.query(contentUri, bucketProjection, null, null, "date_added DESC");
        } catch (Exception e) {
            cursor = null;
        }
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                Model_BucketBean photoBean = new Model_BucketBean();
                String bucketId = cursor.getString(cursor.getColumnIndex("bucket_id"));
                photoBean.setBucketId(bucketId);
                photoBean.setBucketName(cursor.getString(cursor.getColumnIndex("bucket_display_name")));
                String path = cursor.getString(cursor.getColumnIndex("_data"));
                photoBean.setOrientation(cursor.getInt(cursor.getColumnIndex("orientation")));
                // Only the very first row sets the All Images cover, which is the most recently
                // added image.
                if (TextUtils.isEmpty(AllImageBucket.getCover())) {
                    AllImageBucket.setCover(path);
                }
                // Duplicate detection relies on Model_BucketBean's equals through
                // ArrayList.contains; each bean not found triggers its own count query, so N new
                // buckets cost N extra queries.
                if (!bucketList.contains(photoBean)) {

                    // Counts the images in this bucket only; the datetaken ordering does not
                    // change the count.
                    Cursor bucketCursor = contentResolver.query(contentUri, bucketProjection, "bucket_id=?", new String[]{bucketId}, "datetaken DESC");
                    if (bucketCursor != null && bucketCursor.getCount() > 0) {
                        photoBean.setImageCount(bucketCursor.getCount());
                    }
                    // The cover is the path of the row that first added the bucket.
                    photoBean.setCover(path);
                    if (bucketCursor != null && !bucketCursor.isClosed()) {
                        bucketCursor.close();
                    }
                    bucketList.add(photoBean);
                }
            } while (cursor.moveToNext());
        }
        // Closed after the loop, once every row has been read and each per-bucket cursor has been
        // closed.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        this.buckets = bucketList;

        if (buckets.size() > 0) {
            emptyView.setVisibility(View.GONE);
            this.callback = new CallbackWrapper(this, 15);
            // Title shows the first entry, for example "All Images(120)" when the count query
            // returned 120 rows.
            this.titleText.setText(this.buckets.get(0).getBucketName() + "(" + this.buckets.get(0).getImageCount() + ")");
            // Orientation 1 is vertical.
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, 1, false);
            this.photoRecyclerView.setLayoutManager(mLayoutManager);
            Context context = this.activity;
            // The adapter receives its context, bucket list, callback and layout inflater through
            // public fields rather than a constructor.
            BucketAdapter bucketAdapter = new BucketAdapter(1);
            bucketAdapter.txtHeader = context;
            bucketAdapter.adapter = this.buckets;
            bucketAdapter.snackbar = this.callback;
            bucketAdapter.passCodeLock = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.photoRecyclerView.setAdapter(bucketAdapter);
            // Photo loading starts only after the bucket adapter is attached.
            loadPhotos();

        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

        // Runs after loadPhotos, so when buckets exist two load tasks are started, mode 1 first
        // and then mode 0.
        GalleryLoadTask albumLoaderTask = new GalleryLoadTask(this,
                getContentResolver(),
                new AlbumLoadCallback(this, 0));
        albumLoaderTask.execute();
    }

    public final void loadPhotos() {
        new AlbumLoadCallback(this, 2);

        // pendingImages is replaced before the task starts, so each load begins from an empty
        // list.
        this.pendingImages = new ArrayList();
        GalleryLoadTask albumLoaderTask = new GalleryLoadTask(this,
                getContentResolver(),
                new AlbumLoadCallback(this, 1));
        albumLoaderTask.execute();
    }

}
