/*
 * Builds the sticker grid from the files found one level below filesDir/temp. On a tap it draws
 * the chosen sticker into a copy of the editor's current bitmap, and the copy then replaces the
 * canvas image. The list of paths is read only once, in the constructor, so fill makes a fresh
 * adapter to pick up packs added since.
 */
package app.editor.panels;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import java.io.File;
import java.util.ArrayList;

import D0.ListRowAdapter;
import D0.ListRowHolder;
import belnonor.galdatia.R;
import belnonor.galdatia.PhotoEditor.Activity.Activity_PhotoEditor;

/**
 * The photo editor's sticker panel: the stickers of every pack downloaded from the sticker store
 * (files under filesDir/temp/PACK/). A tap stamps the sticker in the middle of the image, a
 * third of its width, as a new history entry.
 */
public final class StickerPanel extends ListRowAdapter {
    public final Activity_PhotoEditor editor;
    public final ArrayList<String> paths = new ArrayList<>();

    public StickerPanel(Activity_PhotoEditor editor) {
        this.editor = editor;
        File[] packs = new File(editor.getFilesDir(), "temp").listFiles();
        // listFiles gives null when temp is missing or is not a directory, which leaves the grid
        // empty.
        if (packs == null) return;
        for (File pack : packs) {
            File[] files = pack.listFiles();
            if (files != null) for (File file : files) paths.add(file.getAbsolutePath());
        }
    }

    /** Lists the downloaded stickers anew each time the panel opens. */
    public static void fill(Activity_PhotoEditor editor) {
        RecyclerView list = editor.findViewById(R.id.list_sticker);
        list.setLayoutManager(new GridLayoutManager(editor, 5));
        list.setAdapter(new StickerPanel(editor));
    }

    @Override
    public int a() {
        return paths.size();
    }

    @Override
    public void g(ListRowHolder holder, int position) {
        String path = paths.get(position);
        Glide.with(editor).load(path).into((ImageView) holder.h);
        holder.h.setOnClickListener(view -> stamp(path));
    }

    @Override
    public ListRowHolder h(ViewGroup parent, int viewType) {
        return new ListRowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.editor_sticker_item, parent, false));
    }

    public void stamp(String path) {
        Bitmap image = Activity_PhotoEditor.editorView.getCurrentBitmap();
        Bitmap sticker = BitmapFactory.decodeFile(path);
        // A file that fails to decode gives a null sticker, and the tap does nothing.
        if (image == null || sticker == null) return;
        // The copy is mutable, as Canvas needs, and it leaves the current bitmap untouched.
        Bitmap out = image.copy(Bitmap.Config.ARGB_8888, true);
        // The aspect ratio is kept: on a 1200x900 image, a 300x200 sticker is drawn 400 wide and
        // about 266.7 high, at left 400 and top about 316.7.
        float w = out.getWidth() / 3f, h = w * sticker.getHeight() / sticker.getWidth();
        float left = (out.getWidth() - w) / 2, top = (out.getHeight() - h) / 2;
        new Canvas(out).drawBitmap(sticker, null, new RectF(left, top, left + w, top + h), null);
        Activity_PhotoEditor.editorView.setImageSource(out);
    }
}
