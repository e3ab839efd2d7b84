/*
 * Builds the text tool's screen in code and keeps every choice in one TextData: a scrolling column
 * with a preview, a text input, a font grid, a text colour grid and opacity bar, a background
 * colour grid and opacity bar, and an OK button. The grids and bars get this fragment and a mode
 * through EditorItemClickListener and EditorSeekBarListener, and the input goes through
 * PreviewTextWatcher. OK draws TextData's words with its paint onto a padded bitmap. It then adds
 * the result as a TextOverlayView to Activity_CollageEdit's static stickerFrame, so that frame
 * must exist by the time the button is tapped.
 */
package app.editor.listeners;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import app.collage.editor.TextLibraryManager;
import app.collage.editor.TextOverlayView;
import app.collage.editor.TypefaceLoader;
import app.collage.editor.ViewFrontOrderer;
import app.effects.BitmapHelper;
import belnonor.galdatia.R;
import belnonor.galdatia.Collage.Activity.Activity_CollageEdit;

/**
 * The collage's text tool: type a text, pick its font, text colour and background colour with
 * their opacities, watch it in the preview, and add it to the collage as a movable text sticker.
 */
public class TextEditorFragment extends Fragment {
    /**
     * One model per fragment; the preview, the grids' listeners and addToCollage all read this
     * same instance.
     */
    public final TextData textData = new TextData();
    /**
     * Set in onCreateView; addToCollage builds the overlay with it, so that runs only after the
     * view exists.
     */
    public FragmentActivity activity;
    public TextView previewTextView;
    public GridView fontGrid;
    public GridView textColorGrid;
    public GridView backgroundColorGrid;

    /** The text being edited: its words, text paint (colour, opacity, font) and background. */
    public static final class TextData {
        /**
         * Shown in the preview and drawn on OK until the user types.
         */
        public String message = "Preview Text";
        /**
         * Holds the text colour, its opacity, the font and the size that addToCollage draws with.
         */
        public final Paint textClassPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public String fontPath;
        /**
         * The background stays transparent, and getBackgroundColorFinal returns transparent, while
         * this colour's own alpha is 0.
         */
        public int backgroundColor = Color.TRANSPARENT;
        /**
         * Kept apart from the colour and joined in getBackgroundColorFinal; it must stay in
         * 0..255, which the seek bar's max of 255 ensures.
         */
        public int backgroundAlpha = 255;

        /** Takes the colour's RGB and keeps the chosen opacity; returns the colour now in use. */
        public int setTextColor(int color) {
            // setColor also replaces the alpha, so the chosen opacity is read first and put back.
            // For example, with alpha 128, picking 0xFF00FF00 leaves 0x8000FF00.
            int alpha = textClassPaint.getAlpha();
            textClassPaint.setColor(color);
            textClassPaint.setAlpha(alpha);
            return textClassPaint.getColor();
        }

        public void setBackgroundColor(int color) {
            backgroundColor = color;
        }

        public void setBackgroundAlpha(int alpha) {
            backgroundAlpha = alpha;
        }

        /** The background colour with the chosen opacity; transparent until one is picked. */
        public int getBackgroundColorFinal() {
            if (Color.alpha(backgroundColor) == 0) return Color.TRANSPARENT;
            // The colour's RGB is kept and its alpha is replaced by the chosen one. For example,
            // 0xFFFF0000 with backgroundAlpha 128 gives 0x80FF0000.
            return (backgroundAlpha << 24) | (backgroundColor & 0xFFFFFF);
        }

        public void setTextFont(String path, Context context) {
            fontPath = path;
            Typeface typeface = TypefaceLoader.getTypeface(context, path);
            // If the font does not load, the previous typeface stays.
            if (typeface != null) textClassPaint.setTypeface(typeface);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        activity = requireActivity();
        Context c = inflater.getContext();
        // These values are set again on each view creation; the size is in pixels for the rendered
        // bitmap, while the preview uses its own 24 sp.
        textData.textClassPaint.setColor(Color.WHITE);
        textData.textClassPaint.setTextSize(96);
        // Scrolls, as the collage gives the text tool only part of the screen.
        android.widget.ScrollView scroll = new android.widget.ScrollView(c);
        scroll.setBackgroundColor(0xEE202020);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(root);
        previewTextView = new TextView(c);
        previewTextView.setText(textData.message);
        previewTextView.setTextColor(Color.WHITE);
        previewTextView.setTextSize(24);
        root.addView(previewTextView);
        EditText input = new EditText(c);
        input.setTextColor(Color.WHITE);
        input.addTextChangedListener(new PreviewTextWatcher(this));
        // The watcher keeps the model; the preview follows it here.
        input.addTextChangedListener(new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int d) { }
            public void onTextChanged(CharSequence s, int a, int b, int d) { }
            public void afterTextChanged(android.text.Editable s) { previewTextView.setText(textData.message); }
        });
        root.addView(input);
        ArrayList<String> fonts = new ArrayList<>();
        // Each font's label drops the path's first six characters and everything from the last dot
        // onward.
        for (String path : TextLibraryManager.FONT_PATHS) fonts.add(path.substring(6, path.lastIndexOf('.')));
        // Mode 0 marks the font grid, 2 the text colour grid and 1 the background colour grid. The
        // listener gets this mode.
        fontGrid = grid(root, c, new ArrayAdapter<>(c, android.R.layout.simple_list_item_1, fonts), 0);
        ArrayList<Integer> colors = new ArrayList<>();
        for (String color : BitmapHelper.getColorPalette()) colors.add(Color.parseColor(color));
        textColorGrid = grid(root, c, swatches(c, colors), 2);
        // Both opacity bars use the same listener kind, so only the ids set here tell them apart;
        // each bar follows its colour grid.
        root.addView(seekBar(c, R.id.editor_seek_bar_listener_9));
        backgroundColorGrid = grid(root, c, swatches(c, colors), 1);
        root.addView(seekBar(c, R.id.editor_seek_bar_listener_8));
        Button add = new Button(c);
        add.setText(android.R.string.ok);
        add.setOnClickListener(view -> addToCollage());
        root.addView(add);
        return scroll;
    }

    GridView grid(LinearLayout root, Context c, ArrayAdapter adapter, int mode) {
        GridView grid = new GridView(c);
        // The font grid has three columns and is 120 dp tall; the colour grids have eight columns
        // and are 72 dp tall.
        grid.setNumColumns(mode == 0 ? 3 : 8);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new EditorItemClickListener(this, mode));
        float dp = c.getResources().getDisplayMetrics().density;
        root.addView(grid, new LinearLayout.LayoutParams(-1, (int) ((mode == 0 ? 120 : 72) * dp)));
        return grid;
    }

    /** Colour cells: each item is an Integer colour shown as a filled square. */
    static ArrayAdapter<Integer> swatches(Context c, ArrayList<Integer> colors) {
        return new ArrayAdapter<Integer>(c, android.R.layout.simple_list_item_1, colors) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the recycled cell when there is one; the fixed minimum height gives empty
                // cells a visible square.
                View cell = convertView != null ? convertView : new View(getContext());
                cell.setMinimumHeight(64);
                cell.setBackgroundColor(getItem(position));
                return cell;
            }
        };
    }

    SeekBar seekBar(Context c, int id) {
        SeekBar seekBar = new SeekBar(c);
        seekBar.setId(id);
        // The range 0..255 matches an alpha channel, and the bar starts fully opaque.
        seekBar.setMax(255);
        seekBar.setProgress(255);
        seekBar.setOnSeekBarChangeListener(new EditorSeekBarListener(this, 0));
        return seekBar;
    }

    /** Draws the text on its background and puts it on the collage's sticker frame. */
    public void addToCollage() {
        Paint paint = textData.textClassPaint;
        Rect bounds = new Rect();
        paint.getTextBounds(textData.message, 0, textData.message.length(), bounds);
        int pad = 24;
        // Sized to the text's tight bounds plus 24 px on each side. For example, bounds 300×70
        // give a 348×118 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, bounds.width() + 2 * pad), Math.max(1, bounds.height() + 2 * pad), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Fills the whole bitmap, padding included, with the background colour and its chosen
        // opacity.
        canvas.drawColor(textData.getBackgroundColorFinal());
        // bounds.top is negative, measured up from the baseline. With top -70, the baseline sits
        // at y = 94, so the text starts inside the top padding.
        canvas.drawText(textData.message, pad - bounds.left, pad - bounds.top, paint);
        Bitmap deleteIcon = BitmapFactory.decodeResource(getResources(), R.drawable.delete_icon);
        Bitmap scaleIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_stickerscale);
        TextOverlayView overlay = new TextOverlayView(activity, bitmap, null, deleteIcon, scaleIcon, 0, textData.message);
        // The listener is set before the overlay goes onto the shared frame.
        overlay.setTextAndStickerSelectedListner(new ViewFrontOrderer(Activity_CollageEdit.stickerFrame, 0));
        Activity_CollageEdit.stickerFrame.addView(overlay);
    }
}
