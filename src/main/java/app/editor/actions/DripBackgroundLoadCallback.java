/*
 * Turns a JSON list of drip backgrounds into model objects, stores them in the editor's shared
 * static cache and shows them in the sticker list through a new adapter. The response must hold an
 * integer status. When that status is 200, it must also hold a background_data array whose entries
 * each carry id, background_thumb and background_data strings. The two path fields are turned into
 * full URLs.
 */
package app.editor.actions;

import java.util.ArrayList;

import app.config.ServerConfig;
import app.editor.panels.BackgroundListAdapter;
import app.network.JsonResponseListener;
import belnonor.galdatia.PhotoEditor.Activity.Activity_DripEditor;
import belnonor.galdatia.PhotoEditor.Class.Class_PolishDripView;
import belnonor.galdatia.PhotoEditor.ModelClass.DripBackgroundModel;

import org.json.JSONException;
import org.json.JSONObject;

public final class DripBackgroundLoadCallback implements JsonResponseListener {

    public final Activity_DripEditor activity;

    public DripBackgroundLoadCallback(final Activity_DripEditor activity) {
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

                final var array = object.getJSONArray("background_data");
                final var parsed = new ArrayList<DripBackgroundModel.Datum>();

                for (var i = 0; i < array.length(); i++) {
                    obj = array.getJSONObject(i);

                    final var model = new DripBackgroundModel.Datum();
                    model.id = obj.getString("id");
                    // Paths are joined by plain string concatenation, so a thumb of "bg/1.png"
                    // becomes ServerConfig.baseUrl followed directly by "bg/1.png", with no
                    // separator added.
                    model.background_thumb =
                            ServerConfig.baseUrl +
                                    obj.getString("background_thumb");
                    model.background_data =
                            ServerConfig.baseUrl +
                                    obj.getString("background_data");

                    parsed.add(model);
                }

                Activity_DripEditor.cachedThumbnails.clear();
                Activity_DripEditor.cachedThumbnails.addAll(parsed);

                // The adapter gets the cached list itself, not a copy. A later response that
                // clears and refills the cache therefore changes this adapter's items as well.
                final ArrayList thumbnails = Activity_DripEditor.cachedThumbnails;
                final Class_PolishDripView dripView = activity.topDripView;

                final var adapter = new BackgroundListAdapter();
                // An empty array still clears the cache and installs an adapter with no items and
                // position 0 preselected.
                adapter.selectedPosition = 0;
                adapter.activity = activity;
                adapter.items = thumbnails;
                adapter.previewView = dripView;
                activity.stickerRecycler.setAdapter(adapter);
            }
        } catch (final JSONException e1) {
            e1.printStackTrace();
        }
    }
}
