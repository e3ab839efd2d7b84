package belnonor.galdatia.Collage.ModelClass;

import java.io.Serializable;

/**
 * Tilt-shift settings of a photo: the sharp area's centre (x, y) and size as fractions of the
 * image, round (RADIAL) or a horizontal band (LINEAR).
 */
public class Model_TiltContext implements Serializable {
    public enum TiltMode { NONE, RADIAL, LINEAR }

    public TiltMode mode = TiltMode.NONE;
    public float x = 0.5F;
    public float y = 0.5F;
    public float size = 0.25F;
}
