/*
 * Lazily provides a single TextLibView for the text editor, reusing a TextEditorFragment found by
 * tag, and holds a fixed list of relative font file paths. Only getOrCreateTextLib has behaviour;
 * the bitmap fields are plain holders.
 */
package app.collage.editor;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import app.editor.listeners.TextEditorFragment;
import base.ActivityBase;

public final class TextLibraryManager {
    public static final String[] FONT_PATHS = {
        "fonts/ahundredmiles.ttf", "fonts/Binz.ttf", "fonts/Blunt.ttf",
        "fonts/CaviarDreams.ttf", "fonts/digiclock.ttf", "fonts/FreeUniversal-Bold.ttf",
        "fonts/GoodDog.otf", "fonts/gtw.ttf", "fonts/HandTest.ttf",
        "fonts/Jester.ttf", "fonts/Junction 02.otf", "fonts/Laine.ttf",
        "fonts/MfStillKindaRidiculous.ttf", "fonts/NotCourierSans.otf",
        "fonts/OldFolksShuffle.otf", "fonts/OldFolksShuffle.ttf",
        "fonts/OSP-DIN.ttf", "fonts/otfpoc.otf", "fonts/Pacifico.ttf",
        "fonts/PressStart2P.ttf", "fonts/Primal _ream.otf",
        "fonts/Quicksand-Regular.otf", "fonts/Roboto-Thin.ttf",
        "fonts/RomanAntique.ttf", "fonts/Semplicita_Light.otf",
        "fonts/SerreriaSobria.otf", "fonts/She-Stole-the-Night.ttf",
        "fonts/Sofia-Regular.ttf", "fonts/Strato-linked.ttf",
        "fonts/vinque.ttf", "fonts/waltographUI.ttf",
        "fonts/Windsong.ttf"
    };

    public TextLibView textLibView;
    public TextEditorFragment textLibFragment;
    public Bitmap previewBitmap;
    public Bitmap resultBitmap;
    public Bitmap originalBitmap;
    public Bitmap overlayBitmap;

    public final TextLibView getOrCreateTextLib(ActivityBase activityBase, ViewGroup viewGroup, int i) {
        // A null activity or container returns null without touching either cached field.
        if (activityBase == null || viewGroup == null) {
            return null;
        }
        FragmentManager fragmentManager = activityBase.getSupportFragmentManager();
        // If no fragment carries the tag, findFragmentByTag returns null, so the lookup is retried
        // on each later call.
        if (this.textLibFragment == null) {
            this.textLibFragment = (TextEditorFragment) 
                    fragmentManager.findFragmentByTag("myTextLibFragmentTag");
        }
        // The view is built once; later calls return the cached view even when given a different
        // activity, container or int.
        if (this.textLibView == null) {
            this.textLibView = new TextLibView(this, activityBase, viewGroup, i, fragmentManager);
        }
        return this.textLibView;
    }
}
