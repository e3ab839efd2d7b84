/*
 * Parses a pattern catalogue response. A "data" array of categories, each with a "pattern" array,
 * becomes Model_PatternItem.Datum objects in the panel's patternItems. These are then passed to
 * setupPatterns with the stored sink and thumbnail size. Any parse error is swallowed and skips
 * setupPatterns.
 */
package app.collage.editor;

import java.util.ArrayList;

import app.network.JsonResponseListener;
import base.ActivityBase;
import belnonor.galdatia.Collage.ModelClass.Model_PatternItem;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PatternResponseHandler implements JsonResponseListener {
   public final ActivityBase sink;
   public final PatternController panel;
   public final int thumbWidth;
   public final int thumbHeight;

   public PatternResponseHandler(PatternController panel, ActivityBase sink, int thumbWidth, int thumbHeight) {
      this.panel = panel;
      this.sink = sink;
      this.thumbWidth = thumbWidth;
      this.thumbHeight = thumbHeight;
   }

   @Override
   public final void onResponse(String response) {
      ArrayList items = new ArrayList();
      // The new list replaces the panel's list before parsing. After a failure, the panel
      // therefore keeps whatever categories were added before the error.
      this.panel.patternItems = items;

      try {
         JSONArray data = (new JSONObject(response)).getJSONArray("data");

         for(int i = 0; i < data.length(); ++i) {
            JSONObject categoryJson = data.getJSONObject(i);
            Model_PatternItem.Datum datum = new Model_PatternItem.Datum();
            datum.cId = categoryJson.getString("");
            datum.category = categoryJson.getString("category");
            datum.thumb = categoryJson.getString("thumb");
            datum.pattern = new ArrayList();
            JSONArray patterns = categoryJson.getJSONArray("pattern");

            for(int j = 0; j < patterns.length(); ++j) {
               Model_PatternItem.Datum.Pattern pattern = new Model_PatternItem.Datum.Pattern();
               JSONObject patternJson = patterns.getJSONObject(j);
               pattern.id = patternJson.getString("");
               pattern.cId = patternJson.getString("");
               pattern.thumb = patternJson.getString("thumb");
               datum.pattern.add(pattern);
            }

            this.panel.patternItems.add(datum);
         }

         // This is reached only when every category and pattern parsed. A missing key throws from
         // getString or getJSONArray and lands in the catch.
         this.panel.setupPatterns(this.panel.patternItems, this.sink, this.thumbWidth, this.thumbHeight);
      } catch (Exception e) {
         e.getMessage();
      }

      this.panel.patternItems.size();
   }
}
