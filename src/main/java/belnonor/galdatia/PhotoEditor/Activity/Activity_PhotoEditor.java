/*
 * Hosts a photo editor whose canvas, loading layout and brush manager live in static fields. An
 * image arrives either as a path in the "image" extra, loaded by PhotoEditorTask, or from request
 * 123. There it is decoded, cut down to at most 1280 pixels per side and turned to its EXIF
 * orientation. Tool panels slide in and out over a horizontal option list; the apply icons and the
 * back key both close them, reset mode to 1 and schedule a refresh 300 ms later. Back handling
 * maps mode through ArrayIndexer and ResultIndexMap to a panel, an exit dialog or the default
 * behavior, while mode 0 blocks it.
 */
package belnonor.galdatia.PhotoEditor.Activity;

import android.view.Gravity;
import app.editor.listeners.EditorSeekBarListener;

import app.events.ConstantTouchListener;
import app.events.HideFrameTask;

import app.editor.actions.SlideAnimationListener;
import app.editor.actions.EditorUpdateRunnable;
import app.editor.actions.DialogDismissListener;
import app.editor.actions.ExitConfirmListener;
import app.editor.actions.PhotoEditorBackListener;
import app.editor.actions.EditorActionClickListener;
import app.editor.actions.BrushModeClickListener;
import app.editor.actions.SeekBarListener;
import app.editor.actions.SaveImageClickListener;
import app.editor.actions.ResultIndexMap;
import app.editor.actions.PhotoEditorTask;

import app.editor.panels.OptionSelectListener;
import app.editor.panels.EditorOption;
import app.editor.panels.RatioAdapter;
import app.editor.panels.ColorAdapter;
import app.editor.panels.EditorOptionAdapter;

import app.effects.BitmapHelper;
import app.effects.DownloadManagerHolder;
import app.effects.StrokeItem;
import app.effects.BrushView;

import app.crop.AdjustListener;

import app.editor.callbacks.ToolSelectListener;
import app.editor.callbacks.ItemClickListener;
import app.editor.callbacks.BrushChangeListener;
import app.editor.callbacks.PhotoEditorListener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import exif.ExifReader;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import belnonor.galdatia.R;
import belnonor.galdatia.Ads.ads.bannerAds.BannerAdView;
import belnonor.galdatia.FreeStyle.Activity.BaseActivity;
import belnonor.galdatia.PhotoEditor.Class.Class_PhotoEditorView;


import util.ArrayIndexer;

import ads.loader.AdManager;

public class Activity_PhotoEditor extends BaseActivity implements PhotoEditorListener, View.OnClickListener, AdjustListener, ItemClickListener, OptionSelectListener, ToolSelectListener {

    /**
     * Created in onCreate and linking the canvas, its brush view and the added-view lists.
     * onClick, onBackPressed and showBrushOptions read it, so they need onCreate to have run
     * first.
     */
    public static DownloadManagerHolder downloadHolder;
    public static Class_PhotoEditorView editorView;
    public static RelativeLayout loadingLayout;
    public Bitmap pendingBitmap;
    public LinearLayout textPanel;
    public LinearLayout effectPanel;
    public ImageView eraserToggle;
    public ImageView brushToggle;
    public LinearLayout brushPanel;
    public RelativeLayout bottomBar;
    public ImageView iconOne;
    public ImageView iconTwo;
    public ImageView iconThree;
    public RelativeLayout brushOptionsContainer;
    public RecyclerView layerList;
    /**
     * Starts at 1, the value every panel close resets it to; 0 makes onBackPressed return without
     * doing anything.
     */
    public int mode = 1;
    public RecyclerView optionList;
    public RelativeLayout progressContainer;
    public RatioAdapter ratioAdapter;
    public RecyclerView ratioList;
    public RecyclerView colorList;
    public RecyclerView effectList;
    public Animation slideDownAnim;
    public Animation slideUpAnim;
    public TextView titleView;
    public File tempFile;
    public LinearLayout stickerPanel;
    public SeekBar sizeSeekBar;
    public SeekBar opacitySeekBar;
    public SeekBar blurSeekBar;
    /**
     * Cleared when the text panel is closed with the back key, not by its apply icon.
     */
    public final ArrayList selectedItems = new ArrayList<>();
    /**
     * Cleared when the effect panel is closed with the back key, not by its apply icon.
     */
    public final ArrayList selectedTools = new ArrayList<>();
    public final EditorOptionAdapter optionAdapter;
    public final ConstantTouchListener touchListener;

    /**
     * optionAdapter and touchListener are final, so they are built here before onCreate. The
     * adapter starts with position 0 selected and keeps this activity as its editor.
     */
    public Activity_PhotoEditor() {
        EditorOptionAdapter adapter = new EditorOptionAdapter(1);
        adapter.selectedPosition = 0;
        ArrayList options = new ArrayList<>();
        adapter.items = options;
        adapter.editor = this;
        // option entries: text resource, icon resource and a type id
        options.add(new EditorOption(2131886246, 2131165923, 18));
        options.add(new EditorOption(2131886132, 2131165903, 15));
        options.add(new EditorOption(2131886427, 2131165956, 19));
        options.add(new EditorOption(2131886223, 2131165916, 10));
        options.add(new EditorOption(2131886475, 2131165962, 11));
        options.add(new EditorOption(2131886519, 2131165974, 6));
        options.add(new EditorOption(2131886133, 2131165905, 3));
        options.add(new EditorOption(2131886449, 2131165961, 2));
        // The list was attached to the adapter before being filled; since it is the same ArrayList
        // object, the adapter holds all 8 entries.
        optionAdapter = adapter;
        // One listener instance is shared by the three apply icons in onCreate.
        touchListener = new ConstantTouchListener(1);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 123 delivers a picked image. A result code other than OK, or any exception while
        // reading it, finishes the activity. Such exceptions include a missing Intent or Uri, or a
        // stream that does not decode.
        if (requestCode == 123) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    Bitmap original;
                    try (InputStream is = getContentResolver().openInputStream(data.getData())) {
                        original = BitmapFactory.decodeStream(is);
                    }

                    int maxSize = 1280;
                    int width = original.getWidth();
                    int height = original.getHeight();
                    // scale is the larger of the two side ratios to 1280. A 4000x3000 image gives
                    // max(3.125, 2.34) = 3.125 and becomes 1280x960; a 1000x800 image gives 0.78
                    // and is left as it is.
                    float scale = Math.max((float) width / maxSize, (float) height / maxSize);
                    if (scale > 1.0f) {
                        int newW = (int) (width / scale);
                        int newH = (int) (height / scale);
                        // With filter false, createScaledBitmap skips bilinear filtering.
                        original = Bitmap.createScaledBitmap(original, newW, newH, false);
                    }

                    ExifReader exif;
                    // A second stream is opened because the decoder has already read through the
                    // first; the EXIF data is parsed from the start of the content.
                    try (InputStream exifIs = getContentResolver().openInputStream(data.getData())) {
                        exif = new ExifReader(exifIs);
                    }
                    Bitmap oriented = BitmapHelper.applyExifOrientation(original, exif.readOrientation(1));
                    // When a new bitmap comes back, the unrotated one is recycled to free its
                    // pixels. When the same object comes back, it is kept, since it is the one
                    // that gets displayed.
                    if (oriented != original) {
                        original.recycle();
                        original = oriented;
                    }

                    // After the swap, oriented and original are the same object, so the canvas
                    // gets the scaled, rotated image.
                    Activity_PhotoEditor.editorView.setImageSource(oriented);
                    delayedRefresh();
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                }
            } else {
                finish();
            }
        } else if (requestCode == 900 && data != null) {
            String msg = data.getStringExtra("MESSAGE");
            if (msg.equals("done") && BitmapHelper.previewBitmap != null) {
                // A Bitmap[] of its own, as doInBackground casts the arguments to Bitmap[].
                new PhotoEditorTask(this, 3)
                        .execute(new Bitmap[]{BitmapHelper.previewBitmap});
            }
        }
    }

    @Override
    public final void onBackPressed() {
        int mode = this.mode;
        // Mode 0 swallows the back key entirely, without even the default behavior.
        if (mode == 0) return;

        try {
            // mode is turned into an index by ArrayIndexer.ordinal and looked up in
            // ResultIndexMap.indexTable, and the value picks what to close. Any exception, such as
            // an index outside the table, is printed and the back press is dropped.
            int index = ArrayIndexer.ordinal(mode);
            switch (ResultIndexMap.indexTable[index]) {
                // Brush panel: hides it and brings back the option list. It then switches drawing
                // off on the brush view when one exists and tells the manager to leave brush mode.
                case 1:
                    slideDown(brushPanel);
                    slideUp(optionList);
                    bottomBar.setVisibility(View.VISIBLE);
                    BrushView brushView = (BrushView) downloadHolder.brushDrawingView;
                    if (brushView != null) brushView.setBrushDrawingMode(false);
                    downloadHolder.exitBrushMode();
                    showBottomBar();
                    this.mode = 1;
                    delayedRefresh();
                    return;

                // Closing discards every sticker, then locked is set and invalidate redraws the
                // canvas without them. The handling sticker is cleared in both branches, so it is
                // null even when the list was already empty.
                case 2:
                    if (!Activity_PhotoEditor.editorView.getStickers().isEmpty()) {
                        Activity_PhotoEditor.editorView.getStickers().clear();
                        Activity_PhotoEditor.editorView.setHandlingSticker(null);
                    }
                    Activity_PhotoEditor.editorView.setHandlingSticker(null);
                    slideUp(optionList);
                    Activity_PhotoEditor.editorView.locked = true;
                    Activity_PhotoEditor.editorView.invalidate();
                    showBottomBar();
                    this.mode = 1;
                    delayedRefresh();
                    return;

                // Same closing steps as the ic_stickers apply click: iconOne hidden, stickerPanel
                // down, option list up.
                case 3:
                    iconOne.setVisibility(View.GONE);
                    slideDown(stickerPanel);
                    slideUp(optionList);
                    showBottomBar();
                    this.mode = 1;
                    delayedRefresh();
                    return;

                // Text panel: besides closing it, the selection in selectedItems is dropped and
                // effectList's adapter, if it has one, is told to rebind. onCreate gives
                // effectList no adapter, so the null check matters.
                case 4:
                    slideDown(textPanel);
                    slideUp(optionList);
                    showBottomBar();
                    iconTwo.setVisibility(View.GONE);
                    selectedItems.clear();
                    if (effectList.getAdapter() != null) effectList.getAdapter().notifyDataSetChanged();
                    this.mode = 1;
                    delayedRefresh();
                    return;

                // Effect panel: cancelAdjustments gets the ratio adapter's items, where the
                // ic_effect apply click calls applyAdjustments with them. selectedTools is also
                // cleared.
                case 6:
                    downloadHolder.cancelAdjustments(ratioAdapter.items);
                    iconThree.setVisibility(View.GONE);
                    selectedTools.clear();
                    slideUp(optionList);
                    slideDown(effectPanel);
                    showBottomBar();
                    layerList.getAdapter().notifyDataSetChanged();
                    this.mode = 1;
                    delayedRefresh();
                    return;

                // Exit confirmation: a titleless dialog with a transparent background, full width
                // and content height.
                case 21:
                    Dialog dialog = new Dialog(this, R.style.MyAlertDialog);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    Window win = dialog.getWindow();
                    WindowManager.LayoutParams wlp = win.getAttributes();
                    // Anchors the dialog to the bottom edge.
                    wlp.gravity = Gravity.BOTTOM;
                    win.setAttributes(wlp);
                    dialog.setContentView(R.layout.photo_editor_exit_dialog);
                    win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    // This later call overrides the setCancelable(false) above, so the back key
                    // can dismiss the dialog.
                    dialog.setCancelable(true);

                    TextView titleText = dialog.findViewById(R.id.tv_title);
                    titleText.setSelected(true);

                    // Cancel dismisses the dialog through DialogDismissListener. OK is handled by
                    // ExitConfirmListener, which gets both this activity and the dialog.
                    View.OnClickListener cancelListener = new DialogDismissListener(dialog);
                    dialog.findViewById(R.id.btn_cancel).setOnClickListener(cancelListener);

                    dialog.findViewById(R.id.btn_ok).setSelected(true);

                    View.OnClickListener confirmListener = new ExitConfirmListener(this, dialog);
                    dialog.findViewById(R.id.btn_ok).setOnClickListener(confirmListener);

                    // The method returns with the dialog open; nothing after show() waits for the
                    // choice.
                    dialog.show();
                    return;

                // Any other mapped value falls back to the platform back behavior.
                default:
                    super.onBackPressed();
                    return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Four view ids compared as raw integers act as close buttons: they show the bottom bar
        // and then run the back-key path for the current mode.
        if (id == 2131296748 ||
                id == 2131296792 ||
                id == 2131296793 ||
                id == 2131296794) {
            showBottomBar();
            onBackPressed();
            return;
        }

        // ic_undo takes the most recent group from redoStack, pushes each of its StrokeItem
        // objects back onto strokes and the whole group onto history, then redraws. The manager is
        // notified through onStrokeAdded even when redoStack was empty. Nothing happens when
        // downloadHolder has no brush view.
        if (id == R.id.ic_undo) {
            BrushView brushView = (BrushView) downloadHolder.brushDrawingView;
            if (brushView != null) {
                Stack stroke = brushView.redoStack;
                if (!stroke.empty()) {
                    List strokes = (List) stroke.pop();
                    Iterator itr = strokes.iterator();
                    while (itr.hasNext()) {
                        brushView.strokes.push((StrokeItem) itr.next());
                    }
                    brushView.history.push(strokes);
                    brushView.invalidate();
                }

                // The change listener is the DownloadManagerHolder registered in onCreate, so the
                // cast holds for that setup.
                BrushChangeListener listener = (BrushChangeListener) brushView.changeListener;
                if (listener != null) ((DownloadManagerHolder) listener).onStrokeAdded(brushView);
                stroke.empty();
                return;
            }
            return;
        }

        // ic_redo moves the latest group from history to redoStack and removes its strokes from
        // the drawing. Then the manager's newest added view is taken off addedViews and appended
        // to redoViews; it is removed from the canvas unless it is a BrushView. With addedViews
        // [text, brush], the brush entry moves to redoViews but stays on the canvas.
        if (id == R.id.ic_redo) {
            BrushView brushView = (BrushView) downloadHolder.brushDrawingView;
            if (brushView != null) {
                Stack stroke = brushView.history;
                if (!stroke.empty()) {
                    List strokes = (List) stroke.pop();
                    brushView.redoStack.push(strokes);
                    brushView.strokes.removeAll(strokes);
                    brushView.invalidate();
                }

                BrushChangeListener listener = (BrushChangeListener) brushView.changeListener;
                if (listener != null) {
                    DownloadManagerHolder manager = (DownloadManagerHolder) listener;
                    ArrayList items = (ArrayList) manager.addedViews;
                    if (items.size() > 0) {
                        View removed = (View) items.remove(items.size() - 1);
                        if (!(removed instanceof BrushView)) {
                            ((Class_PhotoEditorView) manager.parentView).removeView(removed);
                        }
                        ((ArrayList) manager.redoViews).add(removed);
                    }
                    PhotoEditorListener changeListener = (PhotoEditorListener) manager.editorListener;
                    if (changeListener != null) {
                        items.size();
                        changeListener.getClass();
                    }
                }
                stroke.empty();
                return;
            }
            return;
        }

        // fl_undo moves historyIndex up by one while it is below the last position: with 3
        // snapshots, index 1 becomes 2, and at 2 nothing changes.
        if (id == R.id.fl_undo) {
            int index = editorView.historyIndex;
            if (index + 1 < editorView.bitmapHistory.size()) {
                editorView.historyIndex = index + 1;
                // The canvas shows the history entry the index now points at.
                editorView.currentBitmap = (Bitmap) editorView.bitmapHistory.get(editorView.historyIndex);
                editorView.imageView.setImageBitmap(editorView.currentBitmap);
            }
            return;
        }

        // fl_redo moves historyIndex down by one, stopping at 0.
        if (id == R.id.fl_redo) {
            int index = editorView.historyIndex;
            if (index > 0) {
                editorView.historyIndex = index - 1;
                // The canvas shows the history entry the index now points at.
                editorView.currentBitmap = (Bitmap) editorView.bitmapHistory.get(editorView.historyIndex);
                editorView.imageView.setImageBitmap(editorView.currentBitmap);
            }
            return;
        }

        // Touches are blocked and the loading layout is shown before the update runs, and both
        // stay so until setInputBlocked(false) is called. runOnUiThread runs the runnable at once
        // when already on the main thread, as a click handler is.
        if (id == R.id.ic_watermark) {
            setInputBlocked(true);
            runOnUiThread(new EditorUpdateRunnable(this, 0));
            showBottomBar();
            mode = 1;
            return;
        }

        // Apply icon for stickers: the same closing steps as back case 3.
        if (id == R.id.ic_stickers) {
            iconOne.setVisibility(View.GONE);
            slideDown(stickerPanel);
            slideUp(optionList);
            showBottomBar();
            delayedRefresh();
            mode = 1;
            return;
        }

        // Apply icon for text: like back case 4, but selectedItems and effectList are left as they
        // are.
        if (id == R.id.ic_text) {
            iconTwo.setVisibility(View.GONE);
            slideDown(textPanel);
            slideUp(optionList);
            showBottomBar();
            delayedRefresh();
            mode = 1;
            return;
        }

        // Apply icon for effects: applyAdjustments commits the ratio adapter's items, where back
        // case 6 cancels them; selectedTools is kept.
        if (id == R.id.ic_effect) {
            downloadHolder.applyAdjustments(ratioAdapter.items);
            slideDown(effectPanel);
            slideUp(optionList);
            iconThree.setVisibility(View.GONE);
            showBottomBar();
            delayedRefresh();
            mode = 1;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ph_edit_simple_home);

        // Start state: loading layout shown and canvas INVISIBLE, which keeps its layout size,
        // unlike GONE.
        loadingLayout = findViewById(R.id.ll_toolbar);
        loadingLayout.setVisibility(View.VISIBLE);

        editorView = findViewById(R.id.ivCanvaImageView);
        editorView.setVisibility(View.INVISIBLE);

        optionList = findViewById(R.id.rv_options_list);
        brushOptionsContainer = findViewById(R.id.blur_options_panel);
        effectList = findViewById(R.id.rv_items_list);
        layerList = findViewById(R.id.rv_mirror_list);
        ratioList = findViewById(R.id.rvRatio);
        textPanel = findViewById(R.id.text_options_panel);
        effectPanel = findViewById(R.id.ph_Effects_Panel);
        stickerPanel = findViewById(R.id.or_Effects_Panel);
        sizeSeekBar = findViewById(R.id.seekbar_10);
        blurSeekBar = findViewById(R.id.seekbar_11);
        brushPanel = findViewById(R.id.pip_editor_options_panel);
        colorList = findViewById(R.id.rv_colors_list);
        progressContainer = findViewById(R.id.loadding_ok_mesbox);
        eraserToggle = findViewById(R.id.toggle_eraser);
        brushToggle = findViewById(R.id.toggle_brush);
        bottomBar = findViewById(R.id.rl_action);

        // The three apply icons start hidden and share one touch listener.
        iconOne = findViewById(R.id.ic_apply_one);
        iconOne.setOnTouchListener(touchListener);
        iconOne.setVisibility(View.GONE);

        iconTwo = findViewById(R.id.ic_apply_two);
        iconTwo.setOnTouchListener(touchListener);
        iconTwo.setVisibility(View.GONE);

        iconThree = findViewById(R.id.ic_apply_ssmirror);
        iconThree.setOnTouchListener(touchListener);
        iconThree.setVisibility(View.GONE);

        findViewById(R.id.btn_apply).setOnClickListener(new PhotoEditorBackListener(this));
        eraserToggle.setOnClickListener(new EditorActionClickListener(this));
        brushToggle.setOnClickListener(new BrushModeClickListener(this));

        opacitySeekBar = findViewById(R.id.sb_mirror);
        opacitySeekBar.setOnSeekBarChangeListener(new EditorSeekBarListener(this, 4));

        editorView.setBackgroundColor(Color.BLACK);
        editorView.locked = false;
        editorView.invalidate();

        editorView.constrained = true;
        editorView.postInvalidate();

        sizeSeekBar.setOnSeekBarChangeListener(new SeekBarListener(0));
        blurSeekBar.setOnSeekBarChangeListener(new SeekBarListener(1));

        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        slideDownAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        slideUpAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);

        // The keyboard does not resize or pan the window on API levels below 26.
        if (Build.VERSION.SDK_INT < 26) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }

        // The 0 passed to LinearLayoutManager is HORIZONTAL, so every list here scrolls sideways.
        // setHasFixedSize lets RecyclerView skip relayout of the list itself when its items
        // change.
        optionList.setLayoutManager(new LinearLayoutManager(this, 0, false));
        optionList.setAdapter(optionAdapter);
        optionList.setHasFixedSize(true);

        effectList.setLayoutManager(new LinearLayoutManager(this, 0, false));
        effectList.setHasFixedSize(true);

        layerList.setLayoutManager(new LinearLayoutManager(this, 0, false));
        layerList.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 0, false);
        ratioList.setLayoutManager(new LinearLayoutManager(this, 0, false));
        ratioList.setHasFixedSize(true);

        Context context = getApplicationContext();
        // ratioAdapter reports back to this activity; its items list is what applyAdjustments and
        // cancelAdjustments receive.
        ratioAdapter = new RatioAdapter(context, this);
        ratioList.setAdapter(ratioAdapter);

        colorList.setLayoutManager(new LinearLayoutManager(this, 0, false));
        colorList.setHasFixedSize(true);

        RecyclerView recyclerView = colorList;
        context = getApplicationContext();
        ColorAdapter colorAdapter = new ColorAdapter();
        colorAdapter.selectedPosition = 0;
        // Colors come from BitmapHelper.getColorPalette with the first one selected.
        colorAdapter.colors = BitmapHelper.getColorPalette();
        colorAdapter.editor = this;
        recyclerView.setAdapter(colorAdapter);

        Class_PhotoEditorView canvasView = editorView;
        BrushView brushView = canvasView.getBrushDrawingView();
        // The manager is wired both ways: it holds the canvas and its brush view, and the brush
        // view reports stroke changes to it. Its added and redo view lists start empty, and it
        // reports to this activity as editorListener. Storing it in the static downloadHolder lets
        // onClick and onBackPressed reach it; they cast its fields back to these types.
        DownloadManagerHolder manager = new DownloadManagerHolder(0);
        manager.parentView = canvasView;
        manager.brushDrawingView = brushView;
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        brushView.setBrushViewChangeListener(manager);
        manager.addedViews = new ArrayList();
        manager.redoViews = new ArrayList();
        downloadHolder = manager;
        manager.editorListener = this;

        // Mode 0 is MODE_PRIVATE. The stored keyboard height is reset to 0 on every create, and
        // apply writes it in the background.
        SharedPreferences prefs = getApplicationContext().getSharedPreferences(
                "APP_EDITOR", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("height_of_keyboard", 0);
        editor.apply();

        titleView = findViewById(R.id.headerText);
        titleView.setSelected(true);
        // Taps on the header text go to SaveImageClickListener.
        titleView.setOnClickListener(new SaveImageClickListener(this));

        Bundle bundle = getIntent().getExtras();
        // Without extras, nothing is loaded here.
        if (bundle != null) {
            String imagePath = bundle.getString("image");
            // A String[] of its own, as doInBackground casts the arguments to String[].
            new PhotoEditorTask(this, 1).execute(new String[]{imagePath});
        }

        FrameLayout adContainer = findViewById(R.id.adTemplateContainer);
        // The banner loads only when the network is available and a fallback ad unit id is set;
        // otherwise the container is hidden.
        if (AdManager.isNetworkAvailable(this)) {
            if (!AdManager.adUnitIdFallback.isEmpty()) {
                BannerAdView bannerAdView = findViewById(R.id.bannerAdView);
                String adUnitId = AdManager.adUnitIdFallback;
                HideFrameTask task = new HideFrameTask(adContainer, 6);
                bannerAdView.loadBannerAd(this, adUnitId, task);
            } else {
                adContainer.setVisibility(View.GONE);
            }
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the view at once and plays the shared slideDownAnim on it. The listener is set after
     * startAnimation and replaces the previous one on each call.
     */
    public void slideDown(View view) {
        view.setVisibility(View.GONE);
        view.startAnimation(slideDownAnim);
        slideDownAnim.setAnimationListener(new SlideAnimationListener(1));
    }

    /**
     * Shows the view and plays a freshly loaded slide-up animation. That animation also replaces
     * slideUpAnim, so each call uses an Animation object of its own.
     */
    public void slideUp(View view) {
        view.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        slideUpAnim = anim;
        view.startAnimation(anim);
        slideUpAnim.setAnimationListener(new SlideAnimationListener(0));
    }

    /**
     * Opens the brush tools: the color list is shown from its first entry, and the brush toggle is
     * tinted white_bg while the eraser is tinted _26974e. The brush view, if any, is put into draw
     * mode 1 with drawing on.
     */
    public final void showBrushOptions() {
        colorList.setVisibility(View.VISIBLE);
        colorList.scrollToPosition(0);
        ColorAdapter adapter = (ColorAdapter) colorList.getAdapter();
        if (adapter != null) adapter.d();

        brushOptionsContainer.setVisibility(View.VISIBLE);
        brushToggle.setBackgroundResource(R.drawable.left_corner_destroy);
        eraserToggle.setBackgroundResource(R.drawable.right_corner_destroy);
        brushToggle.setColorFilter(ContextCompat.getColor(this, R.color.white_bg));
        eraserToggle.setColorFilter(ContextCompat.getColor(this, R.color._26974e));

        BrushView brushView = (BrushView) downloadHolder.brushDrawingView;
        if (brushView != null) {
            brushView.setDrawMode(1);
            brushView.setBrushDrawingMode(true);
        }
    }

    /**
     * Switches the window's touch flag and the loading layout together: true blocks touches and
     * shows the layout, false clears the flag and hides it.
     */
    public final void setInputBlocked(boolean z) {
        if (z) {
            // The window ignores touches while the loading layout is showing.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingLayout.setVisibility(View.VISIBLE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    public final void showBottomBar() {
        bottomBar.setVisibility(View.VISIBLE);
    }

    public final void delayedRefresh() {
        // Posts EditorUpdateRunnable with code 1 on the canvas's queue to run 300 ms later. Each
        // call posts a new one, so repeated calls run it repeatedly.
        editorView.postDelayed(new EditorUpdateRunnable(this, 1), 300);
    }
}
