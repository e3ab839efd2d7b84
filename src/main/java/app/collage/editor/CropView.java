/*
 * Shows a bitmap with a movable crop rectangle and turns that rectangle into bitmap pixel bounds.
 * Four corner PointFs define the rectangle; updateHandles derives the edge handles and their hit
 * rectangles from them after each corner change. A touch grabs a corner, an edge handle in free
 * mode 0, or the interior to drag the whole rectangle, and every move is clamped to the
 * viewLeft..viewRight, viewTop..viewBottom area. setMode fixes a width-to-height ratio and refits
 * the rectangle, and the get*Pos methods map its sides back to pixels through scale and
 * sampleFactor.
 */
package app.collage.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import graphics.PaintHelper;
import layout.LayoutUtils;

public final class CropView extends View {
	public PointF leftHandle;
	public PointF rightHandle;
	public PointF topHandle;
	/**
	 * Mode 0 is free cropping with edge handles; modes 1 to 10 lock the rectangle to aspectRatio
	 * (see setMode).
	 */
	public int mode;
	public boolean dragging;
	/**
	 * Width divided by height of the crop rectangle in locked modes, so 2.0 means twice as wide as
	 * tall.
	 */
	public float aspectRatio;
	public float lastTouchX;
	public float lastTouchY;
	public Paint handlePaint;
	public float handleRadius;
	public RectF bottomHandleRect;
	public float handleHalfWidth;
	public RectF leftHandleRect;
	public Paint clearPaint;
	public float cornerRadius;
	public RectF rightHandleRect;
	public RectF topHandleRect;
	public float handleHalfHeight;
	public int viewRight;
	public PointF bottomRight;
	public PointF topRight;
	/**
	 * The corner or edge handle grabbed on the last ACTION_DOWN, or null when none was hit.
	 */
	public PointF activeHandle;
	/**
	 * The smallest width and height a corner move may leave; a move that would go below it is
	 * dropped whole.
	 */
	public float minGap;
	public int viewTop;
	public float imageWidth;
	public Bitmap bitmap;
	public int bitmapHeight;
	public Paint bitmapPaint;
	/**
	 * Displayed pixels per bitmap pixel; onMeasure multiplies by it and the get*Pos methods divide
	 * by it.
	 */
	public float scale;
	public int bitmapWidth;
	public int padding;
	public int viewBottom;
	public Paint borderPaint;
	public Paint gridPaint;
	public int initialOffset;
	public float imageHeight;
	/**
	 * Factor the get*Pos results are multiplied by after dividing by scale.
	 */
	public int sampleFactor;
	public int viewLeft;
	public PointF bottomLeft;
	public PointF topLeft;
	public Matrix matrix;
	public PointF bottomHandle;

    // Moves the edge handles to the middle of each side of the crop rectangle.
    public final void updateHandles() {
        this.rightHandle.x = this.topRight.x;
        this.leftHandle.x = this.topLeft.x;
        this.topHandle.y = this.topLeft.y;
        this.bottomHandle.y = this.bottomLeft.y;
        float top = this.topLeft.y;
        float midY = LayoutUtils.centeredOffset(this.bottomLeft.y, top, 2.0f, top);
        this.leftHandle.y = midY;
        this.rightHandle.y = midY;
        float left = this.topLeft.x;
        float midX = LayoutUtils.centeredOffset(this.topRight.x, left, 2.0f, left);
        this.topHandle.x = midX;
        this.bottomHandle.x = midX;
        PointF topMid = this.topHandle;
        this.topHandleRect.set(topMid.x - this.handleHalfWidth, topMid.y - this.handleHalfHeight, topMid.x + this.handleHalfWidth, topMid.y + this.handleHalfHeight);
        PointF bottomMid = this.bottomHandle;
        this.bottomHandleRect.set(bottomMid.x - this.handleHalfWidth, bottomMid.y - this.handleHalfHeight, bottomMid.x + this.handleHalfWidth, bottomMid.y + this.handleHalfHeight);
        PointF leftMid = this.leftHandle;
        // Side handles swap half-height and half-width, so their bars are the top and bottom bars
        // turned upright.
        this.leftHandleRect.set(leftMid.x - this.handleHalfHeight, leftMid.y - this.handleHalfWidth, leftMid.x + this.handleHalfHeight, leftMid.y + this.handleHalfWidth);
        PointF rightMid = this.rightHandle;
        this.rightHandleRect.set(rightMid.x - this.handleHalfHeight, rightMid.y - this.handleHalfWidth, rightMid.x + this.handleHalfHeight, rightMid.y + this.handleHalfWidth);
    }

    public int getTopPos() {
		// Maps view y to a bitmap row: subtract viewTop, divide by scale, round, then multiply by
		// sampleFactor. For example, topLeft.y 110, viewTop 10, scale 0.5 and sampleFactor 2 give
		// 200 and then 400; negative results become 0.
		int i = Math.round(((this.topLeft.y - ((float) this.viewTop)) / this.scale)) * this.sampleFactor;
		if (i < 0) {
			return 0;
		}
		return i;
	}

    public int getBottomPos() {
		// Same mapping as getTopPos, for the bottom edge.
		int i = Math.round(((this.bottomRight.y - ((float) this.viewTop)) / this.scale)) * this.sampleFactor;
		if (i < 0) {
			return 0;
		}
		return i;
	}

    public int getRightPos() {
		// Same mapping along x, using viewLeft.
		int i = Math.round(((this.bottomRight.x - ((float) this.viewLeft)) / this.scale)) * this.sampleFactor;
		if (i < 0) {
			return 0;
		}
		return i;
	}

    public int getLeftPos() {
		// Same mapping along x for the left edge.
		int i = Math.round(((this.topLeft.x - ((float) this.viewLeft)) / this.scale)) * this.sampleFactor;
		if (i < 0) {
			return 0;
		}
		return i;
	}

	@Override
	public final void onDraw(Canvas canvas) {
		if (this.bitmap != null && !this.bitmap.isRecycled()) {
			canvas.drawBitmap(this.bitmap, this.matrix, this.bitmapPaint);
		}
        // Dim everything outside the crop rectangle.
        int i2 = canvas.saveLayer((float) this.viewLeft, (float) this.viewTop, (float) this.viewRight, (float) this.viewBottom, null, 31);
		canvas.drawColor(-1795162112);
		canvas.drawRect(this.topLeft.x, this.topLeft.y, this.bottomRight.x, this.bottomRight.y, this.clearPaint);
		canvas.restoreToCount(i2);
        // Four passes draw lines at 0, 1/3, 2/3 and all of the width and height, so a width of 300
        // puts the verticals 100 apart; the outer two lines use borderPaint and the inner two use
        // gridPaint.
        float r3 = this.topLeft.x;
        float f = this.topLeft.y;
        float r0 = (this.topRight.x - r3) / 3.0f;
        float r1 = (this.bottomLeft.y - f) / 3.0f;
        for (int i3 = 0; i3 < 4; i3++) {
            if (i3 == 0 || i3 == 3) {
                canvas.drawLine(r3, this.topLeft.y, r3, this.bottomLeft.y, this.borderPaint);
                canvas.drawLine(this.topLeft.x, f, this.topRight.x, f, this.borderPaint);
            } else {
                canvas.drawLine(r3, this.topLeft.y, r3, this.bottomLeft.y, this.gridPaint);
                canvas.drawLine(this.topLeft.x, f, this.topRight.x, f, this.gridPaint);
            }
            r3 += r0;
            f += r1;
        }
        // Corner circles are drawn in every mode, but edge bars only in mode 0, the only mode in
        // which onTouchEvent hit-tests edge handles.
        canvas.drawCircle(this.topLeft.x, this.topLeft.y, this.handleRadius, this.handlePaint);
        canvas.drawCircle(this.bottomLeft.x, this.bottomLeft.y, this.handleRadius, this.handlePaint);
        canvas.drawCircle(this.topRight.x, this.topRight.y, this.handleRadius, this.handlePaint);
        canvas.drawCircle(this.bottomRight.x, this.bottomRight.y, this.handleRadius, this.handlePaint);
        if (this.mode == 0) {
            canvas.drawRoundRect(this.leftHandleRect, this.cornerRadius, this.cornerRadius, this.handlePaint);
            canvas.drawRoundRect(this.topHandleRect, this.cornerRadius, this.cornerRadius, this.handlePaint);
            canvas.drawRoundRect(this.rightHandleRect, this.cornerRadius, this.cornerRadius, this.handlePaint);
            canvas.drawRoundRect(this.bottomHandleRect, this.cornerRadius, this.cornerRadius, this.handlePaint);
        }
    }

	@Override
	public final void onMeasure(int i, int i2) {
		super.onMeasure(i, i2);
        // The size is the bitmap at display scale plus padding: width 1000 at scale 0.3 gives 300
        // plus padding.
        setMeasuredDimension(Math.round(((float) this.bitmapWidth) * this.scale) + this.padding, Math.round(((float) this.bitmapHeight) * this.scale) + this.padding);
    }

	@Override
	public final boolean onTouchEvent(MotionEvent motionEvent) {
		float x = motionEvent.getX();
		float y = motionEvent.getY();
		switch (motionEvent.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				float startX = this.topLeft.x;
				float startY = this.topLeft.y;
				float dx = x - startX;
				// This threshold is compared with PaintHelper.distanceSquared, so handleRadius 20
				// gives 800. Corners are tried in the order topLeft, bottomLeft, topRight,
				// bottomRight, and the first hit wins.
				float hitDistance = this.handleRadius * this.handleRadius * 2.0f;
				PointF corner;
				if (PaintHelper.distanceSquared(y, startY, dx * dx) < hitDistance) {
					corner = this.topLeft;
				} else {
					float dx2 = x - this.bottomLeft.x;
					if (PaintHelper.distanceSquared(y, this.bottomLeft.y, dx2 * dx2) < hitDistance) {
						corner = this.bottomLeft;
					} else {
						float dx3 = x - this.topRight.x;
						if (PaintHelper.distanceSquared(y, this.topRight.y, dx3 * dx3) < hitDistance) {
							corner = this.topRight;
						} else {
							float dx4 = x - this.bottomRight.x;
							if (PaintHelper.distanceSquared(y, this.bottomRight.y, dx4 * dx4) < hitDistance) {
								corner = this.bottomRight;
							} else {
								corner = null;
							}
						}
					}
				}
				this.activeHandle = corner;
				if (corner == null) {
					// Edge handles are hit-tested only when no corner was hit, and only in free
					// mode.
					if (this.mode == 0) {
						PointF edge;
						float dx5 = x - this.leftHandle.x;
						if (PaintHelper.distanceSquared(y, this.leftHandle.y, dx5 * dx5) < hitDistance) {
							edge = this.leftHandle;
						} else {
							float dx6 = x - this.topHandle.x;
							if (PaintHelper.distanceSquared(y, this.topHandle.y, dx6 * dx6) < hitDistance) {
								edge = this.topHandle;
							} else {
								float dx7 = x - this.rightHandle.x;
								if (PaintHelper.distanceSquared(y, this.rightHandle.y, dx7 * dx7) < hitDistance) {
									edge = this.rightHandle;
								} else {
									float dx8 = x - this.bottomHandle.x;
									if (PaintHelper.distanceSquared(y, this.bottomHandle.y, dx8 * dx8) < hitDistance) {
										edge = this.bottomHandle;
									} else {
										edge = null;
									}
								}
							}
						}
						this.activeHandle = edge;
					}
					if (this.activeHandle == null) {
						// Start moving the whole rectangle when touched inside it.
						this.dragging = !(x <= startX) && !(x >= this.bottomRight.x) && !(y <= startY) && !(y >= this.bottomRight.y);
						// The last touch is stored even when not dragging; ACTION_MOVE uses it
						// only while dragging is true.
						this.lastTouchX = x;
						this.lastTouchY = y;
					}
				}
				break;
			}
			case MotionEvent.ACTION_UP:
				// activeHandle is not cleared here; the next ACTION_DOWN replaces it.
				this.dragging = false;
				break;
			case MotionEvent.ACTION_MOVE: {
				PointF handle = this.activeHandle;
				int i = this.viewBottom;
				int i2 = this.viewRight;
				int i3 = this.viewLeft;
				if (handle == null) {
					if (this.dragging) {
						// The delta shrinks so no side leaves the view bounds: topLeft.x 15,
						// viewLeft 10 and a delta of -20 give -5. All four corners then move by
						// the same amount.
						float f11 = x - this.lastTouchX;
						float f12 = y - this.lastTouchY;
						if (this.topLeft.x + f11 < ((float) i3)) {
							f11 = ((float) i3) - this.topLeft.x;
						}
						if (this.topLeft.y + f12 < ((float) this.viewTop)) {
							f12 = ((float) this.viewTop) - this.topLeft.y;
						}
						if (this.bottomRight.x + f11 > ((float) i2)) {
							f11 = ((float) i2) - this.bottomRight.x;
						}
						if (this.bottomRight.y + f12 > ((float) i)) {
							f12 = ((float) i) - this.bottomRight.y;
						}
						this.topLeft.x += f11;
						this.topLeft.y += f12;
						this.bottomLeft.x += f11;
						this.bottomLeft.y += f12;
						this.topRight.x += f11;
						this.topRight.y += f12;
						this.bottomRight.x += f11;
						this.bottomRight.y += f12;
						updateHandles();
						this.lastTouchX = x;
						this.lastTouchY = y;
					}
				} else {
					// The touch point is clamped to the view bounds before any handle logic runs.
					if (x < ((float) i3)) {
						x = (float) i3;
					}
					if (x > ((float) i2)) {
						x = (float) i2;
					}
					if (y < ((float) this.viewTop)) {
						y = (float) this.viewTop;
					}
					if (y > ((float) i)) {
						y = (float) i;
					}
					// Edge handles move one coordinate of the adjacent corner.
					if (handle == this.leftHandle) {
						// topLeft.y is kept, so a left-handle drag changes only the left side's x.
						y = this.topLeft.y;
						handle = this.topLeft;
					} else if (handle == this.topHandle) {
						x = this.topLeft.x;
						handle = this.topLeft;
					} else if (handle == this.rightHandle) {
						y = this.bottomRight.y;
						handle = this.bottomRight;
					} else if (handle == this.bottomHandle) {
						x = this.bottomRight.x;
						handle = this.bottomRight;
					}
					int top = this.viewTop;
					float f10 = this.minGap;
					// Locked modes derive y from the change in x so width over height stays
					// aspectRatio. With ratio 2, topLeft at (100,100) and x at 120, y becomes 110,
					// shrinking the width by 20 and the height by 10.
					if (handle == this.topLeft) {
						if (this.mode != 0) {
							float f15 = this.aspectRatio;
							y = this.topLeft.y + ((x - this.topLeft.x) / f15);
							// Above the top bound, y snaps to it and x is recomputed from the
							// resulting height times aspectRatio.
							if (y < ((float) top)) {
								y = (float) top;
								x = this.topRight.x - ((this.bottomLeft.y - y) * f15);
							}
						}
						// A move that would leave less than minGap to the opposite sides is
						// ignored entirely, and the rectangle stays as it was.
						if (x <= this.topRight.x - f10 && y <= this.bottomLeft.y - f10) {
							this.topLeft.x = x;
							this.bottomLeft.x = x;
							this.leftHandle.x = x;
							this.topLeft.y = y;
							this.topRight.y = y;
							this.topHandle.y = y;
							updateHandles();
						}
					} else if (handle == this.bottomLeft) {
						// newY starts at viewBottom, so a locked-ratio y beyond it is clamped
						// there and x is recomputed from the clamped height.
						float newY = (float) i;
						if (this.mode != 0) {
							// Moving the bottom-left corner left by d grows the height downward by
							// d / aspectRatio.
							float f17 = ((this.bottomLeft.x - x) / this.aspectRatio) + this.bottomLeft.y;
							if (f17 > newY) {
								x = this.bottomRight.x - ((newY - this.topLeft.y) * this.aspectRatio);
							} else {
								newY = f17;
							}
						} else {
							// Free mode takes the clamped touch y directly.
							newY = y;
						}
						if (x <= this.bottomRight.x - f10 && newY >= this.topLeft.y + f10) {
							this.bottomLeft.x = x;
							this.topLeft.x = x;
							this.leftHandle.x = x;
							this.bottomLeft.y = newY;
							this.bottomRight.y = newY;
							this.bottomHandle.y = newY;
							updateHandles();
						}
					} else if (handle == this.topRight) {
						if (this.mode != 0) {
							// Moving the top-right corner right by d raises the top by d /
							// aspectRatio.
							y = this.topRight.y + ((this.topRight.x - x) / this.aspectRatio);
							float topBound = (float) top;
							if (y < topBound) {
								x = PaintHelper.scaledOffset(this.bottomRight.y, topBound, this.aspectRatio, this.topLeft.x);
								y = topBound;
							}
						}
						if (x >= this.topLeft.x + f10 && y <= this.bottomRight.y - f10) {
							this.topRight.x = x;
							this.bottomRight.x = x;
							this.rightHandle.x = x;
							this.topRight.y = y;
							this.topLeft.y = y;
							this.topHandle.y = y;
							updateHandles();
						}
					} else if (handle == this.bottomRight) {
						float newY = (float) i;
						if (this.mode != 0) {
							// Moving the bottom-right corner right by d lowers the bottom by d /
							// aspectRatio; past viewBottom the height is clamped and x comes from
							// PaintHelper.scaledOffset.
							float f20 = ((x - this.bottomRight.x) / this.aspectRatio) + this.bottomRight.y;
							if (f20 > newY) {
								x = PaintHelper.scaledOffset(newY, this.topRight.y, this.aspectRatio, this.bottomLeft.x);
							} else {
								newY = f20;
							}
						} else {
							newY = y;
						}
						if (x >= this.bottomLeft.x + f10 && newY >= this.topRight.y + f10) {
							this.bottomRight.x = x;
							this.topRight.x = x;
							this.rightHandle.x = x;
							this.bottomRight.y = newY;
							this.bottomLeft.y = newY;
							this.bottomHandle.y = newY;
							updateHandles();
						}
					} else {
						updateHandles();
					}
				}
				break;
			}
		}
		// Every event schedules a redraw and is consumed, even one that changed nothing, which
		// keeps the later MOVE and UP events coming to this view.
		postInvalidate();
		return true;
	}

	public void setMode(int mode) {
		// A value outside 0 to 10 keeps the current mode, but its ratio and rectangle are still
		// recomputed.
		if (mode >= 0 && mode < 11) {
			this.mode = mode;
		}
		// In mode 0 the rectangle stays where it is; only locked modes refit it below.
		if (this.mode == 0) {
			this.aspectRatio = 1.0f;
		}
		// Ratios are width over height: mode 2 gives 2.0, twice as wide as tall, and mode 3 gives
		// 0.5.
		if (this.mode == 1) {
			this.aspectRatio = 1.0f;
		} else if (this.mode == 2) {
			this.aspectRatio = 2.0f;
		} else if (this.mode == 3) {
			this.aspectRatio = 0.5f;
		} else if (this.mode == 4) {
			this.aspectRatio = 1.5f;
		} else if (this.mode == 5) {
			this.aspectRatio = 0.6666667f;
		} else if (this.mode == 6) {
			this.aspectRatio = 1.3333334f;
		} else if (this.mode == 7) {
			this.aspectRatio = 0.75f;
		} else if (this.mode == 8) {
			this.aspectRatio = 0.8f;
		} else if (this.mode == 9) {
			this.aspectRatio = 0.71428573f;
		} else if (this.mode == 10) {
			this.aspectRatio = 1.7777778f;
		}
		if (this.mode != 0) {
			this.topLeft.x = (float) this.initialOffset;
			this.topLeft.y = (float) this.initialOffset;
			this.bottomLeft.x = (float) this.initialOffset;
			this.topRight.y = (float) this.initialOffset;
			// Fit the largest rectangle of the chosen ratio, centered.
			if (this.imageWidth / this.imageHeight > this.aspectRatio) {
				// When the image is wider than the ratio, the rectangle takes the full height and
				// a width of imageHeight × aspectRatio; a 400×200 image with ratio 1 gets a
				// 200-wide rectangle.
				float c = LayoutUtils.centeredOffset(this.imageWidth, (float) Math.round(this.aspectRatio * this.imageHeight), 2.0f, (float) this.viewLeft);
				this.bottomLeft.x = c;
				this.topLeft.x = c;
				this.bottomRight.y = (float) this.viewBottom;
				this.bottomLeft.y = this.bottomRight.y;
				this.bottomRight.x = (this.imageHeight * this.aspectRatio) + c;
				this.topRight.x = this.bottomRight.x;
			} else {
				// Otherwise the rectangle takes the full width and a height of imageWidth /
				// aspectRatio; a 200×400 image with ratio 1 gets a rectangle 200 tall.
				float c2 = LayoutUtils.centeredOffset(this.imageHeight, (float) Math.round(this.imageWidth / this.aspectRatio), 2.0f, (float) this.viewTop);
				this.topLeft.y = c2;
				this.topRight.y = c2;
				this.bottomLeft.y = (this.imageWidth / this.aspectRatio) + c2;
				this.bottomRight.y = this.bottomLeft.y;
				this.bottomRight.x = (float) this.viewRight;
				this.topRight.x = this.bottomRight.x;
			}
			updateHandles();
		}
		postInvalidate();
	}

    public CropView(Context context) {
        super(context);
    }
}
