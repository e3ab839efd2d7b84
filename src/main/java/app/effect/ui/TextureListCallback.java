/*
 * Parses JSON arrays of border and overlay assets into Model_Sticker lists on the fragment, and
 * records which entry the user picked. onJsonLoaded with mode 0 fills fragment.S and gives it to
 * BorderStickerAdapter r. Any other mode fills fragment.T and gives it to StickerAdapter2 A.
 * setSelectedIndex writes into fragment.C, which EffectRenderTask reads on its next run. Mode 2
 * sets the border index, mode 3 sets the texture index, and any other mode sets the overlay index.
 */
package app.effect.ui;

import com.lyrebirdstudio.lyrebirdlibrary.EffectFragment;

import java.util.ArrayList;

import belnonor.galdatia.Collage.ModelClass.Model_Sticker;

import org.json.JSONArray;
import org.json.JSONObject;

import v1.JsonResponseListener;

import app.sticker.adapter.BorderStickerAdapter;
import app.sticker.adapter.StickerAdapter2;

public final class TextureListCallback implements JsonResponseListener {
    public final int mode;
    public final EffectFragment fragment;

    public TextureListCallback(EffectFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * The stored position is used as a list index by EffectRenderTask, where 0 selects no border,
     * texture or overlay.
     */
    public void setSelectedIndex(int position) {
        switch (mode) {
            case 2:
                fragment.C.selectedBorderIndex = position;
                break;
            case 3:
                fragment.C.selectedTextureIndex = position;
                break;
            default:
                fragment.C.selectedOverlayIndex = position;
                break;
        }
    }

    @Override
    public void onJsonLoaded(String resultarray) {
        switch (mode) {
            case 0: {
                // S is replaced before parsing. If the input is malformed, the border adapter
                // receives an empty or partial list, and earlier entries are not kept.
                fragment.S = new ArrayList<>();
                try {
                    JSONArray array = new JSONArray(resultarray);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        Model_Sticker sticker = new Model_Sticker();
                        // A missing id, thumb or url throws JSONException. The catch then stops
                        // the loop and keeps only the entries added before it.
                        sticker.id = jsonObject.getString("id");
                        sticker.banner = jsonObject.getString("thumb");
                        sticker.link = jsonObject.getString("url");
                        fragment.S.add(sticker);
                    }
                } catch (Exception e) {
                    fragment.S.size();
                }
                fragment.S.size();
                BorderStickerAdapter borderStickerAdapter = fragment.r;
                ArrayList borders = fragment.S;
                new ArrayList<>();
                // The adapter and fragment.S share one list object, and EffectRenderTask
                // bound-checks its border index against S's size.
                borderStickerAdapter.stickers = borders;
                borderStickerAdapter.notifyDataSetChanged();
                return;
            }
            default: {
                // T holds the overlays. EffectRenderTask draws an entry only for an index above 0
                // and below T's size.
                fragment.T = new ArrayList<>();
                try {
                    JSONArray array = new JSONArray(resultarray);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        Model_Sticker sticker = new Model_Sticker();
                        sticker.id = jsonObject.getString("id");
                        sticker.banner = jsonObject.getString("thumb");
                        // url is stored in link. Overlays need id, thumb and url, and no point
                        // field, unlike the texture list.
                        sticker.link = jsonObject.getString("url");
                        fragment.T.add(sticker);
                    }
                } catch (Exception e) {
                    fragment.T.size();
                }
                fragment.T.size();
                StickerAdapter2 overlayAdapter = fragment.A;
                ArrayList overlays = fragment.T;
                new ArrayList<>();
                // The overlay adapter and fragment.T share one list object, so later edits to
                // either are seen by both.
                overlayAdapter.stickers = overlays;
                overlayAdapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
