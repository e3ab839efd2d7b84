package pager;

import android.view.ViewGroup;

/**
 * ViewPager's PagerAdapter under the name the tab adapters use, with the short forms they
 * override: setPrimaryItem(page), destroyItem(position, page) and finishUpdate().
 */
public abstract class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    public abstract void setPrimaryItem(Object page);

    public abstract void destroyItem(int position, Object page);

    public abstract void finishUpdate();

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object page) {
        setPrimaryItem(page);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object page) {
        destroyItem(position, page);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        finishUpdate();
    }
}
