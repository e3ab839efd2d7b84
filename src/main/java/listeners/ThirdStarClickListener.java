/*
 * The third row star of the rating dialog, handled by StarClickListener with a rating of 3.
 */
package listeners;

import android.widget.ImageView;
import android.widget.TextView;

import belnonor.galdatia.FreeStyle.Activity.MainActivity;

/** Rating dialog: the star that gives 3 stars. */
public final class ThirdStarClickListener extends StarClickListener {
    public ThirdStarClickListener(MainActivity activity, TextView confirm, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5, ImageView bigStar) {
        // Rating 3 lights three stars; being under 4, it makes confirm open the feedback form
        // (pendingAction 1).
        super(activity, confirm, 3, star1, star2, star3, star4, star5, bigStar);
    }
}
