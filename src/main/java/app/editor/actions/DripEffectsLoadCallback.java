/*
 * Turns a JSON list of drip effect styles into model objects, stores them in the editor's shared
 * static preview cache and shows them in the texture list, wired to the bottom drip view. Each
 * entry in the style_data array needs effect_data and effect_thumb strings. Unlike the background
 * callback, no id is read.
 */
package app.editor.actions;

import java.util.ArrayList;

import app.config.ServerConfig;
import app.editor.panels.DripEffectListAdapter;
import app.network.JsonResponseListener;
import belnonor.galdatia.PhotoEditor.Activity.Activity_DripEditor;
import belnonor.galdatia.PhotoEditor.Class.Class_PolishDripView;
import belnonor.galdatia.PhotoEditor.ModelClass.DripModel;

import org.json.JSONException;
import org.json.JSONObject;

public final class DripEffectsLoadCallback implements JsonResponseListener {

    public final Activity_DripEditor activity;

    public DripEffectsLoadCallback(final Activity_DripEditor activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(final String jsonstring) {
        // The cache is replaced only after every entry has been read. A non-200 status or a JSON
        // error leaves it as it was.

        try {
            final var object = new JSONObject(jsonstring);

            if (object.getInt("status") == 200) {
                JSONObject obj;

                final var array = object.getJSONArray("style_data");
                final var parsed = new ArrayList<DripModel.Datum>();

                for (var i = 0; i < array.length(); i++) {
                    obj = array.getJSONObject(i);

                    final var model = new DripModel.Datum();
                    // Each path is appended to ServerConfig.baseUrl as it is. A missing key makes
                    // getString throw, which ends the whole parse before the cache is cleared.
                    model.effect_data = ServerConfig.baseUrl +
                            obj.getString("effect_data");
                    model.effect_thumb = ServerConfig.baseUrl +
                            obj.getString("effect_thumb");

                    parsed.add(model);
                }

                Activity_DripEditor.cachedPreviews.clear();
                Activity_DripEditor.cachedPreviews.addAll(parsed);

                // The adapter holds the same list object as cachedPreviews, so it follows any
                // later refill of that cache.
                final ArrayList previews = Activity_DripEditor.cachedPreviews;
                final Class_PolishDripView dripView = activity.bottomDripView;

                final var adapter = new DripEffectListAdapter();
                // Position 0 is preselected even when the array was empty and the list has no
                // items.
                adapter.selectedPosition = 0;
                adapter.activity = activity;
                adapter.previewView = dripView;
                adapter.items = previews;
                activity.textureRecycler.setAdapter(adapter);
            }
        } catch (final JSONException e) {
            e.printStackTrace();
        }
    }
}
