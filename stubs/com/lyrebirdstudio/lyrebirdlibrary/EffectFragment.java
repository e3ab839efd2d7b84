// Stand-in for EffectFragment of the com.lyrebirdstudio effect library (not served): written
// from the app's calls. It shows filter and adjustment controls, renders the picked effect on the
// bitmap with the app's EffectRenderTask and hands the result to n's ImageViewHolder.
package com.lyrebirdstudio.lyrebirdlibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lyrebirdstudio.hdrlightlib.HdrLightHelper;

import java.util.ArrayList;

import app.editor.listeners.EditorSeekBarListener;
import app.effect.ui.EffectRenderTask;
import app.galdatia.util.MultiTypeHandler;
import app.sticker.adapter.BorderStickerAdapter;
import app.sticker.adapter.StickerAdapter;
import app.sticker.adapter.StickerAdapter2;
import app.sticker.adapter.TextStickerAdapter;
import belnonor.galdatia.Collage.ModelClass.Model_Parameter;

/**
 * Effect screen: K is the source bitmap, v the rendered result, C the chosen filter and
 * adjustments, n a handler whose target (an ImageViewHolder) shows each result. j() renders again.
 * Filters 0..33 and the HDR lights 34..36 are picked from a strip; the seek bar edits the
 * adjustment C.seekBarMode names. onApply / onCancel run when the user leaves.
 */
public class EffectFragment extends Fragment {
    public static final int FILTER_COUNT = 34, HDR_COUNT = 3;
    static final String[] ADJUSTMENTS = {"Brightness", "Contrast", "Temperature", "Saturation",
            "Tint", "Sharpen", "Blur", "Highlight", "Shadow"};

    public Bitmap K;
    public Bitmap v;
    public Bitmap o;
    public Model_Parameter C = new Model_Parameter();
    // The same parameters under the name the sticker lists use.
    public Model_Parameter filterState = C;
    public Context t;
    public MultiTypeHandler n;
    public HdrLightHelper x;
    public int m;
    public int p;
    public TextView M;
    public final Rect F = new Rect();
    // Downloaded stickers, textures, borders and overlays, filled by the list callbacks.
    public ArrayList R = new ArrayList(), U = new ArrayList(), S = new ArrayList(), T = new ArrayList();
    public StickerAdapter u;
    public TextStickerAdapter N;
    public BorderStickerAdapter r;
    public StickerAdapter2 A;
    public Runnable onApply;
    public Runnable onCancel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        if (t == null) t = getActivity();
        m = K.getWidth();
        p = K.getHeight();
        Context c = inflater.getContext();
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xCC000000);
        TextView value = new TextView(c);
        value.setId(belnonor.galdatia.R.id.m);
        value.setTextColor(Color.WHITE);
        value.setVisibility(View.GONE);
        root.addView(value);
        SeekBar seekBar = new SeekBar(c);
        seekBar.setMax(100);
        seekBar.setProgress(50);
        seekBar.setOnSeekBarChangeListener(new EditorSeekBarListener(this, 5));
        root.addView(seekBar);
        LinearLayout modes = strip(root, c);
        for (int i = 0; i < ADJUSTMENTS.length; i++) {
            final int mode = i;
            button(modes, c, ADJUSTMENTS[i], view -> {
                C.seekBarMode = mode;
                seekBar.setProgress(progressOf(mode));
            });
        }
        LinearLayout filters = strip(root, c);
        for (int i = 0; i < FILTER_COUNT + HDR_COUNT; i++) {
            final int index = i;
            button(filters, c, i < FILTER_COUNT ? "F" + i : "HDR" + (i - FILTER_COUNT + 1), view -> {
                C.selectedFilterIndex = index;
                j();
            });
        }
        LinearLayout actions = strip(root, c);
        button(actions, c, c.getString(android.R.string.cancel), view -> leave(onCancel));
        button(actions, c, c.getString(android.R.string.ok), view -> leave(onApply));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);
        j();
    }

    /** The seek bar position (0..100) that gives the current value of adjustment mode. */
    int progressOf(int mode) {
        switch (mode) {
            case 0: return C.brightness + 50;
            case 1: return C.contrast + 50;
            case 2: return C.temperature + 50;
            case 3: return Math.round(C.saturation * 50);
            case 4: return C.tint + 50;
            case 5: return Math.round(C.sharpen * 100);
            case 6: return C.blur;
            case 7: return Math.round(C.highlight * 100);
            default: return Math.round(C.shadow * 100);
        }
    }

    void leave(Runnable action) {
        // Removed first, so a render still running finds the fragment gone and leaves the canvas.
        getParentFragmentManager().beginTransaction().remove(this).commitNowAllowingStateLoss();
        if (action != null) action.run();
    }

    static LinearLayout strip(LinearLayout root, Context c) {
        HorizontalScrollView scroll = new HorizontalScrollView(c);
        LinearLayout row = new LinearLayout(c);
        scroll.addView(row);
        root.addView(scroll);
        return row;
    }

    static void button(LinearLayout row, Context c, String text, View.OnClickListener listener) {
        Button button = new Button(c);
        button.setText(text);
        button.setAllCaps(false);
        button.setOnClickListener(listener);
        row.addView(button);
    }

    /** Starts the screen on another picture with that picture's own parameters (collage photos). */
    public void open(Bitmap source, Model_Parameter parameter) {
        K = source;
        C = parameter;
        v = null;
        o = null;
    }

    /** Renders K with the current parameters into v and shows it. */
    public void j() {
        // The renderer takes its (unused) arguments as a Void[].
        new EffectRenderTask(this).execute(new Void[0]);
    }

    /** Renders again after a border or texture was picked. */
    public void refresh() {
        j();
    }

    /** Renders again after a sticker filter was picked. */
    public void refreshStickers() {
        j();
    }

    /** Renders again after an overlay was picked. */
    public void saveSettings() {
        j();
    }

    /** Makes o, the blurred copy of K that the tilt-shift effect lays over the sharp image. */
    public void i() {
        Bitmap small = Bitmap.createScaledBitmap(K, Math.max(1, K.getWidth() / 4), Math.max(1, K.getHeight() / 4), true);
        Bitmap copy = small.copy(Bitmap.Config.ARGB_8888, true);
        functionToBlur(copy, 6);
        o = Bitmap.createScaledBitmap(copy, K.getWidth(), K.getHeight(), true);
    }

    public static int clamp(float value) {
        return value < 0 ? 0 : value > 255 ? 255 : (int) value;
    }

    /** Box blur in place, two passes each way, radius in pixels (1..40). */
    public static void functionToBlur(Bitmap bitmap, int radius) {
        int r = Math.max(1, Math.min(40, radius));
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        for (int pass = 0; pass < 2; pass++) {
            boxPass(px, tmp, w, h, r, true);
            boxPass(tmp, px, w, h, r, false);
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
    }

    /** One running-sum box pass along rows (horizontal) or columns. */
    static void boxPass(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w, len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            int a = 0, rr = 0, g = 0, b = 0;
            for (int k = -r; k <= r; k++) {
                int c = in[index(line, Math.max(0, Math.min(len - 1, k)), w, horizontal)];
                a += c >>> 24; rr += (c >> 16) & 255; g += (c >> 8) & 255; b += c & 255;
            }
            int size = 2 * r + 1;
            for (int i = 0; i < len; i++) {
                out[index(line, i, w, horizontal)] = (a / size << 24) | (rr / size << 16) | (g / size << 8) | (b / size);
                int c1 = in[index(line, Math.min(len - 1, i + r + 1), w, horizontal)];
                int c0 = in[index(line, Math.max(0, i - r), w, horizontal)];
                a += (c1 >>> 24) - (c0 >>> 24);
                rr += ((c1 >> 16) & 255) - ((c0 >> 16) & 255);
                g += ((c1 >> 8) & 255) - ((c0 >> 8) & 255);
                b += (c1 & 255) - (c0 & 255);
            }
        }
    }

    static int index(int line, int i, int w, boolean horizontal) {
        return horizontal ? line * w + i : i * w + line;
    }

    /** Unsharp mask in place: amount 0..1 adds up to twice the detail a small blur removes. */
    public static void sharpen6(Bitmap bitmap, int size, float amount) {
        Bitmap blurred = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        functionToBlur(blurred, Math.max(1, size / 9));
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h], bl = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        blurred.getPixels(bl, 0, w, 0, 0, w, h);
        blurred.recycle();
        float k = 2 * amount;
        for (int i = 0; i < px.length; i++) {
            int c = px[i], b = bl[i];
            px[i] = (c & 0xFF000000)
                    | clamp(((c >> 16) & 255) + k * (((c >> 16) & 255) - ((b >> 16) & 255))) << 16
                    | clamp(((c >> 8) & 255) + k * (((c >> 8) & 255) - ((b >> 8) & 255))) << 8
                    | clamp((c & 255) + k * ((c & 255) - (b & 255)));
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
    }

    /**
     * Colour filter number index in place. 0 leaves the image, 1 is black and white, 2 sepia, 3
     * negative; 4..33 turn the hue in 12 degree steps with a saturation and warmth that vary
     * with the number.
     */
    public static void n(Bitmap bitmap, int index) {
        if (index <= 0) return;
        ColorMatrix cm = new ColorMatrix();
        if (index == 1) {
            cm.setSaturation(0);
        } else if (index == 2) {
            cm.setSaturation(0);
            cm.postConcat(new ColorMatrix(new float[]{1, 0, 0, 0, 40, 0, 1, 0, 0, 20, 0, 0, 1, 0, -20, 0, 0, 0, 1, 0}));
        } else if (index == 3) {
            cm.set(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
        } else {
            cm.setSaturation(0.6f + 0.2f * (index % 5));
            ColorMatrix hue = new ColorMatrix();
            float angle = (index - 4) * 12;
            hue.setRotate(0, angle);
            cm.postConcat(hue);
            float warm = (index % 2 == 0 ? 12 : -12);
            cm.postConcat(new ColorMatrix(new float[]{1, 0, 0, 0, warm, 0, 1, 0, 0, 0, 0, 0, 1, 0, -warm, 0, 0, 0, 1, 0}));
        }
        applyMatrix(bitmap, cm.getArray());
    }

    static void applyMatrix(Bitmap bitmap, float[] m) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            float r = (c >> 16) & 255, g = (c >> 8) & 255, b = c & 255;
            px[i] = (c & 0xFF000000)
                    | clamp(m[0] * r + m[1] * g + m[2] * b + m[4]) << 16
                    | clamp(m[5] * r + m[6] * g + m[7] * b + m[9]) << 8
                    | clamp(m[10] * r + m[11] * g + m[12] * b + m[14]);
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
    }

    /**
     * Adjustments in place: contrast, brightness, temperature and tint in -50..50, saturation
     * 0..2 (1 unchanged), highlight and shadow 0..1 (bright parts darkened, dark parts lifted).
     */
    public static void applyAdjustment(Bitmap bitmap, int contrast, int brightness, int temperature,
                                       float saturation, int tint, float highlight, float shadow) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        float factor = 1 + contrast / 50.0f;
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            float[] ch = {(c >> 16) & 255, (c >> 8) & 255, c & 255};
            float lum = 0.299f * ch[0] + 0.587f * ch[1] + 0.114f * ch[2];
            for (int k = 0; k < 3; k++) {
                float x = lum + (ch[k] - lum) * saturation;
                x = (x - 128) * factor + 128 + brightness * 2;
                if (lum > 128) x -= x * highlight * 0.5f * (lum - 128) / 127;
                else x += (255 - x) * shadow * 0.5f * (128 - lum) / 128;
                ch[k] = x;
            }
            ch[0] += temperature * 0.8f;
            ch[2] -= temperature * 0.8f;
            ch[1] -= tint * 0.8f;
            px[i] = (c & 0xFF000000) | clamp(ch[0]) << 16 | clamp(ch[1]) << 8 | clamp(ch[2]);
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
    }
}
