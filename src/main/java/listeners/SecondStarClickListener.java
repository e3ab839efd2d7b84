/*
 * The second row star of the rating dialog, handled by StarClickListener with a rating of 2.
 */
package listeners;

import android.widget.ImageView;
import android.widget.TextView;

import belnonor.galdatia.FreeStyle.Activity.MainActivity;

/** Rating dialog: the star that gives 2 stars. */
public final class SecondStarClickListener extends StarClickListener {
    public SecondStarClickListener(MainActivity activity, TextView confirm, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5, ImageView bigStar) {
        // Rating 2 lights two stars and, being under 4, makes confirm open the feedback form
        // (pendingAction 1).
        super(activity, confirm, 2, star1, star2, star3, star4, star5, bigStar);
    }
}
