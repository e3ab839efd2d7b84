/*
 * Forwards each click it receives to CollageToolsFragment.myClickHandler, which branches on the
 * clicked view's id.
 */
package app.editor.listeners;

import android.view.View;

public final class ToolClickListener implements View.OnClickListener {

    public final CollageToolsFragment fragment;

    public ToolClickListener(CollageToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.myClickHandler(v);
    }

}
