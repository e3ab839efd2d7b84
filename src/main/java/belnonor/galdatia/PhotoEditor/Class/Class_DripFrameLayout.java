package belnonor.galdatia.PhotoEditor.Class;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import checks.IntentSenderChecks;

public final class Class_DripFrameLayout extends FrameLayout
{

    /**
     * Both arguments are required. A null throws IllegalArgumentException naming the parameter,
     * with the stack trace trimmed through IntentSenderChecks. These checks run after the super
     * constructor.
     */
    public Class_DripFrameLayout(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
        if (context == null) {
            IllegalArgumentException contextException = new IllegalArgumentException(IntentSenderChecks.nullParameterMessage("context"));
            IntentSenderChecks.trimStackTrace(contextException, IntentSenderChecks.class.getName());
            throw contextException;
        }
        if (attributeSet == null) {
            IllegalArgumentException attributeSetException = new IllegalArgumentException(IntentSenderChecks.nullParameterMessage("attributeSet"));
            IntentSenderChecks.trimStackTrace(attributeSetException, IntentSenderChecks.class.getName());
            throw attributeSetException;
        }
    }


}
