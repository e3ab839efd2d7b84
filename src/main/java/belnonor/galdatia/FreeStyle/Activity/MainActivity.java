/*
 * Runs the home screen: it binds the views, sets a click listener on each option row, and then
 * takes one of two paths depending on the network. When online it shows a progress bar, starts the
 * in-app update check, shows a native ad, preloads an interstitial and queues a request to
 * ServerConfig.apiUrl. When offline it registers a connectivity receiver and shows a blocking
 * dialog instead. Permission answers come back through onRequestPermissionsResult, which picks a
 * gallery screen, a picker launcher or the creation screen by request code. Back presses go to a
 * star-rating dialog or a bottom-sheet dialog. The update listener added in checkForAppUpdate is
 * removed in onStop.
 */
package belnonor.galdatia.FreeStyle.Activity;

import android.view.Window;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import app.events.ActionDialogListener;
import app.events.ActivityHolder;
import app.events.ApiParamsRequest;
import app.events.ConnectivityRetryListener;
import app.events.DialogDismissListener;
import app.events.DismissAnimationListener;
import app.events.DismissCancelListener;
import app.events.DispatchClickListener;
import app.events.DrawerClickListener;
import app.events.ExitAnimationListener;
import app.events.ExitClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import listeners.FifthStarClickListener;
import listeners.FourthStarClickListener;
import app.events.HideLayoutTask2;
import app.events.LanguageOpenClickListener;
import app.events.MainFilterClickListener;
import app.events.MainFlagResetTask;
import app.events.MainGalleryClickListener;
import app.events.MainPermissionClickListener;
import app.events.MainStoragePermissionClickListener;
import app.events.PermissionClickListener;
import listeners.PhotoOptionClickListener;
import app.events.PlayStoreRateListener;
import app.events.RateClickListener;
import listeners.SecondStarClickListener;
import app.events.SiteLinkClickListener;
import listeners.SixthStarClickListener;
import app.events.StickerLoadCallback;
import listeners.ThirdStarClickListener;
import app.events.UpdateResultListener;

import ads.AdManager;

import adutils.AdLoader;

import app.ads.AppOpenManager;

import server.ServerConfig;

import F1.f_2;

import network.RequestManager;


import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.internal.ConnectivityReceiver;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.snackbar.SnackbarContentLayout;

import g.PickMultipleImages;

import java.util.ArrayList;

import belnonor.galdatia.Collage.Activity.Activity_GalleryPhoto;
import belnonor.galdatia.FreeStyle.ModelClass.Image;
import belnonor.galdatia.R;

import p3.ContentSnackbar;

import u3.c_2;
import u3.e_2;
import u3.g_2;
import u3.k;

import v3.m_2;


import app.install.InstallException;

/**
 * The fields are public, and every listener built here takes this activity as an argument. The
 * view fields are null until onCreate has run setContentView and findViewById.
 */
public class MainActivity extends BaseActivity {

    public RelativeLayout firstOptionLayout, secondOptionLayout, thirdOptionLayout, fourthOptionLayout;
    public DrawerLayout drawerLayout;
    public RelativeLayout privacyOptionLayout, languageOptionLayout, photoOptionLayout, createOptionLayout;
    public RecyclerView galleryRecyclerView;
    public TextView moreAppsText, versionText;
    public TextView marqueeText1;
    public TextView marqueeText2;
    public TextView marqueeText3;
    public TextView marqueeText4;
    public TextView marqueeText5;
    public TextView marqueeText6;
    public TextView marqueeText7;
    public TextView marqueeText8;
    public TextView marqueeText9;
    public ImageView menuIcon;
    public Dialog promptDialog;
    public ConnectivityReceiver networkReceiver;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public q4.d_2 configHolder;

    public ProgressBar loadingProgress;

    /**
     * Cleared each time loadNativeAd queues a new request.
     */
    public final ArrayList loadedItems = new ArrayList();
    /**
     * This list is static, so every instance shares it, and it outlives the activity that fills
     * it. onActivityResult clears it and refills it with the paths from the latest album pick
     * before it starts FreePhotoActivity.
     */
    public final static ArrayList<String> selectedImagePaths = new ArrayList<>();
    public static final ArrayList selectedImages = new ArrayList<>();
    /**
     * Not persisted, so each new instance starts at false. The first back press then shows the
     * star dialog, and later presses in the same instance show the bottom sheet.
     */
    public boolean rateDialogShown = false;

    /**
     * Each request code is matched in onRequestPermissionsResult. The four must stay distinct from
     * one another and from 2000, which onActivityResult uses for the album screen.
     */
    public final int collageRequestCode = 1001;
    public final int photoRequestCode = 1002;
    public final int albumRequestCode = 1003;
    public final int creationRequestCode = 1004;

    public final ArrayList deniedPermissions = new ArrayList<>();

    /**
     * The three launchers are created as field initialisers, before onCreate runs. Each is paired
     * with an UpdateResultListener that has its own tag: 1 for photos, 2 for albums of up to 9
     * images, and 3 for collages of up to 15. Tag 4 is used by the update check. Each launcher is
     * started only from onRequestPermissionsResult.
     */
    public final f.ResultLauncher photoLauncher = this.q( new androidx.fragment.app.ScreenResultContract(1), new UpdateResultListener(this, 1));
    public final f.ResultLauncher albumLauncher = this.q( new PickMultipleImages(9), new UpdateResultListener(this, 2));
    public final f.ResultLauncher collageLauncher = this.q( new PickMultipleImages(15), new UpdateResultListener(this, 3));
    /**
     * Stays null until checkForAppUpdate runs, and that only happens on the online path of
     * onCreate. This is why onStop checks for null.
     */
    public e_2 updateManager;
    public int pendingAction = 0;
    /**
     * One final instance is passed both to the registry in checkForAppUpdate and to manager.a in
     * onStop, so the same object is added and then removed.
     */
    public final ActivityHolder updateListener = new ActivityHolder(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // setContentView must come before every findViewById below, or each lookup returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        firstOptionLayout = findViewById(R.id.firstLayout);

        secondOptionLayout = findViewById(R.id.secondLayout);
        thirdOptionLayout = findViewById(R.id.thirdLayout);

        menuIcon = findViewById(R.id.menuButton);
        galleryRecyclerView = findViewById(R.id.galleryRecyclerView);
        moreAppsText = findViewById(R.id.newapp);
        loadingProgress = findViewById(R.id.loadingbar);
        drawerLayout = findViewById(R.id.drawer);
        fourthOptionLayout = findViewById(R.id.fourthLayout);
        versionText = findViewById(R.id.versiontext);

        createOptionLayout = findViewById(R.id.createLayout);

        photoOptionLayout = findViewById(R.id.photoLayout);
        privacyOptionLayout = findViewById(R.id.policyLayout);
        languageOptionLayout = findViewById(R.id.feedbackLayout);
        marqueeText1 = findViewById(R.id.title1);
        marqueeText2 = findViewById(R.id.title2);
        marqueeText3 = findViewById(R.id.title3);
        marqueeText4 = findViewById(R.id.title4);
        marqueeText5 = findViewById(R.id.title5);
        marqueeText6 = findViewById(R.id.title6);
        marqueeText7 = findViewById(R.id.title7);
        marqueeText8 = findViewById(R.id.title8);
        marqueeText9 = findViewById(R.id.title9);

        // A TextView set to marquee ellipsizing scrolls only while it is selected, so each title
        // is marked selected here.
        marqueeText1.setSelected(true);
        marqueeText2.setSelected(true);
        marqueeText3.setSelected(true);
        marqueeText4.setSelected(true);
        marqueeText5.setSelected(true);
        marqueeText6.setSelected(true);
        marqueeText7.setSelected(true);
        marqueeText8.setSelected(true);
        marqueeText9.setSelected(true);
        RelativeLayout mainNativeAdContainer = findViewById(R.id.adContainer);

        // The network is checked only once, here. Losing the connection later does not switch the
        // screen to the offline path.
        if (AdManager.isNetworkAvailable(this)) {
            loadingProgress.setVisibility(View.VISIBLE);
            checkForAppUpdate();

            // When no native ad unit is configured, the whole ad container is hidden, so the
            // layout leaves no empty slot.
            if (!AdManager.adUnitIdQuinary.isEmpty()) {
                FrameLayout nativeAdContainer = findViewById(R.id.native_ad_container);
                ShimmerFrameLayout shimmerFrameLayout = findViewById(R.id.shimmer_facebook_native2);
                AdLoader.getInstance().showNativeAd(this, AdManager.adUnitIdQuinary, R.layout.ad_unified_nativebig, nativeAdContainer, shimmerFrameLayout, new HideLayoutTask2(mainNativeAdContainer, 1));
            } else mainNativeAdContainer.setVisibility(View.GONE);

            // All three guards live in static AdManager state, so only one interstitial load is in
            // flight across instances. hasPendingLoad is set before the load starts, which stops a
            // second onCreate from starting another one while this load is pending.
            if (!AdManager.adUnitIdExtra.isEmpty() && !AdManager.adCache.isLoaded() && !AdManager.hasPendingLoad) {
                AdManager.hasPendingLoad = true;
                AdManager.adCache = AdLoader.getInstance().loadInterstitial(this, AdManager.adUnitIdExtra);
            }


            // The name says ad, but the method actually clears loadedItems and queues the
            // ApiParamsRequest to ServerConfig.apiUrl.
            loadNativeAd();
        } else {
            // The inner try keeps a failed receiver registration from stopping the dialog. The
            // outer try swallows any failure while the dialog is being built or shown.
            try {
                mainNativeAdContainer.setVisibility(View.GONE);
                loadingProgress.setVisibility(View.GONE);
                try {
                    networkReceiver = new ConnectivityReceiver(this, 1);
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
                    intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                    // From API 33 the receiver is registered through s1.ReceiverCompat.register.
                    // Older levels use the plain registerReceiver call.
                    if (Build.VERSION.SDK_INT >= 33)
                        s1.ReceiverCompat.register(this, networkReceiver, intentFilter);
                    else registerReceiver(networkReceiver, intentFilter);
                } catch (Exception ignored) {
                }
                // showNoInternetDialog checks the network again, so the dialog appears only if the
                // device is still offline at that moment.
                showNoInternetDialog(this);
            } catch (Exception ignore) {
            }

        }


        // Click handling is wired on both paths, so the rows still answer taps while the
        // no-internet dialog is up, to whatever extent the dialog lets touches through.
        createOptionLayout.setOnClickListener(new PlayStoreRateListener(this));

        photoOptionLayout.setOnClickListener(new PhotoOptionClickListener(this));

        privacyOptionLayout.setOnClickListener(new SiteLinkClickListener(this));

        languageOptionLayout.setOnClickListener(new LanguageOpenClickListener(this));
        // The version name is read from the app's own package. If the lookup throws, the text
        // keeps whatever the layout set.
        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);


            String version = info.versionName;

            versionText.setText(version);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        firstOptionLayout.setOnClickListener(new MainStoragePermissionClickListener(this));

        secondOptionLayout.setOnClickListener(new MainGalleryClickListener(this));

        thirdOptionLayout.setOnClickListener(new MainPermissionClickListener(this));

        fourthOptionLayout.setOnClickListener(new MainFilterClickListener(this));

        menuIcon.setOnClickListener(new DrawerClickListener(this));


        moreAppsText.setOnClickListener(new PermissionClickListener(this));

    }

    /**
     * This method is public and takes a View, so a layout can name it as an onClick handler. It
     * closes an open drawer, plays the click animation, and then either shows an interstitial or
     * asks for permissions with collageRequestCode.
     */
    public void collageclick(View v) {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        }

        v.startAnimation(AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.button_click));
        final String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        String[] permissions33 = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS};

        // API 33 and above needs media images (notifications are requested but optional). Older
        // levels need the legacy storage pair.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and above only READ_MEDIA_IMAGES has to be granted already. Notification
            // permission is still included in the request, but a denial of it is ignored later.
            if (hasPermissions(new String[]{permissions33[0]})) {
                // After the interstitial, MainFlagResetTask receives variant 0 on API 33 and above
                // and variant 1 on API 30 to 32. On API 29 and below, StickerLoadCallback runs
                // instead.
                AdManager.showInterstitial(this, AdManager.adUnitIdExtra, new MainFlagResetTask(this, 0));
            } else {
                requestPermissions(permissions33, collageRequestCode);
            }
        } else {
            if (hasPermissions(permissions)) {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    AdManager.showInterstitial(this, AdManager.adUnitIdExtra, new StickerLoadCallback(this));

                } else
                    AdManager.showInterstitial(this, AdManager.adUnitIdExtra, new MainFlagResetTask(this, 1));
            } else {
                // For example, with storage denied on API 31, both storage permissions are
                // requested with 1001. If the user grants them, the collage branch of
                // onRequestPermissionsResult launches collageLauncher.
                requestPermissions(permissions, collageRequestCode);
            }
        }
    }

    /**
     * super.onBackPressed is never called, so a back press only closes the drawer and opens one of
     * the dialogs. It never finishes the activity directly.
     */
    @Override
    public final void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        }
        // The shared ServerConfig.counter is reset to 0 on every back press, before any dialog is
        // chosen.
        ServerConfig.counter = 0;
        prefs = getSharedPreferences("RateDialog", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // When the "RateDialog" preferences hold "Rate" as true, the star dialog is always skipped
        // and the bottom sheet is shown. When "Rate" is absent it reads as false.
        boolean storedValue = prefs.getBoolean("Rate", false);

        if (storedValue) {
            showRateDialog();

        } else {
            if (rateDialogShown) {
                showRateDialog();

            } else {
                // The dialog uses the full AppTheme style and a transparent window background, so
                // only the shapes drawn by the layout are visible.
                Dialog rate_dialog = new Dialog(MainActivity.this, R.style.AppTheme);
                rate_dialog.setCanceledOnTouchOutside(true);
                rate_dialog.setCancelable(true);
                rate_dialog.setContentView(R.layout.rate_dialogue);
                rate_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


                TextView textViewRate = rate_dialog.findViewById(R.id.rating);
                TextView textViewTitle = rate_dialog.findViewById(R.id.title);
                textViewTitle.setSelected(true);
                textViewRate.setSelected(true);

                ImageView ExitRateDialog = rate_dialog.findViewById(R.id.closetext);
                ExitRateDialog.setOnClickListener(new DialogDismissListener(this, rate_dialog));

                ImageView roundsimageView1 = rate_dialog.findViewById(R.id.ratestar1);

                ImageView roundsimageView2 = rate_dialog.findViewById(R.id.ratestar2);
                ImageView roundsimageView3 = rate_dialog.findViewById(R.id.ratestar3);
                ImageView roundsimageView4 = rate_dialog.findViewById(R.id.ratestar4);
                ImageView roundsimageView5 = rate_dialog.findViewById(R.id.ratestar5);
                ImageView ratingimageView5 = rate_dialog.findViewById(R.id.starrating5);


                // Each star listener gets the rating text and all six image views, so one tap can
                // redraw every star together. The listener classes are offset by one from the view
                // ids: ratestar2 gets SecondStarClickListener, and so on up to starrating5, which
                // gets SixthStarClickListener.
                SecondStarClickListener f2c = new SecondStarClickListener(this, textViewRate, roundsimageView1, roundsimageView2, roundsimageView3, roundsimageView4, roundsimageView5, ratingimageView5);
                roundsimageView2.setOnClickListener(f2c);


                ThirdStarClickListener f3c = new ThirdStarClickListener(this, textViewRate, roundsimageView1, roundsimageView2, roundsimageView3, roundsimageView4, roundsimageView5, ratingimageView5);
                roundsimageView3.setOnClickListener(f3c);


                FourthStarClickListener f4c = new FourthStarClickListener(this, textViewRate, roundsimageView1, roundsimageView2, roundsimageView3, roundsimageView4, roundsimageView5, ratingimageView5);
                roundsimageView4.setOnClickListener(f4c);


                FifthStarClickListener f5c = new FifthStarClickListener(this, textViewRate, roundsimageView1, roundsimageView2, roundsimageView3, roundsimageView4, roundsimageView5, ratingimageView5);
                roundsimageView5.setOnClickListener(f5c);


                SixthStarClickListener f6c = new SixthStarClickListener(this, textViewRate, roundsimageView1, roundsimageView2, roundsimageView3, roundsimageView4, roundsimageView5, ratingimageView5);
                ratingimageView5.setOnClickListener(f6c);


                textViewTitle.setOnClickListener(new ExitClickListener(this));


                // RateClickListener receives the dialog so it can act on that same instance.
                textViewRate.setOnClickListener(new RateClickListener(this, rate_dialog));

                // The flag is set before show, so the next back press in this instance goes to the
                // bottom sheet even if this dialog is still open.
                rateDialogShown = true;
                rate_dialog.show();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2000) {
            if (resultCode == RESULT_OK && data != null) {

                selectedImagePaths.clear();
                // This local shadows the static selectedImages field. It holds the parcelled Image
                // list returned under the "images" extra.
                ArrayList<Image> selectedImages = data.getParcelableArrayListExtra("images");

                // Each Image's path is copied in the order returned. Two images give two entries,
                // and FreePhotoActivity is started after the copy is complete.
                for (int k = 0; k < selectedImages.size(); k++) {
                    selectedImagePaths.add(selectedImages.get(k).path);
                }
                startActivity(new Intent(this, FreePhotoActivity.class));

            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Picker launches set adsEnabled to false, so it is turned back on here when the user
        // returns from the system picker.
        AppOpenManager.getInstance().adsEnabled = true;
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Cleared on every call, so denials from an earlier request do not carry over into this
        // one.
        deniedPermissions.clear();
        if (requestCode == this.collageRequestCode) {
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    final String permission = permissions[i];
                    // Only the collage branch skips POST_NOTIFICATIONS. Denying notifications on
                    // API 33 still opens the picker, but denying media images does not.
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED && !permission.equals(Manifest.permission.POST_NOTIFICATIONS)) {
                        deniedPermissions.add(permission);
                    }
                }
                if (deniedPermissions.isEmpty()) {
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {

                        // On API 29 and below the app's own gallery screen opens, with Image_Count
                        // 15 and activity_found "collage_view". Higher levels use collageLauncher,
                        // whose limit of 15 comes from PickMultipleImages.
                        Intent intent = new Intent(MainActivity.this, Activity_GalleryPhoto.class);
                        int imgCount = 15;
                        intent.putExtra("Image_Count", imgCount);
                        intent.putExtra("activity_found", "collage_view");
                        startActivity(intent);

                    } else {

                        f.PickMediaRequest pickRequest = new f.PickMediaRequest();
                        pickRequest.a = g.ImagesOnly.a;
                        this.collageLauncher.a(pickRequest);
                        // Set after the launch so that leaving for the picker does not count as a
                        // return to the app. onResume sets the flag back to true.
                        AppOpenManager.getInstance().adsEnabled = false;
                    }
                } else {
                    showPermissionDeniedDialog();
                }
            } else {
                showPermissionDeniedDialog();
            }
        } else if (requestCode == this.photoRequestCode) {
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    final String permission = permissions[i];
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(permission);
                    }
                }
                if (deniedPermissions.isEmpty()) {

                    // The photo branch has no API level split and always uses photoLauncher.
                    f.PickMediaRequest pickRequest = new f.PickMediaRequest();
                    pickRequest.a = g.ImagesOnly.a;
                    this.photoLauncher.a(pickRequest);
                    AppOpenManager.getInstance().adsEnabled = false;

                } else {
                    showPermissionDeniedDialog();
                }
            } else {
                showPermissionDeniedDialog();
            }
        } else if (requestCode == this.albumRequestCode) {
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    final String permission = permissions[i];
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(permission);
                    }
                }
                if (deniedPermissions.isEmpty()) {
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        // AlbumSelectActivity is started for result with 2000, so its selection
                        // arrives in onActivityResult and not through albumLauncher.
                        Intent intent = new Intent(this, AlbumSelectActivity.class);
                        intent.putExtra("limit", true);
                        startActivityForResult(intent, 2000);

                    } else {
                        f.PickMediaRequest pickRequest = new f.PickMediaRequest();
                        pickRequest.a = g.ImagesOnly.a;
                        this.albumLauncher.a(pickRequest);
                        AppOpenManager.getInstance().adsEnabled = false;
                    }
                } else {
                    showPermissionDeniedDialog();
                }
            } else {
                showPermissionDeniedDialog();
            }
        } else if (requestCode == this.creationRequestCode) {
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    final String permission = permissions[i];
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(permission);
                    }
                }
                if (deniedPermissions.isEmpty()) {
                    // When every permission in the request is granted, Creation_Activity opens
                    // directly, with no ad and no picker.
                    startActivity(new Intent(this, Creation_Activity.class));
                } else {
                    showPermissionDeniedDialog();
                }
            } else {
                showPermissionDeniedDialog();
            }
        }
    }

    /**
     * Builds and shows an indefinite snackbar whose action is "Install". DispatchClickListener
     * handles the action tap.
     */
    public final void showInstallSnackbar() {
        View anchorView = this.findViewById(R.id.photoFrameView);
        ViewGroup parentGroup = null;
        // Walk up the view tree to find a CoordinatorLayout or the content frame
        do {
            if (anchorView instanceof CoordinatorLayout) {
                parentGroup = (ViewGroup) anchorView;
                break;
            }
            if (anchorView instanceof FrameLayout) {
                if (anchorView.getId() == android.R.id.content) {
                    parentGroup = (ViewGroup) anchorView;
                    break;
                }
                parentGroup = (ViewGroup) anchorView;
            }
            if (anchorView != null) {
                ViewParent parent = anchorView.getParent();
                if (parent instanceof View) {
                    anchorView = (View) parent;
                } else {
                    anchorView = null;
                }
            }
        } while (anchorView != null);
        // If photoFrameView is not in this layout, anchorView starts as null and the loop ends at
        // once. The same happens when no CoordinatorLayout or FrameLayout lies above it. In both
        // cases this exception is thrown.
        if (parentGroup == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        Context context = parentGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Two resource ids are read from the theme through ContentSnackbar.B. The first inflated
        // layout is used only when both resolve, meaning neither reads as -1. The TypedArray is
        // recycled straight after the read.
        TypedArray styleAttributes = context.obtainStyledAttributes(ContentSnackbar.B);
        int firstStyleId = styleAttributes.getResourceId(0, -1);
        int secondStyleId = styleAttributes.getResourceId(1, -1);
        styleAttributes.recycle();
        SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate(firstStyleId != -1 && secondStyleId != -1
                ? 2131493052 : 2131492941, parentGroup, false);
        ContentSnackbar snackbar = new ContentSnackbar(context, parentGroup, content, content);

        ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getMessageView().setText("New app is ready!");
        int duration = -2;
        snackbar.k = -2;  // show the SnackBar until user leaves

        DispatchClickListener l = new DispatchClickListener(this, 0);

        Button actionView = ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getActionView();
        if(!TextUtils.isEmpty("Install")) {
            snackbar.A = true;
            actionView.setVisibility(View.VISIBLE);
            actionView.setText("Install");
            // The action tap goes through p3.SnackbarActionClick, which receives both the snackbar
            // and the listener.
            actionView.setOnClickListener(new p3.SnackbarActionClick(snackbar, l));
        } else {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener((View.OnClickListener)null);
            snackbar.A = false;
        }
        int color11 = this.getResources().getColor(R.color.installColor);
            ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getActionView().setTextColor(color11);

        // Hand the snackbar over to the snackbar manager to be shown
        int requestedDuration = snackbar.k;
        // Since k was set to -2 above, this block is skipped and duration stays -2. Any other
        // value would instead get the accessibility-recommended timeout on API 29 and above, using
        // icon and text flags plus the controls flag when an action is shown. Below 29, that value
        // would be used as given only when there is no action or touch exploration is off.
        if (requestedDuration != -2) {
            int sdkInt = Build.VERSION.SDK_INT;
            AccessibilityManager accessibilityManager = snackbar.z;
            if (sdkInt >= 29) {
                duration = accessibilityManager.getRecommendedTimeoutMillis(requestedDuration, (snackbar.A ? 4 : 0) | 3);
            } else if (!snackbar.A || !accessibilityManager.isTouchExplorationEnabled()) {
                duration = requestedDuration;
            }
        }
        // The library's snackbar manager queues and times the snackbar.
        snackbar.setDuration(duration);
        snackbar.show();
    }

    /**
     * Gets the shared u3.b_2.a and stores its e_2 in updateManager. It registers updateListener,
     * then asks for update info for this package. Only a successful task reaches
     * UpdateResultListener tag 4. A failed task has no listener, so it passes silently.
     */
    public final void checkForAppUpdate() {
        u3.d_2 updateComponent;
        // u3.b_2.a is created once, under the lock on u3.b_2.class, and reused after that. The
        // application context is preferred, and this activity is used only when that context is
        // null.
        synchronized (u3.b_2.class) {
            if (u3.b_2.a == null) {
                Context applicationContext;
                f_2 contextHolder = new f_2((applicationContext = getApplicationContext()) == null ? this : applicationContext, 7);
                u3.b_2.a = new u3.d_2(contextHolder);
            }
            updateComponent = u3.b_2.a;
        }
        e_2 createdManager = (e_2) updateComponent.k.zza();
        this.updateManager = createdManager;
        ActivityHolder listener = this.updateListener;
        // Register the install state listener
        synchronized (createdManager) {
            c_2 listenerRegistry = createdManager.b;
            synchronized (listenerRegistry) {
                listenerRegistry.a.j("registerListener");
                // A null listener throws before anything is added to the registry.
                if (listener == null) {
                    throw new NullPointerException("Registered Play Core listener should not be null.");
                }
                listenerRegistry.d.add(listener);
                listenerRegistry.a();
            }
        }

        final e_2 updateManager = this.updateManager;
        String packageName = updateManager.c.getPackageName();
        k updateService = updateManager.a;
        m_2 serviceConnection = updateService.a;
        Task updateInfoTask;
        // When u3.k holds no m_2, the result is an already failed task carrying
        // InstallException(-9). That failure is logged only if the "PlayCore" tag is loggable at
        // ERROR.
        if (serviceConnection == null) {
            Object[] errorArgs = {-9};
            A3.f_2 logger = k.e;
            logger.getClass();
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                A3.f_2.l(logger.k, "onError(%d)", errorArgs);
            }

            updateInfoTask = Tasks.forException(new InstallException(-9));
        } else {
            Object[] requestArgs = {packageName};
            k.e.j("requestUpdateInfo(%s)", requestArgs);
            // Otherwise the request is wrapped in two g_2 objects and posted to the handler
            // returned by the m_2. The work completes completionSource later, and its task is
            // returned.
            TaskCompletionSource completionSource = new TaskCompletionSource<>();
            g_2 requestTask = new g_2(updateService, completionSource, packageName, completionSource);
            g_2 postedTask = new g_2(serviceConnection, completionSource, completionSource, requestTask, 2);
            serviceConnection.a().post(postedTask);
            updateInfoTask = completionSource.getTask();
        }

        updateInfoTask.addOnSuccessListener(new UpdateResultListener(this, 4));
    }




    /**
     * Builds and shows a new dialog on every call. The positive button goes to
     * ActionDialogListener variant 0, and the negative button goes to DismissCancelListener
     * variant 0.
     */
    public final void showPermissionDeniedDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(this.getResources().getString(R.string.app_name));
        builder.setMessage(getResources().getString(R.string.gotosettingpermission));
        builder.setPositiveButton(getResources().getString(R.string.go_to_settings), new ActionDialogListener(this, 0));
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DismissCancelListener(0));
        builder.show();
    }



    public final void loadNativeAd() {
        loadedItems.clear();
        // The request carries the integers 1 and 2, the ServerConfig.apiUrl endpoint,
        // StickerLoadCallback and an AdLoader created with 4. It is queued on the RequestManager
        // instance for this context.
        ApiParamsRequest request = new ApiParamsRequest(1, ServerConfig.apiUrl,
                new StickerLoadCallback(this), new AdLoader(4), 2);
        RequestManager.getInstance(this).addToRequestQueue(request);

    }

    /**
     * Returns false at the first permission not granted, where granted is checked as 0. An empty
     * array returns true.
     */
    public final boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * The dialog cannot be cancelled, so back presses and outside taps do not close it. Dismissing
     * it is left to ConnectivityRetryListener, which gets the retry text and the activity. Every
     * call replaces promptDialog, and any exception is swallowed.
     */
    public final void showNoInternetDialog(Activity activity) {
        try {
            promptDialog = new Dialog(activity, R.style.DialogTheme);
            promptDialog.setCancelable(false);
            promptDialog.setContentView(R.layout.dialog_no_internet);
            TextView textView = promptDialog.findViewById(R.id.reopen);
            TextView titleT = promptDialog.findViewById(R.id.titles);
            titleT.setSelected(true);
            textView.setSelected(true);

            textView.setOnClickListener(new ConnectivityRetryListener(this, textView, activity));

            boolean networkAvailable = AdManager.isNetworkAvailable(activity);

            if (!networkAvailable) {
                promptDialog.show();
            }
        } catch (Exception e) {

            e.getMessage();
        }
    }

    @Override
    public final void onStop() {
        // Removal happens before super.onStop. updateListener is added only in onCreate, so an
        // activity that is stopped and then restarted without being recreated is not
        // re-registered.
        final e_2 manager = this.updateManager;
        if (manager != null) {
            // unregister the install state listener
            manager.a(updateListener);
        }

        super.onStop();
    }

    /**
     * Shows the exit bottom sheet. Hiding it cancels it through CancelOnHiddenCallback, and it
     * shows a native ad only when online and adUnitIdTertiary is set.
     */
    public final void showRateDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(MainActivity.this, R.style.BottomSheetDialogTheme);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);

        bottomSheetDialog.getBehavior().addBottomSheetCallback(new X2.CancelOnHiddenCallback(bottomSheetDialog));
        {
            // Requesting the window feature must happen before setContentView, or the request
            // fails.
            bottomSheetDialog.getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);

            // The theme's windowLightStatusBar decides the status bar icons, and it defaults to
            // false when the attribute is missing.
            TypedArray typedValue = bottomSheetDialog.getContext().getTheme().obtainStyledAttributes(new int[]{R.attr.windowLightStatusBar});
            BottomSheetDialog.setLightStatusBar(bottomSheetDialog.getWindow().getDecorView(), typedValue.getBoolean(0, false));

            bottomSheetDialog.setContentView(R.layout.rate_dialog);
        }

        // Whenever no ad can be shown, the container is hidden, whether the device is offline or
        // no ad unit is configured.
        RelativeLayout bottomadContainer = bottomSheetDialog.findViewById(R.id.adContainer);
        if (AdManager.isNetworkAvailable(MainActivity.this)) {
            if (!AdManager.adUnitIdTertiary.isEmpty()) {
                FrameLayout nativeAdContainer = bottomSheetDialog.findViewById(R.id.native_ad_container);
                ShimmerFrameLayout shimmerFrameLayout = bottomSheetDialog.findViewById(R.id.shimmer_facebook_native2);
                AdLoader.getInstance().showNativeAd(MainActivity.this, AdManager.adUnitIdTertiary, R.layout.ad_unified_nativebig, nativeAdContainer, shimmerFrameLayout, new HideLayoutTask2(bottomadContainer,2));
            } else {
                bottomadContainer.setVisibility(View.GONE);
            }

        } else {
            bottomadContainer.setVisibility(View.GONE);
        }

        TextView tvRate = bottomSheetDialog.findViewById(R.id.rateit);
        TextView tvLater = bottomSheetDialog.findViewById(R.id.rateitlater);
        TextView tvNoThanks = bottomSheetDialog.findViewById(R.id.nothnx);

        tvRate.setSelected(true);
        tvLater.setSelected(true);
        tvNoThanks.setSelected(true);
        // tvRate gets ExitAnimationListener. DismissAnimationListener also receives the sheet so
        // it can act on this same instance.
        tvRate.setOnClickListener(new ExitAnimationListener(this, tvRate));

        tvLater.setOnClickListener(new DismissAnimationListener(this, tvLater, bottomSheetDialog));
        bottomSheetDialog.show();
    }


}
