/*
 * A horizontally scrolling AdapterView that creates only the adapter views needed to cover its
 * width and recycles the views that scroll off. Touches go to a GestureDetector: drags add to
 * scrollX, flings start the Scroller, and each changes scrollX and then requests a layout.
 * onLayout does the real work in a fixed order: clamp scrollX, remove off-screen children, fill
 * gaps on either side, position the children, then record prevScrollX. firstPosition, lastPosition
 * and leftOffset describe the visible window and are shared by every layout step and by tap
 * handling, under a lock on the view itself.
 */
package belnonor.galdatia;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

public class HorizontalListView extends AdapterView<ListAdapter> {
	public boolean scrollable = true;
	/**
	 * The scroll position used by the last layout; scrollX is the target, and their difference is
	 * how far the children move on the next layout.
	 */
	protected int prevScrollX;
	protected Scroller scroller;
	protected int scrollX;
	protected ListAdapter adapter;
	private int maxScrollX;
	/**
	 * Adapter index of the item just left of the first child (-1 when there is none), so the first
	 * child is item firstPosition + 1.
	 */
	private int firstPosition = -1;
	/**
	 * Adapter index of the next item to add on the right of the last child.
	 */
	private int lastPosition = 0;
	/**
	 * X coordinate of the first child's left edge.
	 */
	private int leftOffset = 0;
	/**
	 * Children removed by removeOffscreenViews are passed back to the adapter as convertView; poll
	 * returns null when the queue is empty, so the adapter creates a new view.
	 */
	private Queue<View> recycledViews = new LinkedList<View>();
	private boolean dataChanged = false;
	private DataSetObserver dataSetObserver = new DataObserver();
	private GestureDetector gestureDetector;
	private GestureDetector.OnGestureListener gestureListener = new GestureListener();
	private OnItemClickListener onItemClickListener;
	private OnItemSelectedListener onItemSelectedListener;

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		reset();
	}

	private synchronized void reset() {
		firstPosition = -1;
		lastPosition = 0;
		leftOffset = 0;
		prevScrollX = 0;
		scrollX = 0;
		// No upper limit until fillRight has measured the last item.
		maxScrollX = Integer.MAX_VALUE;
		scroller = new Scroller(getContext());
		gestureDetector = new GestureDetector(getContext(), gestureListener);
	}

	private void fillViews(int deltaX) {
		int startPosition = 0;
		View lastChild = getChildAt(getChildCount() - 1);
		if (lastChild != null) {
			startPosition = lastChild.getRight();
		}
		fillRight(startPosition, deltaX);
		View firstChild = getChildAt(0);
		startPosition = 0;
		if (firstChild != null) {
			startPosition = firstChild.getLeft();
		}
		fillLeft(startPosition, deltaX);
	}

	private void fillRight(int rightPosition, int deltaX) {
		while (rightPosition + deltaX < getWidth()
				&& lastPosition < adapter.getCount()) {
			View child = adapter.getView(lastPosition,
					recycledViews.poll(), this);
			addAndMeasureChild(child, -1);
			rightPosition += child.getMeasuredWidth();
			if (lastPosition == adapter.getCount() - 1) {
				// Example: prevScrollX 0, last item's right edge at 1200, width 480 gives
				// maxScrollX 720, so the last item ends flush with the right edge.
				maxScrollX = Math.max(0, prevScrollX + rightPosition - getWidth());
			}
			lastPosition++;
		}
	}

	/**
	 * viewPos -1 appends on the right and 0 prepends on the left; passing true to addViewInLayout
	 * keeps the add from requesting another layout in the middle of this one.
	 */
	private void addAndMeasureChild(final View child, int viewPos) {
		ViewGroup.LayoutParams params = child.getLayoutParams();
		if (params == null) {
			params = new LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT);
		}

		addViewInLayout(child, viewPos, params, true);
		int itemWidth = getWidth();
		child.measure(MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.AT_MOST),
				MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// super is not called, so children get no touch events through this view; taps are matched
		// to children in onSingleTapConfirmed.
		return gestureDetector.onTouchEvent(ev);
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	protected synchronized void onLayout(boolean changed, int left, int top,
			int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (adapter == null) {
			return;
		}
		if (dataChanged) {
			int oldCurrentX = prevScrollX;
			reset();
			removeAllViewsInLayout();
			scrollX = oldCurrentX;
			dataChanged = false;
		}
		// While a fling runs, the scroller's current x replaces the position built up by drags.
		if (scroller.computeScrollOffset()) {
			int newScrollX = scroller.getCurrX();
			scrollX = newScrollX;
		}
		// Until the last item has been measured, maxScrollX puts no upper limit on scrolling.
		if (scrollX < 0) {
			scrollX = 0;
			scroller.forceFinished(true);
		}
		if (scrollX > maxScrollX) {
			scrollX = maxScrollX;
			scroller.forceFinished(true);
		}
		// Example: prevScrollX 100 and scrollX 130 give dx -30, which moves every child 30 px
		// left.
		int dx = prevScrollX - scrollX;
		removeOffscreenViews(dx);
		fillViews(dx);
		positionChildren(dx);
		prevScrollX = scrollX;
		if (!scroller.isFinished()) {
			// While the scroller is still running, each layout posts another layout request, so
			// the fling moves one step per pass.
			post(new LayoutRequester());
		}
	}

	private void removeOffscreenViews(int deltaX) {
		View firstChild = getChildAt(0);
		// A child whose right edge would be at or left of 0 after the shift can't be seen;
		// leftOffset moves past its width so it keeps pointing at the new first child.
		while (firstChild != null && firstChild.getRight() + deltaX <= 0) {
			leftOffset += firstChild.getMeasuredWidth();
			recycledViews.offer(firstChild);
			removeViewInLayout(firstChild);
			firstPosition += 1;
			firstChild = getChildAt(0);
		}
		View lastChild = getChildAt(getChildCount() - 1);
		while (lastChild != null && lastChild.getLeft() + deltaX >= getWidth()) {
			recycledViews.offer(lastChild);
			removeViewInLayout(lastChild);
			lastPosition -= 1;
			lastChild = getChildAt(getChildCount() - 1);
		}
	}

	private void fillLeft(int leftPosition, int dx) {
		// Adds items to the left while a gap would remain at the left edge and earlier items
		// exist, moving firstPosition and leftOffset back by each added width.
		while (leftPosition + dx > 0 && firstPosition >= 0) {
			View child = adapter.getView(firstPosition,
					recycledViews.poll(), this);
			addAndMeasureChild(child, 0);
			leftPosition -= child.getMeasuredWidth();
			firstPosition -= 1;
			leftOffset -= child.getMeasuredWidth();
		}
	}

	private void positionChildren(int deltaX) {
		int childCount = getChildCount();
		if (childCount > 0) {
			// The field takes the shift permanently, and the local copy advances child by child so
			// the children sit edge to edge.
			leftOffset += deltaX;
			int leftOffset = this.leftOffset;
			for (int i = 0; i < childCount; i++) {
				View child = getChildAt(i);
				int childWidth = child.getMeasuredWidth();
				// few children that fit on screen are laid out from the left edge
				if(getChildCount() <=5 && (getChildCount() * childWidth) <= getWidth() ){
					// With at most five children whose combined width fits, children are placed at
					// i times their width from the left edge regardless of scroll, each 20 px
					// wider on the right.
					child.layout((i * childWidth), 0, (i + 1) * childWidth + 20, child.getMeasuredHeight()); 	
				}else{
					child.layout(leftOffset, 0, leftOffset + childWidth,
							child.getMeasuredHeight());
					leftOffset += childWidth;	
				}
				
			}
		}
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataSetObserver);
		}
		this.adapter = adapter;
		// Expects a non-null adapter, since the observer is registered on it right away.
		this.adapter.registerDataSetObserver(dataSetObserver);
		resetAndRelayout();
	}

	private synchronized void resetAndRelayout() {
		reset();
		removeAllViewsInLayout();
		requestLayout();
	}

	@Override
	public void setSelection(int position) {

	}

	@Override
	public void setOnItemClickListener(OnItemClickListener listener) {
		this.onItemClickListener = listener;
	}

	class DataObserver extends DataSetObserver {

		@Override
		public void onChanged() {
			synchronized (HorizontalListView.this) {
				// onLayout rebuilds the children and keeps the previous scroll position, because
				// reset sets prevScrollX to 0 while scrollX gets the old value, so the rebuilt
				// items are shifted left by it.
				dataChanged = true;
			}
			invalidate();
			requestLayout();
		}

		@Override
		public void onInvalidated() {
			// Invalidation starts again from item 0 at scroll position 0.
			resetAndRelayout();
			invalidate();
			requestLayout();
		}

	}

	class LayoutRequester implements Runnable {
		@Override
		public void run() {
			HorizontalListView.this.requestLayout();
		}
	}

	class GestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onDown(MotionEvent e) {
			return HorizontalListView.this.onDownEvent(e);
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			return HorizontalListView.this.onFlingEvent(e1, e2, velocityX,
					velocityY);
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			synchronized (HorizontalListView.this) {
				// distanceX is positive when the finger moves left, which raises scrollX and shows
				// later items.
				scrollX += (int) distanceX;
			}
			HorizontalListView.this.requestLayout();
			return true;
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			Rect viewRect = new Rect();
			for (int i = 0; i < getChildCount(); i++) {
				View child = getChildAt(i);
				int left = child.getLeft();
				int right = child.getRight();
				int top = child.getTop();
				int bottom = child.getBottom();
				viewRect.set(left, top, right, bottom);
				if (viewRect.contains((int) e.getX(), (int) e.getY())) {

					if (onItemClickListener != null) {
						onItemClickListener
								.onItemClick(HorizontalListView.this, child,
										firstPosition + 1 + i,
										adapter.getItemId(firstPosition + 1 + i));
					}
					if (onItemSelectedListener != null) {
						onItemSelectedListener
								.onItemSelected(HorizontalListView.this, child,
										firstPosition + 1 + i,
										adapter.getItemId(firstPosition + 1 + i));
					}
					break;
				}

			}

			return true;
		}
	}

	protected boolean onDownEvent(MotionEvent e) {
		// A touch stops any fling; returning true lets the detector go on to report scrolls and
		// flings for this gesture.
		scroller.forceFinished(true);
		return true;
	}

	protected boolean onFlingEvent(MotionEvent e1, MotionEvent e2,
			float velocityX, float velocityY) {
		synchronized (HorizontalListView.this) {
			// Velocity is negated because a leftward fling (negative velocityX) must increase
			// scrollX; the fling is held between 0 and maxScrollX.
			scroller.fling(scrollX, 0, (int) -velocityX, 0, 0, maxScrollX, 0,
					0);
		}
		HorizontalListView.this.requestLayout();
		return true;
	}

	@Override
	public void setOnItemSelectedListener(OnItemSelectedListener listener) {

		onItemSelectedListener = listener;
	}
}
