/*
 * Parses a JSON list of profile frames into the activity's items list and attaches a new
 * ProfileAdapter to the recycler view. Each DripModel.Datum gets an id and an effect_data of
 * baseUrl plus profile_data. The adapter starts with the first item selected and previews into the
 * drip view. The list is cleared first, so a non-200 or malformed response leaves it empty while
 * the previous adapter stays set.
 */
package app.editor.actions;

import java.util.ArrayList;

import belnonor.galdatia.PhotoEditor.Activity.Activity_ProfileFrame;
import belnonor.galdatia.PhotoEditor.Class.Class_PolishDripView;
import belnonor.galdatia.PhotoEditor.ModelClass.DripModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.config.ServerConfig;
import app.editor.panels.ProfileAdapter;
import app.response.JsonResponseListener;

public final class ProfileDataCallback implements JsonResponseListener {
    public final Activity_ProfileFrame activity;

    public ProfileDataCallback(Activity_ProfileFrame activity_ProfileFrame) {
        this.activity = activity_ProfileFrame;
    }

    @Override
    public final void onSuccess(String str) {
        final Activity_ProfileFrame activity_ProfileFrame = this.activity;
        activity_ProfileFrame.items.clear();
        try {
            final JSONObject jSONObject = new JSONObject(str);
            // Any status other than 200 skips both parsing and adapter replacement.
            if (jSONObject.getInt("status") == 200) {
                final JSONArray jsonArray = jSONObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    final JSONObject jsonObject = jsonArray.getJSONObject(i);
                    final DripModel.Datum item = new DripModel.Datum();
                    item.id = jsonObject.getString("id");
                    // No thumbnail URL is set here; only id and effect_data are filled.
                    item.effect_data = ServerConfig.baseUrl + jsonObject.getString("profile_data");
                    activity_ProfileFrame.items.add(item);
                }
                final ArrayList items = activity_ProfileFrame.items;
                final Class_PolishDripView thumbnailView = activity_ProfileFrame.thumbnailView;
                final ProfileAdapter adapter = new ProfileAdapter();
                adapter.selectedPosition = 0;
                adapter.activity = activity_ProfileFrame;
                adapter.items = items;
                adapter.dripView = thumbnailView;
                activity_ProfileFrame.recyclerView.setAdapter(adapter);
            }
        } catch (final JSONException ex) {
            ex.printStackTrace();
            ex.getMessage();
        }
    }
}
