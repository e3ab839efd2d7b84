/*
 * Tests the language screen under Robolectric in two modes. At first launch, skip saves the choice
 * and starts home; with the static openedFrom set to 25, as home's drawer sets it, done saves and
 * only finishes. Saved choices are read back from the "language_change" preferences, and the shown
 * choice from each row's mark drawable via row. The default locale and openedFrom are both static,
 * so reset restores them after every test. pickAndSkip chains a pick into a built home screen so
 * that labels can check home's texts in the chosen language.
 */
package belnonor.galdatia.FreeStyle.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import app.config.ServerConfig;
import belnonor.galdatia.R;

/** The language screen: at first launch (skip goes home) and from home's drawer (done goes back). */
@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {
    /**
     * Captured when the class loads, before any test changes the default locale, so reset can
     * restore it.
     */
    static final Locale START = Locale.getDefault();

    @After
    public void reset() {
        Locale.setDefault(START);
        // One test sets openedFrom to 25; left set, it would put later tests in the from-home
        // mode.
        ServerConfig.openedFrom = 0;
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("language_change", Context.MODE_PRIVATE);
    }

    static LanguageActivity open() {
        return open(null);
    }

    /**
     * The intent may be null. The tall 480 by 4000 layout is meant to lay out all nine rows, since
     * tests reach rows by getChildAt with indexes up to 8.
     */
    static LanguageActivity open(Intent intent) {
        LanguageActivity a = Robolectric.buildActivity(LanguageActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.languageRecycler);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return a;
    }

    /** The row's name and whether its mark shows it chosen. */
    static String row(LanguageActivity a, int i) {
        View row = ((RecyclerView) a.findViewById(R.id.languageRecycler)).getChildAt(i);
        ImageView mark = row.findViewById(R.id.selected_mark_2);
        // The mark counts as on only when its drawable was created from the selected-mark
        // resource. A chosen English row therefore reads "English*" and an unchosen one "English".
        boolean on = shadowOf(mark.getDrawable()).getCreatedFromResId() == R.drawable.language_adapter_selected_mark;
        return ((TextView) row.findViewById(R.id.language_name)).getText() + (on ? "*" : "");
    }

    @Test
    public void firstLaunchPickHindiAndSkipSavesItAndGoesHome() {
        LanguageActivity a = open();
        // Nine languages are listed and done is hidden at first launch; with nothing saved,
        // English in row 0 carries the mark.
        assertEquals(9, a.languageRecycler.getAdapter().getItemCount());
        assertEquals(View.GONE, a.doneImage.getVisibility());
        assertEquals("English*", row(a, 0));
        assertEquals("Hindi", row(a, 1));

        // The click moves the mark, and the list is laid out again so the rebound rows show the
        // change.
        a.languageRecycler.getChildAt(1).performClick();
        a.languageRecycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        a.languageRecycler.layout(0, 0, 480, 4000);
        assertEquals("English", row(a, 0));
        assertEquals("Hindi*", row(a, 1));

        a.skipText.performClick();
        // Skip stores the chosen language code under PicMix_Language, sets the checkkk flag and
        // starts home.
        assertEquals("hi", prefs().getString("PicMix_Language", ""));
        assertTrue(prefs().getBoolean("checkkk", false));
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** Picks row i on the language screen and skips to the home it opens. */
    static MainActivity pickAndSkip(LanguageActivity a, int i) {
        a.languageRecycler.getChildAt(i).performClick();
        a.skipText.performClick();
        // The intent skip started is used to build home, so home comes up with the language just
        // saved.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
    }

    static String labels(MainActivity home) {
        // Joins the second option's label and the drawer's language label, the two texts compared
        // across languages.
        return home.marqueeText2.getText() + " / " + home.marqueeText8.getText();
    }

    @Test
    public void homeShowsItsOptionAndDrawerLabelsInThePickedLanguageEnglishByDefault() {
        assertEquals("Edit photo / Language", labels(MainActivityTest.open()));

        MainActivity home = pickAndSkip(open(), 1);
        assertEquals("फ़ोटो संपादित करें / भाषा", labels(home));

        home.languageOptionLayout.performClick();
        // Home's drawer option sets openedFrom to 25, so this screen opens in from-home mode, its
        // title already in the saved language; skip still leads to a new home.
        LanguageActivity again = open(shadowOf(home).getNextStartedActivity());
        assertEquals("भाषा चुनें", again.titleText.getText().toString());
        assertEquals("Editar foto / Idioma", labels(pickAndSkip(again, 2)));
    }

    @Test
    public void fromHomeTheSavedLanguageIsShownAndDoneSavesTheNewOne() {
        // Saving German with the checkkk flag, then setting openedFrom to 25, sets up the screen a
        // returning user reaches from home.
        prefs().edit().putString("PicMix_Language", "de").putBoolean("checkkk", true).commit();
        ServerConfig.openedFrom = 25;
        LanguageActivity a = open();
        // BaseActivity applies the saved language before the screen is built.
        assertEquals("de", a.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(View.VISIBLE, a.doneImage.getVisibility());
        // German is the last of the nine rows, at index 8, and carries the mark from the saved
        // value.
        assertEquals("German*", row(a, 8));

        a.languageRecycler.getChildAt(3).performClick();
        // Nothing is written until done.
        assertEquals("de", prefs().getString("PicMix_Language", ""));
        a.doneImage.performClick();
        // Done writes row 3's code, clears openedFrom back to 0 and finishes without starting
        // another screen.
        assertEquals("fr", prefs().getString("PicMix_Language", ""));
        assertEquals(0, ServerConfig.openedFrom);
        assertTrue(a.isFinishing());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void backAtFirstLaunchLeavesTheAppWithoutSaving() {
        LanguageActivity a = open();
        a.languageRecycler.getChildAt(2).performClick();
        // Back at first launch finishes with no language key and no checkkk flag written, so the
        // pick of row 2 is dropped.
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertFalse(prefs().contains("PicMix_Language"));
        assertFalse(prefs().getBoolean("checkkk", false));
    }
}
