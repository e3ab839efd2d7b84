/*
 * Passes each touch the list sees to a GestureDetector whose onSingleTapUp returns true, so the
 * detector answers true for the up event that ends a single tap. When that event lands on a row,
 * the listener gets the row view and its adapter position. Interception always returns false, so
 * rows and scrolling still receive every event.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Turns single taps on a list's rows into onItemClick(row view, position). */
public final class RecyclerItemListener implements RecyclerView.OnItemTouchListener {
    public interface ItemClickListener {
        void onItemClick(View v, int position);
    }

    public final ItemClickListener listener;
    public final GestureDetector detector;

    public RecyclerItemListener(Context context, ItemClickListener listener) {
        this.listener = listener;
        this.detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View child = view.findChildViewUnder(e.getX(), e.getY());
        if (child != null && detector.onTouchEvent(e)) {
            // The position can be RecyclerView.NO_POSITION (-1) while the tapped row is leaving
            // the adapter; it is passed on unchanged.
            listener.onItemClick(child, view.getChildAdapterPosition(child));
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallow) {
    }
}
