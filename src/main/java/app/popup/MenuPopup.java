/*
 * Wraps a modal ListPopupWindow anchored to a view. Setters either store options in fields or pass
 * them straight to the window, and show() reads the stored ones. setMenu must come before show,
 * which reads menu. show builds the rows from the items visible at that moment, then sets the
 * adapter, click handling, width and vertical offset before showing the window. Subclasses supply
 * only width().
 */
package app.popup;

import android.content.Context;
import android.graphics.Rect;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import java.util.ArrayList;

/**
 * A menu shown as a drop-down list under its anchor (appcompat's ListPopupWindow): one row per
 * visible item, a tap performs the item and closes the list. The kinds differ only in width.
 */
public abstract class MenuPopup {
    public final Context context;
    public final ListPopupWindow window;
    public final boolean overflowOnly;
    public MenuBuilder menu;
    public MenuPresenterCallback callback;
    public Rect epicenterBounds;
    public View anchorView;
    public boolean overlapAnchor;
    public boolean forceShowIcon;
    public int verticalOffset;

    public MenuPopup(Context context, View anchorView, int popupStyleAttr, int popupStyleRes, boolean overflowOnly) {
        this.context = context;
        this.overflowOnly = overflowOnly;
        this.window = new ListPopupWindow(context, null, popupStyleAttr, popupStyleRes);
        // Modal, so a touch outside dismisses the popup instead of reaching the views behind it.
        this.window.setModal(true);
        setAnchorView(anchorView);
    }

    public void setMenu(MenuBuilder menu) {
        this.menu = menu;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        window.setOnDismissListener(listener);
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
        window.setAnchorView(anchorView);
    }

    public void setCallback(MenuPresenterCallback callback) {
        this.callback = callback;
    }

    /** The list covers its anchor instead of opening below it. */
    public void setOverlapAnchor(boolean overlapAnchor) {
        this.overlapAnchor = overlapAnchor;
    }

    public void setGravity(int gravity) {
        window.setDropDownGravity(gravity);
    }

    public void setForceShowIcon(boolean forceShowIcon) {
        this.forceShowIcon = forceShowIcon;
    }

    public void setHorizontalOffset(int x) {
        window.setHorizontalOffset(x);
    }

    public void setVerticalOffset(int y) {
        // Stored rather than set on the window, because show() may still subtract the anchor's
        // height from it.
        verticalOffset = y;
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    /** The list's width in pixels, or ListPopupWindow.WRAP_CONTENT (the anchor's width). */
    public abstract int width();

    public void show() {
        Menu items = menu;
        // A snapshot: items hidden or shown after this point are not reflected until show runs
        // again.
        ArrayList<MenuItem> visible = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.getItem(i).isVisible()) {
                visible.add(items.getItem(i));
            }
        }
        window.setAdapter(new ArrayAdapter<MenuItem>(context, android.R.layout.simple_list_item_1, visible) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                MenuItem item = getItem(position);
                row.setText(item.getTitle());
                // Icons appear only when forceShowIcon is set, drawn at the row's start edge.
                row.setCompoundDrawablesRelativeWithIntrinsicBounds(forceShowIcon ? item.getIcon() : null, null, null, null);
                return row;
            }
        });
        window.setOnItemClickListener((parent, view, position, id) -> {
            // Position indexes the visible snapshot, not the menu, so hidden items never shift the
            // mapping; with item 1 hidden, row 1 performs menu item 2.
            items.performIdentifierAction(visible.get(position).getItemId(), 0);
            window.dismiss();
        });
        window.setWidth(width());
        // Overlap pulls the list up by the anchor's height: an offset of 8 with a 48 px anchor
        // gives -40, so the list's top meets the anchor's top.
        window.setVerticalOffset(overlapAnchor && anchorView != null ? verticalOffset - anchorView.getHeight() : verticalOffset);
        if (epicenterBounds != null) {
            window.setEpicenterBounds(epicenterBounds);
        }
        window.show();
    }
}
