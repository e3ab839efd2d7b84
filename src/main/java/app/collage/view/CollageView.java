/*
 * A custom Android View that lays out a set of bitmaps as the pieces of collage templates and
 * draws them over a plain, bitmap or framed background. It turns touches into piece selection,
 * panning, free-style rotate and scale, or grid-mode dragging of the borders that pieces share.
 * The constructor builds one PatternSelection per template from TileFactory and records each
 * layout's smallest piece measure in minSizes. In grid mode it then applies spacing and zoom and
 * builds SegmentCollection border models from the pieces' own vertex objects. layouts, minSizes
 * and borderModels are indexed in parallel by layout, and layoutIndex picks the one that is drawn
 * and touched. A border drag moves the shared vertices and then rebuilds piece paths through
 * setPoints and setSpacing, and relayout reshapes every layout when the size or ratio changes.
 */
package app.collage.view;

import android.graphics.Color;
import gesture.GestureHolder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.util.ArrayList;

import callback.ViewCallback;
import config.LayoutConfig;
import app.notification.NotificationPayload;
import belnonor.galdatia.Collage.Activity.Activity_CollageEdit;
import belnonor.galdatia.Collage.ModelClass.Model_Parameter;

import model.BackgroundGenerator;
import model.BackgroundImage;
import app.collage.editor.PathSegment;
import app.collage.editor.SegmentCollection;
import app.collage.editor.CollageItem;
import app.collage.editor.PatternSelection;
import app.collage.editor.RotationGestureDetector;
import app.effects.ScaleListener;
import template.PieceShape;
import app.tiles.PolygonGroup;
import app.tiles.TileFactory;
import app.events.TouchGestureListener;
import util.MathHelper;

/**
 * State is kept in public fields. The gesture and notification listeners built in the constructor
 * each receive this view as their first argument.
 */
public final class CollageView extends View {
    /**
     * Set by applyZoom to the margin it last received.
     */
    public int outerMargin;
    /**
     * Screen position of the pointer at the previous event, used by plain panning. ACTION_DOWN
     * seeds it, and each pan step and pointer hand-off update it, so every pan moves only by the
     * distance since the last event.
     */
    public float lastX;
    /**
     * Pointer position relative to offsetX, recorded on ACTION_DOWN and after each applied border
     * move. A border drag measures its delta from here.
     */
    public float dragX;
    public float lastY;
    public float dragY;
    /**
     * Left edge of the collage in view pixels, set by updateOffsets. Pieces receive it when built
     * and in relayout, and onDraw and the touch code add or subtract it.
     */
    public int offsetX;
    public int offsetY;
    public Bitmap spareBitmap;
    /**
     * selectedIndex as it was at the latest ACTION_DOWN. selectAt compares against it to decide
     * whether a toggle tap deselects.
     */
    public int previousSelection;
    /**
     * Same array object as the selected piece's tmpPoint, not a copy, so anything that later
     * writes into tmpPoint also changes this center.
     */
    public float[] selectedCenter;
    /**
     * Points at the selected grid piece's baseRect while onDraw strokes the selection outline.
     */
    public RectF selectedRect;
    public CollageItem sparePiece;
    public Bitmap backgroundBitmap;
    /**
     * Created on first use by applyBackground and kept for later calls.
     */
    public BackgroundGenerator backgroundGenerator;
    public Matrix spareMatrix;
    public final Activity_CollageEdit activity;
    public final float minScale;
    public final int kernelRadius;
    public int firstIndex;
    public int secondIndex;
    public final int defaultLimit;
    public final int kernelSize;
    public final ViewCallback viewCallback;
    // 0 = plain colour, 1 = bitmap, 2 = bitmap with nested frames
    public int backgroundMode;
    /**
     * Reused draw target. onDraw copies collageRect into it before drawing the background bitmap.
     */
    public final RectF backgroundRect;
    /**
     * Source crop inside backgroundBitmap, kept by updateBackgroundRect so the drawn background
     * matches the collage ratio.
     */
    public final Rect backgroundSrcRect;
    public final Paint selectionPaint;
    /**
     * Number of nested frames drawn in background mode 2. frameRects holds four rects, so this may
     * not exceed four.
     */
    public int frameCount;
    /**
     * Recomputed at the start of every onDraw from the view width, so the value set in the
     * constructor is replaced on the first draw.
     */
    public float frameInsetX;
    public float frameInsetY;
    /**
     * Reused on every draw in mode 2, one rect per nested frame.
     */
    public final RectF[] frameRects;
    /**
     * Remembered so that relayout can reapply the same corner effect to the rebuilt piece paths.
     */
    public float cornerRadius;
    /**
     * Index of the template in use. It picks the entry of layouts, minSizes and borderModels that
     * is drawn and touched.
     */
    public int layoutIndex;
    public final RectF collageRect;
    /**
     * Cleared whenever a secondary pointer lifts.
     */
    public float pointerDistance;
    public final int touchSlop;
    /**
     * Set on ACTION_DOWN in free style when the touch falls within the handle radius of the
     * selected piece's padded bottom-right corner. While it is set, moves rotate and scale the
     * piece instead of panning it.
     */
    public boolean scaleHandleTouched;
    /**
     * Same test at the top-left corner. While it is set, ACTION_MOVE is ignored, and ACTION_UP
     * then calls onTopHandleClicked.
     */
    public boolean topHandleTouched;
    public final Paint handleBorderPaint;
    /**
     * One SegmentCollection per layout, in the same order as layouts, built only in grid mode. It
     * stays empty in free style, so the touch code checks for null and empty first.
     */
    public ArrayList borderModels;
    /**
     * -1 when no gesture is under way; otherwise the id of the pointer whose coordinates drive
     * dragging.
     */
    public int activePointerId;
    /**
     * Entry 0 of the selected piece's matrix values, read after each selection.
     */
    public float currentScale;
    public final Matrix iconMatrix;
    public final float[] matrixValues;
    public int touchState;
    /**
     * True while a free-style rotation rests on a right angle. It is passed to drawOverlay and
     * cleared on each ACTION_DOWN and ACTION_UP.
     */
    public boolean snapped;
    /**
     * Last gap passed to setSpacing. Border drags and relayout reapply it to the rebuilt piece
     * paths.
     */
    public float spacing;
    public final Paint bitmapPaint;
    public final Paint backdropPaint;
    public final Paint handleFillPaint;
    public Paint backgroundPaint;
    /**
     * Radius of the border handle circles. The constructor derives it from the view size, so 1080
     * / 29 gives about 37.2. The ACTION_DOWN hit test accepts twice this radius.
     */
    public float handleRadius;
    public final Rect tempRect;
    /**
     * Index of the touched piece in the current layout, or -1 when nothing is selected.
     */
    public int selectedIndex;
    /**
     * One PatternSelection per template, in TileFactory order. The constructor creates them and
     * relayout reshapes them in place.
     */
    public final ArrayList layouts;
    /**
     * Grid-mode transform set by applyZoom. Pieces and handles are drawn through it, and the
     * handle hit test undoes it.
     */
    public final Matrix zoomMatrix;
    public float zoomScale;
    /**
     * Smallest minPointDistance of each layout's pieces, parallel to layouts. setSpacing,
     * applyZoom and the border gridSpacing all scale with it.
     */
    public final ArrayList minSizes;
    /**
     * Pointer angle around the selected piece's center at the last rotation step, stored after any
     * snapping.
     */
    public float lastAngle;
    public long createdTime;
    /**
     * Scratch arrays for Matrix.getValues, so touches and draws do not allocate.
     */
    public final float[] zoomValues;
    public final float[] pieceValues;
    public int touchCounter;
    /**
     * Share of collageSize used for the collage width, set by computeRatio. ratioY is the matching
     * share for the height.
     */
    public float ratioX;
    public float ratioY;
    /**
     * Pointer position of the last applied scale step. Free-style scaling divides the current
     * center distance by the distance from this point.
     */
    public final PointF lastTouchPoint;
    /**
     * The size argument from the constructor. It scales stroke widths and the handle radius and is
     * handed to each piece.
     */
    public final int viewSize;
    public final GestureHolder gestureHolder;
    public final ScaleGestureDetector scaleDetector;
    /**
     * Drawn, rotated to the border's slope, at the midpoint of each draggable border.
     */
    public final Bitmap arrowIcon;

    /**
     * Builds one PatternSelection per template for the activity's bitmaps. Every template is assumed to
     * hold at least one polygon per bitmap. Pieces are placed at offsetX and offsetY, so
     * updateOffsets must run first.
     */
    public CollageView(Activity_CollageEdit activity, Context context, int size, int height) {
        super(context);
        this.activity = activity;
        minScale = 0.1F;
        kernelRadius = 1;
        firstIndex = 0;
        secondIndex = 0;
        defaultLimit = 50;
        kernelSize = 31;
        viewCallback = new ViewCallback(this, 5);
        backgroundMode = 0;
        backgroundRect = new RectF();
        backgroundSrcRect = new Rect();
        selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        frameCount = 4;
        frameInsetX = 120.0F;
        frameInsetY = 120.0F;
        // Four rects, one per nested frame, matching the initial frameCount of 4.
        frameRects = new RectF[]{new RectF(), new RectF(), new RectF(), new RectF()};
        cornerRadius = 0.0F;
        layoutIndex = 0;
        collageRect = new RectF();
        pointerDistance = 0.0F;
        touchSlop = 10;
        Matrix matrix = new Matrix();
        scaleHandleTouched = false;
        topHandleTouched = false;
        handleBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderModels = new ArrayList<>();
        activePointerId = -1;
        currentScale = 1.0F;
        iconMatrix = new Matrix();
        matrixValues = new float[9];
        touchState = 0;
        snapped = false;
        this.spacing = 0.0F;
        bitmapPaint = new Paint();
        backdropPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        handleFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        handleRadius = 45.0F;
        tempRect = new Rect();
        // Handed to the RotationGestureDetector built below. onTouchEvent feeds that detector only
        // in free style.
        NotificationPayload touchCallback = new NotificationPayload(this, 11);
        selectedIndex = -1;
        // layoutList and layouts are the same list, so adding through layoutList fills layouts.
        // sizes below likewise aliases minSizes.
        ArrayList layoutList = new ArrayList<>();
        layouts = layoutList;
        this.zoomMatrix = new Matrix();
        zoomScale = 1.0F;
        this.minSizes = new ArrayList<>();
        lastAngle = 0.0F;
        ArrayList sizes = this.minSizes;
        createdTime = System.nanoTime();
        zoomValues = new float[9];
        pieceValues = new float[9];
        touchCounter = 0;
        ratioX = 1.0F;
        ratioY = 1.0F;
        lastTouchPoint = new PointF();
        selectionPaint.setColor(-16776961);
        Paint.Style style = Paint.Style.STROKE;
        selectionPaint.setStyle(style);
        this.viewSize = size;
        float sizeF = size;
        // Stroke width grows with the view, for example 1080 / 144 = 7.5 pixels.
        selectionPaint.setStrokeWidth(sizeF / 144.0F);
        handleRadius = sizeF / 29.0F;
        new Paint().setColor(-65536);
        matrix.reset();
        handleBorderPaint.setStyle(style);
        handleBorderPaint.setColor(-15591619);
        // At size 1080 the handle outline is 1080 / 240 = 4.5 pixels wide.
        handleBorderPaint.setStrokeWidth(sizeF / 240.0F);
        float zero = 0;
        float halfWidth = sizeF * 0.5F;
        float heightF = height;
        float halfHeight = 0.5F * heightF;
        RectF topLeft = new RectF(zero, zero, halfWidth, halfHeight);
        float fullWidth = sizeF * 1.0F;
        RectF topRight = new RectF(halfWidth, 0.0F * heightF, fullWidth, halfHeight);
        float fullHeight = heightF * 1.0F;
        RectF bottomLeft = new RectF(zero, halfHeight, halfWidth, fullHeight);
        RectF bottomRight = new RectF(halfWidth, halfHeight, fullWidth, fullHeight);
        Path topLeftPath = new Path();
        Path topRightPath = new Path();
        Path bottomLeftPath = new Path();
        Path bottomRightPath = new Path();
        Path.Direction direction = Path.Direction.CCW;
        topLeftPath.addRect(topLeft, direction);
        topRightPath.addRect(topRight, direction);
        bottomLeftPath.addRect(bottomLeft, direction);
        bottomRightPath.addRect(bottomRight, direction);
        // onTouchEvent passes every event to both of these detectors before its own handling.
        TouchGestureListener gestureCallback = new TouchGestureListener(this, 1);
        GestureHolder holder = new GestureHolder();
        holder.detector = new GestureDetector(context, gestureCallback, null);
        gestureHolder = holder;
        ScaleListener scaleCallback = new ScaleListener(this, 2);
        scaleDetector = new ScaleGestureDetector(context, scaleCallback);
        activity.touchTracker = new RotationGestureDetector(touchCallback);
        // Must run before the pieces are built, since each CollageItem captures offsetX and
        // offsetY when it is constructed.
        updateOffsets();
        (backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG)).setColor(Color.WHITE);
        int count = activity.bitmaps.length;
        layouts.clear();
        sizes.clear();
        // Templates are made square at size by size here, while relayout asks for the ratio-scaled
        // width and height.
        TileFactory templateSet = TileFactory.create(count, size, size, activity.freeStyle);
        // Each layout's piece array takes its length from the first template's polygon count. The
        // loop then fills indexes 0 to count - 1, one per bitmap.
        int pieceCount = ((PolygonGroup) templateSet.shapes.get(0)).polygons.size();
        for (int layout = 0; layout < templateSet.shapes.size(); layout++) {
            CollageItem[] pieces = new CollageItem[pieceCount];
            for (int index = 0; index < count; index++) {
                int matched;
                int shape;
                // A template with children marks some bitmap indexes with a PieceShape. When
                // several entries name the same index, the last one's shape is kept.
                if (((PolygonGroup) templateSet.shapes.get(layout)).children != null
                        && !((PolygonGroup) templateSet.shapes.get(layout)).children.isEmpty()) {
                    matched = 0;
                    shape = -1;
                    for (PieceShape pieceShape : (ArrayList<PieceShape>) ((PolygonGroup) templateSet.shapes.get(layout)).children) {
                        if (index == pieceShape.pieceIndex) {
                            shape = pieceShape.shape;
                            matched = 1;
                        }
                    }
                } else {
                    matched = 0;
                    shape = -1;
                }
                // Marked indexes use the constructor that takes the shape value. The others get
                // type 4 when the index is the template's selectedIndex and type 1 otherwise, and
                // setSpacing later doubles the inset for type 4.
                if (matched != 0) {
                    PointF[] polygon = (PointF[]) ((PolygonGroup) templateSet.shapes.get(layout)).polygons.get(index);
                    Bitmap bitmap = activity.bitmaps[index];
                    int left = offsetX;
                    int top = offsetY;
                    boolean freeStyle = activity.freeStyle;
                    Bitmap icon = activity.handleIcon;
                    Bitmap secondIcon = activity.secondHandleIcon;
                    boolean special = ((PolygonGroup) templateSet.shapes.get(layout)).dirty;
                    CollageItem piece = new CollageItem(polygon, bitmap, left, top, freeStyle, index, icon, secondIcon, this.viewSize, special, shape, size, size);
                    pieces[index] = piece;
                    // Every free-style piece takes the activity's frame setting.
                    if (activity.freeStyle) {
                        piece.setFrame(activity.freeStyleSetting);
                    }
                } else {
                    int type = index == ((PolygonGroup) templateSet.shapes.get(layout)).selectedIndex ? 4 : 1;
                    PointF[] polygon = (PointF[]) ((PolygonGroup) templateSet.shapes.get(layout)).polygons.get(index);
                    Bitmap bitmap = activity.bitmaps[index];
                    int left = offsetX;
                    int top = offsetY;
                    boolean freeStyle = activity.freeStyle;
                    Bitmap icon = activity.handleIcon;
                    Bitmap secondIcon = activity.secondHandleIcon;
                    boolean special = ((PolygonGroup) templateSet.shapes.get(layout)).dirty;
                    CollageItem piece = pieces[index] = new CollageItem(polygon, bitmap, left, top, freeStyle, index, icon, secondIcon, this.viewSize, type, special, size, size);
                    if (activity.freeStyle) {
                        piece.setFrame(activity.freeStyleSetting);
                    }
                }
            }
            // minSizes is appended in step with layoutList, so both are indexed by layout.
            sizes.add(Float.valueOf(minSize(pieces)));
            PatternSelection pieceLayout = new PatternSelection(pieces);
            // autoSelect is later copied into each border model's changed flag, which gates the
            // drawing and dragging of border handles.
            pieceLayout.autoSelect = ((PolygonGroup) templateSet.shapes.get(layout)).visible;
            int featured = ((PolygonGroup) templateSet.shapes.get(layout)).selectedIndex;
            // A template selectedIndex outside the piece range leaves the layout's at its default.
            if (featured >= 0 && featured < pieceLayout.items.length) {
                pieceLayout.selectedIndex = featured;
            }
            layoutList.add(pieceLayout);
        }
        // In grid mode with several bitmaps, every layout gets spacing 6 and then the zoom is set
        // with margin 0. A zero margin makes the shrink term 0 and so the scale 1. The
        // single-bitmap branch gives 1 - 0 / 200 = 1, so both cases leave the zoom at scale 1
        // about the collage center.
        if (!activity.freeStyle) {
            Matrix zoom = this.zoomMatrix;
            if (count != 1) {
                for (int layout = 0; layout < layoutList.size(); layout++) {
                    setSpacing(6.0F, layout, false);
                }
                applyZoom(0, zoom, 0, true);
            } else if (activity.bitmaps.length == 1) {
                applyZoom(0, zoom, 0, false);
            }
        }
        if (!activity.freeStyle) {
            // Border models get the collage size in pixels. For example, size 1000 with ratioX 0.8
            // gives a width of 800, which the corner test compares against.
            buildBorderModels((int) (sizeF * ratioX), (int) (sizeF * ratioY));
        }
        backdropPaint.setColor(-12303292);
        // The pending background is applied only once its bitmap exists and is not recycled;
        // otherwise the flag stays set.
        if (activity.applyBackgroundPending) {
            BackgroundImage image = activity.backgroundImage;
            if (image != null) {
                Bitmap bitmap = image.bitmap;
                if (bitmap != null && !bitmap.isRecycled()) {
                    // applyBackground with tiled false already sets backgroundMode to 1.
                    applyBackground(activity.backgroundIndex, false);
                    backgroundMode = 1;
                    invalidate();
                    activity.applyBackgroundPending = false;
                }
            }
        }
        // Decoded once here and reused for every handle in onDraw.
        arrowIcon = BitmapFactory.decodeResource(getResources(), 2131165769);
    }

    /**
     * Smallest minPointDistance among the pieces, seeded from the first piece. An empty array
     * makes the first access throw, so at least one piece is required.
     */
    public static float minSize(CollageItem[] pieces) {
        float min = pieces[0].minPointDistance();
        for (CollageItem piece : pieces) {
            float value = piece.minPointDistance();
            if (value < min) {
                min = value;
            }
        }
        return min;
    }

    /**
     * Centers the ratio-scaled collage horizontally within collageSize: with size 1000 and ratio.x
     * 0.8 the collage is 800 wide and offsetX is (1000 - 800) / 2 = 100. offsetY comes from
     * MathHelper.centerOffset, using the height left after bottomInset and the topInset.
     * computeRatio also refreshes ratioX and ratioY along the way.
     */
    public final void updateOffsets() {
        PointF ratio = computeRatio();
        Activity_CollageEdit edit = activity;
        int size = edit.collageSize;
        offsetX = (int) ((size - ratio.x * size) / 2.0F);
        float topInset = edit.topInset;
        float available = edit.availableHeight - edit.bottomInset;
        offsetY = (int) MathHelper.centerOffset(ratio.y, size, available, 2.0F, topInset);
    }

    // Collects the shared borders of every layout so that they can be dragged.
    public final void buildBorderModels(int width, int height) {
        // A null list is replaced and then cleared, so each call rebuilds the models from scratch.
        if (borderModels == null) {
            borderModels = new ArrayList<>();
        }
        borderModels.clear();
        int layoutIdx = 0;
        // One SegmentCollection is appended per layout in layout order, so borderModels stays
        // parallel to layouts.
        while (true) {
            ArrayList layouts = this.layouts;
            if (layoutIdx >= layouts.size()) {
                return;
            }
            PatternSelection pieceLayout = (PatternSelection) layouts.get(layoutIdx);
            ArrayList pointLists = new ArrayList<>();
            // One point list per piece, in piece order, so Point(polygon, vertex) addresses a
            // vertex of that piece.
            for (int piece = 0; piece < pieceLayout.items.length; piece++) {
                pointLists.add(new ArrayList());
                // The lists hold the pieces' own PointF objects, not copies. Moving a point
                // through the SegmentCollection therefore moves that piece's vertex in place. setPoints
                // later rebuilds the piece from those same objects.
                for (PointF point : pieceLayout.items[piece].points) {
                    ((ArrayList) pointLists.get(piece)).add(point);
                }
            }
            boolean bordersAdjustable = ((PatternSelection) layouts.get(layoutIdx)).autoSelect;
            SegmentCollection model = new SegmentCollection();
            model.segments = new ArrayList<>();
            // Replaced at the end with half of the layout's min size.
            model.gridSpacing = 175.0F;
            model.selectedIndex = -1;
            new ArrayList<>();
            model.gridPoints = pointLists;
            // Collage width and height, used below to detect points lying on the collage corners.
            model.originX = width;
            model.originY = height;
            // Edges are still built when this is false; only drawing and dragging check the flag.
            model.changed = bordersAdjustable;
            ArrayList edges = model.segments;
            if (edges == null) {
                model.segments = new ArrayList<>();
            } else {
                edges.clear();
            }
            int polygon = 0;
            while (true) {
                ArrayList lists = model.gridPoints;
                if (polygon >= lists.size()) {
                    break;
                }
                int next;
                // Each vertex starts the edge to the next one. previous and afterNext wrap around.
                // In a four-vertex polygon, vertex 0 has previous 3, vertex 2 has afterNext 4
                // wrapped to 0, and vertex 3 has afterNext 5 wrapped to 1.
                for (int vertex = 0; vertex < ((ArrayList) lists.get(polygon)).size(); vertex = next) {
                    int previous = vertex - 1;
                    int afterNext = vertex + 2;
                    if (previous < 0) {
                        previous = ((ArrayList) lists.get(polygon)).size() - 1;
                    }
                    if (afterNext == ((ArrayList) lists.get(polygon)).size()) {
                        afterNext = 0;
                    }
                    if (afterNext == ((ArrayList) lists.get(polygon)).size() + 1) {
                        afterNext = 1;
                    }
                    PointF previousPoint = (PointF) ((ArrayList) lists.get(polygon)).get(previous);
                    PointF afterNextPoint = (PointF) ((ArrayList) lists.get(polygon)).get(afterNext);
                    next = vertex + 1;
                    int endVertex;
                    // The last vertex closes the polygon by ending at vertex 0.
                    if (next > ((ArrayList) lists.get(polygon)).size() - 1) {
                        endVertex = 0;
                    } else {
                        endVertex = next;
                    }
                    PointF start = (PointF) ((ArrayList) lists.get(polygon)).get(vertex);
                    PointF end = (PointF) ((ArrayList) lists.get(polygon)).get(endVertex);
                    // Point.x holds the polygon index and Point.y the vertex index within
                    // gridPoints.
                    Point startIndex = new Point(polygon, vertex);
                    Point endIndex = new Point(polygon, endVertex);
                    Point previousIndex = new Point(polygon, previous);
                    Point afterNextIndex = new Point(polygon, afterNext);
                    // Edges of the first polygon are all added as new. Each later polygon's edge
                    // is first matched against every edge collected so far, including edges this
                    // same polygon just added.
                    if (polygon != 0) {
                        int edgeIdx = 0;
                        search: while (true) {
                            if (edgeIdx >= model.segments.size()) {
                                // sourcePoints and points are filled in pairs. The
                                // first entry runs from the segment start to the vertex before it,
                                // the second from the segment end to the vertex after it. The drag
                                // code reads them back two at a time.
                                PathSegment edge = new PathSegment(start, end, startIndex, endIndex);
                                ArrayList startOffsets = edge.sourcePoints;
                                float startDx = -start.x + previousPoint.x;
                                float startDy = -start.y + previousPoint.y;
                                startOffsets.add(new PointF(startDx, startDy));
                                ArrayList endOffsets = edge.sourcePoints;
                                float endDx = -end.x + afterNextPoint.x;
                                float endDy = -end.y + afterNextPoint.y;
                                endOffsets.add(new PointF(endDx, endDy));
                                edge.points.add(previousIndex);
                                edge.points.add(afterNextIndex);
                                model.segments.add(edge);
                                break;
                            }
                            PathSegment edge = (PathSegment) model.segments.get(edgeIdx);
                            // An existing edge qualifies only when isNear holds for both ends. One
                            // of its stored start and end pairs must then lie near this edge's
                            // start or end.
                            if (edge.isNear(start) && edge.isNear(end)) {
                                int segment = 0;
                                while (true) {
                                    // curvePoints holds start and end points in pairs, so
                                    // segment k spans entries k and k+1 and the scan steps by 2.
                                    ArrayList segmentPoints = edge.curvePoints;
                                    if (segment >= segmentPoints.size()) {
                                        break;
                                    }
                                    PointF segmentStart = (PointF) segmentPoints.get(segment);
                                    PointF segmentEnd = (PointF) segmentPoints.get(segment + 1);
                                    if (!PathSegment.isNearSegment(start, segmentStart, segmentEnd)
                                            && !PathSegment.isNearSegment(end, segmentStart, segmentEnd)) {
                                        segment += 2;
                                        continue;
                                    }
                                    // The new pair is appended to curvePoints, gridIndices,
                                    // sourcePoints and points together, so all four lists stay
                                    // aligned at two entries per polygon edge.
                                    PathSegment shared = (PathSegment) model.segments.get(edgeIdx);
                                    ArrayList sharedPoints = shared.curvePoints;
                                    sharedPoints.add(start);
                                    sharedPoints.add(end);
                                    ArrayList sharedIndices = shared.gridIndices;
                                    sharedIndices.add(startIndex);
                                    sharedIndices.add(endIndex);
                                    ArrayList startOffsets = ((PathSegment) model.segments.get(edgeIdx)).sourcePoints;
                                    float startDx = -start.x + previousPoint.x;
                                    float startDy = -start.y + previousPoint.y;
                                    startOffsets.add(new PointF(startDx, startDy));
                                    ArrayList endOffsets = ((PathSegment) model.segments.get(edgeIdx)).sourcePoints;
                                    float endDx = -end.x + afterNextPoint.x;
                                    float endDy = -end.y + afterNextPoint.y;
                                    endOffsets.add(new PointF(endDx, endDy));
                                    ((PathSegment) model.segments.get(edgeIdx)).points.add(previousIndex);
                                    ((PathSegment) model.segments.get(edgeIdx)).points.add(afterNextIndex);
                                    // Leaving the search here keeps the shared edge from also
                                    // being added as a new one. If no stored pair matched, the
                                    // search moves on to the next edge, and an edge matched
                                    // nowhere is appended as new.
                                    break search;
                                }
                            }
                            edgeIdx++;
                        }
                    } else {
                        // Same construction as the new-edge case above, without any search.
                        PathSegment edge = new PathSegment(start, end, startIndex, endIndex);
                        ArrayList startOffsets = edge.sourcePoints;
                        float startDx = -start.x + previousPoint.x;
                        float startDy = -start.y + previousPoint.y;
                        startOffsets.add(new PointF(startDx, startDy));
                        ArrayList endOffsets = edge.sourcePoints;
                        float endDx = -end.x + afterNextPoint.x;
                        float endDy = -end.y + afterNextPoint.y;
                        endOffsets.add(new PointF(endDx, endDy));
                        edge.points.add(previousIndex);
                        edge.points.add(afterNextIndex);
                        model.segments.add(edge);
                    }
                }
                polygon++;
            }
            // weights runs parallel to gridIndices. Each entry is the slope of the first
            // other edge that shares that polygon vertex, or 0 if none does. The drag code uses it
            // to slide each end of a moved border along the edge that crosses it.
            for (int edgeIdx = 0; edgeIdx < model.segments.size(); edgeIdx++) {
                PathSegment edge = (PathSegment) model.segments.get(edgeIdx);
                for (int pointIdx = 0; pointIdx < edge.gridIndices.size(); pointIdx++) {
                    ArrayList crossSlopes = edge.weights;
                    Point index = (Point) edge.gridIndices.get(pointIdx);
                    int other = 0;
                    float slope;
                    search: while (true) {
                        if (other >= model.segments.size()) {
                            slope = 0;
                            break;
                        }
                        if (other != edgeIdx) {
                            PathSegment otherEdge = (PathSegment) model.segments.get(other);
                            for (int otherIdx = 0; otherIdx < otherEdge.gridIndices.size(); otherIdx++) {
                                ArrayList indices = otherEdge.gridIndices;
                                // Both the polygon index and the vertex index must match, so only
                                // the very same vertex counts, not merely a nearby one.
                                if (((Point) indices.get(otherIdx)).x == index.x && ((Point) indices.get(otherIdx)).y == index.y) {
                                    slope = otherEdge.slope;
                                    break search;
                                }
                            }
                        }
                        other++;
                    }
                    crossSlopes.add(Float.valueOf(slope));
                }
            }
            // Runs after every edge has its weights list filled.
            model.mergeOverlappingSegments();
            // After merging, each edge is marked dirty if any of its points sits on a collage
            // corner. Its extremes and midpoint are then recomputed, with odd-indexed edges
            // passing true to computeMidPoint.
            for (int edgeIdx = 0; edgeIdx < model.segments.size(); edgeIdx++) {
                PathSegment edge = (PathSegment) model.segments.get(edgeIdx);
                int pointIdx = 0;
                while (true) {
                    ArrayList segmentPoints = edge.curvePoints;
                    if (pointIdx >= segmentPoints.size()) {
                        break;
                    }
                    PointF point = (PointF) segmentPoints.get(pointIdx);
                    float x = point.x;
                    // Edges that touch a corner of the collage cannot be dragged.
                    if (x != 0.0F || point.y != 0.0F) {
                        // Example with originX 800 and originY 1000: a point at (800, 0) or (0,
                        // 1000) marks the edge dirty, while (400, 0) does not. The test uses exact
                        // float equality, so a point merely close to a corner does not count.
                        float bottom = model.originY;
                        if (x != 0.0F || point.y != bottom) {
                            float right = model.originX;
                            if (x == right && point.y == 0.0F || x == right && point.y == bottom) {
                                edge.dirty = true;
                            }
                        } else {
                            edge.dirty = true;
                        }
                    } else {
                        edge.dirty = true;
                    }
                    pointIdx++;
                }
                ((PathSegment) model.segments.get(edgeIdx)).computeExtremes();
                ((PathSegment) model.segments.get(edgeIdx)).computeMidPoint(edgeIdx % 2 == 1);
            }
            // A min size of 300 gives a gridSpacing of 150, the least gap a dragged border keeps
            // from its neighbours.
            model.gridSpacing = (Float) minSizes.get(layoutIdx) / 2.0F;
            borderModels.add(model);
            layoutIdx++;
        }
    }

    /**
     * Crops the bitmap to the given box for the selected piece. right and bottom are clamped to
     * the bitmap, but left and top are not, so they must already be in range. An empty or inverted
     * box does nothing, not even recycle the input. selectedIndex must be a valid piece index. For
     * example, a 500 by 400 bitmap with box (100, 50, 800, 300) gives a 400 by 250 crop.
     */
    public final void cropSelected(int left, int top, int right, int bottom, Bitmap bitmap, boolean keepSource, boolean applyToPieces) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (right > width) {
            right = width;
        }
        if (bottom > height) {
            bottom = height;
        }
        int cropWidth = right - left;
        if (cropWidth > 0) {
            int cropHeight = bottom - top;
            if (cropHeight > 0) {
                Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, cropWidth, cropHeight);
                // createBitmap can return the source itself when the box covers all of it, so only
                // a distinct source is recycled.
                if (bitmap != cropped) {
                    bitmap.recycle();
                }
                Activity_CollageEdit edit = activity;
                // Unless keepSource is set, the activity's bitmap slot for the selected piece
                // takes the crop.
                if (!keepSource) {
                    edit.bitmaps[selectedIndex] = cropped;
                }
                // Every layout's piece at selectedIndex gets the crop, and in free style each is
                // also reset through onReset.
                if (applyToPieces) {
                    int layout = 0;
                    while (true) {
                        ArrayList layouts = this.layouts;
                        if (layout >= layouts.size()) {
                            return;
                        }
                        ((PatternSelection) layouts.get(layout)).items[selectedIndex].setImage(cropped, false);
                        if (edit.freeStyle) {
                            ((PatternSelection) layouts.get(layout)).items[selectedIndex].onReset();
                        }
                        layout++;
                    }
                }
            }
        }
    }

    /**
     * ratioY is height over width. In grid mode it is capped at 1.25 and ratioX shrinks by the
     * same factor. For 16:9 portrait (ratioHeight 16, ratioWidth 9) the ratio is 1.78, giving
     * ratioX 0.70 and ratioY 1.25. For 4:3 landscape, ratioX stays 1 and ratioY is 0.75. Free
     * style is never capped. Both fields are written as a side effect.
     */
    public final PointF computeRatio() {
        ratioY = 1.0F;
        ratioX = 1.0F;
        Activity_CollageEdit edit = activity;
        float ratio = edit.ratioHeight / edit.ratioWidth;
        ratioY = ratio;
        if (!edit.freeStyle && ratio > 1.25F) {
            ratioX = 1.25F / ratio;
            ratioY = 1.25F;
        }
        return new PointF(ratioX, ratioY);
    }

    /**
     * The pick hint is hidden and pickingPiece cleared even with no selection. The editor opens
     * only when a piece is selected, and it gets that piece's bitmap and parameters.
     */
    public final void openEditor() {
        Activity_CollageEdit edit = activity;
        edit.pickHintView.setVisibility(View.INVISIBLE);
        edit.pickingPiece = false;
        int selected = this.selectedIndex;
        if (selected >= 0) {
            edit.editor.open(edit.bitmaps[selected], edit.parameters[selected]);
            edit.showEditorPanel(true);
            edit.setBottomBarVisibility(4);
        }
    }

    /**
     * Selects the piece under a touch in one of two ways: free style maps the point into each
     * piece's image space, while grid mode tests each piece's cropRegion. toggle lets a repeat tap
     * on the previousSelection piece deselect it.
     */
    public final void selectAt(float x, float y, boolean toggle) {
        Activity_CollageEdit edit = activity;
        boolean freeStyle = edit.freeStyle;
        float[] values = matrixValues;
        ArrayList layouts = this.layouts;
        if (freeStyle) {
            int length = ((PatternSelection) layouts.get(layoutIndex)).items.length;
            int last = length - 1;
            int index = last;
            int found;
            // Topmost piece wins, so search from the end.
            while (true) {
                // When no piece is hit, found stays 0 and the selection is cleared below.
                if (index < 0) {
                    found = 0;
                    break;
                }
                CollageItem piece = ((PatternSelection) layouts.get(layoutIndex)).items[index];
                float[] point = piece.tmpPoint;
                point[0] = x;
                point[1] = y;
                Matrix inverse = piece.tempMatrix;
                inverse.reset();
                piece.imageMatrix.invert(inverse);
                inverse.mapPoints(point, point);
                float localX = point[0];
                float localY = point[1];
                // A piece is hit when the touch, mapped back through the inverse imageMatrix, lies
                // inside its image bounds, edges included.
                if (!(localX < 0.0F) && !(localX > piece.imageWidth) && !(localY < 0.0F) && !(localY > piece.imageHeight)) {
                    this.selectedIndex = index;
                    found = 1;
                    break;
                }
                index--;
            }
            int previous = this.previousSelection;
            int selected = this.selectedIndex;
            // A toggle tap on the piece that was already selected deselects it.
            if (previous == selected && toggle) {
                clearSelection();
            } else if (found == 0) {
                clearSelection();
            } else if (edit.pickingPiece) {
                openEditor();
            } else if (selected >= 0 && selected < length) {
                // Move the selected piece to the top of the stack.
                CollageItem[] pieces = ((PatternSelection) layouts.get(layoutIndex)).items;
                int current = this.selectedIndex;
                CollageItem piece = pieces[current];
                Bitmap bitmap = edit.bitmaps[current];
                Model_Parameter parameter = edit.parameters[current];
                // Positions from the selected index upward shift down by one, and the selected
                // piece goes last. With four pieces and index 1 selected, the order 0, 1, 2, 3
                // becomes 0, 2, 3, 1. The activity's bitmaps and parameters move the same way, so
                // their indexes keep matching the pieces.
                for (int position = 0; position < length; position++) {
                    if (position >= this.selectedIndex) {
                        if (position < last) {
                            CollageItem[] target = ((PatternSelection) layouts.get(layoutIndex)).items;
                            CollageItem[] source = ((PatternSelection) layouts.get(layoutIndex)).items;
                            int next = position + 1;
                            target[position] = source[next];
                            Bitmap[] bitmaps = edit.bitmaps;
                            bitmaps[position] = bitmaps[next];
                            Model_Parameter[] parameters = edit.parameters;
                            parameters[position] = parameters[next];
                        } else {
                            ((PatternSelection) layouts.get(layoutIndex)).items[position] = piece;
                            edit.bitmaps[position] = bitmap;
                            edit.parameters[position] = parameter;
                        }
                    }
                }
                // previousSelection follows the move. If it was the selected piece it becomes
                // last; if it sat above, it drops by one, so previous 3 with selection 1 becomes
                // 2; if it sat below, it stays.
                int previousIndex = this.previousSelection;
                int selectedNow = this.selectedIndex;
                if (previousIndex == selectedNow) {
                    this.previousSelection = last;
                } else if (previousIndex > selectedNow) {
                    this.previousSelection = previousIndex - 1;
                }
                // The moved piece is now last, which onDraw draws on top of the others.
                this.selectedIndex = last;
                if (last >= 0 && ((PatternSelection) layouts.get(0)).items.length > 0) {
                    edit.pieceToolbar.setVisibility(View.VISIBLE);
                    edit.mainToolbar.setVisibility(View.INVISIBLE);
                    edit.showMenu(7);
                }
            }
            // values[0] is the matrix's x-scale entry. Once the piece is rotated it holds the
            // scale times the cosine of the angle, not the scale alone.
            if (this.selectedIndex >= 0) {
                ((PatternSelection) layouts.get(layoutIndex)).items[this.selectedIndex].imageMatrix.getValues(values);
                currentScale = values[0];
            }
            postInvalidate();
            return;
        }
        int previous = this.selectedIndex;
        // The last piece whose cropRegion holds the point wins because the loop does not stop at a
        // match. If no rect matches, selectedIndex keeps its earlier value. Coordinates are
        // truncated to whole pixels.
        for (int index = 0; index < ((PatternSelection) layouts.get(layoutIndex)).items.length; index++) {
            if (((PatternSelection) layouts.get(layoutIndex)).items[index].cropRegion.contains((int) x, (int) y)) {
                this.selectedIndex = index;
            }
        }
        // In picking mode the tap opens the editor for the piece under it instead of selecting.
        if (edit.pickingPiece) {
            openEditor();
        } else if (edit.swapMode) {
            int selected = this.selectedIndex;
            if (previous != selected && previous > -1 && selected > -1) {
                swapPieces(selected, previous);
                edit.swapMode = false;
            }
        } else {
            int before = this.previousSelection;
            int selected = this.selectedIndex;
            // Outside both modes, a toggle tap on the same piece deselects it; otherwise a valid
            // selection shows the piece toolbar and menu 7.
            if (before == selected && toggle) {
                clearSelection();
            } else if (selected >= 0 && ((PatternSelection) layouts.get(0)).items.length > 0) {
                edit.pieceToolbar.setVisibility(View.VISIBLE);
                edit.mainToolbar.setVisibility(View.INVISIBLE);
                edit.showMenu(7);
            }
        }
        if (this.selectedIndex >= 0) {
            ((PatternSelection) layouts.get(layoutIndex)).items[this.selectedIndex].imageMatrix.getValues(values);
            currentScale = values[0];
        }
        postInvalidate();
    }

    /**
     * Index 0 with a usable custom image takes that image as it is. Any other index, or no usable
     * image, asks the generator for a variant, built from the custom image or else from the first
     * collage bitmap, and stores the generator's currentIndex.
     */
    public final void applyBackground(int index, boolean tiled) {
        if (backgroundGenerator == null) {
            backgroundGenerator = new BackgroundGenerator();
        }
        Activity_CollageEdit edit = activity;
        if (tiled) {
            backgroundMode = 2;
            // In grid mode the pattern bar takes the background bar's progress, and the background
            // bar then reads it back, so both end at the background bar's former value.
            if (!edit.freeStyle) {
                edit.patternSeekBar.setProgress(edit.backgroundSeekBar.getProgress());
                edit.backgroundSeekBar.setProgress(edit.patternSeekBar.getProgress());
            }
        } else {
            backgroundMode = 1;
        }
        BackgroundImage image = edit.backgroundImage;
        Bitmap bitmap;
        if (image != null && (bitmap = image.bitmap) != null && !bitmap.isRecycled() && index == 0) {
            this.backgroundBitmap = edit.backgroundImage.bitmap;
            edit.backgroundIndex = 0;
        } else {
            BackgroundImage sourceImage = edit.backgroundImage;
            Bitmap sourceBitmap;
            if (sourceImage != null && (sourceBitmap = sourceImage.bitmap) != null && !sourceBitmap.isRecycled()) {
                this.backgroundBitmap = backgroundGenerator.generate(edit.backgroundImage.bitmap, index);
            } else {
                this.backgroundBitmap = backgroundGenerator.generate(edit.bitmaps[0], index);
            }
            edit.backgroundIndex = backgroundGenerator.currentIndex;
        }
        Bitmap background = this.backgroundBitmap;
        // The source crop is refreshed for the new bitmap's size.
        if (background != null) {
            updateBackgroundRect(background.getWidth(), this.backgroundBitmap.getHeight());
        }
        postInvalidate();
    }

    // Picks the centered part of the background that matches the collage ratio.
    public final void updateBackgroundRect(float width, float height) {
        Activity_CollageEdit edit = activity;
        float ratioHeight = edit.ratioHeight;
        float ratioWidth = edit.ratioWidth;
        float cropHeight;
        float cropWidth;
        // For a 1000 by 1000 bitmap and 16:9 portrait, 16 * 1000 / 9 = 1777 is not below 1000, so
        // the crop is 562.5 wide and 1000 high. left is (int) 218.75 = 218 and right is (int)
        // 780.5 = 780.
        if (ratioHeight * width / ratioWidth < height) {
            cropHeight = ratioHeight * width / ratioWidth;
            cropWidth = width;
        } else {
            cropWidth = ratioWidth * height / ratioHeight;
            cropHeight = height;
        }
        int left = (int) ((width - cropWidth) / 2.0F);
        int top = (int) ((height - cropHeight) / 2.0F);
        int right = (int) (left + cropWidth);
        int bottom = (int) (top + cropHeight);
        backgroundSrcRect.set(left, top, right, bottom);
    }

    /**
     * Builds a uniform scale about the collage center into matrix, resetting it first so repeated
     * calls do not compound. Without useMinSize the scale is 1 - margin / 200, so margin 20 gives
     * 0.9. With it, shrink = minSize / 500 * 2 * margin. For example, min size 250, margin 10 and
     * collageSize 1000 give shrink 10 and scale (1000 - 10000 / 1010) / 1000 ≈ 0.990.
     */
    public final void applyZoom(int layout, Matrix matrix, int margin, boolean useMinSize) {
        outerMargin = margin;
        matrix.reset();
        float marginF = margin;
        Activity_CollageEdit edit = activity;
        float scale;
        if (!useMinSize) {
            scale = 1.0F - marginF / 200.0F;
        } else {
            float shrink = (Float) minSizes.get(layout) / 500.0F * (marginF * 2.0F);
            float size = edit.collageSize;
            scale = (size - size * shrink / (shrink + size)) / size;
        }
        zoomScale = scale;
        int left = offsetX;
        float collageSize = edit.collageSize;
        // The pivot is the middle of the collage rect, (ratioX * size + 2 * left) / 2. For
        // example, left 100, ratioX 0.8 and size 1000 give 500.
        float centerX = (ratioX * collageSize + (left + left)) / 2.0F;
        int top = offsetY;
        matrix.postScale(scale, scale, centerX, (collageSize * ratioY + (top + top)) / 2.0F);
        invalidate();
        // The activity is told of the change after the redraw is queued.
        Activity_CollageEdit.onCollageChanged(edit.getCollageState());
    }

    /**
     * One CornerPathEffect is shared by the corner and stroke paints of the current layout's
     * pieces only. Other layouts keep their old effect until they become current and this runs
     * again.
     */
    public final void setCornerRadius(float radius) {
        cornerRadius = radius;
        CornerPathEffect effect = new CornerPathEffect(radius);
        for (CollageItem piece : ((PatternSelection) layouts.get(layoutIndex)).items) {
            piece.cornerPaint.setPathEffect(effect);
            piece.strokePaint.setPathEffect(effect);
        }
        postInvalidate();
    }

    /**
     * For one layout, rebuilds each piece's cropPath inset by a gap derived from spacing. The
     * field keeps the last spacing whichever layout was passed.
     */
    public final void setSpacing(float spacing, int layout, boolean refresh) {
        this.spacing = spacing;
        int index = 0;
        while (true) {
            ArrayList layouts = this.layouts;
            if (index >= ((PatternSelection) layouts.get(layout)).items.length) {
                break;
            }
            CollageItem piece = ((PatternSelection) layouts.get(layout)).items[index];
            // The gap scales with the layout's min size: min size 250 and spacing 6 give an inset
            // of 3.
            float inset = (Float) minSizes.get(layout) / 500.0F * spacing;
            int type = piece.shapeKind;
            // Types other than 1, 2 and 4 scale their outline about its bounds' center, shrinking
            // each dimension by four insets in all. A width of 300 with inset 3 gives scaleX 288 /
            // 300 = 0.96.
            if (type != 1 && type != 4) {
                if (type == 2) {
                    throw null;
                }
                float shapeWidth = piece.originalBounds.width();
                float totalInset = inset * 4.0F;
                float scaleX = (shapeWidth - totalInset) / piece.originalBounds.width();
                float scaleY = (piece.originalBounds.height() - totalInset) / piece.originalBounds.height();
                piece.scratchMatrix.reset();
                piece.scratchMatrix.setScale(scaleX, scaleY, piece.originalBounds.centerX(), piece.originalBounds.centerY());
                piece.outlinePath.transform(piece.scratchMatrix, piece.cropPath);
            } else {
                // Type 4 pieces take twice the inset, so with the example above they are inset by
                // 6.
                if (type == 4) {
                    inset *= 2.0F;
                }
                // The polygon path is built from computeMiterPoint at each vertex with its two
                // neighbours, wrapping at both ends. The first point and the closing point use the
                // same arguments, so the final lineTo returns to the start before close.
                PointF[] points = piece.points;
                Path path = piece.cropPath;
                path.rewind();
                path.setFillType(Path.FillType.EVEN_ODD);
                int length = points.length;
                int last = length - 1;
                PointF first = piece.computeMiterPoint(points[last], points[0], points[1], inset);
                path.moveTo(first.x, first.y);
                int next;
                for (int vertex = 1; vertex < length; vertex = next) {
                    next = vertex + 1;
                    int following = next == length ? 0 : next;
                    PointF corner = piece.computeMiterPoint(points[vertex - 1], points[vertex], points[following], inset);
                    path.lineTo(corner.x, corner.y);
                }
                PointF closing = piece.computeMiterPoint(points[last], points[0], points[1], inset);
                path.lineTo(closing.x, closing.y);
                path.close();
                // The points are in collage-local coordinates, so the finished path is shifted by
                // the piece's offset into view coordinates.
                path.offset(piece.offsetX, piece.offsetY);
            }
            // baseRect is used for the selection outline in onDraw, so it is refreshed after
            // every path change.
            piece.cropPath.computeBounds(piece.baseRect, true);
            // In grid mode each piece then runs updateMinScale and keepInside with refresh. When
            // refresh is true, updateMinScale runs a second time with false.
            if (!activity.freeStyle) {
                ((PatternSelection) layouts.get(layout)).items[index].updateMinScale(refresh);
                ((PatternSelection) layouts.get(layout)).items[index].keepInside(refresh);
                if (refresh) {
                    ((PatternSelection) layouts.get(layout)).items[index].updateMinScale(!refresh);
                }
            }
            index++;
        }
        postInvalidate();
    }

    /**
     * Returns -1 with no selection. Otherwise it passes action to the selected piece of the
     * current layout, redraws, notifies the activity and returns the piece's result.
     */
    public final int applyToSelected(int action) {
        if (selectedIndex < 0) {
            return -1;
        }
        int result = ((PatternSelection) layouts.get(layoutIndex)).items[selectedIndex].applyAction(action);
        invalidate();
        Activity_CollageEdit.onCollageChanged(activity.getCollageState());
        return result;
    }

    /**
     * Both images are read from layout 0 before the loop, so neither is lost when the first
     * setImage overwrites it. Every layout swaps the two pieces' images and calls applyAction(1)
     * on each. The activity's bitmaps and parameters then swap to match, the swap hint hides and
     * the selection is cleared.
     */
    public final void swapPieces(int first, int second) {
        ArrayList layouts = this.layouts;
        Bitmap firstBitmap = ((PatternSelection) layouts.get(0)).items[first].image;
        Bitmap secondBitmap = ((PatternSelection) layouts.get(0)).items[second].image;
        for (int layout = 0; layout < layouts.size(); layout++) {
            ((PatternSelection) layouts.get(layout)).items[first].setImage(secondBitmap, false);
            ((PatternSelection) layouts.get(layout)).items[first].applyAction(1);
            ((PatternSelection) layouts.get(layout)).items[second].setImage(firstBitmap, false);
            ((PatternSelection) layouts.get(layout)).items[second].applyAction(1);
        }
        Activity_CollageEdit edit = activity;
        Bitmap[] bitmaps = edit.bitmaps;
        Bitmap bitmap = bitmaps[first];
        bitmaps[first] = bitmaps[second];
        bitmaps[second] = bitmap;
        Model_Parameter[] parameters = edit.parameters;
        Model_Parameter parameter = parameters[first];
        parameters[first] = parameters[second];
        parameters[second] = parameter;
        edit.swapHintView.setVisibility(View.INVISIBLE);
        clearSelection();
    }

    /**
     * previousSelection is left untouched, so the next tap can still compare against the piece
     * held before.
     */
    public final void clearSelection() {
        Activity_CollageEdit edit = activity;
        edit.pieceToolbar.setVisibility(View.INVISIBLE);
        edit.mainToolbar.setVisibility(View.VISIBLE);
        selectedIndex = -1;
        postInvalidate();
    }

    /**
     * Draws the background inside a clip of the collage rect, then the pieces and the grid
     * selection outline. After restoring the canvas it draws the border handles, unclipped.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        float widthF = width;
        // The insets are a quarter of the collage size in each direction. Both use the view width
        // because the collage height is ratioY times the width. A width of 1000 with ratioX 0.8
        // gives frameInsetX 200.
        this.frameInsetX = ratioX * widthF / 4.0F;
        this.frameInsetY = ratioY * widthF / 4.0F;
        // The save count is kept so that the clip, zoom and layer can all be undone by one
        // restoreToCount.
        int start = canvas.save();
        int mode = this.backgroundMode;
        RectF[] frames = frameRects;
        // In mode 2, frame k is inset by (k + 1) steps of inset / (frameCount + 1). With an inset
        // of 200 and four frames the step is 40, and the frames sit 40, 80, 120 and 160 inside the
        // collage.
        if (mode == 2) {
            float insetX = this.frameInsetX;
            float steps = this.frameCount + 1;
            float stepX = insetX / steps;
            float stepY = this.frameInsetY / steps;
            int next;
            for (int frame = 0; frame < this.frameCount; frame = next) {
                next = frame + 1;
                RectF rect = frames[frame];
                float left = offsetX;
                float nextF = next;
                float shiftX = nextF * stepX;
                float top = offsetY;
                float shiftY = nextF * stepY;
                rect.set(left + shiftX, top + shiftY, ratioX * widthF + left - shiftX, ratioY * widthF + top - shiftY);
            }
        }
        RectF collage = collageRect;
        float left = offsetX;
        float top = offsetY;
        collage.set(left, top, ratioX * widthF + left, ratioY * widthF + top);
        // Nothing drawn before the restore below can spill outside the collage rect.
        canvas.clipRect(collage);
        if (this.backgroundMode == 0) {
            canvas.drawRect(collage, backgroundPaint);
        }
        Bitmap background = this.backgroundBitmap;
        if (background != null && !background.isRecycled()) {
            int currentMode = this.backgroundMode;
            // The same crop of the background fills the collage and then, in mode 2, each smaller
            // frame rect, giving nested copies.
            if (currentMode == 1 || currentMode == 2) {
                RectF target = this.backgroundRect;
                target.set(collage);
                Bitmap bitmap = this.backgroundBitmap;
                Paint paint = this.bitmapPaint;
                Rect source = this.backgroundSrcRect;
                canvas.drawBitmap(bitmap, source, target, paint);
                if (this.backgroundMode == 2) {
                    for (int frame = 0; frame < this.frameCount; frame++) {
                        canvas.drawBitmap(this.backgroundBitmap, source, frames[frame], paint);
                    }
                }
            }
        }
        Activity_CollageEdit edit = activity;
        boolean freeStyle = edit.freeStyle;
        Matrix zoom = this.zoomMatrix;
        if (!freeStyle) {
            // In grid mode the pieces are drawn in zoomed coordinates. concat keeps the view's own
            // place on the canvas, which setMatrix would drop on a software canvas.
            canvas.concat(zoom);
        }
        int saveLayer;
        // In grid mode a layer widened by layerPadding on the left and right is opened, and its id
        // is passed to each piece's draw. Free style passes 0.
        if (!edit.freeStyle) {
            float padding = LayoutConfig.layerPadding;
            saveLayer = canvas.saveLayer(-padding, 0.0F, padding + widthF, height, null, 31);
        } else {
            saveLayer = 0;
        }
        int index = 0;
        ArrayList layouts;
        while (true) {
            layouts = this.layouts;
            if (index >= ((PatternSelection) layouts.get(layoutIndex)).items.length) {
                break;
            }
            // active marks the template's featured piece, not the touched one. The touched piece
            // is passed to drawOverlay in free style and outlined below in grid mode.
            boolean active = index == ((PatternSelection) layouts.get(layoutIndex)).selectedIndex;
            if (edit.freeStyle) {
                ((PatternSelection) layouts.get(layoutIndex)).items[index].drawOverlay(canvas, index == selectedIndex, snapped);
            } else {
                ((PatternSelection) layouts.get(layoutIndex)).items[index].draw(canvas, width, height, saveLayer, active, false, ((PatternSelection) layouts.get(layoutIndex)).items.length == 1);
            }
            index++;
        }
        // The outline is drawn only in grid mode with more than one piece, as four lines along
        // baseRect in zoomed coordinates.
        if (!edit.freeStyle && selectedIndex >= 0 && ((PatternSelection) layouts.get(0)).items.length > 1) {
            RectF bounds = ((PatternSelection) layouts.get(layoutIndex)).items[selectedIndex].baseRect;
            this.selectedRect = bounds;
            float boundsLeft = bounds.left;
            float boundsTop = bounds.top;
            float boundsRight = bounds.right;
            Paint paint = this.selectionPaint;
            canvas.drawLine(boundsLeft, boundsTop, boundsRight, boundsTop, paint);
            RectF rect = this.selectedRect;
            float leftEdge = rect.left;
            canvas.drawLine(leftEdge, rect.top, leftEdge, rect.bottom, paint);
            RectF rect1 = this.selectedRect;
            float rightEdge = rect1.right;
            canvas.drawLine(rightEdge, rect1.top, rightEdge, rect1.bottom, paint);
            RectF rect2 = this.selectedRect;
            float bottomLeft = rect2.left;
            float bottom = rect2.bottom;
            canvas.drawLine(bottomLeft, bottom, rect2.right, bottom, paint);
        }
        // Pops the layer, zoom and clip together, so the handles drawn next are not clipped to the
        // collage.
        canvas.restoreToCount(start);
        if (!edit.freeStyle) {
            ArrayList models = borderModels;
            if (models != null && ((SegmentCollection) models.get(layoutIndex)).changed) {
                // Handle midpoints are collage-local, so the zoom is reapplied and the origin
                // moved to the collage corner. Handles of dirty edges are skipped.
                canvas.concat(zoom);
                canvas.translate(offsetX, offsetY);
                ArrayList edges = ((SegmentCollection) borderModels.get(layoutIndex)).segments;
                if (edges != null && !edges.isEmpty()) {
                    for (int edgeIdx = 0; edgeIdx < edges.size(); edgeIdx++) {
                        if (!((PathSegment) edges.get(edgeIdx)).dirty) {
                            Paint fillPaint = this.handleFillPaint;
                            fillPaint.setColor(Color.WHITE);
                            // The handle picked on ACTION_DOWN gets a different fill color from
                            // the rest.
                            if (((SegmentCollection) borderModels.get(layoutIndex)).selectedIndex == edgeIdx) {
                                fillPaint.setColor(-567676);
                            }
                            float x = ((PathSegment) edges.get(edgeIdx)).midPoint.x;
                            float y = ((PathSegment) edges.get(edgeIdx)).midPoint.y;
                            float radius = this.handleRadius;
                            canvas.drawCircle(x, y, radius, fillPaint);
                            canvas.drawCircle(((PathSegment) edges.get(edgeIdx)).midPoint.x, ((PathSegment) edges.get(edgeIdx)).midPoint.y, radius, handleBorderPaint);
                            Matrix matrix = iconMatrix;
                            matrix.reset();
                            float handleX = ((PathSegment) edges.get(edgeIdx)).midPoint.x;
                            Bitmap icon = this.arrowIcon;
                            // Centers the icon on the midpoint. The icon width and height are
                            // halved by integer division.
                            matrix.postTranslate(handleX - icon.getWidth() / 2, ((PathSegment) edges.get(edgeIdx)).midPoint.y - icon.getHeight() / 2);
                            // The rotation is -atan(1 / slope) in degrees, 57.2958 being 180 / π.
                            // A slope of 1 gives -45. A slope of 0 makes 1 / slope infinite, atan
                            // 90 degrees, and so a rotation of -90.
                            matrix.postRotate(-(float) (Math.atan(1.0F / ((PathSegment) edges.get(edgeIdx)).slope) * 57.29577951308232),
                                    ((PathSegment) edges.get(edgeIdx)).midPoint.x, ((PathSegment) edges.get(edgeIdx)).midPoint.y);
                            canvas.drawBitmap(icon, matrix, fillPaint);
                        }
                    }
                }
            }
        }
    }

    /**
     * Routes every event through the scale and gesture detectors first, then handles it by masked
     * action. Down selects a piece or a border handle; move drags a border, rotates and scales, or
     * pans; up commits a border move.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        ((GestureDetector) gestureHolder.detector).onTouchEvent(event);
        Activity_CollageEdit edit = activity;
        if (edit.freeStyle) {
            edit.touchTracker.onTouchEvent(event);
        }
        int action = event.getAction();
        // The low byte is the masked action: 0 down, 1 up, 2 move, 3 cancel and 6 secondary
        // pointer up.
        int actionMasked = action & 0xff;
        Matrix zoom = this.zoomMatrix;
        PointF lastPoint = lastTouchPoint;
        float[] zoomValues = this.zoomValues;
        ArrayList layouts = this.layouts;
        int otherPointer = 0;
        if (actionMasked != 0) {
            if (actionMasked != 1) {
                if (actionMasked != 2) {
                    if (actionMasked != 3) {
                        if (actionMasked == 6) {
                            pointerDistance = 0.0F;
                            // Bits 8 to 15 give the lifted pointer's index. If it was the active
                            // pointer, the other of the first two takes over (index 1 when 0
                            // lifted, otherwise 0), and lastX and lastY move to it so panning does
                            // not jump.
                            int pointerIndex = (action & 0xff00) >> 8;
                            if (event.getPointerId(pointerIndex) == activePointerId) {
                                if (pointerIndex == 0) {
                                    otherPointer = 1;
                                }
                                lastX = event.getX(otherPointer);
                                lastY = event.getY(otherPointer);
                                activePointerId = event.getPointerId(otherPointer);
                            }
                        }
                    } else {
                        // Cancel resets the pointer and both handle flags without calling
                        // onTopHandleClicked.
                        activePointerId = -1;
                        scaleHandleTouched = false;
                        topHandleTouched = false;
                    }
                } else if (!topHandleTouched) {
                    int pointerIndex = event.findPointerIndex(activePointerId);
                    float x = event.getX(pointerIndex);
                    float y = event.getY(pointerIndex);
                    if (!edit.freeStyle) {
                        ArrayList models = borderModels;
                        // A border drag runs only in grid mode, when the model allows dragging and
                        // ACTION_DOWN picked a handle.
                        if (models != null && !models.isEmpty() && ((SegmentCollection) borderModels.get(layoutIndex)).changed && ((SegmentCollection) borderModels.get(layoutIndex)).selectedIndex >= 0) {
                            ArrayList currentModels = borderModels;
                            if (currentModels != null && !currentModels.isEmpty()) {
                                if (((SegmentCollection) borderModels.get(layoutIndex)).selectedIndex >= 0) {
                                    zoom.getValues(zoomValues);
                                    SegmentCollection model = (SegmentCollection) borderModels.get(layoutIndex);
                                    // dx and dy are the movement since the previous event in view
                                    // pixels. With dragX 300, offsetX 100 and x 410, dx is 10.
                                    float dx = x - dragX - offsetX;
                                    float dy = y - dragY - offsetY;
                                    ArrayList edges = model.segments;
                                    if (edges != null && edges.get(model.selectedIndex) != null && ((PathSegment) model.segments.get(model.selectedIndex)).gridIndices != null) {
                                        int pointIdx = 0;
                                        ArrayList pointLists;
                                        while (true) {
                                            int count = ((PathSegment) model.segments.get(model.selectedIndex)).gridIndices.size();
                                            pointLists = model.gridPoints;
                                            if (pointIdx >= count) {
                                                break;
                                            }
                                            Point point = (Point) ((PathSegment) model.segments.get(model.selectedIndex)).gridIndices.get(pointIdx);
                                            int steep;
                                            // Edges steeper than 45 degrees (absolute slope above
                                            // 1) move their vertices along x; flatter ones move
                                            // them along y.
                                            if (!(((PathSegment) model.segments.get(model.selectedIndex)).slope > 1.0F)
                                                    && !(((PathSegment) model.segments.get(model.selectedIndex)).slope < -1.0F)) {
                                                steep = 0;
                                            } else {
                                                steep = 1;
                                            }
                                            PathSegment edge = (PathSegment) model.segments.get(model.selectedIndex);
                                            // The limits are the edge's distances to the neighbour
                                            // vertices named by its extreme indexes, one on each
                                            // side for each axis.
                                            Point positiveXIndex = (Point) edge.points.get(edge.minPosXIndex);
                                            Point negativeXIndex = (Point) edge.points.get(edge.maxNegXIndex);
                                            float positiveXLimit = edge.distanceTo((PointF) ((ArrayList) pointLists.get(positiveXIndex.x)).get(positiveXIndex.y));
                                            float negativeXLimit = edge.distanceTo((PointF) ((ArrayList) pointLists.get(negativeXIndex.x)).get(negativeXIndex.y));
                                            float savedDx;
                                            // Keep the dragged border at least gridSpacing away from its neighbours.
                                            clampX: {
                                                // Example with a positive limit of 400, a negative
                                                // limit of 200 and gridSpacing 100. dx = 250 passes
                                                // unchanged, dx = 350 becomes 300, and dx = -150
                                                // becomes -100. A limit below gridSpacing forces the
                                                // delta against the drag direction.
                                                if (dx >= 0.0F && dx < positiveXLimit - model.gridSpacing) {
                                                    savedDx = dx;
                                                } else {
                                                    if (dx < 0.0F) {
                                                        savedDx = dx;
                                                        if (-dx < negativeXLimit - model.gridSpacing) {
                                                            dx = savedDx;
                                                            break clampX;
                                                        }
                                                    } else {
                                                        savedDx = dx;
                                                    }
                                                    if (dx >= 0.0F) {
                                                        dx = positiveXLimit - model.gridSpacing;
                                                    } else if (dx < 0.0F) {
                                                        dx = -negativeXLimit + model.gridSpacing;
                                                    } else {
                                                        dx = 0.0F;
                                                    }
                                                }
                                            }
                                            PathSegment activeEdge = (PathSegment) model.segments.get(model.selectedIndex);
                                            Point positiveYIndex = (Point) activeEdge.points.get(activeEdge.minPosYIndex);
                                            Point negativeYIndex = (Point) activeEdge.points.get(activeEdge.maxNegYIndex);
                                            float positiveYLimit = activeEdge.distanceTo((PointF) ((ArrayList) pointLists.get(positiveYIndex.x)).get(positiveYIndex.y));
                                            float negativeYLimit = activeEdge.distanceTo((PointF) ((ArrayList) pointLists.get(negativeYIndex.x)).get(negativeYIndex.y));
                                            float savedDy;
                                            clampY: {
                                                // Same clamp as for x, using the y-side limits and
                                                // gridSpacing.
                                                if (dy >= 0.0F && dy < positiveYLimit - model.gridSpacing) {
                                                    savedDy = dy;
                                                } else {
                                                    if (dy < 0.0F) {
                                                        savedDy = dy;
                                                        if (-dy < negativeYLimit - model.gridSpacing) {
                                                            dy = savedDy;
                                                            break clampY;
                                                        }
                                                    } else {
                                                        savedDy = dy;
                                                    }
                                                    if (dy >= 0.0F) {
                                                        dy = positiveYLimit - model.gridSpacing;
                                                    } else if (dy < 0.0F) {
                                                        dy = -negativeYLimit + model.gridSpacing;
                                                    } else {
                                                        dy = 0.0F;
                                                    }
                                                }
                                            }
                                            // A steep edge moves the vertex by dx in x and then by
                                            // dx times the crossing edge's slope in y, so it
                                            // slides along that edge. crossSlope 0.5 with dx 10
                                            // moves it 10 in x and 5 in y. An infinite crossSlope
                                            // leaves y alone.
                                            if (steep != 0 && Math.abs(dx) > 0.001F) {
                                                float crossSlope = (Float) ((PathSegment) model.segments.get(model.selectedIndex)).weights.get(pointIdx);
                                                ((PointF) ((ArrayList) pointLists.get(point.x)).get(point.y)).x += dx;
                                                if (!Float.isInfinite(crossSlope)) {
                                                    PointF target = (PointF) ((ArrayList) pointLists.get(point.x)).get(point.y);
                                                    target.y = dx * crossSlope + target.y;
                                                }
                                            } else if (steep == 0 && Math.abs(dy) > 0.001F) {
                                                // A flat edge moves the vertex by dy in y and by dy
                                                // over the crossing slope in x. crossSlope 2 with dy
                                                // 10 moves it 10 in y and 5 in x. A near-zero
                                                // crossSlope leaves x alone.
                                                float crossSlope = (Float) ((PathSegment) model.segments.get(model.selectedIndex)).weights.get(pointIdx);
                                                ((PointF) ((ArrayList) pointLists.get(point.x)).get(point.y)).y += dy;
                                                if (Math.abs(crossSlope) > 0.001F) {
                                                    PointF target = (PointF) ((ArrayList) pointLists.get(point.x)).get(point.y);
                                                    target.x = dy / crossSlope + target.x;
                                                }
                                            }
                                            pointIdx++;
                                            // The raw deltas are restored, so every vertex of the
                                            // edge starts its clamp from the same pointer
                                            // movement.
                                            dx = savedDx;
                                            dy = savedDy;
                                        }
                                        // With the vertices moved, every edge's sourcePoints are
                                        // rebuilt pairwise from points, each entry being the
                                        // neighbour minus the matching curve point as
                                        // buildBorderModels first built them. Each edge's extremes
                                        // and midpoint are then recomputed.
                                        for (int edgeIdx = 0; edgeIdx < model.segments.size(); edgeIdx++) {
                                            PathSegment edge = (PathSegment) model.segments.get(edgeIdx);
                                            edge.sourcePoints.clear();
                                            int neighbor = 0;
                                            while (true) {
                                                ArrayList neighborIndices = edge.points;
                                                if (neighbor >= neighborIndices.size()) {
                                                    break;
                                                }
                                                PointF firstNeighbor = (PointF) ((ArrayList) pointLists.get(((Point) neighborIndices.get(neighbor)).x))
                                                        .get(((Point) neighborIndices.get(neighbor)).y);
                                                int nextNeighbor = neighbor + 1;
                                                PointF secondNeighbor = (PointF) ((ArrayList) pointLists.get(((Point) neighborIndices.get(nextNeighbor)).x))
                                                        .get(((Point) neighborIndices.get(nextNeighbor)).y);
                                                ArrayList segmentPoints = edge.curvePoints;
                                                PointF segmentStart = (PointF) segmentPoints.get(neighbor);
                                                PointF segmentEnd = (PointF) segmentPoints.get(nextNeighbor);
                                                ArrayList offsets = edge.sourcePoints;
                                                offsets.add(new PointF(-segmentStart.x + firstNeighbor.x, -segmentStart.y + firstNeighbor.y));
                                                offsets.add(new PointF(-segmentEnd.x + secondNeighbor.x, -segmentEnd.y + secondNeighbor.y));
                                                neighbor += 2;
                                            }
                                            ((PathSegment) model.segments.get(edgeIdx)).computeExtremes();
                                            ((PathSegment) model.segments.get(edgeIdx)).computeMidPoint(edgeIdx % 2 == 1);
                                        }
                                    }
                                    // The drag origin moves to the current point, so the next move
                                    // measures only new movement.
                                    dragX = x - offsetX;
                                    dragY = y - offsetY;
                                    ((SegmentCollection) borderModels.get(layoutIndex)).updatePointsFromGrid();
                                    // Each piece is rebuilt from its own points, whose PointF
                                    // objects were just moved. setSpacing then re-insets the whole
                                    // layout, and runs once per piece.
                                    for (int piece = 0; piece < ((PatternSelection) layouts.get(layoutIndex)).items.length; piece++) {
                                        ((PatternSelection) layouts.get(layoutIndex)).items[piece].setPoints(((PatternSelection) layouts.get(layoutIndex)).items[piece].points);
                                        int current = layoutIndex;
                                        setSpacing(this.spacing, current, true);
                                    }
                                    invalidate();
                                }
                                // Returning here skips the onCollageChanged call at the end.
                                return true;
                            }
                        }
                    }
                    // A move with nothing selected also tries to select under the finger, without
                    // toggling.
                    if (selectedIndex < 0) {
                        selectAt(x, y, false);
                    }
                    if (selectedIndex >= 0) {
                        if (edit.freeStyle && scaleHandleTouched) {
                            // Rotate and scale the selected piece around its center.
                            CollageItem piece = ((PatternSelection) layouts.get(layoutIndex)).items[selectedIndex];
                            // The piece center is its image center mapped through imageMatrix.
                            float halfWidth = piece.imageWidth / 2;
                            float[] center = piece.tmpPoint;
                            center[0] = halfWidth;
                            center[1] = piece.imageHeight / 2;
                            piece.imageMatrix.mapPoints(center, center);
                            this.selectedCenter = center;
                            float angle = -android.support.v4.media.session.a_2.q(x, y, center[0], center[1]);
                            Matrix pieceMatrix = ((PatternSelection) layouts.get(layoutIndex)).items[selectedIndex].imageMatrix;
                            float[] pieceValues = this.pieceValues;
                            pieceMatrix.getValues(pieceValues);
                            // Current rotation of the piece: atan2 of matrix entries 1 and 0, in
                            // degrees, rounded to a whole number.
                            float currentAngle = Math.round(Math.atan2(pieceValues[1], pieceValues[0]) * 57.29577951308232);
                            // When the piece already rests on a right angle and the pointer angle
                            // has moved less than 4 since lastAngle, the piece stays put and
                            // snapped stays true, so small moves cannot leave the snap.
                            if (currentAngle != 0.0F && currentAngle != 90.0F && currentAngle != 180.0F && currentAngle != -180.0F && currentAngle != -90.0F
                                    || !(Math.abs(lastAngle - angle) < 4.0F)) {
                                // Snap to right angles when close enough.
                                if (Math.abs(currentAngle - lastAngle + angle) < 4.0F) {
                                    angle = lastAngle - currentAngle;
                                    snapped = true;
                                } else if (MathHelper.angleGap(currentAngle, lastAngle, angle, 90.0F) < 4.0F) {
                                    angle = lastAngle + 90.0F - currentAngle;
                                    snapped = true;
                                } else if (MathHelper.angleGap(currentAngle, lastAngle, angle, 180.0F) < 4.0F) {
                                    angle = lastAngle + 180.0F - currentAngle;
                                    snapped = true;
                                } else if (MathHelper.angleGap(currentAngle, lastAngle, angle, -180.0F) < 4.0F) {
                                    angle = lastAngle + -180.0F - currentAngle;
                                    snapped = true;
                                } else if (MathHelper.angleGap(currentAngle, lastAngle, angle, -90.0F) < 4.0F) {
                                    angle = lastAngle + -90.0F - currentAngle;
                                    snapped = true;
                                } else {
                                    snapped = false;
                                }
                                ((PatternSelection) layouts.get(layoutIndex)).items[selectedIndex].rotate(lastAngle - angle);
                                // lastAngle keeps the angle after any snapping, so the next step
                                // is measured from it.
                                lastAngle = angle;
                            } else {
                                snapped = true;
                            }
                            float[] centerPoint = this.selectedCenter;
                            float fromCenterX = x - centerPoint[0];
                            // The scale factor is the ratio of the pointer's current distance from
                            // the center to its distance at lastPoint. Moving from 100 to 150
                            // pixels away gives 1.5.
                            float distance = (float) Math.sqrt(MathHelper.distanceSquared(y, centerPoint[1], fromCenterX * fromCenterX));
                            float previousX = lastPoint.x;
                            float[] previousCenter = this.selectedCenter;
                            float previousFromCenterX = previousX - previousCenter[0];
                            float factor = distance / (float) Math.sqrt(MathHelper.distanceSquared(lastPoint.y, previousCenter[1], previousFromCenterX * previousFromCenterX));
                            float scale = ((PatternSelection) layouts.get(layoutIndex)).items[selectedIndex].getScale();
                            float limit = minScale;
                            // Scaling below minScale 0.1 is refused unless it enlarges the piece.
                            // lastPoint moves only when a scale applies, so a refused shrink is
                            // measured again from the same point.
                            if (scale >= limit || scale < limit && factor > 1.0F) {
                                ((PatternSelection) layouts.get(layoutIndex)).items[selectedIndex].scale(factor, factor);
                                lastPoint.set(x, y);
                            }
                            invalidate();
                            Activity_CollageEdit.onCollageChanged(edit.getCollageState());
                            return true;
                        }
                        CollageItem piece = ((PatternSelection) layouts.get(layoutIndex)).items[selectedIndex];
                        float dx = x - lastX;
                        float dy = y - lastY;
                        // A plain drag pans by the movement since the last event. Grid pieces are
                        // kept inside their cell unless isRound is set.
                        piece.imageMatrix.postTranslate(dx, dy);
                        if (!piece.isRound) {
                            piece.keepInside(false);
                        }
                        lastX = x;
                        lastY = y;
                        invalidate();
                    }
                }
            } else {
                // On release, a border drag is committed once more and the handle is deselected.
                if (!edit.freeStyle) {
                    ArrayList models = borderModels;
                    if (models != null && !models.isEmpty() && ((SegmentCollection) borderModels.get(layoutIndex)).changed && ((SegmentCollection) borderModels.get(layoutIndex)).selectedIndex >= 0) {
                        ((SegmentCollection) borderModels.get(layoutIndex)).updatePointsFromGrid();
                        for (int piece = 0; piece < ((PatternSelection) layouts.get(layoutIndex)).items.length; piece++) {
                            ((PatternSelection) layouts.get(layoutIndex)).items[piece].setPoints(((PatternSelection) layouts.get(layoutIndex)).items[piece].points);
                            int current = layoutIndex;
                            setSpacing(this.spacing, current, true);
                        }
                        ((SegmentCollection) borderModels.get(layoutIndex)).selectedIndex = -1;
                    }
                }
                snapped = false;
                activePointerId = -1;
                // The top-left handle acts as a button: onTopHandleClicked fires on release, but
                // not on cancel.
                if (topHandleTouched) {
                    edit.onTopHandleClicked();
                }
                scaleHandleTouched = false;
                topHandleTouched = false;
                invalidate();
            }
        } else {
            // Saved before any selection change, so later taps can compare against the piece held
            // when this touch began.
            previousSelection = selectedIndex;
            float x = event.getX();
            float y = event.getY();
            lastX = x;
            lastY = y;
            snapped = false;
            activePointerId = event.getPointerId(0);
            // In free style with a piece selected, the touch sets up rotate and scale state and
            // checks the two corner handles. Otherwise it selects what lies under the finger.
            if (edit.freeStyle && selectedIndex >= 0) {
                lastPoint.set(x, y);
                CollageItem piece = ((PatternSelection) layouts.get(layoutIndex)).items[selectedIndex];
                float halfWidth = piece.imageWidth / 2;
                float[] center = piece.tmpPoint;
                center[0] = halfWidth;
                center[1] = piece.imageHeight / 2;
                piece.imageMatrix.mapPoints(center, center);
                this.selectedCenter = center;
                // lastAngle starts from this touch, so the first move rotates only by the change
                // since now.
                lastAngle = -android.support.v4.media.session.a_2.q(x, y, center[0], center[1]);
                // Check whether the touch hits the bottom-right handle.
                CollageItem scaledPiece = ((PatternSelection) layouts.get(layoutIndex)).items[selectedIndex];
                float[] localPoint = scaledPiece.tmpPoint;
                localPoint[0] = x;
                localPoint[1] = y;
                Matrix pieceMatrix = scaledPiece.imageMatrix;
                Matrix inverse = scaledPiece.tempMatrix;
                pieceMatrix.invert(inverse);
                inverse.mapPoints(localPoint, localPoint);
                float localX = localPoint[0];
                float localY = localPoint[1];
                float scale = scaledPiece.getScale();
                RectF frame = scaledPiece.paddedRect;
                float fromRight = localX - frame.right;
                float distance = MathHelper.distanceSquared(localY, frame.bottom, fromRight * fromRight);
                float radius = scaledPiece.strokeOffset;
                // The test runs in image space, so the radius strokeOffset is divided by the piece
                // scale. strokeOffset 40 at scale 2 accepts points within 20 image pixels of the
                // corner.
                scaleHandleTouched = distance < radius * radius / (scale * scale);
                // Check whether the touch hits the top-left handle.
                CollageItem topPiece = ((PatternSelection) layouts.get(layoutIndex)).items[selectedIndex];
                float[] topPoint = topPiece.tmpPoint;
                topPoint[0] = x;
                topPoint[1] = y;
                Matrix topMatrix = topPiece.imageMatrix;
                Matrix topInverse = topPiece.tempMatrix;
                topMatrix.invert(topInverse);
                topInverse.mapPoints(topPoint, topPoint);
                float topLocalX = topPoint[0];
                float topLocalY = topPoint[1];
                float topScale = topPiece.getScale();
                RectF topFrame = topPiece.paddedRect;
                float fromLeft = topLocalX - topFrame.left;
                float topDistance = MathHelper.distanceSquared(topLocalY, topFrame.top, fromLeft * fromLeft);
                float topRadius = topPiece.strokeOffset;
                // Same test against the padded rect's top-left corner.
                topHandleTouched = topDistance < topRadius * topRadius / (topScale * topScale);
            } else {
                selectAt(x, y, false);
            }
            // In grid mode the touch is tested against the border handles when the model allows
            // dragging.
            if (!edit.freeStyle) {
                ArrayList models = borderModels;
                if (models != null && !models.isEmpty() && ((SegmentCollection) borderModels.get(layoutIndex)).changed) {
                    zoom.getValues(zoomValues);
                    int edgeIdx = 0;
                    float scaleX = zoomValues[0];
                    float translateX = zoomValues[2];
                    float translateY = zoomValues[5];
                    float left = offsetX;
                    dragX = x - left;
                    float top = offsetY;
                    dragY = y - top;
                    // The touch is taken back through the zoom into collage-local coordinates:
                    // subtract the translation, divide by the x scale (applyZoom scales both axes
                    // alike), then subtract the offsets.
                    float localX = (x - translateX) / scaleX - left;
                    float localY = (y - translateY) / scaleX - top;
                    ((SegmentCollection) borderModels.get(layoutIndex)).selectedIndex = -1;
                    for (; edgeIdx < ((SegmentCollection) borderModels.get(layoutIndex)).segments.size(); edgeIdx++) {
                        PathSegment edge = (PathSegment) ((SegmentCollection) borderModels.get(layoutIndex)).segments.get(edgeIdx);
                        // The reach is twice the handle radius in local units. A radius of 37 at
                        // zoom 0.9 gives about 82. Dirty edges never match, and when several
                        // handles are in reach the last one wins.
                        float reach = handleRadius * 2.0F / scaleX;
                        PointF handle = edge.midPoint;
                        float handleDx = localX - handle.x;
                        if (MathHelper.distanceSquared(localY, handle.y, handleDx * handleDx) < reach * reach && !edge.dirty) {
                            ((SegmentCollection) borderModels.get(layoutIndex)).selectedIndex = edgeIdx;
                        }
                    }
                    // Picking a handle drops the piece selection, so the moves that follow drag
                    // the border and not a piece.
                    if (((SegmentCollection) borderModels.get(layoutIndex)).selectedIndex >= 0) {
                        clearSelection();
                    }
                    // Returns early without notifying the activity, whether or not a handle was
                    // hit.
                    return true;
                }
            }
        }
        // Every other path that reaches here reports the new collage state.
        Activity_CollageEdit.onCollageChanged(edit.getCollageState());
        return true;
    }

    /**
     * Reshapes every layout for a new size or ratio, keeping the pieces and their images.
     * Templates are requested at the ratio-scaled width and height and are taken in the same order
     * as layouts.
     */
    public final void relayout(int size) {
        ArrayList layouts = this.layouts;
        int count = ((PatternSelection) layouts.get(0)).items.length;
        PointF ratio = computeRatio();
        // Offsets are refreshed with the new ratio before the pieces read them.
        updateOffsets();
        float widthRatio = ratio.x;
        float sizeF = size;
        int scaledHeight = (int) (ratio.y * sizeF);
        Activity_CollageEdit edit = activity;
        TileFactory templateSet = TileFactory.create(count, (int) (widthRatio * sizeF), scaledHeight, edit.freeStyle);
        ArrayList minSizes = this.minSizes;
        minSizes.clear();
        for (int layout = 0; layout < layouts.size(); layout++) {
            // Each piece takes its new polygon and offsets, rebuilds its path, shifts cropPath
            // into view coordinates and reruns init with the new bounds. A single piece takes the
            // same steps with index 0.
            if (count == 1) {
                CollageItem piece = ((PatternSelection) layouts.get(layout)).items[0];
                PointF[] polygon = (PointF[]) ((PolygonGroup) templateSet.shapes.get(layout)).polygons.get(0);
                int left = offsetX;
                int top = offsetY;
                boolean freeStyle = edit.freeStyle;
                int layoutWidth = (int) (ratio.x * sizeF);
                int layoutHeight = (int) (ratio.y * sizeF);
                piece.points = polygon;
                piece.offsetX = left;
                piece.offsetY = top;
                piece.buildPath(false);
                piece.cropPath.offset(left, top);
                piece.maxX = layoutWidth;
                piece.maxY = layoutHeight;
                piece.init(0, freeStyle, true, layoutWidth, layoutHeight);
            } else {
                for (int index = 0; index < count; index++) {
                    CollageItem piece = ((PatternSelection) layouts.get(layout)).items[index];
                    PointF[] polygon = (PointF[]) ((PolygonGroup) templateSet.shapes.get(layout)).polygons.get(index);
                    int left = offsetX;
                    int top = offsetY;
                    boolean freeStyle = edit.freeStyle;
                    int layoutWidth = (int) (ratio.x * sizeF);
                    int layoutHeight = (int) (ratio.y * sizeF);
                    piece.points = polygon;
                    piece.offsetX = left;
                    piece.offsetY = top;
                    piece.buildPath(false);
                    piece.cropPath.offset(left, top);
                    piece.maxX = layoutWidth;
                    piece.maxY = layoutHeight;
                    piece.init(index, freeStyle, true, layoutWidth, layoutHeight);
                }
            }
            // minSizes was cleared above and must be refilled for this layout before setSpacing
            // reads it. Appending in layout order keeps the indexes aligned.
            minSizes.add(Float.valueOf(minSize(((PatternSelection) layouts.get(layout)).items)));
            setSpacing(this.spacing, layout, false);
            if (!edit.freeStyle) {
                CollageItem[] pieces = ((PatternSelection) layouts.get(layout)).items;
                // In grid mode every piece runs applyAction(1) on its reshaped cell.
                for (CollageItem piece : pieces) {
                    piece.applyAction(1);
                }
            }
        }
        // The corner radius is reapplied to the current layout, whose paths were just rebuilt.
        setCornerRadius(cornerRadius);
        Bitmap background = this.backgroundBitmap;
        if (background != null) {
            updateBackgroundRect(background.getWidth(), this.backgroundBitmap.getHeight());
        }
        if (!edit.freeStyle) {
            // Border models are rebuilt because the pieces now hold new point objects, which the
            // old models do not reference.
            buildBorderModels((int) (ratio.x * sizeF), (int) (sizeF * ratio.y));
        }
        postInvalidate();
        // The activity is told of the new collage state once the redraw is queued.
        Activity_CollageEdit.onCollageChanged(edit.getCollageState());
    }
}
