/*
 * The work runs in three steps: onPreExecute puts up a blocking progress dialog, doInBackground
 * floods outward from the seed over a pixel array, and onPostExecute hands the finished bitmap to
 * the view as one history step. The view's busy flag, raised by the caller, is lowered only in
 * onPostExecute. The worker thread reads view.drawingBitmap and view.tolerance; it writes only to
 * its own copy.
 */
package app.effects;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.AsyncTask;

import java.util.ArrayDeque;

/**
 * Auto erase: clears the area of similar colour around the seed (4-connected, each channel within
 * the view's tolerance of the seed pixel) on a copy of the edited image, off the main thread, and
 * adds the result to the view's steps.
 */
public final class EraseTask extends AsyncTask<Void, Void, Bitmap> {
    public final EraseView view;
    public final Point seed;
    public final int kind;

    public EraseTask(EraseView view, Point seed, int kind) {
        this.view = view;
        this.seed = seed;
        this.kind = kind;
    }

    @Override
    protected void onPreExecute() {
        // The dialog is indeterminate and stored on the view, so onPostExecute can close it.
        view.progressDialog = ProgressDialog.show(view.getContext(), "", "...", true);
    }

    @Override
    protected Bitmap doInBackground(Void... unused) {
        // The fill runs on a mutable copy, so the shown image stays as it is until addStep takes
        // the result.
        Bitmap bitmap = view.drawingBitmap.copy(Bitmap.Config.ARGB_8888, true);
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // A missing seed or one outside the bitmap returns the unchanged copy, and that copy is
        // still added as a step.
        if (seed == null || seed.x < 0 || seed.y < 0 || seed.x >= w || seed.y >= h) {
            return bitmap;
        }
        // The array is row-major: pixel (x, y) sits at y * w + x, so with w = 100 the seed (5, 2)
        // is index 205.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int target = pixels[seed.y * w + seed.x];
        int tolerance = view.tolerance;
        // Each index is marked when it is queued, so no pixel enters the queue more than once and
        // the queue never holds more than w * h entries.
        boolean[] seen = new boolean[w * h];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        queue.add(seed.y * w + seed.x);
        seen[seed.y * w + seed.x] = true;
        while (!queue.isEmpty()) {
            int i = queue.poll();
            int c = pixels[i];
            // A fully transparent pixel, or one whose channel differs by more than the tolerance,
            // stops the fill: it is not cleared and its neighbours are not queued. With tolerance
            // 30 and a seed red of 200, a red of 231 stops it. A transparent seed erases nothing.
            if (Color.alpha(c) == 0 || Math.abs(Color.red(c) - Color.red(target)) > tolerance
                    || Math.abs(Color.green(c) - Color.green(target)) > tolerance
                    || Math.abs(Color.blue(c) - Color.blue(target)) > tolerance) {
                continue;
            }
            pixels[i] = 0;
            int x = i % w, y = i / w;
            // -1 marks a neighbour beyond the edge; the x checks keep i - 1 from wrapping to the
            // previous row (w = 100, i = 200 is x 0, so it has no left neighbour and 199 is not
            // used).
            int[] next = {x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, y > 0 ? i - w : -1, y < h - 1 ? i + w : -1};
            for (int n : next) {
                if (n >= 0 && !seen[n]) {
                    seen[n] = true;
                    queue.add(n);
                }
            }
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        // The step has no path because it is a whole bitmap; a non-null snapshot makes addStep
        // redraw from it.
        view.addStep(null, view.modeAuto, result);
        // Clearing busy lets the next auto-mode tap start a new task.
        view.busy = false;
        if (view.progressDialog != null && view.progressDialog.isShowing()) {
            view.progressDialog.dismiss();
        }
    }
}
