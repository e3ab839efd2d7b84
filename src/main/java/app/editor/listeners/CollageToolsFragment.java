/*
 * Shows a crop and cutout tool panel over the collage editor for one bitmap, then applies the
 * chosen rectangle to the selected collage piece. onStart builds a new CropView sized from the
 * screen and the bitmap, adds it to the layout, and wires the eleven mode icons plus done and fab
 * to one ToolClickListener, which calls myClickHandler. A mode icon sets the overlay mode and
 * highlights the icon with the same index. Done reads the overlay rectangle, crops the piece
 * selected in the activity's CollageView and removes the panel; fab only removes it.
 */
package app.editor.listeners;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Debug;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

import belnonor.galdatia.Collage.Activity.Activity_CollageEdit;
import belnonor.galdatia.Collage.ModelClass.Model_Parameter;
import belnonor.galdatia.R;

import app.collage.view.CollageController;
import app.collage.view.CollageView;
import app.collage.editor.CropView;
import app.collage.editor.PatternSelection;

public class CollageToolsFragment extends Fragment {
    /**
     * Created in onStart; null until the first start, and replaced by a new view on each later
     * start.
     */
    public CropView overlay;
    public FragmentActivity context;
    public FragmentActivity host;
    /**
     * Image to crop, set by the caller before the fragment starts; done clears it through the
     * activity's toolsFragment reference.
     */
    public Bitmap bitmap;
    /**
     * Must be set before done or fab is clicked, since both reach the activity through it.
     */
    public CollageController controller;
    /**
     * Set in onStart; done and fab do nothing until it is true.
     */
    public boolean ready = false;

    /**
     * Index i holds the icon for overlay mode i, so this order must match the setMode values in
     * myClickHandler.
     */
    public ImageView[] modeIcons;

    public final ToolClickListener clickListener = new ToolClickListener(this);

    /**
     * Resets every icon to the white_transparent_80 tint, then tints only the given index with
     * R.color.purple; position must be 0 to 10, and modeIcons must already exist from onStart.
     */
    public final void highlightMode(int position) {
        for (int i = 0; i < modeIcons.length; i++) {
            modeIcons[i].setColorFilter(getActivity().getResources().getColor(R.color.white_transparent_80));
        }
        modeIcons[position].setColorFilter(getActivity().getResources().getColor(R.color.purple));
    }

    /**
     * Branches on the clicked view's id: the eleven mode icons map to modes 0 to 10, done crops
     * and closes, fab closes without cropping.
     */
    public void myClickHandler(View view) {
        int id = view.getId();
        if (id == R.id.crop) {
            overlay.setMode(0);
            highlightMode(0);
        } else if (id == R.id.cutout_basic) {
            overlay.setMode(1);
            highlightMode(1);
        } else if (id == R.id.cutout_blur_gradient) {
            overlay.setMode(2);
            highlightMode(2);
        } else if (id == R.id.cutout_disc) {
            overlay.setMode(3);
            highlightMode(3);
        } else if (id == R.id.cutout_feather) {
            overlay.setMode(4);
            highlightMode(4);
        } else if (id == R.id.cutout_oval) {
            overlay.setMode(5);
            highlightMode(5);
        } else if (id == R.id.cutout_pattern) {
            overlay.setMode(6);
            highlightMode(6);
        } else if (id == R.id.cutout_pattern_rect_1) {
            overlay.setMode(7);
            highlightMode(7);
        } else if (id == R.id.cutout_pattern_rect_2) {
            overlay.setMode(8);
            highlightMode(8);
        } else if (id == R.id.cutout_rounded) {
            overlay.setMode(9);
            highlightMode(9);
        } else if (id == R.id.cutout_round_corner) {
            overlay.setMode(10);
            highlightMode(10);
        } else if (id == R.id.done) {
            if (ready) {
                CollageController controller = this.controller;
                // Crop rectangle as CropView reports it; these four values are passed unchanged to
                // cropSelected.
                int left = overlay.getLeftPos();
                int top = overlay.getTopPos();
                int right = overlay.getRightPos();
                int bottom = overlay.getBottomPos();
                // The activity and its CollageView come through the controller, so the crop goes
                // to whichever piece is selected at the moment of the click.
                Activity_CollageEdit activity = controller.activity;
                CollageView collageView = activity.collageView;
                int selectedPiece = collageView.selectedIndex;
                // A negative selectedIndex means nothing is selected: no crop happens, but the
                // panel still closes.
                if (selectedPiece >= 0) {
                    Activity_CollageEdit activity2 = collageView.activity;
                    Bitmap bitmap = activity2.bitmaps[selectedPiece];
                    ArrayList<PatternSelection> arrayList = collageView.layouts;
                    // The piece was already edited when its bitmap differs from the original one
                    boolean z = bitmap != arrayList.get(0).items[collageView.selectedIndex].image;
                    if (!z) {
                        // Unedited piece: one crop on its current bitmap, with flags false and
                        // true.
                        collageView.cropSelected(left, top, right, bottom, bitmap, false, true);
                    } else {
                        // Edited piece: the same rectangle is applied twice, first to the edited
                        // bitmap with both flags false, then to the layout's original image with
                        // both flags true, in this order.
                        collageView.cropSelected(left, top, right, bottom, bitmap, false, false);
                        collageView.cropSelected(left, top, right, bottom, arrayList.get(0).items[collageView.selectedIndex].image, true, true);
                    }
                    if (z) {
                        Model_Parameter[] model_ParameterArr = activity2.parameters;
                        if (model_ParameterArr != null) {
                            Model_Parameter model_Parameter = model_ParameterArr[collageView.selectedIndex];
                            if (model_Parameter != null) {
                                // Gives the piece's parameters a new id from the shared counter,
                                // so they no longer carry the id they had before the crop.
                                model_Parameter.setId(Model_Parameter.uniqueId.getAndIncrement());
                            }
                        }
                    }
                    // Redraws the collage with the cropped piece.
                    collageView.invalidate();
                }
                // Drops the panel's reference to the source bitmap before the fragment is removed.
                activity.toolsFragment.bitmap = null;
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.remove(activity.toolsFragment);
                // commitAllowingStateLoss lets the removal run even after the activity has saved
                // its state; if that saved state is restored, the removal is not part of it.
                transaction.commitAllowingStateLoss();
                // Shows the activity's menu 0 again in place of this panel.
                activity.showMenu(0);
            }
        } else if (id == R.id.fab && ready) {
            Activity_CollageEdit activity = this.controller.activity;
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.remove(activity.toolsFragment);
            transaction.commitAllowingStateLoss();
            activity.showMenu(0);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        // context and host both hold the attaching activity; onCreateView inflates with the first
        // and looks up the label in the second.
        super.onAttach(activity);
        this.context = getActivity();
        this.host = getActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        // Keeps this fragment instance across configuration changes, so its fields, such as bitmap
        // and overlay, stay set after a rotation.
        setRetainInstance(true);

        // The label set selected below is found in the host activity's view tree, not in this
        // inflated layout.
        View layout = LayoutInflater.from(this.context).inflate(R.layout.cutout_tools, paramViewGroup, false);
        ((TextView) this.host.findViewById(R.id.label)).setSelected(true);

        return layout;
    }

    @Override
    public final void onStart() {
        // Runs on every start, so everything below builds a new overlay and rebinds the icons each
        // time the fragment starts.
        super.onStart();
        this.ready = true;


        CropView cropView = new CropView(this.context);

        Context context = this.context;
        int deviceWidth = getResources().getDisplayMetrics().widthPixels;
        int deviceHeight = getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = this.bitmap;
        // Several of these defaults (padding, offsets, handle sizes, minGap) are overwritten
        // further down from the screen size.
        cropView.bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cropView.scale = 1.0f;
        cropView.padding = 50;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cropView.borderPaint = paint;
        cropView.initialOffset = 25;
        cropView.sampleFactor = 1;
        cropView.viewLeft = 25;
        cropView.mode = 0;
        cropView.dragging = false;
        cropView.aspectRatio = 1.0f;

        cropView.handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cropView.handleRadius = 25.0f;
        cropView.handleHalfWidth = 15.0f;
        cropView.cornerRadius = 6.0f;
        cropView.handleHalfHeight = 10.0f;
        cropView.minGap = 70.0f;
        cropView.viewTop = 25;
        paint.setStrokeWidth(3.0f);
        paint.setColor(Color.parseColor("#8B54F7"));
        // The grid paint copies the border paint's settings and color, then gets a thicker stroke
        // of 4.
        Paint paint2 = new Paint(paint);
        cropView.gridPaint = paint2;
        paint2.setStrokeWidth(4.0f);
        cropView.handlePaint.setColor(Color.parseColor("#8B54F7"));
        cropView.clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DST_OUT removes destination pixels wherever this paint draws, so it can erase regions of
        // a layer.
        cropView.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // All sizes scale with the shorter screen side. Example with 1080 by 1920: elementSize
        // 1080, padding 72, offsets and handleRadius 36, minGap 180, handleHalfHeight 27,
        // handleHalfWidth 36, cornerRadius 21.6.
        float elementSize = (float) Math.min(deviceHeight, deviceWidth);
        cropView.padding = (int) (elementSize / 15.0f);
        // Keep the cross length even so that its half is exact
        if (cropView.padding % 2 == 1) {
            cropView.padding--;
        }
        // The image offset, crop origin and handle radius are half the padding; since the image is
        // fitted to the width minus the padding, this leaves equal margins left and right.
        cropView.initialOffset = cropView.padding / 2;
        cropView.viewLeft = cropView.padding / 2;
        cropView.viewTop = cropView.padding / 2;
        cropView.handleRadius = cropView.padding / 2;
        cropView.minGap = elementSize / 6.0f;
        cropView.handleHalfHeight = elementSize / 40.0f;
        cropView.handleHalfWidth = elementSize / 30.0f;
        cropView.cornerRadius = elementSize / 50.0f;
        // Without a bitmap the overlay gets no image and the geometry block below is skipped, so
        // its points and handle rectangles are not assigned here.
        if (bitmap == null) {
            int[] sampleSizes = new int[1];
            Math.sqrt((((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass() * 1048576 - Debug.getNativeHeapAllocatedSize()) / 80.0);
            cropView.bitmap = null;
            cropView.sampleFactor = sampleSizes[0];
        } else {
            cropView.bitmap = bitmap;
            cropView.sampleFactor = 1;
        }

        if (cropView.bitmap != null) {
            cropView.bitmapWidth = cropView.bitmap.getWidth();
            cropView.bitmapHeight = cropView.bitmap.getHeight();
            // Fit scale: the smaller of the width and height ratios, where the height also
            // reserves 66 and 40 pixels. Example: a 2000 by 1500 bitmap on 1080 by 1920 with
            // padding 72 gives min(1008/2000, 1742/1500) = 0.504.
            cropView.scale = Math.min((((float) deviceWidth) - ((float) cropView.padding)) / ((float) cropView.bitmapWidth), ((((((float) deviceHeight) - ((float) cropView.padding)) - (66.0f)) - (40.0f)) / ((float) cropView.bitmapHeight)));
            cropView.matrix = new Matrix();
            // Scale first, then translate, so the offset stays in screen pixels and is not scaled.
            cropView.matrix.postScale(cropView.scale, cropView.scale);
            cropView.matrix.postTranslate((float) cropView.initialOffset, (float) cropView.initialOffset);
            // Continuing the example, imageWidth is 1008 and imageHeight is 756 after rounding.
            cropView.imageWidth = (float) Math.round(((float) cropView.bitmapWidth) * cropView.scale);
            cropView.imageHeight = (float) Math.round(((float) cropView.bitmapHeight) * cropView.scale);
            // The crop rectangle starts as the whole displayed image, with its corners at the view
            // origin plus the image size.
            cropView.topLeft = new PointF((float) cropView.viewLeft, (float) cropView.viewTop);
            cropView.topLeft = new PointF((float) cropView.viewLeft, (float) cropView.viewTop);
            cropView.bottomLeft = new PointF((float) cropView.viewLeft, ((float) cropView.viewTop) + cropView.imageHeight);
            cropView.topRight = new PointF(((float) cropView.viewLeft) + cropView.imageWidth, (float) cropView.viewTop);
            cropView.bottomRight = new PointF(((float) cropView.viewLeft) + cropView.imageWidth, ((float) cropView.viewTop) + cropView.imageHeight);
            // Example: viewRight = 36 + 1008 = 1044 and viewBottom = 36 + 756 = 792; the int cast
            // truncates any fraction.
            cropView.viewRight = (int) (((float) cropView.viewLeft) + cropView.imageWidth);
            cropView.viewBottom = (int) (((float) cropView.viewTop) + cropView.imageHeight);
            // Edge handles sit at the midpoint of each side.
            cropView.leftHandle = new PointF((float) cropView.viewLeft, ((float) cropView.viewTop) + (cropView.imageHeight / 2.0f));
            cropView.rightHandle = new PointF((float) cropView.viewRight, ((float) cropView.viewTop) + (cropView.imageHeight / 2.0f));
            cropView.topHandle = new PointF(((float) cropView.viewLeft) + (cropView.imageWidth / 2.0f), (float) cropView.viewTop);
            cropView.bottomHandle = new PointF(((float) cropView.viewLeft) + (cropView.imageWidth / 2.0f), (float) cropView.viewBottom);
            float f = cropView.topHandle.x;
            float f2 = cropView.topHandle.y;
            float f3 = cropView.handleHalfWidth;
            float f4 = cropView.handleHalfHeight;
            // Top and bottom handle boxes are wide and flat: handleHalfWidth along x,
            // handleHalfHeight along y.
            cropView.topHandleRect = new RectF(f - f3, f2 - f4, f + f3, f2 + f4);
            float f5 = cropView.bottomHandle.x;
            float f6 = cropView.bottomHandle.y;
            float f7 = cropView.handleHalfWidth;
            float f8 = cropView.handleHalfHeight;
            cropView.bottomHandleRect = new RectF(f5 - f7, f6 - f8, f5 + f7, f6 + f8);
            float f9 = cropView.leftHandle.x;
            float f10 = cropView.leftHandle.y;
            float f11 = cropView.handleHalfHeight;
            float f12 = cropView.handleHalfWidth;
            // Left and right boxes swap the two half sizes so they stand upright along their side.
            cropView.leftHandleRect = new RectF(f9 - f11, f10 - f12, f9 + f11, f10 + f12);
            float f13 = cropView.rightHandle.x;
            float f14 = cropView.rightHandle.y;
            float f15 = cropView.handleHalfHeight;
            float f16 = cropView.handleHalfWidth;
            cropView.rightHandleRect = new RectF(f13 - f15, f14 - f16, f13 + f15, f14 + f16);
        }

        // A retained instance can still hold the previous overlay, so it is detached first to
        // avoid two overlays in the layout.
        if (this.overlay != null && this.overlay.getParent() != null) {
            ((ViewGroup) this.overlay.getParent()).removeView(this.overlay);
        }
        this.overlay = cropView;
        // The overlay is centered in main_layout at its own wrapped size.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        ((RelativeLayout) getView().findViewById(R.id.main_layout)).addView(this.overlay, layoutParams);

        this.modeIcons = new ImageView[11];
        this.modeIcons[0] = (ImageView) getView().findViewById(R.id.crop);
        this.modeIcons[1] = (ImageView) getView().findViewById(R.id.cutout_basic);
        this.modeIcons[2] = (ImageView) getView().findViewById(R.id.cutout_blur_gradient);
        this.modeIcons[3] = (ImageView) getView().findViewById(R.id.cutout_disc);
        this.modeIcons[4] = (ImageView) getView().findViewById(R.id.cutout_feather);
        this.modeIcons[5] = (ImageView) getView().findViewById(R.id.cutout_oval);
        this.modeIcons[6] = (ImageView) getView().findViewById(R.id.cutout_pattern);
        this.modeIcons[7] = (ImageView) getView().findViewById(R.id.cutout_pattern_rect_1);
        this.modeIcons[8] = (ImageView) getView().findViewById(R.id.cutout_pattern_rect_2);
        this.modeIcons[9] = (ImageView) getView().findViewById(R.id.cutout_rounded);
        this.modeIcons[10] = (ImageView) getView().findViewById(R.id.cutout_round_corner);
        // One shared listener serves all icons and forwards each click to myClickHandler.
        for (ImageView imageView : this.modeIcons) {
            imageView.setOnClickListener(this.clickListener);
        }

        // done is marked selected and, with fab, routed to the same handler.
        getView().findViewById(R.id.done).setSelected(true);
        getView().findViewById(R.id.done).setOnClickListener(this.clickListener);
        getView().findViewById(R.id.fab).setOnClickListener(this.clickListener);

        // Every start resets the panel to mode 0, the crop mode, with its icon highlighted.
        highlightMode(0);
        this.overlay.setMode(0);

    }


}
