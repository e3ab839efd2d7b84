package listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import belnonor.galdatia.FreeStyle.Activity.MainActivity;
import belnonor.galdatia.R;

/**
 * A star of the rating dialog. The first star is always lit; a tap lights the stars up to the one
 * tapped and sets what the confirm button does: 4 or 5 stars ask for a store review (pendingAction
 * 2), fewer open the feedback form (1).
 */
public class StarClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final TextView confirm;
    public final ImageView[] stars;
    public final int rating;

    public StarClickListener(MainActivity activity, TextView confirm, int rating, ImageView... stars) {
        this.activity = activity;
        this.confirm = confirm;
        this.rating = rating;
        this.stars = stars;
    }

    @Override
    public void onClick(View view) {
        // The last view is the big fifth star; the row's fifth star lights with it.
        for (int i = 0; i < 5; i++) {
            stars[i].setImageResource(i < rating ? R.drawable.rate_star_on : R.drawable.rate_star_off);
        }
        stars[5].setImageResource(rating == 5 ? R.drawable.rate_star_on : R.drawable.rate_star_off);
        activity.pendingAction = rating >= 4 ? 2 : 1;
        confirm.setText(rating >= 4 ? R.string.rate_on_store : R.string.rate_feedback);
    }
}
