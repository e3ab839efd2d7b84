/*
 * Models one collage cell: a polygon of points becomes a closed crop path shifted by the offsets,
 * and a bitmap is placed over that cell through imageMatrix. The constructors build the path,
 * record the bitmap size and call init, which sets up the paints and either covers the cell with
 * the image or, for round items, fits, tilts and prepares overlay geometry. Edits such as scale,
 * rotate and applyAction post transforms onto imageMatrix, then clampScale keeps the scale between
 * minScale and maxScale, which updateScaleLimits, updateMinScale and fitAfterRotation set. draw
 * masks the bitmap to the cell shape in an offscreen layer, and drawOverlay paints the selected
 * image with handles and guides in image space.
 */
package app.collage.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import app.icons2.Icon;
import app.tiles.TileFactory;
import belnonor.galdatia.Collage.Activity.Activity_CollageEdit;
import util.PaintHelper;

public final class CollageItem {
    /**
     * Per-shape tilt in degrees, indexed by shapeIndex in init's round branch; only indices 0 to 8
     * exist, so any other index throws.
     */
    public static final int[] shapeRotations = {13, -13, -7, -12, 11, 8, -9, 10, 9};
    /**
     * Used as the white frame's stroke width and, together with handleOffset, to grow
     * frameDrawable's bounds in drawOverlay.
     */
    public final int margin = 6;
    public RectF baseRect;
    public Region cropRegion;
    public boolean invert = false;
    public int maxX;
    public int maxY;
    public Path outlinePath;
    public RectF originalBounds;
    public Path cropPath;


    public final Paint guidePaint = new Paint();

    public int iconWidth = 0;
    public float strokeOffset = 0.0F;
    public float stepX = 0.0F;
    public float stepY = 0.0F;
    /**
     * Scratch buffer for getCenter; it is recreated there if it is null.
     */
    public float[] centerPoints = new float[2];

    public final Matrix scratchMatrix = new Matrix();
    /**
     * Both limits stay at 1 until updateScaleLimits, updateMinScale or fitAfterRotation replaces
     * them.
     */
    public float maxScale = 1.0F;
    public float minScale = 1.0F;
    public final int handleOffset = 16;
    public int offsetX = 0;
    public int offsetY = 0;
    public Matrix tempMatrix;
    public final float[] tmpPoint = new float[2];
    public Paint clearPaint;
    public Path verticalGuide;
    public Path horizontalGuide;
    /**
     * Flag value 2 is Paint.FILTER_BITMAP_FLAG, so the overlay bitmap is drawn with filtering.
     */
    public final Paint bitmapPaint = new Paint(2);

    public final float[] scratchPoint = new float[2];
    public final RectF clipRect = new RectF();
    public Matrix bottomRightMatrix;
    public Matrix topLeftMatrix;
    /**
     * Per-step zoom multipliers used by applyAction actions 9 and 8.
     */
    public final float zoomOutFactor = 0.95F;
    public final float zoomInFactor = 1.05F;
    public PointF center = new PointF();
    public RectF paddedRect;
    /**
     * init's round branch replaces this with 25 divided by the fitted scale, so the padding stays
     * about 25 px on screen.
     */
    public float borderPadding = 25.0F;
    public Paint cornerPaint;

    public Paint debugPaint;
    public final int insetSize = 2;
    public Drawable frameDrawable;
    public final Bitmap topIcon;
    public final Bitmap bottomIcon;
    public PointF[] points;
    public Paint strokePaint;
    /**
     * Stays -1 unless the second constructor sets it; when shapeKind is 5 it indexes Icon.icons in
     * draw.
     */
    public int shapeType = -1;
    public final RectF tmpRect = new RectF();
    public float strokeBase = 8.0F;
    public final Paint paddedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Field initializers run in order, so this starts at strokeBase's initial 8.
     */
    public float currentStroke = strokeBase;
    public final float[] rotationValues = new float[9];
    public final float[] scaleValues = new float[9];
    public int canvasSize;

    public final boolean isRound;
    public final int shapeKind;
    public Paint maskPaint;
    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Bitmap image;
    public Matrix imageMatrix;
    public int imageWidth;
    public int imageHeight;

    /**
     * buildPath must run before init, because init copies cropPath and measures its bounds; the
     * image size must also be set first. The rotation argument reaches init as its shapeIndex, and
     * shapeType stays -1.
     */
    public CollageItem(final PointF[] points, final Bitmap image, int offX, int offY, boolean isRound, final int rotation,
                       final Bitmap topHit, Bitmap bottomHit, int canvasSize, final int shapeKind,
                       boolean invert, final int x, final int y) {
        this.points = points;
        this.offsetX = offX;
        this.offsetY = offY;
        this.topIcon = topHit;
        this.bottomIcon = bottomHit;
        this.canvasSize = canvasSize;
        this.isRound = isRound;
        this.invert = invert;
        buildPath(false);
        // Points are relative to the cell origin, so shifting by the offsets puts cropPath in
        // canvas coordinates.
        cropPath.offset(offX, offY);
        this.image = image;
        this.imageWidth = image.getWidth();
        this.imageHeight = this.image.getHeight();
        this.shapeKind = shapeKind;
        this.maxX = x;
        this.maxY = y;
        init(rotation, isRound, false, 0, 0);
    }

    /**
     * Builds an icon-shaped cell: shapeKind is forced to 5 and shape becomes the Icon.icons index
     * that draw uses for mask and outline.
     */
    public CollageItem(final PointF[] points, final Bitmap image, int offX, int offY, boolean isRound, final int shapeIndex,
                       final Bitmap topHit, Bitmap bottomHit, int canvasSize, boolean invert, final int shape,
                       final int x, final int y) {
        this.points = points;
        this.offsetX = offX;
        this.offsetY = offY;
        this.topIcon = topHit;
        this.bottomIcon = bottomHit;
        this.canvasSize = canvasSize;
        this.isRound = isRound;
        this.invert = invert;
        buildPath(false);
        cropPath.offset(offX, offY);
        this.image = image;
        this.imageWidth = image.getWidth();
        this.imageHeight = this.image.getHeight();
        this.shapeKind = 5;
        this.shapeType = shape;
        this.maxX = x;
        this.maxY = y;
        init(shapeIndex, isRound, false, 0, 0);
    }

    // Distance of pointF3 from the line through pointF1 and pointF2.
    public static float pointLineDistance(PointF pointF1, PointF pointF2, PointF pointF3) {
        // The numerator is the absolute 2D cross product of (pointF2 - pointF1) and (pointF3 -
        // pointF1).
        return Math.abs(((pointF2.y - pointF1.y) * (pointF3.x - pointF1.x)) - ((pointF2.x - pointF1.x) * (pointF3.y - pointF1.y))) / ((float) Math.sqrt(PaintHelper.squaredDiffPlus(pointF2.y, pointF1.y, (pointF2.x - pointF1.x) * (pointF2.x - pointF1.x))));
    }

    /**
     * The pivot is the image centre mapped through the current matrix, so the turn happens about
     * the image's visible centre in canvas space. No scale clamping follows.
     */
    public final void rotate(float f) {
        // Integer division truncates before the float conversion, so a width of 101 gives 50, not
        // 50.5.
        float imageWidth2 = (float) (this.imageWidth / 2);
        this.tmpPoint[0] = imageWidth2;
        this.tmpPoint[1] = (float) (this.imageHeight / 2);
        this.imageMatrix.mapPoints(this.tmpPoint);
        this.imageMatrix.postRotate(f, this.tmpPoint[0], this.tmpPoint[1]);
    }

    /**
     * Scales about the same mapped image centre and then clamps. For example, at scale 1 with
     * maxScale 2, a factor of 3 gives 3, and clampScale then multiplies by 2/3 to end at 2.
     */
    public final void scale(float f, float f2) {
        float imageWidth2 = (float) (this.imageWidth / 2);
        this.tmpPoint[0] = imageWidth2;
        this.tmpPoint[1] = (float) (this.imageHeight / 2);
        this.imageMatrix.mapPoints(this.tmpPoint);
        this.imageMatrix.postScale(f, f2, this.tmpPoint[0], this.tmpPoint[1]);
        clampScale();
    }

    /**
     * Acts only when fillCells or inside is set. It maps the image's full rectangle to canvas
     * space and shifts it so no edge of baseRect is left uncovered. The right and bottom checks
     * run last, so when the mapped image is narrower than the cell their shift wins. For example,
     * with a cell spanning 0..100 and an image spanning 10..90, the shift is +10.
     */
    public final void keepInside(boolean inside) {
        if (Activity_CollageEdit.fillCells || inside) {
            float imageWidth2 = (float) this.imageWidth;
            float imageHeight2 = (float) this.imageHeight;
            float left = 0.0F ;
            float top = 0.0F;
            this.tmpRect.set(left, top, imageWidth2, imageHeight2);
            this.imageMatrix.mapRect(this.tmpRect);
            float left2 = 0.0F;
            float top2 = 0.0F;
            if (this.tmpRect.left > this.baseRect.left) {
                left2 = this.baseRect.left - this.tmpRect.left;
            }
            if (this.tmpRect.top > this.baseRect.top) {
                top2 = this.baseRect.top - this.tmpRect.top;
            }
            if (this.tmpRect.right < this.baseRect.right) {
                left2 = this.baseRect.right - this.tmpRect.right;
            }
            if (this.tmpRect.bottom < this.baseRect.bottom) {
                top2 = this.baseRect.bottom - this.tmpRect.bottom;
            }
            this.imageMatrix.postTranslate(left2, top2);
        }
    }

    /**
     * The scale is read once before any correction, and the correcting factor is applied about the
     * image centre. For example, at scale 0.4 with minScale 0.5, it posts a factor of 1.25 to
     * reach 0.5. maxScale is left unchanged.
     */
    public final void clampScale() {
        float scale = getScale();
        PointF center = getCenter();
        if (scale < this.minScale) {
            this.imageMatrix.postScale(this.minScale / scale, this.minScale / scale, center.x, center.y);
        }
        if (scale > this.maxScale) {
            this.imageMatrix.postScale(this.maxScale / scale, this.maxScale / scale, center.x, center.y);
        }
    }

    /**
     * Non-round cells in fill mode, or when force is set, get the full cover scale as their
     * minimum; all others may shrink to half of it. maxScale is not touched.
     */
    public final void updateMinScale(boolean force) {
        float cover = coverScale(this.baseRect);
        if (!this.isRound && (Activity_CollageEdit.fillCells || force)) {
            this.minScale = cover;
        } else {
            this.minScale = cover / 2.0F;
        }
        clampScale();
    }

    /**
     * With reuse, the existing Path object is kept and cleared; otherwise a new one is made.
     * Points must hold at least one entry, because points[0] is read unconditionally. The path
     * stays in point coordinates, so callers offset it afterwards.
     */
    public final void buildPath(boolean reuse) {
        if (reuse && this.cropPath != null) {
            this.cropPath.reset();
        } else {
            this.cropPath = new Path();
        }
        // EVEN_ODD means areas where the polygon overlaps itself become holes in the mask.
        this.cropPath.setFillType(Path.FillType.EVEN_ODD);
        this.cropPath.moveTo(this.points[0].x, this.points[0].y);
        for (int i = 1; i < this.points.length; i++) {
            this.cropPath.lineTo(this.points[i].x, this.points[i].y);
        }
        this.cropPath.lineTo(this.points[0].x, this.points[0].y);
        this.cropPath.close();
    }

    /**
     * The margin argument is a canvas save count from the caller, not the margin field. With
     * isTop, the outline area (or the shape icon's shape) is cleared and the canvas is restored to
     * that count before the image is drawn.
     */
    public final void draw(Canvas canvas, int width, int height, int margin, boolean isTop, boolean lowerImage, boolean swapOrder) {

        int shapeIndex = this.shapeType;
        int kind = this.shapeKind;
        if (isTop) {
            if (this.shapeKind == 5) {
                // The icon shape is inset by insetSize on every side of originalBounds: a 100 px
                // wide cell at left 0 is drawn 96 px wide starting at 2.
                Icon.icons[shapeIndex].draw(canvas, this.originalBounds.width() - ((float) (this.insetSize * 2)), this.originalBounds.height() - ((float) (this.insetSize * 2)), ((float) this.insetSize) + this.originalBounds.left, ((float) this.insetSize) + this.originalBounds.top, true);
            } else if (kind != 3) {
                // clearPaint uses the CLEAR mode, so this erases the untouched original outline
                // area from the caller's layer.
                canvas.drawPath(this.outlinePath, this.clearPaint);
            }
            canvas.restoreToCount(margin);
        }
        // clipRect becomes the canvas-space bounding box of the transformed image, and it limits
        // the offscreen layer.
        RectF clipRect2 = this.clipRect;
        float imageWidth2 = (float) this.imageWidth;
        clipRect2.set(0.0F, 0.0F, imageWidth2, (float) this.imageHeight);
        this.imageMatrix.mapRect(this.clipRect);
        // Unless lowerImage is set, the layer is clipped to the target size; RectF.intersect
        // leaves clipRect unchanged when there is no overlap.
        if (!lowerImage) {
            this.clipRect.intersect(0.0F, 0.0F, (float) width, (float) height);
        }
        // Opens an offscreen layer so that the SRC_IN bitmap blends only with the mask drawn into
        // this layer, not with earlier cells.
        int save = canvas.saveLayer(this.clipRect, null, 31);
        if (this.shapeKind == 5) {
            // Draws the mask: either the icon's filled shape over baseRect, or cropPath with
            // cornerPaint's 3 px rounded corners.
            Icon.icons[shapeIndex].draw(canvas, this.baseRect.width(), this.baseRect.height(), this.baseRect.left, this.baseRect.top, false);
        } else if (kind != 3) {
            canvas.drawPath(this.cropPath, this.cornerPaint);
        }
        // maskPaint's SRC_IN mode keeps bitmap pixels only where the mask just drawn has alpha.
        canvas.drawBitmap(this.image, this.imageMatrix, this.maskPaint);
        canvas.restoreToCount(save);
        // The outline is drawn only when swapOrder is set and the shared outline width is
        // positive. Width and colour are re-read from Icon each time because they may have changed
        // since init.
        if (swapOrder && Icon.outlineWidth > 0.0F) {
            if (this.shapeKind != 5) {
                this.strokePaint.setStrokeWidth(Icon.outlineWidth);
                this.strokePaint.setColor(Icon.outlineColor);
                canvas.drawPath(this.cropPath, this.strokePaint);
                return;
            }
            // Icon shapes draw their own outline over baseRect instead of stroking cropPath.
            Icon.icons[shapeIndex].drawOutline(canvas, this.baseRect.width(), this.baseRect.height(), this.baseRect.left, this.baseRect.top);
        }
    }

    /**
     * Everything is drawn after concat(imageMatrix), so it is in image pixel coordinates, and
     * sizes are divided by getScale to stay constant on screen. paddedRect is only created in
     * init's round branch and frameDrawable only by setFrame, so both must exist before this runs.
     */
    public final void drawOverlay(Canvas canvas, boolean drawOutline, boolean drawGuides) {
        float borderPadding2 = this.borderPadding;
        float topOverflow = 0.0F;
        this.paddedRect.set(-borderPadding2, topOverflow - borderPadding2, ((float) this.imageWidth) + borderPadding2, ((float) this.imageHeight) + borderPadding2);
        canvas.save();
        canvas.concat(this.imageMatrix);
        // The frame extends handleOffset plus margin, 22 px, beyond every image edge: a 200x100
        // image gives bounds -22,-22,222,122.
        this.frameDrawable.setBounds((-this.handleOffset) - this.margin, (-this.handleOffset) - this.margin, this.imageWidth + this.handleOffset + this.margin, this.imageHeight + this.handleOffset + this.margin);
        this.frameDrawable.draw(canvas);
        if (!(this.image == null || this.image.isRecycled())) {
            canvas.drawBitmap(this.image, topOverflow, topOverflow, this.bitmapPaint);
        }
        if (drawOutline) {
            // Counter-scales the stroke: with strokeBase 6 and scale 2 it becomes 3 image units,
            // which is 6 px on screen.
            this.currentStroke = this.strokeBase * (1.0F / getScale());
            this.paddedPaint.setStrokeWidth(this.currentStroke);
            canvas.drawRect(this.paddedRect, this.paddedPaint);
            if (this.topLeftMatrix == null) {
                this.topLeftMatrix = new Matrix();
            }
            if (this.bottomRightMatrix == null) {
                this.bottomRightMatrix = new Matrix();
            }
            this.topLeftMatrix.reset();
            this.bottomRightMatrix.reset();
            // The icon width is cached from topIcon the first time the outline is drawn.
            if (this.iconWidth == 0) {
                this.iconWidth = this.topIcon.getWidth();
            }
            if (this.canvasSize <= 0) {
                this.canvasSize = 720;
            }
            // Sizes each corner icon to one tenth of canvasSize: with canvasSize 720 and iconWidth
            // 36, iconScale is 2 and the icon is 72 px wide.
            float iconScale = ((((float) this.canvasSize) / 20.0F) * 2.0F) / ((float) this.iconWidth);
            this.strokeOffset = (((float) this.iconWidth) * iconScale) / 1.4F;
            this.topLeftMatrix.postScale(iconScale, iconScale);
            Matrix matrix = this.topLeftMatrix;
            float f4 = -this.borderPadding;
            float f5 = iconScale * ((float) this.iconWidth);
            // Subtracting half the scaled icon width centres the icon on paddedRect's top-left
            // corner.
            matrix.postTranslate(f4 - (f5 / 2.0F), (-this.borderPadding) - (f5 / 2.0F));
            this.bottomRightMatrix.postScale(iconScale, iconScale);
            // Same centring for the bottom-right icon on paddedRect's bottom-right corner.
            this.bottomRightMatrix.postTranslate((((float) this.imageWidth) + this.borderPadding) - ((((float) this.iconWidth) * iconScale) / 2.0F), (((float) this.imageHeight) + this.borderPadding) - ((((float) this.iconWidth) * iconScale) / 2.0F));
            // Undoes the image scale about each corner, so the icons keep their screen size and
            // stay centred on the corners: at scale 2 they are halved in image space.
            float f8 = 1.0F / getScale();
            this.bottomRightMatrix.postScale(f8, f8, this.paddedRect.right, this.paddedRect.bottom);
            this.topLeftMatrix.postScale(f8, f8, this.paddedRect.left, this.paddedRect.top);
            if (this.canvasSize > 0) {
                this.strokeBase = ((float) this.canvasSize) / 120.0F;
            }
            if (!(this.topIcon == null || this.topIcon.isRecycled())) {
                canvas.drawBitmap(this.topIcon, this.topLeftMatrix, this.paddedPaint);
            }
            if (!(this.bottomIcon == null || this.bottomIcon.isRecycled())) {
                canvas.drawBitmap(this.bottomIcon, this.bottomRightMatrix, this.paddedPaint);
            }
            if (drawGuides) {
                canvas.drawPath(this.verticalGuide, this.guidePaint);
                canvas.drawPath(this.horizontalGuide, this.guidePaint);
            }
        }
        // -margin/2 is integer division, so the 6 px white stroke is centred 3 px outside the
        // image edges. It is drawn even when drawOutline is false.
        float f9 = (float) (-this.margin / 2);
        canvas.drawRect(f9, f9, (float) (this.imageWidth + (this.margin / 2)), (float) (this.imageHeight + (this.margin / 2)), this.framePaint);
        canvas.restore();
    }

    // Intersection of the two edges adjacent to pointF2, each shifted by the given distance.
    public final PointF computeMiterPoint(PointF pointF, PointF pointF2, PointF pointF32, float f) {
        // Only in invert mode, this takes the sign of the cross product of edge pointF to pointF2
        // and edge pointF2 to pointF32, which gives the turn direction at pointF2. A negative sign
        // later reflects the result through pointF2.
        float signum = this.invert ? (float) ((int) Math.signum((pointF2.x - pointF.x) * (pointF32.y - pointF2.y) - (pointF2.y - pointF.y) * (pointF32.x - pointF2.x))) : 1.0F;
        // The shift is doubled per axis when both ends of the edge lie on the canvas border x=0,
        // y=0, x=maxX or y=maxY. For example, with f=5 and both x values 0, the horizontal shift
        // becomes 10.
        float f2 = pointF32.x == 0.0F && pointF2.x == 0.0F ? 2.0F * f : f;
        float f3 = pointF32.y == 0.0F && pointF2.y == 0.0F ? 2.0F * f : f;
        if (pointF32.x == ((float) this.maxX) && pointF2.x == ((float) this.maxX)) {
            f2 = 2.0F * f;
        }
        if (pointF32.y == ((float) this.maxY) && pointF2.y == ((float) this.maxY)) {
            f3 = 2.0F * f;
        }
        // Builds the two opposite unit normals of edge pointF2 to pointF32. An edge of zero length
        // divides by zero, so neighbouring points must differ.
        PointF pointF4 = new PointF(-(pointF32.y - pointF2.y), pointF32.x - pointF2.x);
        PointF pointF5 = new PointF(pointF32.y - pointF2.y, -(pointF32.x - pointF2.x));
        float length = pointF4.length();
        pointF4.set(pointF4.x / length, pointF4.y / length);
        PointF pointF6 = new PointF((pointF4.x * f2) + pointF32.x, (pointF4.y * f3) + pointF32.y);
        PointF pointF7 = new PointF((pointF4.x * f2) + pointF2.x, (pointF4.y * f3) + pointF2.y);
        float length2 = pointF5.length();
        pointF5.set(pointF5.x / length2, pointF5.y / length2);
        PointF pointF8 = new PointF((pointF5.x * f2) + pointF32.x, (pointF5.y * f3) + pointF32.y);
        PointF pointF9 = new PointF((pointF5.x * f2) + pointF2.x, (pointF5.y * f3) + pointF2.y);
        PointF pointF23 = pointF8;
        PointF pointF10 = pointF9;
        // Of the two shifted copies of that edge, keeps the one favoured by a
        // PaintHelper.diffTimesPlus comparison built from each candidate's offset to pointF, the
        // other neighbour.
        if (PaintHelper.diffTimesPlus(pointF.y, pointF6.y, pointF.y - pointF6.y, (pointF.x - pointF6.x) * (pointF.x - pointF6.x)) < PaintHelper.diffTimesPlus(pointF.y, pointF8.y, pointF.y - pointF8.y, (pointF.x - pointF8.x) * (pointF.x - pointF8.x))) {
            pointF23 = pointF6;
            pointF10 = pointF7;
        }
        float f5 = pointF.x == 0.0F && pointF2.x == 0.0F ? 2.0F * f : f;
        float f6 = pointF.y == 0.0F && pointF2.y == 0.0F ? 2.0F * f : f;
        if (pointF.x == ((float) this.maxX) && pointF2.x == ((float) this.maxX)) {
            f5 = 2.0F * f;
        }
        if (pointF.y == ((float) this.maxY) && pointF2.y == ((float) this.maxY)) {
            f6 = 2.0F * f;
        }
        PointF pointF11 = new PointF(-(pointF2.y - pointF.y), pointF2.x - pointF.x);
        PointF pointF12 = new PointF(pointF2.y - pointF.y, -(pointF2.x - pointF.x));
        float length3 = pointF11.length();
        pointF11.set(pointF11.x / length3, pointF11.y / length3);
        PointF pointF13 = new PointF((pointF11.x * f5) + pointF2.x, (pointF11.y * f6) + pointF2.y);
        PointF pointF14 = new PointF((pointF11.x * f5) + pointF.x, (pointF11.y * f6) + pointF.y);
        float length4 = pointF12.length();
        pointF12.set(pointF12.x / length4, pointF12.y / length4);
        PointF pointF15 = new PointF((pointF12.x * f5) + pointF2.x, (pointF12.y * f6) + pointF2.y);
        PointF pointF16 = new PointF((pointF12.x * f5) + pointF.x, (pointF12.y * f6) + pointF.y);
        PointF pointF17 = pointF16;
        PointF pointF18 = pointF15;
        // The same choice is made for edge pointF to pointF2, measured against pointF32.
        if (PaintHelper.diffTimesPlus(pointF32.y, pointF13.y, pointF32.y - pointF13.y, (pointF32.x - pointF13.x) * (pointF32.x - pointF13.x)) < PaintHelper.diffTimesPlus(pointF32.y, pointF15.y, pointF32.y - pointF15.y, (pointF32.x - pointF15.x) * (pointF32.x - pointF15.x))) {
            pointF18 = pointF13;
            pointF17 = pointF14;
        }
        // Each chosen edge becomes a line a*x + b*y + c = 0, with a as the y difference and b as
        // the negated x difference. The two lines are intersected by Cramer's rule, and parallel
        // edges make the denominator zero.
        float f7 = pointF23.y - pointF10.y;
        float f8 = pointF10.x - pointF23.x;
        float f9 = PaintHelper.diffTimesPlus(pointF10.y, pointF23.y, pointF23.x, (pointF23.x - pointF10.x) * pointF23.y);
        float f10 = pointF18.y - pointF17.y;
        float f11 = pointF17.x - pointF18.x;
        float f12 = PaintHelper.diffTimesPlus(pointF17.y, pointF18.y, pointF18.x, (pointF18.x - pointF17.x) * pointF18.y);
        float f13 = (f12 * f8 - f9 * f11) / (f11 * f7 - f8 * f10);
        // y is solved from the first line unless its b coefficient is zero, in which case the
        // second line is used.
        float f14 = f8 != 0.0F ? (-f7 * f13 - f9) / f8 : (-f10 * f13 - f12) / f11;
        PointF pointF21 = new PointF(f13, f14);
        PointF pointF22 = new PointF();
        pointF22.set(pointF21.x, pointF21.y);
        if (signum < 0.0f) {
            pointF22.set((2.0f * pointF2.x) - pointF22.x, (2.0f * pointF2.y) - pointF22.y);
        }
        return pointF22;
    }

    /**
     * Returns the larger ratio, so the scaled image covers the rectangle in both axes. For a
     * 200x100 rectangle and a 400x400 image, the ratios are 0.5 and 0.25, giving 0.5 and a 200x200
     * image.
     */
    public final float coverScale(RectF rect) {
        float width = rect.width() / ((float) this.imageWidth);
        float height = rect.height() / ((float) this.imageHeight);
        return width < height ? height : width;
    }

    /**
     * Returns the same PointF object each time, so a value kept by a caller changes on the next
     * call, including calls made from clampScale.
     */
    public final PointF getCenter() {
        if (this.center == null) {
            this.center = new PointF();
        }
        if (this.centerPoints == null) {
            this.centerPoints = new float[2];
        }
        this.centerPoints[0] = ((float) this.imageWidth) / 2.0f;
        this.centerPoints[1] = ((float) this.imageHeight) / 2.0f;
        this.imageMatrix.mapPoints(this.centerPoints);
        this.center.set(this.centerPoints[0], this.centerPoints[1]);
        return this.center;
    }

    /**
     * Length of the matrix's first column, which stays the same under rotation and flips. For a
     * 90° turn at scale 2, values[0] is 0 and values[3] is 2, giving 2. Only an exact 0 falls back
     * to 1.
     */
    public final float getScale() {
        this.imageMatrix.getValues(this.scaleValues);
        float sqrt = (float) Math.sqrt((double) ((this.scaleValues[0] * this.scaleValues[0]) + (this.scaleValues[3] * this.scaleValues[3])));
        return sqrt <= 0.0F ? 1.0F : sqrt;
    }

    /**
     * outlinePath is copied and originalBounds snapshotted here, so later setPoints calls change
     * baseRect and cropPath but not these two.
     */
    public final void init(int shapeIndex, boolean round, boolean keepOrientation, int argWidth, int argHeight) {
        this.baseRect = new RectF();
        this.outlinePath = new Path(this.cropPath);
        this.cropPath.computeBounds(this.baseRect, true);
        this.originalBounds = new RectF(this.baseRect);
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(Icon.outlineWidth);
        this.strokePaint.setColor(Icon.outlineColor);
        this.maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.maskPaint.setFilterBitmap(true);
        this.maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        this.cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.cornerPaint.setFilterBitmap(true);
        new Paint(Paint.ANTI_ALIAS_FLAG).setFilterBitmap(true);
        this.debugPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.debugPaint.setColor(Color.GREEN);
        this.debugPaint.setStyle(Paint.Style.STROKE);
        this.debugPaint.setStrokeWidth(10.0F);
        this.clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.clearPaint.setFilterBitmap(true);
        if (round) {
            // Needs an existing imageMatrix. When none of the four mapped image corners lies in
            // the cell rectangle, it moves the image vertically back. The corner nearest the top
            // or bottom edge is placed 120 px inside that edge.
            if (keepOrientation) {
                float[] fArr = {0.0F, 0.0F, (float) this.imageWidth, 0.0F, (float) this.imageWidth, (float) this.imageHeight, 0.0F, (float) this.imageHeight};
                this.imageMatrix.mapPoints(fArr);
                RectF rectF = new RectF((float) this.offsetX, (float) this.offsetY, (float) (this.offsetX + argWidth), (float) (this.offsetY + argHeight));
                if (!(rectF.contains(fArr[0], fArr[1]) || rectF.contains(fArr[2], fArr[3]) || rectF.contains(fArr[4], fArr[5]) || rectF.contains(fArr[6], fArr[7]))) {
                    PointF pointF = new PointF((float) this.offsetX, (float) this.offsetY);
                    PointF pointF2 = new PointF((float) (this.offsetX + argWidth), (float) this.offsetY);
                    PointF pointF3 = new PointF();
                    int lineIndex;
                    if (fArr[1] < ((float) this.offsetY)) {
                        float[] fArr2 = new float[4];
                        for (int k = 0; k < 4; k++) {
                            pointF3.set(fArr[k * 2], fArr[(k * 2) + 1]);
                            fArr2[k] = pointLineDistance(pointF, pointF2, pointF3);
                        }
                        lineIndex = 0;
                        float minimum = fArr2[0];
                        for (int k = 1; k < 4; k++) {
                            if (fArr2[k] < minimum) {
                                lineIndex = k;
                                minimum = fArr2[k];
                            }
                        }
                        // For example, with offsetY 0 and the nearest corner at y -300, the shift
                        // is 120 - (-300) = 420.
                        this.imageMatrix.postTranslate(0.0F, (float) (this.offsetY + 120) - fArr[(lineIndex * 2) + 1]);
                    } else {
                        PointF point5 = new PointF((float) this.offsetX, (float) (this.offsetY + argHeight));
                        PointF point6 = new PointF((float) (this.offsetX + argWidth), (float) (this.offsetY + argHeight));
                        float[] fArr3 = new float[4];
                        for (int k = 0; k < 4; k++) {
                            pointF3.set(fArr[k * 2], fArr[(k * 2) + 1]);
                            fArr3[k] = pointLineDistance(point5, point6, pointF3);
                        }
                        lineIndex = 0;
                        float lineDistance3 = fArr3[0];
                        for (int k2 = 1; k2 < 4; k2++) {
                            if (fArr3[k2] < lineDistance3) {
                                lineIndex = k2;
                                lineDistance3 = fArr3[k2];
                            }
                        }
                        this.imageMatrix.postTranslate(0.0F, (float) ((this.offsetY + argHeight) - 120) - fArr[(lineIndex * 2) + 1]);
                    }
                }
            } else {
                // Fits the image with a fresh matrix, then derives scale limits and image-space
                // padding and stroke from that fit. For example, at scale 0.5 borderPadding is 50
                // and currentStroke is 16.
                this.imageMatrix = new Matrix();
                centerImage();
                float scale = getScale();
                updateScaleLimits(scale);
                float inverse = 1.0F / scale;
                this.currentStroke = this.strokeBase * inverse;
                this.borderPadding = 25.0F * inverse;
                // The tilt is applied after the limits are set; getScale ignores rotation, so the
                // limits still match.
                this.imageMatrix.postRotate((float) shapeRotations[shapeIndex], this.baseRect.left + (this.baseRect.width() / 2.0F), this.baseRect.top + (this.baseRect.height() / 2.0F));
                this.paddedRect = new RectF(-this.borderPadding, -this.borderPadding, this.borderPadding + ((float) this.imageWidth), this.borderPadding + ((float) this.imageHeight));
                this.paddedPaint.setColor(-1290417);
                this.paddedPaint.setFilterBitmap(true);
                this.paddedPaint.setStyle(Paint.Style.STROKE);
                this.paddedPaint.setStrokeWidth(this.currentStroke);
                this.framePaint.setColor(Color.WHITE);
                this.framePaint.setStyle(Paint.Style.STROKE);
                this.framePaint.setStrokeWidth((float) this.margin);
                this.framePaint.setAntiAlias(true);
            }
        } else {
            // Non-round cells cover their bounds; at init originalBounds equals baseRect, so
            // either choice gives the same matrix.
            resetMatrix(!Activity_CollageEdit.fillCells);
        }
        this.cornerPaint.setPathEffect(new CornerPathEffect(3.0F));
        this.tempMatrix = new Matrix();
        this.cropRegion = new Region();
        // The clip region uses baseRect truncated to ints, so a fractional edge can lose up to a
        // pixel of the path.
        this.cropRegion.setPath(this.cropPath, new Region((int) this.baseRect.left, (int) this.baseRect.top, (int) this.baseRect.right, (int) this.baseRect.bottom));
        if (round) {
            this.guidePaint.setColor(-7829368);
            this.guidePaint.setStyle(Paint.Style.STROKE);
            // Guide stroke width is canvasSize/120, with 5 when canvasSize is not positive; dash
            // and gap are both the stroke width.
            float strokeWidth = ((float) this.canvasSize) / 120.0f;
            if (strokeWidth <= 0.0f) {
                strokeWidth = 5.0f;
            }
            this.guidePaint.setStrokeWidth(strokeWidth);
            this.guidePaint.setPathEffect(new DashPathEffect(new float[]{strokeWidth, strokeWidth}, 0.0f));
            this.verticalGuide = new Path();
            this.horizontalGuide = new Path();
            updateGuides();
        }
    }

    /**
     * Stores the drawable that drawOverlay draws around the image. paddedRect must already exist
     * from init's round branch.
     */
    public final void setFrame(Drawable drawable) {
        this.frameDrawable = drawable;
        this.paddedRect.round(new Rect());
    }

    /**
     * Guides are in image pixel coordinates and extend a fifth beyond each edge. For a 500x250
     * image, the vertical guide runs at x=250 from -50 to 300, and the horizontal guide at y=125
     * from -100 to 600.
     */
    public final void updateGuides() {
        if (this.verticalGuide == null) {
            this.verticalGuide = new Path();
        }
        this.verticalGuide.reset();
        this.verticalGuide.moveTo((float) (this.imageWidth / 2), (float) (-(this.imageHeight / 5)));
        this.verticalGuide.lineTo((float) (this.imageWidth / 2), (float) ((this.imageHeight * 6) / 5));
        if (this.horizontalGuide == null) {
            this.horizontalGuide = new Path();
        }
        this.horizontalGuide.reset();
        this.horizontalGuide.moveTo((float) (-(this.imageWidth / 5)), (float) (this.imageHeight / 2));
        this.horizontalGuide.lineTo((float) ((this.imageWidth * 6) / 5), (float) (this.imageHeight / 2));
    }

    /**
     * With keepScale, the old matrix is kept even though the bitmap size changed; the guides and
     * scale limits are not rebuilt here.
     */
    public final void setImage(Bitmap bitmap, boolean keepScale) {
        this.image = bitmap;
        this.imageWidth = bitmap.getWidth();
        this.imageHeight = bitmap.getHeight();
        if (!keepScale) {
            resetMatrix(!Activity_CollageEdit.fillCells);
        }
    }

    /**
     * Cover-fits and centres the image in the chosen bounds. For bounds 0,0,200,100 and a 400x400
     * image, the scale is 0.5, x is 0 and y is -(200-100)/2 = -50. It then resets the scale
     * limits.
     */
    public final void resetMatrix(boolean fullScale) {
        RectF bounds = fullScale ? this.originalBounds : this.baseRect;
        float scale = coverScale(bounds);
        float y = bounds.top - ((((float) this.imageHeight) * scale) - bounds.height()) / 2.0f;
        float x = bounds.left - ((((float) this.imageWidth) * scale) - bounds.width()) / 2.0f;
        this.imageMatrix = new Matrix();
        this.imageMatrix.reset();
        this.imageMatrix.postScale(scale, scale);
        this.imageMatrix.postTranslate(x, y);
        updateScaleLimits(scale);
    }

    public final void onReset() {
    }

    /**
     * Contain-fit: the smaller ratio keeps the whole image visible, and round cells scale it
     * further by TileFactory.scale. The offsets come from PaintHelper.centeredOffset using image
     * size, scale, cell size and cell origin. Any earlier rotation or flip is discarded.
     */
    public final void centerImage() {
        float fitScale = Math.min(this.baseRect.width() / ((float) this.imageWidth), this.baseRect.height() / ((float) this.imageHeight));
        if (this.isRound) {
            fitScale *= TileFactory.scale;
        }
        float centerY = PaintHelper.centeredOffset((float) this.imageHeight, fitScale, this.baseRect.height(), 2.0f, this.baseRect.top);
        float centerX = PaintHelper.centeredOffset((float) this.imageWidth, fitScale, this.baseRect.width(), 2.0f, this.baseRect.left);
        this.imageMatrix.reset();
        this.imageMatrix.postScale(fitScale, fitScale);
        this.imageMatrix.postTranslate(centerX, centerY);
    }

    /**
     * For scale 0.5: a non-round cell in fill mode gets min 0.5 and max 2; a round cell gets min
     * 0.25 and max 1.
     */
    public final void updateScaleLimits(float scaleFactor) {
        if (this.isRound || !Activity_CollageEdit.fillCells) {
            this.minScale = scaleFactor / 2.0F;
        } else {
            this.minScale = scaleFactor;
        }
        if (this.isRound) {
            this.maxScale = scaleFactor * 2.0F;
        } else {
            this.maxScale = scaleFactor * 4.0F;
        }
    }

    /**
     * Reads the rotation from matrix entries 1 and 0 with atan2, converts radians to degrees and
     * rounds. For quarter turns the width and height ratios are swapped. For example, a 300x200
     * cell and a 600x400 image turned 90° give max(300/400, 200/600) = 0.75 as minScale and 3 as
     * maxScale.
     */
    public final void fitAfterRotation() {
        this.imageMatrix.getValues(this.rotationValues);
        float rotation = Math.round(Math.atan2((double) this.rotationValues[1], (double) this.rotationValues[0]) * 57.29577951308232d);
        float fitScale;
        if (rotation == 90.0F || rotation == 270.0F || rotation == -90.0F || rotation == -270.0F) {
            fitScale = this.baseRect.width() / ((float) this.imageHeight);
            float scaleV = this.baseRect.height() / ((float) this.imageWidth);
            if (fitScale < scaleV) {
                fitScale = scaleV;
            }
        } else {
            fitScale = this.baseRect.width() / ((float) this.imageWidth);
            float scaleH = this.baseRect.height() / ((float) this.imageHeight);
            if (fitScale < scaleH) {
                fitScale = scaleH;
            }
        }
        this.minScale = fitScale;
        this.maxScale = this.minScale * 4.0F;
    }

    /**
     * Returns 0 when the action was applied. It returns 1 or 2 when a zoom step is refused at a
     * limit, and 3 to 6 when a pan is refused in fill mode, with no clamping in those cases.
     * Unknown action codes only clamp.
     */
    public final int applyAction(int action) {
        // Pan steps default to 1% of the image size in canvas pixels, for example 8 px for an 800
        // px wide image.
        if (this.stepX <= 0.5F) {
            this.stepX = ((float) this.imageWidth) / 100.0F;
        }
        if (this.stepY <= 0.5F) {
            this.stepY = ((float) this.imageHeight) / 100.0F;
        }
        PointF center = getCenter();
        boolean isRound = this.isRound;
        if (action == 0) {
            centerImage();
        } else if (action == 1) {
            resetMatrix(false);
        } else if (action == 3) {
            // In fill mode, after a quarter turn the limits are recomputed and the scale is set
            // exactly to the new minScale. For example, at current scale 1 with min 0.75, a factor
            // of 0.75 is posted.
            this.imageMatrix.postRotate(-90.0F, center.x, center.y);
            if (!isRound && Activity_CollageEdit.fillCells) {
                fitAfterRotation();
                float currentScale = getScale();
                float correction = this.minScale / currentScale;
                this.imageMatrix.postScale(correction, correction, center.x, center.y);
            }
        } else if (action == 2) {
            this.imageMatrix.postRotate(90.0F, center.x, center.y);
            if (!isRound && Activity_CollageEdit.fillCells) {
                fitAfterRotation();
                float currentScale = getScale();
                float correction = this.minScale / currentScale;
                this.imageMatrix.postScale(correction, correction, center.x, center.y);
            }
        } else if (action == 4) {
            this.imageMatrix.postScale(-1.0F, 1.0F, center.x, center.y);
        } else if (action == 5) {
            this.imageMatrix.postScale(1.0F, -1.0F, center.x, center.y);
        } else if (action == 6) {
            this.imageMatrix.postRotate(-10.0F, center.x, center.y);
        } else if (action == 7) {
            this.imageMatrix.postRotate(10.0F, center.x, center.y);
        } else if (action == 8) {
            // A 5% step can overshoot the limit: from 1.98 with max 2 it reaches 2.079, and
            // clampScale then trims it back to 2.
            if (getScale() >= this.maxScale) {
                return 1;
            }
            this.imageMatrix.postScale(this.zoomInFactor, this.zoomInFactor, center.x, center.y);
        } else if (action == 9) {
            if (getScale() <= this.minScale) {
                return 2;
            }
            this.imageMatrix.postScale(this.zoomOutFactor, this.zoomOutFactor, center.x, center.y);
        } else if (action == 10) {
            this.tmpRect.set(0.0F, 0.0F, (float) this.imageWidth, (float) this.imageHeight);
            this.imageMatrix.mapRect(this.tmpRect);
            // Pans are refused only for non-round cells in fill mode, once the opposite image edge
            // has reached the cell edge.
            if (this.tmpRect.right <= this.baseRect.right && !isRound && Activity_CollageEdit.fillCells) {
                return 3;
            }

            this.imageMatrix.postTranslate(-this.stepX, 0);
        } else if (action == 11) {
            this.tmpRect.set(0.0F, 0.0F, (float) this.imageWidth, (float) this.imageHeight);
            this.imageMatrix.mapRect(this.tmpRect);
            if (this.tmpRect.left >= this.baseRect.left && !isRound && Activity_CollageEdit.fillCells) {
                return 4;
            }
            this.imageMatrix.postTranslate(this.stepX, 0);
        } else if (action == 12) {

            this.tmpRect.set(0, 0, (float) this.imageWidth, (float) this.imageHeight);
            this.imageMatrix.mapRect(this.tmpRect);
            if (this.tmpRect.bottom <= this.baseRect.bottom && !isRound && Activity_CollageEdit.fillCells) {
                return 5;
            }
            this.imageMatrix.postTranslate(0, -this.stepY);

        } else if (action == 13) {

            this.tmpRect.set(0, 0, (float) this.imageWidth, (float) this.imageHeight);
            this.imageMatrix.mapRect(this.tmpRect);
            if (this.tmpRect.top >= this.baseRect.top && !isRound && Activity_CollageEdit.fillCells) {
                return 6;
            }
            this.imageMatrix.postTranslate(0, this.stepY);
        }
        // Every applied action is clamped, and non-round cells are then kept covering the cell,
        // which only takes effect in fill mode.
        clampScale();
        if (!isRound) {
            keepInside(false);
        }
        return 0;
    }

    /**
     * Finds the smallest Manhattan distance between any two points, capped at 1500. For points
     * (0,0) and (30,40) it is 70. A single point returns the cap, and kinds 3, 4 and 5 halve the
     * result.
     */
    public final float minPointDistance() {
        float minDist = 1500.0f;
        for (int i = 0; i < this.points.length; i++) {
            for (int j = 0; j < this.points.length; j++) {
                if (i != j) {
                    float d = Math.abs(this.points[i].x - this.points[j].x) + Math.abs(this.points[i].y - this.points[j].y);
                    if (d < minDist) {
                        minDist = d;
                    }
                }
            }
        }
        return (this.shapeKind == 3 || this.shapeKind == 4 || this.shapeKind == 5) ? minDist / 2.0f : minDist;
    }

    /**
     * Rebuilds the path in place, offsets it and recomputes baseRect and cropRegion.
     * originalBounds, outlinePath and imageMatrix keep their earlier values.
     */
    public final void setPoints(PointF[] pointPositions) {
        this.points = pointPositions;
        buildPath(true);
        this.cropPath.offset((float) this.offsetX, (float) this.offsetY);
        this.cropPath.computeBounds(this.baseRect, true);
        this.cropRegion = new Region();
        this.cropRegion.setPath(this.cropPath, new Region((int) this.baseRect.left, (int) this.baseRect.top, (int) this.baseRect.right, (int) this.baseRect.bottom));
    }

}
