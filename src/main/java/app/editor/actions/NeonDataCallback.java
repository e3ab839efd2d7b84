/*
 * Parses a JSON reply into NeonModel.Datum categories appended to the editor's categoryList, then
 * builds the editor's tabs and pager from that list: page and tab listeners, one tab per entry,
 * and a NeonPagerAdapter over the same list. Nothing happens unless status is 200, and a
 * JSONException ends the work and is only printed.
 */
package app.editor.actions;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.editor.listeners.ParentStickerTabListener;
import app.editor.panels.NeonPagerAdapter;
import belnonor.galdatia.PhotoEditor.Activity.Activity_NeonPhotoEditor;
import belnonor.galdatia.PhotoEditor.ModelClass.NeonModel;
import net.StringListener;
import server.ServerConfig;
import tabs.TabPageListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the neon category response and fills the editor's tabs and pager.
 */
public final class NeonDataCallback implements StringListener {

    public final Activity_NeonPhotoEditor editor;

    public NeonDataCallback(Activity_NeonPhotoEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void onResult(String response) {
        try {
            // Malformed text, or a missing or mistyped key anywhere below, throws JSONException;
            // categories parsed before that stay in categoryList, but the tabs and adapter are not
            // built.
            JSONObject root = new JSONObject(response);
            if (root.getInt("status") == 200) {
                // Expected shape: spiral_data is an array of objects with category_name and
                // cat_array, and each cat_array item has id, thumb, front and back strings.
                JSONArray spiralArray = root.getJSONArray("spiral_data");
                for (int i = 0; i < spiralArray.length(); i++) {
                    JSONObject category    = spiralArray.getJSONObject(i);
                    NeonModel.Datum datum = new NeonModel.Datum();
                    datum.category_name = category.getString("category_name");
                    datum.cat_array     = new ArrayList<>();
                    JSONArray catArray  = category.getJSONArray("cat_array");
                    for (int j = 0; j < catArray.length(); j++) {
                        JSONObject item = catArray.getJSONObject(j);
                        NeonModel.SubDatum sub = new NeonModel.SubDatum();
                        sub.id    = item.getString("id");
                        String base = ServerConfig.baseUrl;
                        // URLs are plain concatenation with no separator added, so a base of A and
                        // a thumb of b.png give Ab.png; id is kept as it is.
                        sub.thumb = base + item.getString("thumb");
                        sub.front = base + item.getString("front");
                        sub.back  = base + item.getString("back");
                        datum.cat_array.add(sub);
                    }
                    // A category is added only after all its items parse, so a failure inside
                    // cat_array leaves that category out.
                    this.editor.categoryList.add(datum);
                }
                Activity_NeonPhotoEditor activity_NeonPhotoEditor = this.editor;
                // Keeps up to five pages on each side of the current one alive.
                activity_NeonPhotoEditor.viewPager.setOffscreenPageLimit(5);
                ViewPager pager = activity_NeonPhotoEditor.viewPager;
                TabLayout tabLayout = activity_NeonPhotoEditor.tabLayout;
                // Both listeners are registered before any tab is added, so selecting the first
                // tab in the loop below already notifies ParentStickerTabListener, before the
                // pager has an adapter.
                TabPageListener pageListener = new TabPageListener(tabLayout);
                pager.addOnPageChangeListener(pageListener);
                TabLayout tabs = activity_NeonPhotoEditor.tabLayout;
                ParentStickerTabListener parentStickerTabListener = new ParentStickerTabListener(this, 1);
                tabs.addOnTabSelectedListener(parentStickerTabListener);
                // The loop covers every entry in categoryList, including any left from an earlier
                // call, since the list is appended to and never cleared here.
                for (int i2 = 0; i2 < activity_NeonPhotoEditor.categoryList.size(); i2++) {
                    TabLayout tabLayout2 = activity_NeonPhotoEditor.tabLayout;
                    TabLayout.Tab newTab = tabLayout2.newTab();
                    String category_name =
                            ((NeonModel.Datum) activity_NeonPhotoEditor.categoryList.get(i2)).category_name;
                    // TextUtils.isEmpty treats null and empty alike, so a category with no name
                    // gives its tab no content description.
                    if (TextUtils.isEmpty(newTab.getContentDescription()) && !TextUtils.isEmpty(category_name)) {
                        newTab.view.setContentDescription(category_name);
                    }
                    // setText also updates the tab's view.
                    newTab.setText(category_name);
                    // The second argument is true only while no tab has been added yet.
                    tabLayout2.addTab(newTab, tabLayout2.getTabCount() == 0);
                }
                androidx.fragment.app.FragmentManager fragmentManager = activity_NeonPhotoEditor.getSupportFragmentManager();
                // Read after the loop, so count covers every tab; it equals categoryList's size
                // only if the layout held no tabs before this call.
                int tabCount = activity_NeonPhotoEditor.tabLayout.getTabCount();
                ImageView imageView = activity_NeonPhotoEditor.sideImageView;
                ImageView imageView2 = Activity_NeonPhotoEditor.editorImageView;
                NeonPagerAdapter viewPagerAdapter = new NeonPagerAdapter(fragmentManager);
                viewPagerAdapter.count = tabCount;
                viewPagerAdapter.categories = activity_NeonPhotoEditor.categoryList;
                activity_NeonPhotoEditor.viewPager.setAdapter(viewPagerAdapter);
                activity_NeonPhotoEditor.viewPager.setCurrentItem(0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
