/*
 * Turns the photo paths from the intent into one Bitmap array; every panel, the toolbar and the
 * save path read it by piece index. onCreate must finish building the CollageView before the setup
 * methods run, because they read its layouts, spacing and corner radius. The unsaved flag is the
 * state shared between them: edits set it through onCollageChanged, and a successful save clears
 * it. onBackPressed reads it to decide whether to ask before leaving. Saving is split in two:
 * saveCollage shows the overlay and posts drawAndWriteCollage, which renders the collage, writes
 * the JPEG and starts SaveImageActivity.
 */
package belnonor.galdatia.Collage.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lyrebirdstudio.lyrebirdlibrary.EffectFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.collage.editor.CollageItem;
import app.collage.editor.DecorateView;
import app.collage.editor.PatternController;
import app.collage.editor.PatternResponseHandler;
import app.collage.editor.PatternSelection;
import app.collage.editor.RotationGestureDetector;
import app.collage.editor.SegmentCollection;
import app.collage.editor.TextLibraryManager;
import app.collage.view.CollageController;
import app.collage.view.CollageEditorHolder;
import app.collage.view.CollageView;
import app.collage.view.PanelController;
import app.config.ServerConfig;
import app.editor.listeners.CollageToolsFragment;
import app.editor.listeners.EditorSeekBarListener;
import app.editor.listeners.ImageViewHolder;
import app.errors.ErrorListener;
import app.events.ApiParamsRequest;
import app.galdatia.util.MultiTypeHandler;
import app.keyframes.CallbackWrapper;
import app.network.RequestManager;
import app.tiles.TileFactory;
import belnonor.galdatia.Collage.Class.Class_LineColorPicker;
import belnonor.galdatia.Collage.Class.Class_ViewFlipper;
import belnonor.galdatia.Collage.Fragment.Fragment_ParentSticker;
import belnonor.galdatia.Collage.ModelClass.Model_Parameter;
import belnonor.galdatia.Collage.ModelClass.Model_PatternItem;
import belnonor.galdatia.FreeStyle.Activity.BaseActivity;
import belnonor.galdatia.FreeStyle.Activity.SaveImageActivity;
import belnonor.galdatia.PhotoEditor.ModelClass.Model_Ratio;
import belnonor.galdatia.R;
import model.BackgroundImage;

/**
 * Collage editor. Lays the photos of "photo_id_list" (file paths) out in a template of a
 * CollageView, grid or free style ("is_scrap_book"), and offers the panels of the bottom bar:
 * layout, border, ratio, background, sticker and text, plus a toolbar for the selected photo
 * (swap, crop, filter, turn, mirror, zoom). Save draws the collage with its stickers into a JPEG
 * and opens the save screen.
 */
public class Activity_CollageEdit extends BaseActivity {
    // Grid cells are always covered by their photo (CollageItem reads this).
    public static boolean fillCells = true;
    // True while this screen is in front.
    public static boolean isActive;
    /**
     * Static and reassigned in each onCreate, so it holds the view of the most recently created
     * screen; setupBackgroundPanel gives it its horizontal layout manager.
     */
    public static RecyclerView patternRecyclerView;
    /**
     * Holds the DecorateView stickers (saveCollage casts every child to one). It has the same size
     * and gravity as collageView, so it can be drawn onto the same canvas at the same origin.
     */
    public static FrameLayout stickerFrame;

    // Menu numbers of showMenu: the panels of the flipper, in order, and the photo toolbar.
    public static final int MENU_NONE = 0, MENU_LAYOUT = 1, MENU_BORDER = 2, MENU_RATIO = 3,
            MENU_BACKGROUND = 4, MENU_STICKER = 5, MENU_TEXT = 6, MENU_PIECE = 7;

    /**
     * Read from "is_scrap_book"; when true, drawAndWriteCollage looks up no border segments.
     */
    public boolean freeStyle;
    /**
     * Only the photos that decoded, in intent order, so a failed path shifts later indices down.
     * collageView.selectedIndex indexes this array, and the effect editor replaces entries in
     * place.
     */
    public Bitmap[] bitmaps;
    /**
     * One default Model_Parameter per bitmap, always the same length as bitmaps.
     */
    public Model_Parameter[] parameters;
    public CollageView collageView;
    public View previewView;
    public RotationGestureDetector touchTracker;
    /**
     * Side in pixels of the square the collage is laid out in; the ratio panel relayouts with it.
     */
    public int collageSize;
    /**
     * Screen height minus 260 dp; used as the height of both collageView and stickerFrame.
     */
    public float availableHeight;
    public float topInset;
    public float bottomInset;
    /**
     * With ratioHeight, the aspect ratio chosen in the ratio panel, e.g. 16 and 9 for "16:9"; both
     * start as 1:1.
     */
    public float ratioWidth = 1.0F;
    public float ratioHeight = 1.0F;
    public Bitmap handleIcon;
    public Bitmap secondHandleIcon;
    public Drawable freeStyleSetting;
    public BackgroundImage backgroundImage;
    public int backgroundIndex;
    public boolean applyBackgroundPending;
    public boolean pickingPiece;
    public boolean swapMode;
    public boolean collageViewMissing;
    // Set by every change to the collage, cleared when it is saved.
    public boolean unsaved;
    /**
     * collageSize relative to 500 pixels, so a 1000-pixel collage gives 2.0.
     */
    public float outlineScale = 1.0F;

    public View mainToolbar;
    public View pieceToolbar;
    public View bottomBar;
    public View pickHintView;
    public View swapHintView;
    public View overlayView;
    /**
     * Its children follow the MENU_ numbers minus one, so MENU_LAYOUT is child 0 and MENU_TEXT
     * child 5.
     */
    public Class_ViewFlipper panelFlipper;
    public FrameLayout collageContainer;
    public SeekBar patternSeekBar;
    public SeekBar backgroundSeekBar;
    public SeekBar innerSeekBar;
    public ProgressBar innerProgressBar;
    public ProgressBar outerProgressBar;
    /**
     * Replaced with a new fragment each time openCropTools runs.
     */
    public CollageToolsFragment toolsFragment;
    /**
     * One fragment for the whole screen; showEditorPanel gives it new callbacks and swaps it back
     * in on each use.
     */
    public EffectFragment editor;
    public PatternController patternController;
    public final TextLibraryManager textLibraryManager = new TextLibraryManager();

    /**
     * Static and takes the screen as an argument, so the collage code can mark an edit on any
     * instance.
     */
    public static void onCollageChanged(Activity_CollageEdit state) {
        state.unsaved = true;
    }

    public final Activity_CollageEdit getCollageState() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The photo list is optional: a missing orientation array or index counts as no turn (0).
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage_edit);
        Intent intent = getIntent();
        ArrayList<String> paths = intent.getStringArrayListExtra("photo_id_list");
        int[] orientations = intent.getIntArrayExtra("photo_orientation_list");
        freeStyle = intent.getBooleanExtra("is_scrap_book", false);
        ArrayList<Bitmap> loaded = new ArrayList<>();
        // A null path list skips the loop, leaving loaded empty.
        for (int i = 0; paths != null && i < paths.size(); i++) {
            Bitmap bitmap = decodePhoto(paths.get(i), orientations != null && i < orientations.length ? orientations[i] : 0);
            // Photos that fail to decode are dropped instead of being kept as null slots.
            if (bitmap != null) {
                loaded.add(bitmap);
            }
        }
        // With no usable photo the screen closes. The return keeps the rest of onCreate from
        // running on an empty array, since finish() does not stop it.
        if (loaded.isEmpty()) {
            Toast.makeText(this, R.string.check_min, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // parameters is filled in step with bitmaps, so both hold one entry per loaded photo.
        bitmaps = loaded.toArray(new Bitmap[0]);
        parameters = new Model_Parameter[bitmaps.length];
        for (int i = 0; i < parameters.length; i++) {
            parameters[i] = new Model_Parameter();
        }
        // Delete and scale handle images, decoded once here for the collage and sticker views.
        handleIcon = BitmapFactory.decodeResource(getResources(), R.drawable.delete_icon);
        secondHandleIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_stickerscale);
        freeStyleSetting = ContextCompat.getDrawable(this, R.drawable.collage_frame);
        // Created up front so showEditorPanel can reuse one instance.
        editor = new EffectFragment();

        mainToolbar = findViewById(R.id.main_toolbar);
        pieceToolbar = findViewById(R.id.piece_toolbar);
        bottomBar = findViewById(R.id.bottom_bar);
        pickHintView = findViewById(R.id.pick_hint);
        swapHintView = findViewById(R.id.swap_hint);
        overlayView = findViewById(R.id.saving_overlay);
        panelFlipper = findViewById(R.id.panel_flipper);
        collageContainer = findViewById(R.id.collage_container);
        stickerFrame = findViewById(R.id.sticker_frame);
        patternRecyclerView = findViewById(R.id.pattern_recycler);
        patternSeekBar = findViewById(R.id.pattern_seekbar);
        backgroundSeekBar = findViewById(R.id.background_seekbar);

        // The collage is a square of the screen width, or smaller when a 5:4 collage would not fit
        // above the bottom bar; CollageView centres the chosen ratio inside it.
        float density = getResources().getDisplayMetrics().density;
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        availableHeight = screenHeight - 260 * density;
        // Example: at 1080×2340 pixels and density 3, availableHeight is 2340 − 780 = 1560 and
        // 1560 / 1.25 = 1248, so collageSize = min(1080, 1248) = 1080 and outlineScale = 2.16. The
        // max with 1 keeps the size positive on very short screens.
        collageSize = (int) Math.max(1, Math.min(screenWidth, availableHeight / 1.25F));
        outlineScale = collageSize / 500.0F;
        collageView = new CollageView(this, this, collageSize, collageSize);
        previewView = collageView;
        // Building the view reports its first zoom as a change; nothing has been edited yet.
        unsaved = false;
        // Index 0 places the collage beneath the container's other children, so stickers and
        // overlays draw above it.
        collageContainer.addView(collageView, 0, new FrameLayout.LayoutParams(collageSize, (int) availableHeight, android.view.Gravity.CENTER_HORIZONTAL));
        stickerFrame.setLayoutParams(new FrameLayout.LayoutParams(collageSize, (int) availableHeight, android.view.Gravity.CENTER_HORIZONTAL));

        findViewById(R.id.back).setOnClickListener(view -> onBackPressed());
        findViewById(R.id.save).setOnClickListener(view -> saveCollage());
        // The order matches MENU_LAYOUT..MENU_TEXT, so button i opens menu i + 1.
        int[] menuButtons = {R.id.menu_layout, R.id.menu_border, R.id.menu_ratio, R.id.menu_background, R.id.menu_sticker, R.id.menu_text};
        for (int i = 0; i < menuButtons.length; i++) {
            // A per-iteration copy, because the lambda needs an effectively final value.
            int menu = i + 1;
            findViewById(menuButtons[i]).setOnClickListener(view -> showMenu(menu));
        }
        // These run after collageView exists, because the layout and border setup read its layouts
        // and spacing. showMenu(MENU_NONE) then starts the screen with the flipper hidden.
        setupPieceToolbar();
        setupLayoutPanel();
        setupBorderPanel();
        setupRatioPanel();
        setupBackgroundPanel();
        showMenu(MENU_NONE);
    }

    // Loads a photo at most 1024 pixels on its longer side, turned by its orientation in degrees.
    public static Bitmap decodePhoto(String path, int orientation) {
        // First pass reads only the size. The sample doubles until the longer side divided by it
        // is at most 1024, e.g. 4000×3000 goes 4000 → 2000 → 1000, giving sample 4 and about
        // 1000×750.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // If the size can't be read, the loop exits at sample 1, the second decode returns null
        // and onCreate skips the photo.
        while (Math.max(options.outWidth, options.outHeight) / sample > 1024) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        // Mutable, so later edits can draw into the decoded bitmap.
        options.inMutable = true;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap != null && orientation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(orientation);
            // Makes a new rotated copy; a 90 or 270 turn swaps width and height.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    public final void setupPieceToolbar() {
        // Each button hands a fixed action code to CollageView.applyToSelected, which works on the
        // currently selected piece.
        findViewById(R.id.piece_swap).setOnClickListener(view -> {
            // The next tap on another photo swaps the two (CollageView.selectAt).
            swapMode = true;
            swapHintView.setVisibility(View.VISIBLE);
        });
        findViewById(R.id.piece_crop).setOnClickListener(view -> openCropTools());
        findViewById(R.id.piece_filter).setOnClickListener(view -> collageView.openEditor());
        findViewById(R.id.piece_rotate).setOnClickListener(view -> collageView.applyToSelected(2));
        findViewById(R.id.piece_flip).setOnClickListener(view -> collageView.applyToSelected(4));
        findViewById(R.id.piece_zoom_in).setOnClickListener(view -> collageView.applyToSelected(8));
        findViewById(R.id.piece_zoom_out).setOnClickListener(view -> collageView.applyToSelected(9));
        // Ends photo editing: drops the selection and hides any panel.
        findViewById(R.id.piece_close).setOnClickListener(view -> {
            collageView.clearSelection();
            showMenu(MENU_NONE);
        });
    }

    // One thumbnail per template of TileFactory.tileIds for this photo count.
    public final void setupLayoutPanel() {
        RecyclerView list = findViewById(R.id.layout_recycler);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        int count = bitmaps.length;
        // Rows of tileIds are indexed by photo count minus one; onCreate guarantees at least one
        // photo, so the index is never negative. More photos than rows gives an empty list.
        int[] thumbs = count <= TileFactory.tileIds.length ? TileFactory.tileIds[count - 1] : new int[0];
        // Taking the smaller count keeps both thumbs[position] and collageView.layouts.get(index)
        // in range.
        int layouts = Math.min(thumbs.length, collageView.layouts.size());
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return layouts;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView thumb = new ImageView(parent.getContext());
                int size = (int) (56 * getResources().getDisplayMetrics().density);
                thumb.setLayoutParams(new RecyclerView.LayoutParams(size, size));
                thumb.setPadding(size / 8, size / 8, size / 8, size / 8);
                return new RecyclerView.ViewHolder(thumb) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((ImageView) holder.itemView).setImageResource(thumbs[position]);
                // The holder's position is read when the tap happens, not when the row is bound,
                // so a recycled row selects its current layout.
                holder.itemView.setOnClickListener(view -> selectLayout(holder.getAdapterPosition()));
            }
        });
    }

    /**
     * Clears the selection first, so no piece of the old layout stays selected. It then sets the
     * index before reapplying spacing and corner radius, so both settings land on the new layout.
     * Every item of that layout gets action 1, then the view redraws and the change is recorded.
     */
    public final void selectLayout(int index) {
        collageView.clearSelection();
        collageView.layoutIndex = index;
        collageView.setSpacing(collageView.spacing, index, false);
        collageView.setCornerRadius(collageView.cornerRadius);
        for (CollageItem piece : ((PatternSelection) collageView.layouts.get(index)).items) {
            piece.applyAction(1);
        }
        collageView.invalidate();
        onCollageChanged(this);
    }

    // Seek bars for spacing, corner, outer margin and line width, and the line colour strip; the
    // seek bars report to EditorSeekBarListener by their ids.
    public final void setupBorderPanel() {
        // One listener is shared by all five bars.
        EditorSeekBarListener listener = new EditorSeekBarListener(this, 6);
        int[] seekBars = {R.id.editor_seek_bar_listener_5, R.id.editor_seek_bar_listener_6, R.id.editor_seek_bar_listener_7, R.id.editor_seek_bar_listener_4, R.id.editor_seek_bar_listener};
        for (int id : seekBars) {
            ((SeekBar) findViewById(id)).setOnSeekBarChangeListener(listener);
        }
        Class_LineColorPicker picker = findViewById(R.id.line_color_picker);
        picker.setColors(PanelController.palette());
        // Colour picks from the strip reach the collage through a CallbackWrapper around a
        // CollageEditorHolder for this screen.
        picker.setOnColorChangedListener(new CallbackWrapper(new CollageEditorHolder(this), 0));
    }

    public final void setupRatioPanel() {
        // Each Model_Ratio carries width, height and label. A tap stores that width and height and
        // relayouts the collage inside the same collageSize square.
        Model_Ratio[] ratios = {new Model_Ratio(1, 1, 0, "1:1"), new Model_Ratio(4, 5, 0, "4:5"), new Model_Ratio(5, 4, 0, "5:4"),
                new Model_Ratio(3, 4, 0, "3:4"), new Model_Ratio(4, 3, 0, "4:3"), new Model_Ratio(2, 3, 0, "2:3"),
                new Model_Ratio(3, 2, 0, "3:2"), new Model_Ratio(9, 16, 0, "9:16"), new Model_Ratio(16, 9, 0, "16:9")};
        LinearLayout row = findViewById(R.id.ratio_row);
        for (Model_Ratio ratio : ratios) {
            // Inflated without attaching, then added explicitly, so each label gets the row's
            // layout params once.
            TextView label = (TextView) LayoutInflater.from(this).inflate(R.layout.collage_ratio_item, row, false);
            label.setText(ratio.getName());
            label.setOnClickListener(view -> {
                ratioWidth = ratio.getWidth();
                ratioHeight = ratio.getHeight();
                collageView.relayout(collageSize);
            });
            row.addView(label);
        }
    }

    // Colours and patterns through PatternController: category 0 is "none", 1 the colours, the
    // rest pattern packs, all from the content server's pattern list once it answers
    // (PatternResponseHandler); the seek bars blur the first photo into the background.
    public final void setupBackgroundPanel() {
        int[] colors = PanelController.palette();
        // The controller gets its list, adapters, activity and panel layout before setupPatterns
        // runs.
        PatternController controller = new PatternController();
        controller.listener = new PanelController(this, colors);
        controller.recyclerView = findViewById(R.id.background_recycler);
        controller.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        patternRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        controller.adapters = new ArrayList();
        controller.fragmentActivity = this;
        controller.patternLayout = findViewById(R.id.background_panel);
        // Until the server answers, only the two built-in categories exist, each with an empty
        // pattern list.
        ArrayList categories = new ArrayList();
        String[] names = {getString(R.string.collage_none), getString(R.string.collage_color)};
        for (String name : names) {
            Model_PatternItem.Datum datum = new Model_PatternItem.Datum();
            datum.category = name;
            datum.pattern = new ArrayList<>();
            categories.add(datum);
        }
        controller.patternItems = categories;
        // White and purple are the two colours the category tabs are drawn with; the response
        // handler gets the same pair.
        controller.setupPatterns(categories, this, ContextCompat.getColor(this, R.color.white), ContextCompat.getColor(this, R.color.purple));
        patternController = controller;
        // The pattern list arrives asynchronously through the app's RequestManager queue;
        // PatternResponseHandler updates this same controller, and failures go to an
        // ErrorListener.
        RequestManager.getInstance(this).addToRequestQueue(new ApiParamsRequest(1, ServerConfig.baseUrl + "api/patterns",
                new PatternResponseHandler(controller, this, ContextCompat.getColor(this, R.color.white),
                        ContextCompat.getColor(this, R.color.purple)), new ErrorListener(8), 8));
        SeekBar.OnSeekBarChangeListener blur = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags above 0 apply, so code-driven resets and the zero position
                // change nothing. The second argument tells applyBackground which of the two bars
                // moved.
                if (fromUser && progress > 0) {
                    collageView.applyBackground(progress, seekBar == patternSeekBar);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        backgroundSeekBar.setOnSeekBarChangeListener(blur);
        patternSeekBar.setOnSeekBarChangeListener(blur);
    }

    /**
     * Shows one panel of the flipper (MENU_LAYOUT .. MENU_TEXT), the photo toolbar's panel
     * (MENU_PIECE) or none (MENU_NONE). The sticker and text panels get their fragments here.
     */
    public final void showMenu(int menu) {
        // Hiding the flipper leaves any photo selection in place.
        if (menu == MENU_NONE) {
            panelFlipper.setVisibility(View.GONE);
            return;
        }
        if (menu == MENU_PIECE) {
            // The photo toolbar itself is the panel of a selected photo.
            panelFlipper.setVisibility(View.GONE);
            return;
        }
        panelFlipper.setVisibility(View.VISIBLE);
        panelFlipper.setDisplayedChild(menu - 1);
        // The lookup keeps repeated taps from stacking a second sticker fragment.
        // commitAllowingStateLoss lets the commit go through even after the state has been saved.
        if (menu == MENU_STICKER && getSupportFragmentManager().findFragmentById(R.id.sticker_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.sticker_container, new Fragment_ParentSticker()).commitAllowingStateLoss();
        } else if (menu == MENU_TEXT) {
            // Runs on every tap; the manager either reuses the text view in text_container or
            // creates it.
            textLibraryManager.getOrCreateTextLib(this, (ViewGroup) findViewById(R.id.text_container), R.id.text_lib_view);
        }
    }

    // The crop and cutout panel for the selected photo (CollageToolsFragment).
    public final void openCropTools() {
        int selected = collageView.selectedIndex;
        // A negative index means no photo is selected, so there is nothing to crop.
        if (selected < 0) {
            return;
        }
        toolsFragment = new CollageToolsFragment();
        // The fragment gets the same bitmap object that the collage uses for that piece.
        toolsFragment.bitmap = bitmaps[selected];
        toolsFragment.controller = new CollageController(this);
        getSupportFragmentManager().beginTransaction().add(R.id.tools_container, toolsFragment).commitAllowingStateLoss();
    }

    /**
     * The effect editor for the photo CollageView.openEditor picked: the preview shows the
     * rendered photo, OK puts it into the collage, both buttons bring the bottom bar back.
     */
    public final void showEditorPanel(boolean show) {
        View container = findViewById(R.id.editor_container);
        // The visibility is set before the checks, so showEditorPanel(false) simply hides the
        // editor.
        container.setVisibility(show ? View.VISIBLE : View.GONE);
        // Captured once; the apply callback writes back to this index even if the selection
        // changes later.
        int selected = collageView.selectedIndex;
        if (!show || selected < 0) {
            return;
        }
        ImageView preview = findViewById(R.id.editor_preview);
        preview.setImageBitmap(bitmaps[selected]);
        ImageViewHolder holder = new ImageViewHolder(preview);
        // The fragment's t gets this screen and its n gets a MultiTypeHandler around the preview
        // holder.
        editor.t = this;
        editor.n = new MultiTypeHandler(holder, 0);
        editor.onApply = () -> {
            if (holder.bitmap != null) {
                // A mutable ARGB_8888 copy of the rendered result becomes the photo. It is set on
                // the same index in every layout, so switching layouts keeps the edit.
                Bitmap result = holder.bitmap.copy(Bitmap.Config.ARGB_8888, true);
                bitmaps[selected] = result;
                for (Object layout : collageView.layouts) {
                    ((PatternSelection) layout).items[selected].setImage(result, true);
                }
                onCollageChanged(this);
            }
            // Runs whether or not a result exists, so OK always closes the panel.
            closeEditorPanel();
        };
        editor.onCancel = this::closeEditorPanel;
        // Replace rather than add, since the same fragment instance is shown again on each open.
        getSupportFragmentManager().beginTransaction().replace(R.id.editor_fragment_container, editor).commitAllowingStateLoss();
    }

    public final void closeEditorPanel() {
        findViewById(R.id.editor_container).setVisibility(View.GONE);
        setBottomBarVisibility(View.VISIBLE);
        // Redraws so an applied effect appears at once.
        collageView.invalidate();
    }

    public final void setBottomBarVisibility(int visibility) {
        bottomBar.setVisibility(visibility);
    }

    // The top-left handle of a free-style photo opens that photo in the effect editor.
    public final void onTopHandleClicked() {
        collageView.openEditor();
    }

    // Maps sticker frame coordinates onto the saved image, whose origin is the collage's corner.
    public final Matrix getSaveMatrix() {
        Matrix matrix = new Matrix();
        RectF rect = collageView.collageRect;
        // Only a translation. With collageRect at left 40 and top 100, a sticker point at (140,
        // 300) maps to (100, 200) on the saved image.
        matrix.postTranslate(-rect.left, -rect.top);
        return matrix;
    }

    /**
     * Draws the collage and its stickers, none selected, cut to the collage rectangle, into a JPEG
     * of the creations folder and opens the save screen with it.
     */
    public final void saveCollage() {
        collageView.clearSelection();
        for (int i = 0; i < stickerFrame.getChildCount(); i++) {
            ((DecorateView) stickerFrame.getChildAt(i)).setDecorateViewSelected(false);
        }
        RectF rect = collageView.collageRect;
        // An empty rectangle would make the later Bitmap.createBitmap crop throw, so nothing is
        // saved.
        if (rect.width() <= 0 || rect.height() <= 0) {
            return;
        }
        overlayView.setVisibility(View.VISIBLE);
        overlayView.post(this::drawAndWriteCollage);
    }

    // Runs once the overlay has been drawn: draws the collage, writes it and opens the save screen.
    private void drawAndWriteCollage() {
        RectF rect = collageView.collageRect;
        // The grid drawing sets the canvas matrix itself, so the view is drawn whole and the
        // collage rectangle cut out of it afterwards; the sticker frame lies exactly over it.
        // The border handles are for editing only, so they are switched off while drawing.
        SegmentCollection borders = freeStyle ? null : (SegmentCollection) collageView.borderModels.get(collageView.layoutIndex);
        // Remembers whether the handles were on, so they can be restored after drawing.
        boolean handles = borders != null && borders.changed;
        if (borders != null) {
            borders.changed = false;
        }
        // Sized to the whole view, because the grid drawing sets its own canvas matrix.
        Bitmap whole = Bitmap.createBitmap(collageView.getWidth(), collageView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(whole);
        collageView.draw(canvas);
        stickerFrame.draw(canvas);
        if (borders != null) {
            // Restores the handle state, so editing continues as it was before the save.
            borders.changed = handles;
        }
        // The width and height are capped at what lies right of and below the corner, so the crop
        // stays inside the bitmap. For example, a 1080-wide view with left 40 and width 1060 gives
        // a width of 1040. Coordinates are truncated to whole pixels.
        Bitmap result = Bitmap.createBitmap(whole, (int) rect.left, (int) rect.top,
                (int) Math.min(rect.width(), whole.getWidth() - rect.left), (int) Math.min(rect.height(), whole.getHeight() - rect.top));
        // The folder-name string is appended directly to the public Pictures path.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + getString(R.string.foldername));
        // The result of mkdirs is not checked; a folder that can't be written makes the
        // FileOutputStream below throw, and the catch handles it.
        folder.mkdirs();
        // The millisecond timestamp makes each save a new file.
        File file = new File(folder, "Collage_" + System.currentTimeMillis() + ".jpeg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            result.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (Exception e) {
            overlayView.setVisibility(View.GONE);
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        overlayView.setVisibility(View.GONE);
        unsaved = false;
        Intent intent = new Intent(this, SaveImageActivity.class);
        // SaveImageActivity gets the written file under "img_path".
        intent.putExtra("img_path", file.getAbsolutePath());
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // With onPause, keeps isActive true exactly between resume and pause.
        isActive = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isActive = false;
    }

    @Override
    public void onBackPressed() {
        // An open panel or photo selection closes first; unsaved changes are confirmed.
        if (panelFlipper.getVisibility() == View.VISIBLE || collageView.selectedIndex >= 0) {
            // Closes both the panel and the selection in one back press.
            collageView.clearSelection();
            showMenu(MENU_NONE);
        } else if (unsaved) {
            // OK finishes the screen and discards the changes; Cancel just closes the dialog.
            new android.app.AlertDialog.Builder(this).setMessage(R.string.collage_discard)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> finish())
                    .setNegativeButton(android.R.string.cancel, null).show();
        } else {
            // Nothing open and nothing unsaved, so back behaves as usual.
            super.onBackPressed();
        }
    }
}
