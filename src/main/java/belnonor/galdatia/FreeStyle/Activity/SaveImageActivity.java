/*
 * Shows a saved image with its path and a row of share actions, and builds the send intent those
 * actions use. onCreate reads the "img_path" extra once and passes that string to the preview
 * loader, the path text and every click listener, so they all refer to the same file. It also
 * checks whether three share-target packages are installed and gives each flag to the matching
 * listener. shareImage wraps the file in a FileProvider content URI and switches app-open ads off
 * before leaving. onResume switches them back on when the activity returns to the front.
 */
package belnonor.galdatia.FreeStyle.Activity;

import app.events.HideLayoutTask;
import app.events.ShowPreviewDialogClick;
import app.events.BackClick;
import app.events.ShareClick;
import app.events.ShareFacebookClick;
import app.events.ShareWhatsAppClick;
import app.events.ShareInstagramClick;
import app.events.ShareFileClickListener;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;


import com.bumptech.glide.Glide;
import java.io.File;

import belnonor.galdatia.R;

import app.ads.AppOpenManager;

import ads.loader.AdManager;
import ads.nativead.NativeAdManager;

public class SaveImageActivity extends BaseActivity {

    public ImageView previewImage,facebookButton,whatsappButton,moreButton,instagramButton,editButton,
           backButton,homeButton,saveButton,deleteButton;
    public TextView pathText,titleText;
    // The share buttons row, hidden while the full-size preview dialog is up.
    public View actionLayout;
    /**
     * Set by shareImage to the content URI of the file being shared, and null until the first
     * share.
     */
    public Uri shareUri;
    public boolean sharing = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_image);


        RelativeLayout bannerLayout = findViewById(R.id.custome_ad_layout);

        // The native ad loads only when ads are allowed and the ad unit id is non-empty. In both
        // other cases the container is set to GONE, so it takes no layout space.
        if (AdManager.canShowAds(this)) {
            if (!AdManager.adUnitIdQuinary.isEmpty()) {
                NativeAdManager.getInstance().loadNativeAd(this, AdManager.adUnitIdQuinary, R.layout.layout_simple_admob_native_ad,
                        findViewById(R.id.nativeAdSmall),
                        findViewById(R.id.shimmerNative),
                        new HideLayoutTask(this, bannerLayout));
            } else {
                bannerLayout.setVisibility(View.GONE);
            }
        } else {
            bannerLayout.setVisibility(View.GONE);
        }

        previewImage = findViewById(R.id.edited_image_showing);
        actionLayout = findViewById(R.id.rl_action);

        facebookButton = findViewById(R.id.face_image_icon);
        whatsappButton = findViewById(R.id.whst_image_icon);
        moreButton = findViewById(R.id.more_image_icon);
        instagramButton = findViewById(R.id.instagram_image_icon);
        editButton = findViewById(R.id.edit_image_icon);
        backButton = findViewById(R.id.back_image_btn);
        homeButton = findViewById(R.id.home_btn_iamge);
        pathText = findViewById(R.id.text_saved_image_path);
        titleText = findViewById(R.id.save_image_page_title);
        // Selecting a TextView is what starts marquee scrolling when the layout gives it a marquee
        // ellipsize, so long paths and titles can scroll instead of being cut off.
        pathText.setSelected(true);
        titleText.setSelected(true);
        // Check which sharing apps are installed
        boolean whatsAppInstalled = false;
        // getApplicationInfo throws NameNotFoundException for a package that is not installed, so
        // each flag stays false unless its lookup succeeds.
        try {
            getPackageManager().getApplicationInfo("com.whatsapp", 0);
            whatsAppInstalled = true;
        } catch (PackageManager.NameNotFoundException ignored) { }
        boolean fbInstalled = false;
        try {
            getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            fbInstalled = true;
        } catch (PackageManager.NameNotFoundException ignored) { }
        boolean instagramInstalled = false;
        try {
            getPackageManager().getApplicationInfo("com.instagram.android", 0);
            instagramInstalled = true;
        } catch (PackageManager.NameNotFoundException ignored) { }

        // This one string drives the preview, the path label and every share listener, so a
        // missing extra affects all of them together.
        String imagePath = getIntent().getStringExtra("img_path");
        pathText.setText(imagePath);

        Glide.with(this)
                .load(imagePath)
                .centerCrop()
                .into(previewImage);

        // The preview click listener also receives the ad container, along with the image path.
        previewImage.setOnClickListener(new ShowPreviewDialogClick(this, imagePath, bannerLayout));

        backButton.setOnClickListener(new BackClick(this));
        homeButton.setOnClickListener(new ShareClick(this));
        facebookButton.setOnClickListener(new ShareFacebookClick(this, fbInstalled, imagePath));
        whatsappButton.setOnClickListener(new ShareWhatsAppClick(this, whatsAppInstalled, imagePath));
        instagramButton.setOnClickListener(new ShareInstagramClick(this, instagramInstalled, imagePath));
        moreButton.setOnClickListener(new ShareFileClickListener(this, imagePath));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Sets adsEnabled back to true after shareImage turned it off, so app-open ads can show
        // again once the user returns from the share target.
        AppOpenManager.getInstance().adsEnabled = true;
    }

    /**
     * Builds one ACTION_SEND intent for an image, aimed at the given package. The subject and text
     * extras are fixed strings, and the text ends with the store link built from this app's
     * package name.
     */
    public final void shareImage(String packageName, String imagePath) {


        File file = new File(imagePath);
        // The authority must equal the one declared for the FileProvider in the manifest, here the
        // package name plus ".provider". getUriForFile throws IllegalArgumentException for a file
        // outside that provider's configured paths.
        shareUri = FileProvider.getUriForFile(this, this.getPackageName() + ".provider", file);

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);

        sendIntent.setType("image/*");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "PicMix - Photo Collage Maker");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey, Check it out awesome \"PicMix - Photo Collage Maker\" App, Download it with using given link \n" + "https://play.google.com/store/apps/details?id=" + getPackageName());


        // setPackage limits the intent to that single app, so no chooser appears. startActivity
        // then throws ActivityNotFoundException if that package cannot handle the intent.
        sendIntent.setPackage(packageName);
        // setFlags replaces every existing flag with the read grant. This grant lets the receiving
        // app open the content URI passed as EXTRA_STREAM.
        sendIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
        startActivity(sendIntent);
        // Keep the app-open ad from showing when returning from the share target
        AppOpenManager.getInstance().adsEnabled = false;
    }

}
