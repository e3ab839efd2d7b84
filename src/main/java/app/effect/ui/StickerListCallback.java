/*
 * Turns a JSON array string into a fresh list of Model_Sticker on the fragment and hands it to an
 * adapter for redisplay. Mode 0 fills fragment.R from id and thumb and gives it to StickerAdapter
 * u. Every other mode fills fragment.U from id, thumb, url and point, with point stored as name,
 * and gives it to TextStickerAdapter N. The U list is the texture list that EffectRenderTask
 * indexes, parsing each name as a blend-mode number.
 */
package app.effect.ui;

import com.lyrebirdstudio.lyrebirdlibrary.EffectFragment;

import java.util.ArrayList;

import belnonor.galdatia.Collage.ModelClass.Model_Sticker;

import org.json.JSONArray;
import org.json.JSONObject;

import v1.JsonResponseListener;

import app.sticker.adapter.StickerAdapter;
import app.sticker.adapter.TextStickerAdapter;

public final class StickerListCallback implements JsonResponseListener {
    public final int mode;
    public final EffectFragment fragment;

    public StickerListCallback(EffectFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onJsonLoaded(String resultArray) {
        switch (mode) {
            case 0: {
                // The list is replaced before parsing. Each adapter receives a list, even an empty
                // one, when the input is not valid JSON.
                fragment.R = new ArrayList<>();
                try {
                    JSONArray array = new JSONArray(resultArray);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        Model_Sticker sticker = new Model_Sticker();
                        // getString throws when a key is missing, and the catch then ends the
                        // loop. Example: with three entries where the second lacks thumb, only the
                        // first is added, because add comes after the fields.
                        sticker.id = jsonObject.getString("id");
                        sticker.banner = jsonObject.getString("thumb");
                        fragment.R.add(sticker);
                    }
                } catch (Exception e) {
                    fragment.R.size();
                }
                fragment.R.size();
                StickerAdapter stickerAdapter = fragment.u;
                ArrayList stickers = fragment.R;
                new ArrayList<>();
                // The adapter holds the same list object as the fragment, not a copy, and
                // notifyDataSetChanged redraws it.
                stickerAdapter.stickers = stickers;
                stickerAdapter.notifyDataSetChanged();
                return;
            }
            default: {
                // Parsing here stops at the first entry missing id, thumb, url or point. Earlier
                // entries stay in U.
                fragment.U = new ArrayList<>();
                try {
                    JSONArray array = new JSONArray(resultArray);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        Model_Sticker sticker = new Model_Sticker();
                        sticker.id = jsonObject.getString("id");
                        sticker.banner = jsonObject.getString("thumb");
                        sticker.link = jsonObject.getString("url");
                        // point is stored as name. EffectRenderTask later passes it to
                        // Integer.parseInt to pick the texture blend mode.
                        sticker.name = jsonObject.getString("point");
                        fragment.U.add(sticker);
                    }
                } catch (Exception e) {
                    fragment.U.size();
                }
                fragment.U.size();
                TextStickerAdapter textStickerAdapter = fragment.N;
                ArrayList stickers = fragment.U;
                new ArrayList<>();
                // The text sticker adapter and fragment.U share one list object after this
                // assignment.
                textStickerAdapter.stickers = stickers;
                textStickerAdapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
