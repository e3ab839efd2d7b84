/*
 * Lists the saved JPEG and PNG images from the app's folder under Pictures, newest first, in a
 * RecyclerView through a BucketAdapter, or shows an empty-state layout when none qualify. The list
 * is built once in onCreate by a directory scan into imageFiles, which the adapter receives as its
 * txtHeader. A native ad is loaded only when the network is up, the quaternary unit id is set and
 * at least three images were found; otherwise the ad layout is hidden. Each resume sets the
 * app-open manager's adsEnabled flag.
 */
package belnonor.galdatia.FreeStyle.Activity;

import tasks.ConsentTask;

import app.events.CreationBackClickListener;

import app.adapter.BucketAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.ScreenResultContract;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AppOpenManager;

import app.library.MultiTask;

import f.ResultLauncher;

import java.io.File;
import java.util.ArrayList;

import belnonor.galdatia.Ads.ads.nativeAds.NativeAdView;
import belnonor.galdatia.R;

import ads.AdManager;

import ads.loader.AdResultHandler;

import loader.NativeAdLoader;

public class Creation_Activity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public RelativeLayout adLayout;
    public LinearLayout emptyLayout;
    public RelativeLayout contentLayout;
    public ImageView backButton;
    public RecyclerView galleryList;
    public int selectedPosition;
    public BucketAdapter galleryAdapter;
    /**
     * Filled only in onCreate, in newest-first order, and handed to the adapter directly.
     */
    public final ArrayList<File> imageFiles = new ArrayList<>();

    /**
     * Registered in the field initializer, so the registration exists before onCreate runs.
     */
    public final ResultLauncher pickerLauncher =
            registerForResult(new ScreenResultContract(4), new ConsentTask(this, 1));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        backButton = findViewById(R.id.back);
        galleryList = findViewById(R.id.galleryList);
        emptyLayout = findViewById(R.id.empty_gallery_layout);
        contentLayout = findViewById(R.id.content_layout);
        TextView title_txt = findViewById(R.id.title_txt);
        title_txt.setSelected(true);
        adLayout = findViewById(R.id.ad_layout);
        // The folder the collage and free-style saves write to, wherever the device keeps Pictures.
        String path = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES) + getString(R.string.foldername) + "/";
        File directory = new File(path);
        // listFiles returns null when the folder does not exist or cannot be read, which the else
        // branch reports as an empty folder.
        File[] files = directory.listFiles();
        if (files != null) {
            // listFiles gives no order: sorted oldest first, the walk from the end lists the
            // newest first.
            java.util.Arrays.sort(files, java.util.Comparator.comparingLong(File::lastModified));
            for (int i = files.length - 1; i >= 0; i--) {
                String filePath = files[i].toString();
                File imgFile = new File(filePath);
                // A file is kept only when it is larger than 1024 bytes and its path contains
                // ".jpeg" or ".png" anywhere; for example, a 900-byte PNG is skipped while a 2 KB
                // one is added.
                if (imgFile.length() > 1024) {
                    if (imgFile.toString().contains(".jpeg")) {
                        imageFiles.add(new File(filePath));
                    } else if (imgFile.toString().contains(".png")) {
                        imageFiles.add(new File(filePath));
                    }
                }
                // Prints every scanned path, including files that were not kept.
                System.out.println(filePath);
            }
        } else {
            System.out.println("Empty Folder");
        }

        backButton.setOnClickListener(new CreationBackClickListener(this));


        // With nothing kept, the empty-state layout replaces the content layout and no adapter is
        // created, so galleryAdapter stays null.
        if (imageFiles.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        } else {
            // The adapter is configured by field assignment before setAdapter, and d is called
            // only after it is attached.
            MultiTask threadCache = new MultiTask((Object) this, 8);
            galleryAdapter = new BucketAdapter(0);
            galleryAdapter.adapter = this;
            galleryAdapter.txtHeader = imageFiles;
            galleryAdapter.snackbar = threadCache;
            galleryList.setAdapter(galleryAdapter);
            galleryAdapter.d();
        }

        if (AdManager.isNetworkAvailable(this)) {
            if (!AdManager.adUnitIdQuaternary.isEmpty()) {
                // Fewer than three images hides the ad layout even when online with an id set; for
                // example, two saved images give no native ad.
                if (imageFiles.size() >= 3) {
                    NativeAdView nativeAd = findViewById(R.id.nativeAd);
                    String unitId = AdManager.adUnitIdQuaternary;
                    AdResultHandler nativeCallbacks = new AdResultHandler(this, 2);
                    // fall back to the default loading and ad layouts when none were set
                    if (nativeAd.loadingView == null) {
                        nativeAd.setLayoutLoading(2131493008);
                    }
                    // A customLayoutId of 0 means no ad layout was set; the value chosen here is
                    // then passed to loadNativeAd together with the view's container and loading
                    // view.
                    if (nativeAd.customLayoutId == 0) {
                        nativeAd.customLayoutId = 2131492937;
                        nativeAd.setLayoutCustomNativeAd(2131492937);
                    }
                    NativeAdLoader.getInstance().loadNativeAd(this, unitId, nativeAd.customLayoutId,
                            nativeAd.adContainer, nativeAd.loadingView, nativeCallbacks);
                } else {
                    adLayout.setVisibility(View.GONE);
                }
            } else {
                adLayout.setVisibility(View.GONE);
            }
        } else {
            adLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so adsEnabled is true
        // whenever this screen is in front.
        AppOpenManager.getInstance().adsEnabled = true;
    }
}
