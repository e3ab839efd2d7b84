package effects;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The photo under the photo editor's brush layer. */
public class EditorImageView extends AppCompatImageView {
    public EditorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
