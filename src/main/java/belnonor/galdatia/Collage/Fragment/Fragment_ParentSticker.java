package belnonor.galdatia.Collage.Fragment;

import app.editor.listeners.ParentStickerCloseListener;
import app.editor.listeners.ParentStickerTabListener;
import app.editor.listeners.StickerListFragment;
import app.errors.ErrorListener;
import app.events.ApiParamsRequest;
import app.events.StickerLoadCallback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.json.JSONException;

import app.sticker.adapter.TabPagerAdapter;

import belnonor.galdatia.Collage.ModelClass.Model_Sticker;
import belnonor.galdatia.R;
import network.RequestManager;
import server.ServerConfig;

/**
 * Hosts the sticker pages in tabs, one StickerListFragment per pack of home's list on the content
 * server. The back button closes the fragment through ParentStickerCloseListener.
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
        // The pages are this fragment's own, so closing it takes them along and a reopened panel
        // shows new ones.
        FragmentManager fragmentManager = getChildFragmentManager();
        getActivity();
        this.adapter = new TabPagerAdapter(fragmentManager);
        this.viewPager.setAdapter(this.adapter);
        this.tabLayout = (TabLayout) inflate.findViewById(R.id.tabs);
        // setupWithViewPager builds the tabs from the adapter's pages, so the adapter must be
        // attached first.
        this.tabLayout.setupWithViewPager(this.viewPager);
        this.backButton.setOnClickListener(new ParentStickerCloseListener(this));
        this.tabLayout.setOnTabSelectedListener(new ParentStickerTabListener(this, 0));
        RequestManager.getInstance(getActivity()).addToRequestQueue(new ApiParamsRequest(1, ServerConfig.apiUrl,
                this::addPages, new ErrorListener(2), 2));
        return inflate;
    }

    // The packs are the titles; each gets its page, which reads its pack under "data".
    public final void addPages(String response) {
        try {
            StickerLoadCallback.parsePacks(response, this.adapter.titles);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        for (Object pack : this.adapter.titles) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", (Model_Sticker) pack);
            StickerListFragment page = new StickerListFragment();
            page.setArguments(bundle);
            this.adapter.fragments.add(page);
        }
        this.adapter.notifyDataSetChanged();
    }
}
