package belnonor.galdatia.Collage.ModelClass;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The edits made to one photo in the effect editor. The seek bars run 0..100: brightness,
 * contrast, temperature and tint are neutral at 50 (stored as -50..50), saturation maps to 0..2
 * with 1 neutral, and sharpen, blur, highlight and shadow start from 0.
 */
public class Model_Parameter implements Serializable {
    // Source of ids; an id changes whenever the photo behind the parameters changes.
    public static final AtomicInteger uniqueId = new AtomicInteger();

    public int id = uniqueId.getAndIncrement();
    // Which adjustment the seek bar edits: 0 brightness ... 8 shadow.
    public int seekBarMode;
    public int brightness;
    public int contrast;
    public int temperature;
    public float saturation = 1.0F;
    public int tint;
    public float sharpen;
    public int blur;
    public float highlight;
    public float shadow;
    public int selectedFilterIndex;
    public int selectedOverlayIndex;
    public int selectedTextureIndex;
    public int selectedBorderIndex;
    public Model_TiltContext modelTiltContext;

    public void setId(int id) { this.id = id; }
    public void setBrightness(int progress) { brightness = progress - 50; }
    public void setContrast(int progress) { contrast = progress - 50; }
    public void setTemperature(int progress) { temperature = progress - 50; }
    public int getTemperature() { return temperature; }
    public void setSaturation(int progress) { saturation = progress / 50.0F; }
    public float getSaturation() { return saturation; }
    public void setTint(int progress) { tint = progress - 50; }
    public int getTint() { return tint; }
    public void setSharpen(int progress) { sharpen = progress / 100.0F; }
    public void setBlur(int progress) { blur = progress; }
    public void setHighlight(int progress) { highlight = progress / 100.0F; }
    public void setShadow(int progress) { shadow = progress / 100.0F; }
}
