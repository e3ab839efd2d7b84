package belnonor.galdatia.Collage.Fragment;

import app.editor.listeners.ParentStickerCloseListener;
import app.editor.listeners.ParentStickerTabListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.sticker.adapter.TabPagerAdapter;

import belnonor.galdatia.R;

/**
 * Hosts the sticker pages in tabs. The back button closes the fragment through
 * ParentStickerCloseListener.
 */
public class Fragment_ParentSticker extends Fragment {
    public ImageView backButton;
    public TabLayout tabLayout;
    public TabPagerAdapter adapter;
    public ViewPager viewPager;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_parent, viewGroup, false);
        this.viewPager = (ViewPager) inflate.findViewById(R.id.view_pager);
        this.backButton = (ImageView) inflate.findViewById(R.id.backButton);
        FragmentManager fragmentManager = getFragmentManager();
        getActivity();
        this.adapter = new TabPagerAdapter(fragmentManager);
        this.viewPager.setAdapter(this.adapter);
        this.tabLayout = (TabLayout) inflate.findViewById(R.id.tabs);
        // setupWithViewPager builds the tabs from the adapter's pages, so the adapter must be
        // attached first.
        this.tabLayout.setupWithViewPager(this.viewPager);
        this.backButton.setOnClickListener(new ParentStickerCloseListener(this));
        this.tabLayout.setOnTabSelectedListener(new ParentStickerTabListener(this, 0));
        return inflate;
    }
}
