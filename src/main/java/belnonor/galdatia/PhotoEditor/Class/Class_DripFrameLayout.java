package belnonor.galdatia.PhotoEditor.Class;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

public final class Class_DripFrameLayout extends FrameLayout
{

    /**
     * Both arguments are required. A null throws IllegalArgumentException naming the parameter,
     * with the stack trace trimmed (Kotlin's parameter check). These checks run after the super
     * constructor.
     */
    public Class_DripFrameLayout(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attributeSet, "attributeSet");
    }


}
