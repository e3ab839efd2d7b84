/*
 * Parses a JSON list of downloadable backgrounds into the activity's static historyList, with one
 * DripModel.Datum per entry, and installs a new DripEffectAdapter on the thumbnail list. Relative
 * paths become absolute by prefixing ServerConfig.baseUrl. The list is cleared before parsing, so
 * a non-200 or malformed response leaves it empty while the old adapter stays set.
 */
package app.editor.actions;

import android.widget.ImageView;

import java.util.ArrayList;

import belnonor.galdatia.PhotoEditor.Activity.Activity_BackgroundChanger;
import belnonor.galdatia.PhotoEditor.ModelClass.DripModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.config.ServerConfig;
import app.editor.panels.DripEffectAdapter;
import app.response.JsonResponseListener;

public final class BackgroundDataCallback implements JsonResponseListener {
    public final Activity_BackgroundChanger activity;

    public BackgroundDataCallback(Activity_BackgroundChanger activity_BackgroundChanger) {
        this.activity = activity_BackgroundChanger;
    }

    @Override
    public final void onSuccess(String str) {
        final Activity_BackgroundChanger activity_BackgroundChanger = this.activity;
        // historyList is static, so clearing it here affects every instance of the activity;
        // clearing also keeps repeated responses from stacking up duplicate entries.
        Activity_BackgroundChanger.historyList.clear();
        try {
            final JSONObject jSONObject = new JSONObject(str);
            // Only a status of 200 fills the list. A missing status or data key throws a
            // JSONException, which lands in the catch.
            if (jSONObject.getInt("status") == 200) {
                final JSONArray jsonArray = jSONObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    final JSONObject jsonObject = jsonArray.getJSONObject(i);
                    final DripModel.Datum item = new DripModel.Datum();
                    item.id = jsonObject.getString("id");
                    // Plain string concatenation: a bg_thumb of "thumbs/1.png" becomes baseUrl
                    // directly followed by that path, with no separator added.
                    item.effect_thumb = ServerConfig.baseUrl + jsonObject.getString("bg_thumb");
                    item.effect_data = ServerConfig.baseUrl + jsonObject.getString("bg_data");
                    Activity_BackgroundChanger.historyList.add(item);
                }
                final Activity_BackgroundChanger activity = activity_BackgroundChanger.activity;
                final ArrayList historyList = Activity_BackgroundChanger.historyList;
                final ImageView canvasImage = activity_BackgroundChanger.canvasImage;
                final DripEffectAdapter adapter = new DripEffectAdapter();
                // The first item starts selected, and the adapter shows its previews in
                // canvasImage.
                adapter.selectedPosition = 0;
                adapter.context = activity;
                adapter.items = historyList;
                adapter.previewView = canvasImage;
                activity_BackgroundChanger.thumbnailList.setAdapter(adapter);
            }
        } catch (final JSONException ex) {
            ex.printStackTrace();
        }
    }
}
