/*
 * Shows a list of AppItem in a grid. getCount and getItem read the list the adapter was given,
 * kept by reference. getView fills a recycled or newly inflated row with the app's name, its icon
 * loaded through Glide, and a click listener that opens the app's link with ACTION_VIEW.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import belnonor.galdatia.R;

/** The more-apps grid: icon and name per app; a tap opens the app's store page. */
public final class AppListAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<AppItem> apps;

    /** A missing list (nothing stored yet) shows an empty grid. */
    public AppListAdapter(Context context, ArrayList<AppItem> apps) {
        this.context = context;
        // A null list becomes an empty one, so the other methods never check for null.
        this.apps = apps == null ? new ArrayList<>() : apps;
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row is reused as it is. Its text, icon and listener are all set again below,
        // so nothing from the app it showed before stays.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_app, parent, false);
        }
        AppItem app = apps.get(position);
        ((TextView) view.findViewById(R.id.app_name)).setText(app.getName());
        Glide.with(context).load(app.getIcon()).into((ImageView) view.findViewById(R.id.app_icon));
        view.setOnClickListener(v -> {
            // When no app can open the link, the tap does nothing instead of crashing.
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getLink())));
            } catch (ActivityNotFoundException ignored) {
            }
        });
        return view;
    }
}
