package tabs;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps a TabLayout's selected tab in step with its ViewPager's page (material's
 * TabLayoutOnPageChangeListener).
 */
public final class TabPageListener extends TabLayout.TabLayoutOnPageChangeListener {
    public TabPageListener(TabLayout tabLayout) {
        super(tabLayout);
    }
}
