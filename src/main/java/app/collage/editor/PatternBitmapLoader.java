/*
 * When a pattern is chosen, this loads its PNG from app-private storage and hands the bitmap, or
 * null, to the owning controller's panel listener.
 */
package app.collage.editor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

import belnonor.galdatia.Collage.ModelClass.Model_PatternItem;
import app.sticker.adapter.PatternCallback;

public final class PatternBitmapLoader implements PatternCallback {
    public final PatternController owner;
    public final Activity activity;

    public PatternBitmapLoader(PatternController owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onPatternSelected(Model_PatternItem.Datum.Pattern pattern) {
        String dirPath = activity.getFilesDir().toString() + "/Patterns/";
        File dir = new File(dirPath);
        Bitmap bitmap = null;
        if (dir.exists()) {
            // The path is files/Patterns/<id>/<id>.png, and decodeFile returns null if that file
            // is absent or can't be decoded.
            String filePath = dir.getAbsolutePath() + "/" + pattern.id + "/" + pattern.id + ".png";
            bitmap = BitmapFactory.decodeFile(new File(filePath).getAbsolutePath());
        }
        // This runs even when the Patterns folder is missing, so applyBitmap can receive null, and
        // owner.listener must be non-null here.
        owner.listener.applyBitmap(bitmap, 0);
    }
}
