package app.collage.editor;

import android.widget.FrameLayout;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import app.editor.listeners.TextEditorFragment;
import base.ActivityBase;

/**
 * The area of the screen that holds the text editor: a frame with the given id added to
 * viewGroup, into which the manager's TextEditorFragment is put once (tag
 * "myTextLibFragmentTag", which getOrCreateTextLib looks up).
 */
public final class TextLibView extends FrameLayout {
    public final TextLibraryManager manager;

    public TextLibView(TextLibraryManager manager, ActivityBase activity, ViewGroup viewGroup, int id, FragmentManager fragmentManager) {
        super(activity);
        this.manager = manager;
        setId(id);
        viewGroup.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (manager.textLibFragment == null) {
            manager.textLibFragment = new TextEditorFragment();
            fragmentManager.beginTransaction().add(id, manager.textLibFragment, "myTextLibFragmentTag").commitAllowingStateLoss();
        }
    }
}
