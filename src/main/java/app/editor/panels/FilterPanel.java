package app.editor.panels;

import android.graphics.Bitmap;

import com.lyrebirdstudio.lyrebirdlibrary.EffectFragment;

import app.editor.listeners.ImageViewHolder;
import app.galdatia.util.MultiTypeHandler;
import belnonor.galdatia.R;
import belnonor.galdatia.PhotoEditor.Activity.Activity_PhotoEditor;

/**
 * Opens the effect library's screen on the photo editor's image: renders preview on the canvas,
 * OK keeps the result as a new history entry, Cancel shows the image as it was.
 */
public final class FilterPanel {
    public static void show(Activity_PhotoEditor editor, Bitmap source) {
        ImageViewHolder holder = new ImageViewHolder(Activity_PhotoEditor.editorView.imageView);
        EffectFragment fragment = new EffectFragment();
        fragment.K = source;
        fragment.t = editor;
        fragment.n = new MultiTypeHandler(holder, 0);
        // The renderer keeps drawing into the same bitmap, so the kept result is a copy.
        fragment.onApply = () -> {
            if (holder.bitmap != null) {
                Activity_PhotoEditor.editorView.setImageSource(holder.bitmap.copy(Bitmap.Config.ARGB_8888, true));
            }
        };
        fragment.onCancel = () -> holder.imageView.setImageBitmap(Activity_PhotoEditor.editorView.getCurrentBitmap());
        editor.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
