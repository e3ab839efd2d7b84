/*
 * The big star of the rating dialog, which StarClickListener treats exactly like the fifth row
 * star.
 */
package listeners;

import android.widget.ImageView;
import android.widget.TextView;

import belnonor.galdatia.FreeStyle.Activity.MainActivity;

/** Rating dialog: the big star, which gives 5 stars. */
public final class SixthStarClickListener extends StarClickListener {
    public SixthStarClickListener(MainActivity activity, TextView confirm, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5, ImageView bigStar) {
        // Rating 5, not 6: the shared onClick lights the five row stars plus this big one and asks
        // for a store review.
        super(activity, confirm, 5, star1, star2, star3, star4, star5, bigStar);
    }
}
