package layout;

import android.view.View;

/**
 * What a list's bounds check asks of its layout: the children and their top and bottom edges, and
 * the usable range from getCount() (top padding) to getParentEnd().
 */
public interface BoundsCallback {
    View getChildAt(int index);

    int getCount();

    int getParentEnd();

    int getChildStart(View view);

    int getChildEnd(View view);
}
