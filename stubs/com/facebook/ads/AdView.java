// Stand-in for Facebook Audience Network's AdView (banner).
package com.facebook.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.RelativeLayout;

/**
 * Banner view. Its implementation handles configuration changes and hands the view's own
 * handling back through access$001 (the parent API reaches the view's super method this way).
 */
public class AdView extends RelativeLayout {
    public AdView(Context context) {
        super(context);
    }

    public static void access$001(AdView view, Configuration configuration) {
        view.superConfigurationChanged(configuration);
    }

    private void superConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }
}
