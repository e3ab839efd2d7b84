/*
 * Shows each AppItem of a list as a grid cell: a row inflated from item_app gets the item's name
 * as text and its icon URL loaded by Glide. The list is kept by reference, so the item count and
 * cells follow whatever it holds when the grid asks.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import belnonor.galdatia.R;

/** Grid of promoted apps: icon and name per row; taps are handled by the screen. */
public final class AppAdapter extends RecyclerView.Adapter<AppAdapter.Holder> {
    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.app_icon);
            name = view.findViewById(R.id.app_name);
        }
    }

    public final Context context;
    public final ArrayList<AppItem> apps;

    /** A missing list (nothing stored yet) shows an empty grid. */
    public AppAdapter(Context context, ArrayList<AppItem> apps) {
        this.context = context;
        this.apps = apps == null ? new ArrayList<>() : apps;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed
        // only for layout params.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        AppItem app = apps.get(position);
        holder.name.setText(app.getName());
        // Loading through Glide's context-bound request manager ties each image load to that
        // context's lifecycle.
        Glide.with(context).load(app.getIcon()).into(holder.icon);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }
}
