/*
 * Base for decoration views. Subclasses must supply containsPoint and distanceTo, and may override
 * the no-op setMatrix, selection, getData and removal hooks. The touch-up listener is only stored
 * here, and showDeleteDialog asks before a view is detached from its parent.
 */
package app.collage.editor;

import app.events.DismissCancelListener;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import belnonor.galdatia.Collage.ModelClass.Model_BaseData;
import belnonor.galdatia.Collage.ModelClass.Model_MyMatrix;

public abstract class DecorateView extends View {

    public DecorateTouchUpListener touchUpListener;

    public DecorateView(Context context) {
        super(context);
    }

    public void setMatrix(Model_MyMatrix model_MyMatrix) {
    }

    public abstract boolean containsPoint(float f, float f2);

    public abstract float distanceTo(float f, float f2);

    public void setDecorateViewSelected(boolean z) {
    }

    public Model_BaseData getData() {
        return null;
    }

    public void setOnDecorateViewTouchUp(DecorateTouchUpListener listener) {
        this.touchUpListener = listener;
    }

    public void onViewRemoved() {
    }

    /**
     * The dialog can be cancelled; its positive button runs RemoveViewClickListener, which calls
     * onViewRemoved after the removal.
     */
    public final void showDeleteDialog(Context context, View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(2131886161).setCancelable(true).setPositiveButton(context.getString(17039379), new RemoveViewClickListener(this, view)).setNegativeButton(context.getString(17039369), new DismissCancelListener(3));
        builder.create().show();
    }
}
