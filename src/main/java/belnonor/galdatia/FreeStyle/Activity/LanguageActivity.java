/*
 * Language picker screen: onCreate reads the saved language code from shared preferences and lists
 * nine languages in a LanguageAdapter with that code marked as selected. Network state and
 * AdManager settings decide whether an interstitial is requested and whether the native ad area is
 * loaded or hidden. The shared static ServerConfig.openedFrom decides the screen's mode: at 25 the
 * done icon shows and back returns to the previous screen, otherwise the done icon is hidden and
 * back closes the app's task. The preferences editor is created in onCreate and applied only by
 * onBackPressed.
 */
package belnonor.galdatia.FreeStyle.Activity;

import app.adapter.LanguageAdapter;
import app.events.BackClickListener;
import app.events.HideLayoutTask2;
import app.events.ShowAdClickListener;

import ads.AdManager;
import ads.loader.InterstitialLoadCallback;

import app.galdatia.util.MultiTypeHandler;

import config.ServerConfig;

import nativead.NativeAdHelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;

import belnonor.galdatia.R;
import belnonor.galdatia.FreeStyle.ModelClass.LanguageModel;

public class LanguageActivity extends BaseActivity {
    /**
     * Raw list of LanguageModel entries, filled in a fixed order in onCreate and shared with the
     * adapter.
     */
    public ArrayList languageList;
    /**
     * Saved language code, replaced by "en" when no code has been stored.
     */
    public String selectedLanguage;

    public SharedPreferences prefs;
    public ImageView doneImage;
    public RecyclerView languageRecycler;
    /**
     * Created in onCreate, so onBackPressed relies on onCreate having run before it applies this
     * editor.
     */
    public SharedPreferences.Editor prefsEditor;
    public TextView skipText, titleText;



    @Override
    public final void onBackPressed() {
        // 25 marks that the screen was opened from inside the app rather than at first launch
        if (ServerConfig.openedFrom == 25) {
            // Reset before returning so that a later first-launch style opening is not treated as
            // an in-app visit. The chosen language is saved here; screens opened later use it.
            ServerConfig.openedFrom = 0;
            prefsEditor.apply();
            super.onBackPressed();
        }else {
            // Outside the in-app mode, back closes every activity in this task instead of
            // returning to an earlier screen.
            finishAffinity();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_language);

        // Mode 0 is MODE_PRIVATE.
        this.prefs = getSharedPreferences("language_change", 0);
        // A missing key yields an empty string, which is replaced by "en" further down.
        this.selectedLanguage = prefs.getString("PicMix_Language", "");
        this.prefsEditor = this.prefs.edit();
        skipText = (TextView) findViewById(R.id.skip_btn);
        titleText = (TextView) findViewById(R.id.titleText);
        RelativeLayout questionType1 = (RelativeLayout) findViewById(R.id.questionType1);


        if (AdManager.isNetworkAvailable(this) ) {

            // An interstitial is requested only when the "checkkk" flag is false, ads are enabled
            // and no interstitial is already held; InterstitialLoadCallback receives the result.
            if (prefs.getBoolean("checkkk", false) == false && !AdManager.adDisabled) {
                String adUnitId = AdManager.adUnitIdSecondary;
                if (AdManager.interstitialAd == null) {
                    InterstitialAd.load(this, adUnitId, new AdRequest.Builder().build(), new InterstitialLoadCallback());
                }
            }

            // An empty senary unit id means there is no native ad to show, so its container is
            // hidden instead.
            if (!AdManager.adUnitIdSenary.isEmpty()) {

                FrameLayout adContainer = findViewById(R.id.collapse_native_container);
                ShimmerFrameLayout shimmerFrameLayout = findViewById(R.id.shimmerLayout);
                NativeAdHelper.getInstance().loadNativeAd(this, AdManager.adUnitIdSenary, R.layout.my_native_ad_layout_big, adContainer,
                        shimmerFrameLayout, new HideLayoutTask2(questionType1, 0));

            } else {
                questionType1.setVisibility(View.GONE);
            }
        } else {
            // Without a network connection no ad is requested and the ad area is hidden.
            questionType1.setVisibility(View.GONE);
        }



        doneImage = (ImageView) findViewById(R.id.doneImage);
        languageRecycler = (RecyclerView) findViewById(R.id.languageRecycler);
        // Selecting these text views is what lets text ellipsized as a marquee scroll.
        skipText.setSelected(true);
        titleText.setSelected(true);
        this.languageList = new ArrayList();
        this.languageList.add(new LanguageModel("English", "en", R.drawable.language_en));
        this.languageList.add(new LanguageModel("Hindi", "hi", R.drawable.language_hi));
        this.languageList.add(new LanguageModel("Spanish", "es", R.drawable.language_es));
        this.languageList.add(new LanguageModel("French", "fr", R.drawable.language_fr));
        this.languageList.add(new LanguageModel("Chinese", "zh", R.drawable.language_zh));
        this.languageList.add(new LanguageModel("Russian", "ru", R.drawable.language_ru));
        this.languageList.add(new LanguageModel("Portuguese", "pt", R.drawable.language_pt));
        this.languageList.add(new LanguageModel("Indonesian", "in", R.drawable.flag_indo));
        this.languageList.add(new LanguageModel("German", "de", R.drawable.language_de));

        // The done icon shows only in the in-app mode, matching the back behaviour above.
        if (ServerConfig.openedFrom != 25) {
            this.doneImage.setVisibility(View.GONE);
        } else {
            this.doneImage.setVisibility(View.VISIBLE);
        }

        // Falling back to "en" gives the adapter a code that matches the first list entry.
        if (selectedLanguage.isEmpty()) {
            selectedLanguage = "en";
        }

        String selectedCode = selectedLanguage;
        ArrayList languageList = this.languageList;
        MultiTypeHandler multiTypeHandler = new MultiTypeHandler(this, 9);
        Context context = this;
        // The adapter's fields are set directly and must be filled before setAdapter attaches it.
        LanguageAdapter languageAdapter = new LanguageAdapter();
        languageAdapter.context = context;
        languageAdapter.languages = languageList;
        languageAdapter.inflatedView = multiTypeHandler;
        languageAdapter.selectedCode = selectedCode;
        languageRecycler.setAdapter(languageAdapter);
        // The done icon is handled by BackClickListener.
        this.doneImage.setOnClickListener(new BackClickListener(this));
        // Skip is handled by ShowAdClickListener rather than closing the screen directly.
        this.skipText.setOnClickListener(new ShowAdClickListener(this));
    }

}
