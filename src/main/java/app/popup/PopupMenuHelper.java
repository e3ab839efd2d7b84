/*
 * Creates and shows a popup for a menu anchored to a view, building the popup lazily and caching
 * it. getPopup chooses between two popup classes by screen size, then copies the menu, anchor,
 * callback, overlap flag, gravity and forwarding dismiss listener into it. Because these are
 * copied only when the popup is built, changing the public fields later has no effect until
 * dismiss clears the cache. show then sets icon display and optional offsets on that popup before
 * showing it.
 */
package app.popup;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupMenuHelper {
	/**
	 * Must be set before the first getPopup to take effect; START is the default.
	 */
	public int gravity;
	public PopupMenuHelper(int popupStyleAttr, int popupStyleRes, Context context, View anchorView, MenuBuilder menu, boolean overflowOnly) {
		this.gravity = Gravity.START;
		final Context context2 = context;
		this.context = context2;
		this.menu = menu;
		this.anchorView = anchorView;
		this.overflowOnly = overflowOnly;
		this.popupStyleAttr = popupStyleAttr;
		this.popupStyleRes = popupStyleRes;
	}
	public final MenuPopup getPopup() {
		if (this.popup == null) {
			final Context context = this.context;
			final Display defaultDisplay = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			final Point point = new Point();
			// getRealSize includes the system bars, and taking the smaller side makes the choice
			// the same in portrait and landscape.
			defaultDisplay.getRealSize(point);
			final int min = Math.min(point.x, point.y);
			MenuPopup menuPopup;
			// screens whose smallest side reaches this dimension get the wide popup
			if (min >= context.getResources().getDimensionPixelSize(2131100330)) {
				final View anchorView = this.anchorView;
				final int popupStyleRes = this.popupStyleRes;
				final boolean overflowOnly = this.overflowOnly;
				final Context context2 = this.context;
				final int popupStyleAttr = this.popupStyleAttr;
				menuPopup = new WideMenuPopup(context2, anchorView, popupStyleAttr, popupStyleRes, overflowOnly);
			} else {
				final View anchorView2 = this.anchorView;
				final int popupStyleRes2 = this.popupStyleRes;
				final boolean overflowOnly3 = this.overflowOnly;
				final Context context3 = this.context;
				final MenuBuilder menu = this.menu;
				final int popupStyleAttr2 = this.popupStyleAttr;
				menuPopup = new CascadingMenuPopup(popupStyleAttr2, popupStyleRes2, context3, anchorView2, menu, overflowOnly3);
			}
			menuPopup.setMenu(this.menu);
			menuPopup.setOnDismissListener(this.forwarder);
			menuPopup.setAnchorView(this.anchorView);
			menuPopup.setCallback(this.presenterCallback);
			menuPopup.setOverlapAnchor(this.overlapAnchor);
			menuPopup.setGravity(this.gravity);
			this.popup = menuPopup;
		}
		return this.popup;
	}
	/**
	 * False before the popup is first built and after dismiss clears it.
	 */
	public final boolean isShowing() {
		final MenuPopup popup = this.popup;
		return popup != null && popup.isShowing();
	}
	/**
	 * Only the cached reference is dropped and the listener told; the next getPopup or show builds
	 * a fresh popup from the current fields.
	 */
	public void dismiss() {
		popup = null;
		final PopupWindow.OnDismissListener dismissListener = this.dismissListener;
		if (dismissListener != null) {
			dismissListener.onDismiss();
		}
	}
	/**
	 * x and y are used only when useOffsets is true; otherwise the popup keeps its own placement.
	 */
	public final void show(final int x, final int y, final boolean useOffsets, final boolean forceShowIcon) {
		final MenuPopup popup = this.getPopup();
		popup.setForceShowIcon(forceShowIcon);
		if (useOffsets) {
			int offsetX = x;
			// Masking with 0x7 keeps the horizontal gravity and 0x5 is right, so a right-aligned
			// popup is shifted left by the anchor width: x 30 with a 100-pixel anchor gives offset
			// -70.
			if ((Gravity.getAbsoluteGravity(this.gravity, this.anchorView.getLayoutDirection()) & 0x7) == 0x5) {
				offsetX = x - this.anchorView.getWidth();
			}
			popup.setHorizontalOffset(offsetX);
			popup.setVerticalOffset(y);
			// halfSize is 24 dp in pixels, 48 at density 2, so the epicenter is a 48 dp square
			// centred on the offset point.
			final int halfSize = (int)(this.context.getResources().getDisplayMetrics().density * 48.0f / 2.0f);
			popup.epicenterBounds = new Rect(offsetX - halfSize, y - halfSize, offsetX + halfSize, y + halfSize);
		}
		popup.show();
	}
	/**
	 * Handed to every popup built here as its dismiss listener.
	 */
	public final ForwardingListener forwarder = new ForwardingListener(this);
	public final MenuBuilder menu;
	public final boolean overflowOnly;
	public final int popupStyleRes;
	public final int popupStyleAttr;
	public View anchorView;
	public final Context context;
	public boolean overlapAnchor;
	public MenuPresenterCallback presenterCallback;
	/**
	 * Cache filled by getPopup and cleared by dismiss.
	 */
	public MenuPopup popup;
	public PopupWindow.OnDismissListener dismissListener;
}
