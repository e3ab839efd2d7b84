package app.editor.listeners;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.editor.actions.NeonDataCallback;
import belnonor.galdatia.Collage.Fragment.Fragment_ParentSticker;

/**
 * Turns a pager to the tab the user picks: owner is a Fragment_ParentSticker (kind 0, the sticker
 * packs) or a NeonDataCallback (kind 1, the neon categories).
 */
public final class ParentStickerTabListener implements TabLayout.OnTabSelectedListener {
    public final Object owner;
    public final int kind;

    public ParentStickerTabListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ViewPager pager = kind == 0 ? ((Fragment_ParentSticker) owner).viewPager : ((NeonDataCallback) owner).editor.viewPager;
        pager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Only the newly picked tab matters.
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // The pager already shows this tab's page.
    }
}
