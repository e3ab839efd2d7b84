/*
 * Backs a list in one of two layouts, fixed by the constructor used. The no-argument form gives
 * mode 0: rows of LanguageModel entries, with a mark on the one whose code matches selectedCode.
 * The two-argument form gives mode 1: rows of images loaded by Glide from the String entries of
 * languages. The Object fields change role with the mode. In mode 0, selectedCode is the chosen
 * code String and inflatedView the ItemSelectListener that LanguageClickListener calls; in mode 1,
 * selectedCode is the LayoutInflater and inflatedView the last inflated row. Mode 0 needs the
 * caller to set all four fields.
 */
package app.adapter;

import recycler.DataSetRefresher;
import recycler.ItemHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.sticker.adapter.AdapterClickListener;
import app.sticker.adapter.ThumbHolder;
import belnonor.galdatia.FreeStyle.Activity.LanguageActivity;
import belnonor.galdatia.FreeStyle.ModelClass.LanguageModel;

public final class LanguageAdapter extends DataSetRefresher<ItemHolder> {
    // 0 lists languages, 1 lists image thumbnails
    public final int mode;
    public Context context;
    public Object inflatedView;
    public ArrayList languages;
    public Object selectedCode;

    public LanguageAdapter() {
        this.mode = 0;
    }

    /**
     * Looks up the system LayoutInflater once and keeps it in selectedCode, where
     * onCreateViewHolder uses it for every image row.
     */
    public LanguageAdapter(Context context, ArrayList arrayList) {
        this.mode = 1;
        this.context = context;
        this.languages = arrayList;
        this.selectedCode = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        // Both branches count the same list; its elements are LanguageModel in mode 0 and String
        // in mode 1.
        switch (this.mode) {
            case 0:
                return this.languages.size();
            default:
                return this.languages.size();
        }
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int i) {
        switch (this.mode) {
            case 0:
                LanguageViewHolder rvid = (LanguageViewHolder) holder;
                LanguageModel languageModel = (LanguageModel) this.languages.get(i);
                rvid.languageName.setText(languageModel.getLanguage_name());
                rvid.flag.setImageResource(languageModel.getFlag_image());
                // The match ignores case, so a stored code "EN" still marks an entry whose code is
                // "en"; selectedCode must be non-null or this throws.
                if (((String) this.selectedCode).equalsIgnoreCase(languageModel.getLanguage_code())) {
                    rvid.selectedMark.setImageResource(2131166142);
                } else {
                    rvid.selectedMark.setImageResource(2131166184);
                }
                // The listener keeps this row's model and position, so a tap makes this language
                // the selected one.
                rvid.itemView.setOnClickListener(new LanguageClickListener(this, languageModel, i));
                return;
            default:
                ThumbHolder thumbViewHolder = (ThumbHolder) holder;
                // In mode 1 each String in languages is handed to Glide as the image source, and
                // the row listener keeps the bind-time position.
                Glide.with(this.context).load((String) this.languages.get(i)).into(thumbViewHolder.thumbnail);
                thumbViewHolder.itemView.setOnClickListener(new AdapterClickListener(this, i));
                return;
        }
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.mode) {
            case 0:
                // Mode 0 inflates through context cast to LanguageActivity, so that mode requires
                // context to be that activity.
                View inflate = LayoutInflater.from((LanguageActivity) this.context).inflate(2131492997, viewGroup, false);
                LanguageViewHolder rvid = new LanguageViewHolder(inflate);
                rvid.languageName = (TextView) inflate.findViewById(2131297407);
                rvid.flag = (ImageView) inflate.findViewById(2131296821);
                rvid.selectedMark = (ImageView) inflate.findViewById(2131296513);
                RelativeLayout layout = (RelativeLayout) inflate.findViewById(2131296927);
                return rvid;
            default:
                // Mode 1 reuses the inflater from the constructor and keeps the new row in
                // inflatedView, replacing it on each creation.
                this.inflatedView = ((LayoutInflater) this.selectedCode).inflate(2131492925, viewGroup, false);
                ThumbHolder thumbViewHolder = new ThumbHolder((View) this.inflatedView);
                thumbViewHolder.thumbnail = (ImageView) ((View) this.inflatedView).findViewById(2131296828);
                return thumbViewHolder;
        }
    }
}
