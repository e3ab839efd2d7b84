package app.collage.view;

import belnonor.galdatia.Collage.Activity.Activity_CollageEdit;

/**
 * Links the crop and cutout panel to the collage editor it crops for.
 */
public final class CollageController {
    public final Activity_CollageEdit activity;

    public CollageController(Activity_CollageEdit activity) {
        this.activity = activity;
    }
}
