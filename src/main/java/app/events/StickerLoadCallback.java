/*
 * Serves two callbacks for the home screen. As a SuccessListener, f turns a JSON array of sticker
 * packs into Model_Sticker entries in the activity's loadedItems and shows them through a
 * StickerPackAdapter on galleryRecyclerView. As an AdCompletionListener, onComplete opens
 * Activity_GalleryPhoto for a collage. FlagResetTask reaches this class's activity by casting a
 * handler target to it.
 */
package app.events;

import android.content.Intent;

import ads.loader.AdCompletionListener;
import android.view.View;
import app.adapter.StickerPackAdapter;
import app.galdatia.util.MultiTypeHandler;

import java.util.ArrayList;

import belnonor.galdatia.Collage.Activity.Activity_GalleryPhoto;
import belnonor.galdatia.Collage.ModelClass.Model_Sticker;
import belnonor.galdatia.FreeStyle.Activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StickerLoadCallback implements v1.SuccessListener, AdCompletionListener {
    public final MainActivity activity;

    public StickerLoadCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onComplete() {
        MainActivity mainActivity = this.activity;
        Intent intent = new Intent(mainActivity, Activity_GalleryPhoto.class);
        // The extras are fixed: Image_Count is always 15 and activity_found is always
        // collage_view.
        intent.putExtra("Image_Count", 15);
        intent.putExtra("activity_found", "collage_view");
        mainActivity.startActivity(intent);
    }

    public final void f(String str) {
        MainActivity mainActivity = this.activity;
        // If parsing throws, the empty catch skips the adapter setup and the progress view stays
        // visible. Packs read before the bad entry remain in loadedItems.
        try {
            // Parsing appends to loadedItems, so a second response adds its packs after those
            // already there instead of replacing them.
            parsePacks(str, mainActivity.loadedItems);
            ArrayList pack = mainActivity.loadedItems;
            MultiTypeHandler multiTypeHandler = new MultiTypeHandler(this, 11);
            StickerPackAdapter stickerPackAdapter = new StickerPackAdapter();
            stickerPackAdapter.activity = mainActivity;
            stickerPackAdapter.packs = pack;
            stickerPackAdapter.refresher = multiTypeHandler;
            mainActivity.galleryRecyclerView.setAdapter(stickerPackAdapter);
            mainActivity.loadingProgress.setVisibility(View.GONE);
        } catch (Exception unused) {
        }
    }

    /**
     * Appends one Model_Sticker per pack of the list to packs (home's list, the collage's sticker
     * tabs).
     */
    public static void parsePacks(String str, ArrayList packs) throws JSONException {
        JSONArray jSONArray = new JSONArray(str);
        for (int i = 0; i < jSONArray.length(); i++) {
            JSONObject jSONObject = jSONArray.getJSONObject(i);
            Model_Sticker model_Sticker = new Model_Sticker();
            // getString throws JSONException for a missing key, so every pack needs all six
            // fields. For two objects where the second lacks total, only the first is added.
            model_Sticker.id = jSONObject.getString("id");
            model_Sticker.banner = jSONObject.getString("banner");
            model_Sticker.link = jSONObject.getString("link");
            model_Sticker.name = jSONObject.getString("name");
            model_Sticker.total = jSONObject.getString("total");
            model_Sticker.inApp = jSONObject.getString("in_app");
            packs.add(model_Sticker);
        }
    }
}
