/*
 * Main screen that shows promoted apps from a remote JSON list and leads to photo picking, saved
 * creations, the store page and the privacy policy. AppListLoader fetches the list, puts the first
 * six entries into the static topApps shown in this three-column grid and the rest into otherApps
 * for Exit_Activity, and caches both in the default preferences. When offline, the cached top list
 * is shown instead. NetworkReceiver schedules delayedLoad to retry once a network appears. Picking
 * images, creation and back each pass through showInterstitial before the next screen opens, and a
 * native ad fills the placeholder.
 */
package belnonor.galdatia.Splash;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.darsh.multipleimageselect.activities.AlbumSelectActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import belnonor.galdatia.FreePhotoActivity;
import belnonor.galdatia.MoreAppsActivity;
import belnonor.galdatia.R;
import belnonor.galdatia.FreeStyle.Activity.Creation_Activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppAdapter;
import unnamed.AppConfig;
import unnamed.AppItem;
import unnamed.ImageItem;
import unnamed.JsonConverter;
import unnamed.JsonFetcher;
import unnamed.RecyclerItemListener;
import unnamed.TypeReference;

public class StartPage extends Activity {
    /**
     * Keys in the default shared preferences under which the first six fetched apps (listKey) and
     * the remaining apps (gridKey) are cached as JSON; Exit_Activity reads gridKey.
     */
    public static String listKey = "applistmain";
    public static String gridKey = "appgridback";
    /**
     * Filled from the image picker result in onActivityResult and held statically, so other
     * classes can read it after this screen moves on.
     */
    public static ArrayList<ImageItem> selectedImages;
    /**
     * These static lists outlive a recreated activity, so loadApps reuses topApps without fetching
     * again while the process lives; otherApps feeds Exit_Activity's grid.
     */
    public static ArrayList<AppItem> otherApps = new ArrayList<AppItem>();
    public static ArrayList<AppItem> topApps = new ArrayList<AppItem>();
    static String accountLinkKey = "account_link";
    /**
     * Field names expected in the fetched JSON: an array under dataKey whose objects carry name,
     * link and icon.
     */
    static String dataKey = "data";
    static String iconKey = "app_icon";
    static String linkKey = "app_link";
    static String nameKey = "app_name";
    StringBuffer selectedNames;
    boolean hasSelection;
    /**
     * Set true when a non-null reply is parsed; delayedLoad retries only while it is false.
     */
    boolean dataLoaded = false;
    boolean connecting = false;
    BroadcastReceiver networkReceiver;
    private RecyclerView recyclerView;
    private AppAdapter adapter;
    private int requestCode = 1001;
    private InterstitialAd interstitialAd;
    private ProgressDialog progressDialog;

    private Uri cacheImageUri;

    String cropFileName = "SampleCropImage.jpeg";

    /**
     * Returns the list saved under key in the default preferences. When nothing was saved, the
     * converter receives null, so callers test the result for null. Each call parses the stored
     * JSON again.
     */
    public static ArrayList<AppItem> loadAppList(Context context, String key) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String json = sharedPref.getString(key, null);

        JsonConverter converter = new JsonConverter();
        // The empty anonymous subclass records the ArrayList<AppItem> type argument, so the
        // converter can build AppItem elements rather than an untyped list.
        Type objectsListType = new TypeReference<ArrayList<AppItem>>() {
        }.getType();
        return converter.fromJson(json, objectsListType);
    }

    private void bindNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        // The lifecycle callback only defers to the default behaviour, so the end of a video has
        // no effect here.
        VideoController vc = nativeAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            public void onVideoEnd() {
                super.onVideoEnd();
            }

        });

        // With video content, the media view renders the asset and the static image view is
        // hidden. Otherwise the first image is shown, and an empty image list is ignored.
        MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
        ImageView mainImageView = (ImageView) adView.findViewById(R.id.ad_image);

        // Apps can check the VideoController's hasVideoContent property to determine if the
        // UnifiedNativeAd has a video asset.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);

        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            List<NativeAd.Image> images = nativeAd.getImages();

            try {
                mainImageView.setImageDrawable(images.get(0).getDrawable());
            } catch (Exception e) {
            }


        }


        // The ad view must be told which child holds each asset before the text is set through its
        // getters below.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        // Some assets are guaranteed to be in every UnifiedNativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.getIcon() == null) {
            // GONE removes the icon's space, while price and store below use INVISIBLE and keep
            // theirs in the layout.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Opens this app's store page
     */
    private void rateApp() {
        // Tries the store app first through the market scheme; if no activity handles it, the web
        // page for the same package id opens instead. When offline, only a toast is shown.
        if (AppConfig.isOnline(StartPage.this)) {

            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY keeps the store page out of the back stack, and NEW_DOCUMENT with
            // MULTIPLE_TASK opens it as a separate task.
            i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

            try {
                startActivity(i);
            } catch (ActivityNotFoundException e) {

                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id="
                                + getPackageName())));
            }
        } else {

            Toast.makeText(getApplicationContext(), "No Internet Conection Available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches only when topApps is empty; once filled, the list is rebound from memory. Offline
     * with nothing in memory, the cached top list is bound if one was saved, and dataLoaded stays
     * false so a later connectivity event can retry.
     */
    private void loadApps() {
        connecting = true;
        if (topApps.size() == 0) {
            if (AppConfig.isOnline(StartPage.this)) {

                new AppListLoader(AppConfig.listUrl, this).execute();
            } else {
                dataLoaded = false;

                // The saved list is parsed twice on this path, once for the null check and again
                // inside loadCachedGrid.
                if (StartPage.loadAppList(this, listKey) != null) {
                    try {
                        loadCachedGrid(StartPage.this);
                    } catch (Exception ee) {
                    }
                }

            }
        } else {
            refreshGrid(StartPage.this);
        }


        // A receiver is registered on every call; Wi-Fi state and connectivity changes then reach
        // NetworkReceiver's delayed retry.
        networkReceiver = new NetworkReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        this.registerReceiver(networkReceiver, filter);
    }

    private void loadNativeAd() {
        // A loaded ad is inflated from ad_unified and replaces anything in fl_adplaceholder; on
        // failure the placeholder is left as it was.
        AdLoader.Builder builder = new AdLoader.Builder(this, AppConfig.nativeAdId);

        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                FrameLayout frameLayout =
                        findViewById(R.id.fl_adplaceholder);
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);
                bindNativeAd(unifiedNativeAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }

        });

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    private void requestStoragePermission() {
        // Request code 1 is the one onRequestPermissionsResult checks.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    public void openPrivacyPolicy() {
        // Does nothing at all when offline.
        if (AppConfig.isOnline(StartPage.this)) {
            Uri uri = Uri.parse(AppConfig.privacyPolicyUrl);
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(i);
        }
    }

    /**
     * A new adapter is made on every call but attached only when topApps has items. An earlier
     * adapter, such as the cached grid, stays in place when a fetch produced none.
     */
    void refreshGrid(Context context) {
        adapter = new AppAdapter(context, topApps);
        if (topApps.size() != 0) {
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Serialises the whole list and overwrites the key; commit writes synchronously before
     * returning.
     */
    void saveAppList(Context context, ArrayList<AppItem> list, String key) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPref.edit();

        JsonConverter converter = new JsonConverter();
        String jsonFavorites = converter.toJson(list);
        editor.putString(key, jsonFavorites);

        editor.commit();
    }

    /**
     * Shows a non-cancelable progress dialog, loads a fresh interstitial and navigates by action:
     * "start" to FreePhotoActivity, "creation" to Creation_Activity, "exit" to Exit_Activity.
     * Navigation happens after the ad closes or when it fails to load, so any other action string
     * only shows and dismisses the dialog. progressDialog must already exist, which onCreate
     * ensures.
     */
    public void showInterstitial(String action) {
        progressDialog.show();
        progressDialog.setMessage("Please Wait....");
        progressDialog.setCancelable(false);

        interstitialAd = new InterstitialAd(StartPage.this);
        interstitialAd.setAdUnitId(AppConfig.interstitialAdId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                if (action.equals("start")) {
                    startActivity(new Intent(StartPage.this, FreePhotoActivity.class));
                } else if (action.equals("creation")) {
                    Intent creationIntent = new Intent(getApplicationContext(), Creation_Activity.class);
                    startActivity(creationIntent);
                } else if (action.equals("exit")) {
                    startActivity(new Intent(getApplicationContext(), Exit_Activity.class));
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                progressDialog.dismiss();
                if (action.equals("start")) {
                    startActivity(new Intent(StartPage.this, FreePhotoActivity.class));
                } else if (action.equals("creation")) {
                    Intent creationIntent = new Intent(getApplicationContext(), Creation_Activity.class);
                    startActivity(creationIntent);
                } else if (action.equals("exit")) {
                    startActivity(new Intent(getApplicationContext(), Exit_Activity.class));
                }
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdLoaded() {
                // The dialog is dismissed right after the ad is shown, so it is already gone when
                // onAdClosed navigates.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                progressDialog.dismiss();
            }

            @Override
            public void onAdOpened() {

            }
        });
    }

    /**
     * True only when both read and write storage are granted.
     */
    public boolean hasStoragePermissions() {
        int readPermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return (readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Binds the saved top list; loadApps calls this only after checking that the saved list is not
     * null.
     */
    void loadCachedGrid(Context context) {
        adapter = new AppAdapter(context, loadAppList(StartPage.this, listKey));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 2000 is the request code the start button uses to launch the picker; a cancelled pick or
        // null data does nothing.
        if (requestCode == 2000) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    //The array list holds the selected images
                    selectedImages = data.getParcelableArrayListExtra("images");
                    selectedNames = new StringBuffer();
                    hasSelection = true;
                    for (int i = 0; i < selectedImages.size(); i++) {
                        // Builds a newline-separated list of the picked paths; two picks give
                        // "a.jpg\nb.jpg\n".
                        selectedNames.append(selectedImages.get(i).path+"\n");
                    }
                    // The picked images are handed on only through the static selectedImages, not
                    // through the intent.
                    showInterstitial("start");
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back never finishes this screen directly; it goes through the interstitial to
        // Exit_Activity.
        showInterstitial("exit");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_page);

        // The request is made without waiting for an answer; the setup below continues whether or
        // not it is granted.
        if (!hasStoragePermissions()) {
            requestStoragePermission();
        }

        // Created before any button can fire, because showInterstitial shows it from every button
        // and from back.
        progressDialog = new ProgressDialog(this);
        cacheImageUri = Uri.fromFile(new File(getCacheDir(), cropFileName));

        loadNativeAd();

        // The grid must be set up before loadApps, which may bind an adapter to it immediately.
        recyclerView = findViewById(R.id.recycler_view);

        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        recyclerView.setLayoutManager(mLayoutManager);

        loadApps();

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        findViewById(R.id.img_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StartPage.this, MoreAppsActivity.class));
            }
        });

        // Position indexes topApps, the list refreshGrid binds, or the saved list while topApps is
        // empty. Failures are swallowed.
        recyclerView.addOnItemTouchListener(new RecyclerItemListener(this, new RecyclerItemListener.ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (AppConfig.isOnline(StartPage.this)) {
                    try {
                        Uri uri = Uri.parse((StartPage.topApps.isEmpty() ? loadAppList(StartPage.this, listKey) : StartPage.topApps).get(position).getLink().toString());
                        Intent appintent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(appintent);
                    } catch (Exception e) {
                    }
                } else {
                    Toast.makeText(StartPage.this, "Start Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        }));

        recyclerView.setFocusable(false);

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(StartPage.this, AlbumSelectActivity.class);
                // The "limit" extra is passed as true to the picker library's album screen.
                intent.putExtra("limit", true);
                // Request code 2000 is matched in onActivityResult.
                startActivityForResult(intent, 2000);
            }
        });

        findViewById(R.id.creation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInterstitial("creation");
            }
        });

        findViewById(R.id.rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rateApp();
            }
        });
        findViewById(R.id.privacy_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPrivacyPolicy();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length > 0) {
                // Only the first entry, read storage, is checked; a denial shows a toast and
                // nothing else.
                boolean readAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (!readAccepted) {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * After 4000 ms (timeout 4 × 1000), starts a fetch only if no reply has been parsed, the
     * device is online and topApps is still empty. A fetch that completes in the meantime
     * therefore prevents a duplicate.
     */
    public void delayedLoad(Context context) {
        System.out.println("DD-okok");
        final Context c = context;
        int timeout = 4;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (!dataLoaded) {
                    if (AppConfig.isOnline(StartPage.this)) {
                        try {
                            if (topApps.size() == 0) {
                                new AppListLoader(AppConfig.listUrl, c).execute();
                            }
                        } catch (Exception ee) {
                        }
                    }

                }
            }
        }, timeout * 1000);
    }

    public class NetworkReceiver extends BroadcastReceiver {
        /**
         * Marks the first delivery after registration; apart from setting connecting, that first
         * event is handled like any other.
         */
        boolean firstEvent = true;

        public void onReceive(Context context, Intent intent) {
            Log.d("Network Available ", "Flag No 11");
            if (firstEvent) {
                firstEvent = false;
                connecting = true;

                Log.d("Network Available ", "Flag No 22");
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo datac = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Either network type may be missing on a device
            if ((wifi != null && wifi.isAvailable()) || (datac != null && datac.isAvailable())) {
                Log.d("Network Available ", "Flag No 1");
                if (AppConfig.isOnline(StartPage.this)) {
                    Log.d("Network Available ", "Flag No 2");
                    // dataLoaded is reset after scheduling, but the retry reads it 4 seconds
                    // later. A reply parsed in between sets it back to true, and a filled topApps
                    // also cancels the retry.
                    delayedLoad(context);
                    connecting = false;
                    dataLoaded = false;
                }
            }
        }
    }

    /**
     * Fetches the app list JSON from listUrl on a background thread. On the main thread it then
     * splits the list into topApps and otherApps, caches each and refreshes the grid.
     */
    class AppListLoader extends AsyncTask<String, Void, JSONObject> {
        String listUrl;
        Context context;
        JSONArray jsonItems = new JSONArray();

        AppListLoader(String u, Context c) {
            listUrl = u;
            context = c;
        }

        @Override
        protected JSONObject doInBackground(String... param) {
            // The execute parameters are ignored; the URL comes from the constructor.
            return fetchJson(param);
        }

        protected JSONObject fetchJson(String... param) {
            JsonFetcher fetcher = new JsonFetcher();
            return fetcher.fetch(listUrl);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Both shared lists are emptied before the fetch starts, so during a fetch the click
            // fallback and delayedLoad see empty lists.
            topApps.clear();
            otherApps.clear();
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            parseResult(result);

        }

        protected void parseResult(JSONObject result) {
            // A null reply leaves both lists empty and dataLoaded false, so the next connectivity
            // event can retry.
            if (result != null) {
                dataLoaded = true;
                // A retry may have started while an earlier fetch was still running, so the lists
                // are emptied again and the last reply to arrive replaces the earlier one.
                topApps.clear();
                otherApps.clear();
                try {
                    // A reply without a data array throws here, so nothing is added even though
                    // dataLoaded is already true.
                    jsonItems = result.getJSONArray(dataKey);

                    for (int i = 0; i < jsonItems.length(); i++) {
                        AppItem item = new AppItem();
                        JSONObject jsonAttributes = jsonItems.getJSONObject(i);
                        // An item missing a field is skipped, so the remaining items are still shown.
                        if (!jsonAttributes.has(nameKey) || !jsonAttributes.has(linkKey) || !jsonAttributes.has(iconKey)) {
                            continue;
                        }
                        String name = jsonAttributes.getString(nameKey);
                        String link = jsonAttributes.getString(linkKey);
                        String icon = jsonAttributes.getString(iconKey);
                        item.setName(name);
                        item.setLink(link);
                        item.setIcon(icon);
                        // The split uses the index in the JSON array, skipped items included. With
                        // items 0 to 7 and item 2 missing a field, topApps gets five items and
                        // otherApps gets items 6 and 7.
                        if (i < 6) {
                            topApps.add(item);
                            // Each add rewrites the whole list to preferences, so after the loop
                            // each key holds its full list; with eight items, listKey is written
                            // six times and gridKey twice.
                            saveAppList(context, topApps, listKey);
                        } else if (i > 5) {
                            otherApps.add(item);
                            saveAppList(context, otherApps, gridKey);
                        }
                    }
                    // A JSONException partway through skips this call, leaving the items added so
                    // far in the lists and saved, but not bound to the grid.
                    refreshGrid(context);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
