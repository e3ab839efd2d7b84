/*
 * Feeds a list in one of two layouts, fixed by the constructor's mode: saved creation files, or
 * image buckets described by Model_BucketBean. The untyped fields change role with the mode, and
 * every method casts them the same way. In mode 0, txtHeader holds the ArrayList of File and
 * adapter is the Creation_Activity used as context. Otherwise adapter is the bucket List,
 * txtHeader the Context and passCodeLock the LayoutInflater. None of these fields is set here, so
 * the caller must fill them before the list is shown; binding then attaches click listeners that
 * keep this adapter and the row position.
 */
package app.adapter;

import recycler.DataSetRefresher;
import recycler.ItemHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.sticker.adapter.BucketClickListener;
import app.sticker.adapter.BucketViewHolder;
import belnonor.galdatia.Collage.ModelClass.Model_BucketBean;
import belnonor.galdatia.FreeStyle.Activity.Creation_Activity;

public final class BucketAdapter extends DataSetRefresher<ItemHolder> {
    // 0 lists saved creations, any other value lists image buckets
    public final int mode;
    public Object adapter;
    public Object passCodeLock;
    /**
     * In bucket mode this keeps the row view inflated last; each new row overwrites it.
     */
    public Object rvOpt;
    public Object snackbar;
    public Object txtHeader;

    /**
     * The mode cannot change after construction, so for one instance every switch below always
     * takes the same branch.
     */
    public BucketAdapter(int i) {
        this.mode = i;
    }

    @Override
    public int getItemCount() {
        // Mode 0 counts the creation files and any other mode counts the bucket list, so the
        // matching field must already be set or size() throws.
        switch (this.mode) {
            case 0:
                return ((ArrayList) this.txtHeader).size();
            default:
                return ((List) this.adapter).size();
        }
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int i) {
        switch (this.mode) {
            case 0:
                CreationViewHolder rvid = (CreationViewHolder) holder;
                rvid.caption.setText(((File) ((ArrayList) this.txtHeader).get(i)).getName());
                // Glide is bound to the Creation_Activity, so the load follows that activity's
                // lifecycle; the file's absolute path is the source.
                Glide.with((Creation_Activity) this.adapter).load(((File) ((ArrayList) this.txtHeader).get(i)).getAbsolutePath()).into(rvid.image);
                // Each of the three views gets its own listener that keeps this adapter, the
                // holder and the bind-time position i, so a row rebound at another position gets
                // fresh listeners.
                CreationDeleteListener creationAdapter = new CreationDeleteListener(this, rvid, i);
                rvid.overlay.setOnClickListener(creationAdapter);
                ScanClickListener creationAdapter2 = new ScanClickListener(this, rvid, i);
                rvid.check.setOnClickListener(creationAdapter2);
                ExportClickListener creationAdapter3 = new ExportClickListener(this, rvid, i);
                rvid.itemView.setOnClickListener(creationAdapter3);
                return;
            default:
                BucketViewHolder folderViewHolder = (BucketViewHolder) holder;
                // A bucket with no name is renamed Root in the model itself, so the change stays
                // for later binds and for anything else that reads the list.
                if (((Model_BucketBean) ((List) this.adapter).get(i)).getBucketName() == null) {
                    ((Model_BucketBean) ((List) this.adapter).get(i)).setBucketName("Root");
                }
                folderViewHolder.nameText.setText(((Model_BucketBean) ((List) this.adapter).get(i)).getBucketName());
                // Concatenating with an empty string turns the count into text; passing an int to
                // setText would be read as a string resource id instead.
                folderViewHolder.countText.setText("" + ((Model_BucketBean) ((List) this.adapter).get(i)).getImageCount());
                // With a cover, the image is loaded through the Context in txtHeader and
                // center-cropped. Without one a fixed drawable is set, which also replaces any
                // image left from a recycled row.
                if (((Model_BucketBean) ((List) this.adapter).get(i)).getCover() != null) {
                    ((RequestBuilder) Glide.with((Context) this.txtHeader).load(((Model_BucketBean) ((List) this.adapter).get(i)).getCover()).centerCrop()).into(folderViewHolder.thumbnail);
                } else {
                    folderViewHolder.thumbnail.setImageResource(2131165347);
                }
                folderViewHolder.itemView.setOnClickListener(new BucketClickListener(this, i));
                return;
        }
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type argument is ignored: only the mode picks the row layout and holder type,
        // and onBindViewHolder casts the holder back on the same rule.
        switch (this.mode) {
            case 0:
                View inflate = LayoutInflater.from((Creation_Activity) this.adapter).inflate(2131492913, viewGroup, false);
                CreationViewHolder rvid = new CreationViewHolder(inflate);
                rvid.image = (ImageView) inflate.findViewById(2131296809);
                rvid.caption = (TextView) inflate.findViewById(2131297381);
                // The caption is selected so that a marquee ellipsis, if the layout sets one, can
                // scroll.
                rvid.caption.setSelected(true);
                rvid.overlay = (ImageView) inflate.findViewById(2131296858);
                rvid.check = (ImageView) inflate.findViewById(2131296868);
                return rvid;
            default:
                // Bucket rows are inflated through the LayoutInflater in passCodeLock rather than
                // the parent's context.
                this.rvOpt = ((LayoutInflater) this.passCodeLock).inflate(2131492918, viewGroup, false);
                BucketViewHolder folderViewHolder = new BucketViewHolder((View) this.rvOpt);
                folderViewHolder.thumbnail = (ImageView) ((View) this.rvOpt).findViewById(2131296851);
                folderViewHolder.nameText = (TextView) ((View) this.rvOpt).findViewById(2131296835);
                folderViewHolder.nameText.setSelected(true);
                folderViewHolder.countText = (TextView) ((View) this.rvOpt).findViewById(2131296836);
                return folderViewHolder;
        }
    }
}
