/*
 * Shows a grid of apps described by JSON fetched from AppConfig.moreAppsUrl. onCreate calls
 * loadApps: with a network, an AppListLoader fetches in the background, then on the main thread
 * parses the "data" array into AppItem objects in the static apps list, saves them as JSON in the
 * default SharedPreferences under exitAppsKey and shows them. Without a network, the list saved
 * under exitAppsKey is shown, but only when the mainCacheKey entry reads as non-null.
 * adjustGridHeight then sets the grid's height so that all of its rows fit.
 */
package belnonor.galdatia;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConfig;
import unnamed.AppListAdapter;
import unnamed.AppItem;
import unnamed.JsonConverter;
import unnamed.JsonFetcher;
import unnamed.TypeReference;

public class MoreAppsActivity extends FragmentActivity {

	
	private GridView gridView;
	
	private AppListAdapter appAdapter;
	/**
	 * Static, so one list is shared by every instance; onPreExecute clears it and parseApps fills
	 * it.
	 */
	public static ArrayList<AppItem> apps = new ArrayList<AppItem>();
	public ArrayList<AppItem> appItems = new ArrayList<AppItem>();
	public ArrayList<AppItem> cachedItems = new ArrayList<AppItem>();
	/**
	 * Preference key of the last downloaded list, written by saveApps and read by showCachedApps.
	 */
	public static String exitAppsKey = "applistmainappexit1";
	public String mainCacheKey = "applistmainapp";
	public String altCacheKey = "applistmainapp1";
	String jsonDataKey = "data";
	String iconKey = "app_icon";
	String linkKey = "app_link";
	String nameKey = "app_name";
	boolean loaded = false;
	
	boolean loadRequested = false;
	private int requestCode = 1001;
	String cropImageFileName = "SampleCropImage.jpeg";
	private ProgressBar progressBar ;
	private int loadCount = 0;
	private int retryCount = 0;
	private int errorCount = 0;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dem);

		gridView = (GridView) findViewById(R.id.grid);
		progressBar = (ProgressBar)findViewById(R.id.progressbar);
		loadApps();
		
        progressDialog = new ProgressDialog(this);
        if (AppConfig.isNetworkAvailable(this)) {
    		
			progressBar.setVisibility(View.VISIBLE);
		} else {
			progressBar.setVisibility(View.GONE);
		}
        
		
		
	}

	
	private void loadApps() {

		loadRequested = true;

		// When appItems is empty the list is downloaded or read from preferences; otherwise the
		// static apps list is shown directly.
		if (appItems.size() == 0) {
			if (AppConfig.isNetworkAvailable(this)) {

				AppListLoader appListLoader = new AppListLoader(
						AppConfig.moreAppsUrl, this);
				// The empty argument array isn't used: fetchJson reads the url field instead.
				appListLoader.execute(new String[0]);

			} else {
				// offline: show the list cached from the last successful download
				loaded = false;
				List<ArrayList<AppItem>> lists = loadAppPages(this,
						mainCacheKey);
				if (lists == null) {
					loaded = false;
				} else {
					try {
						showCachedApps(this);
					} catch (Exception exception) {
					}
				}
			}
		} else {
			showApps(this);
		}

	}

	@Override
	public void onResume() {

		super.onResume();
	}

	public List<ArrayList<AppItem>> loadAppPages(Context objContext, String key) {

		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(objContext);
		String exitData = preferences.getString(key, null);
		JsonConverter converter = new JsonConverter();
		TypeReference<List<ArrayList<AppItem>>> reference = new TypeReference<List<ArrayList<AppItem>>>() {
		};
		return converter.fromJson(exitData, reference.getType());
	}

	public static ArrayList<AppItem> loadAppList(Context objContext, String key) {

		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(objContext);
		String exitData = preferences.getString(key, null);
		JsonConverter converter = new JsonConverter();
		TypeReference<ArrayList<AppItem>> reference = new TypeReference<ArrayList<AppItem>>() {
		};
		return converter.fromJson(exitData, reference.getType());
	}



	
	void showApps(Context context) {
		
		appAdapter = new AppListAdapter(this, apps);

		gridView.setAdapter(appAdapter);
		progressBar.setVisibility(View.GONE);
		adjustGridHeight(gridView,3);
		
	}

	void showCachedApps(Context context) {

		ArrayList<AppItem> items = loadAppList(this, exitAppsKey);

		appAdapter = new AppListAdapter(this, items);

		gridView.setAdapter(appAdapter);
		
		progressBar.setVisibility(View.GONE);
		adjustGridHeight(gridView,3);
		
	}

	/**
	 * The list is stored as one JSON string; commit writes it before returning.
	 */
	void saveApps(Context objContext, ArrayList<AppItem> items, String key) {

		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(objContext);
		SharedPreferences.Editor editor = preferences.edit();
		JsonConverter converter = new JsonConverter();
		String s = converter.toJson(items);
		editor.putString(key, s);
		editor.commit();
	}

	/**
	 * Row height is the first item's unconstrained measured height plus 5 px, times ceil(count /
	 * number) rows. Example: 7 items, 3 per row, item height 100 gives 7 / 3 = 2 with remainder 1,
	 * so 3 rows and a height of 315. With count at most number the height stays one row.
	 */
	public void adjustGridHeight(GridView gd, int number) {
		int totalHeight = 0;
		ListAdapter listAdapter = gd.getAdapter();
		if (listAdapter == null) {

		} else {
			int count = listAdapter.getCount();
			View listItem = listAdapter.getView(0, null, gd);
			listItem.measure(View.MeasureSpec.UNSPECIFIED,
					View.MeasureSpec.UNSPECIFIED);
			totalHeight = listItem.getMeasuredHeight() + 5;
			// height of one row times the number of rows
			if (count > number) {
				int mu = count / number;
				int rem = count % number;
				if (rem != 0)
					mu += 1;
				totalHeight = totalHeight * mu;
			}
			ViewGroup.LayoutParams params = gd.getLayoutParams();

			params.height = totalHeight;

			gd.setLayoutParams(params);

			System.out.println("DD Height-" + params.height);
		}

	}

	
	@Override
	public void onBackPressed() {

		
		finish();
	}

	class AppListLoader extends AsyncTask {
		String url;
		Context context;
		JSONArray appsArray = new JSONArray();

		AppListLoader(String url, Context context) {
			this.url = url;
			this.context = context;
		}

		@Override
		protected Object doInBackground(Object[] p1) {

			return fetchJson((String[]) p1);
		}

		@Override
		protected void onPostExecute(Object result) {

			// onPostExecute runs on the main thread, so parseApps may update the grid and progress
			// bar.
			JSONObject jObj = (JSONObject) result;

			parseApps(jObj);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// The lists are cleared before the fetch starts, so a new download replaces the old
			// entries instead of adding to them.
			apps.clear();
			appItems.clear();
			cachedItems.clear();

			appPages = new ArrayList<ArrayList<AppItem>>();
		}

		JSONObject fetchJson(String... params) {
			JsonFetcher jsonFetcher = new JsonFetcher();
			return jsonFetcher.getJson(url);
		}


		protected void parseApps(JSONObject appListResult) {

			// A null result leaves loaded false and nothing is shown, so the progress bar stays
			// visible.
			if (appListResult != null) {

				loaded = true;


				try {
					appsArray = appListResult.getJSONArray(jsonDataKey);

					for (int i = 0; i < appsArray.length(); i++) {

						AppItem objAppItem = new AppItem();

						JSONObject appObject = appsArray.getJSONObject(i);
						// An item missing a key is skipped, so the remaining items are still shown.
						if (!appObject.has(nameKey) || !appObject.has(linkKey) || !appObject.has(iconKey)) {
							continue;
						}
						String name = appObject.getString(nameKey);
						String link = appObject.getString(linkKey);
						String icon = appObject.getString(iconKey);

						objAppItem.setName(name);
						objAppItem.setLink(link);
						objAppItem.setIcon(icon);

						apps.add(objAppItem);

						// The whole list so far is saved after each added item, so the stored list
						// always matches apps up to that point.
						saveApps(context, apps, exitAppsKey);

					}

					showApps(context);

				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}
	List<ArrayList<AppItem>> appPages;
	
	
	
	
	private ProgressDialog progressDialog;



}
