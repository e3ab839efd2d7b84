/*
 * Supplies fragments to a ViewPager, keyed by a tag built from the container id and the position.
 * Work from instantiateItem and destroyItem goes into one lazily opened FragmentTransaction, which
 * finishUpdate commits at the end of each update pass. Pages are detached rather than removed, so
 * a page scrolled back into view is found by its tag and re-attached instead of added again.
 * getCount follows fragments, and getPageTitle reads titles at the same index, so titles needs an
 * entry for every fragment.
 */
package app.sticker.adapter;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import pager.PagerAdapter;

import java.util.ArrayList;

import belnonor.galdatia.Collage.ModelClass.Model_Sticker;

public final class TabPagerAdapter extends PagerAdapter {
    /**
     * Stops finishUpdate from starting its commit again while one is already in progress.
     */
    public boolean isUpdating;
    public final FragmentManager fragmentManager;
    /**
     * Pending transaction shared by the update callbacks; it is null between update passes.
     */
    public FragmentTransaction currentTransaction = null;
    public final ArrayList fragments;
    public final ArrayList titles;
    /**
     * The page whose menu and user-visible hint are switched on; cleared when that page is
     * detached.
     */
    public Fragment currentPrimaryItem = null;

    public TabPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.fragments = new ArrayList();
        this.titles = new ArrayList();
    }

    @Override
    public final Fragment instantiateItem(ViewGroup viewGroup, int i) {
        String str = "android:switcher:";
        FragmentManager fragmentManager = this.fragmentManager;
        if (this.currentTransaction == null) {
            this.currentTransaction = fragmentManager.beginTransaction();
        }
        // Example: container id 100 and position 2 give the tag android:switcher:100:2, the same
        // tag used when that page is first added below.
        StringBuilder stringBuilder = new StringBuilder(str);
        stringBuilder.append(viewGroup.getId());
        stringBuilder.append(":");
        long j = (long) i;
        stringBuilder.append(j);
        Fragment findFragmentByTag = fragmentManager.findFragmentByTag(stringBuilder.toString());
        if (findFragmentByTag != null) {
            FragmentTransaction finalMTransaction = this.currentTransaction;
            // re-attaches the fragment that is already known by its tag
            Fragment finalV = findFragmentByTag;
            finalMTransaction.attach(finalV);
        } else {
            // First time this position is shown, so the fragment from the list is added to the
            // container under that tag.
            findFragmentByTag = (Fragment) this.fragments.get(i);
            FragmentTransaction finalMTransaction2 = this.currentTransaction;
            StringBuilder stringBuilder2 = new StringBuilder(str);
            stringBuilder2.append(viewGroup.getId());
            stringBuilder2.append(":");
            stringBuilder2.append(j);
            finalMTransaction2.add(viewGroup.getId(), findFragmentByTag, stringBuilder2.toString());
        }
        // New and re-attached pages start hidden; setPrimaryItem then turns on the current one.
        if (findFragmentByTag != this.currentPrimaryItem) {
            findFragmentByTag.setMenuVisibility(false);
            findFragmentByTag.setUserVisibleHint(false);
        }
        return findFragmentByTag;
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        return ((Model_Sticker) this.titles.get(i)).name;
    }

    @Override
    public final void startUpdate(ViewGroup viewGroup) {
        // -1 is View.NO_ID. The container id is part of every tag and is the add target, so a
        // pager without an id is rejected.
        if (viewGroup.getId() == -1) {
            StringBuilder a2 = new StringBuilder("ViewPager with adapter ");
            a2.append(this);
            a2.append(" requires a view id");
            throw new IllegalStateException(a2.toString());
        }
    }

    @Override
    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final Parcelable saveState() {
        return null;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // A page matches a view when that view is the fragment's root view.
        return ((Fragment) object).getView() == view;
    }

    @Override
    public final void setPrimaryItem(Object obj) {
        Fragment fragment = (Fragment) obj;
        Fragment currentPrimaryItem = this.currentPrimaryItem;
        // Flags change only when the page changes: the old page loses its menu and visible hint,
        // and the new page gains both.
        if (fragment != currentPrimaryItem) {
            if (currentPrimaryItem != null) {
                currentPrimaryItem.setMenuVisibility(false);
                this.currentPrimaryItem.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            this.currentPrimaryItem = fragment;
        }
    }

    @Override
    public final void destroyItem(int i, Object view) {
        Fragment fragment = (Fragment) view;
        if (this.currentTransaction == null) {
            FragmentManager fragmentManager = this.fragmentManager;
            this.currentTransaction = fragmentManager.beginTransaction();
        }
        this.currentTransaction.detach(fragment);
        // Clearing the primary reference means the next setPrimaryItem treats any page as a
        // change.
        if (fragment.equals(this.currentPrimaryItem)) {
            this.currentPrimaryItem = null;
        }
    }

    @Override
    public final void finishUpdate() {
        FragmentTransaction finalMTransaction = this.currentTransaction;
        if (finalMTransaction != null) {
            if (!this.isUpdating) {
                try {
                    this.isUpdating = true;
                    // A transaction marked for the back stack cannot be executed this way:
                    // commitNowAllowingStateLoss throws for it.
                    finalMTransaction.commitNowAllowingStateLoss();
                } finally {
                    this.isUpdating = false;
                }
            }
            // Cleared even when the commit was skipped, so the next update pass opens a new
            // transaction.
            this.currentTransaction = null;
        }
    }
}
