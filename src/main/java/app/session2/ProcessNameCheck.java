/*
 * Handler for a CorruptPreferencesException that looks up the current process name by SDK level
 * and then returns a new EditablePreferences(true); the name found is not returned.
 */
package app.session2;

import android.app.Application;
import android.os.Build;

import com.google.android.gms.common.util.ProcessUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProcessNameCheck extends Lambda<Object> implements Function1<Object, Object> {
	public static final ProcessNameCheck INSTANCE = new ProcessNameCheck(1);

	public ProcessNameCheck(int i) {
		super(i);
	}

	@Override
	public final Object invoke(Object actionParams) {
		Intrinsics.checkNotNullParameter((b0.CorruptPreferencesException) actionParams, "ex");
		int i = Build.VERSION.SDK_INT;
		if (i >= 33) {
			Intrinsics.checkNotNullExpressionValue(android.os.Process.myProcessName(), "myProcessName()");
		} else if (i < 28 || Application.getProcessName() == null) {
			ProcessUtils.getMyProcessName();
		}
		return new e0.EditablePreferences(true);
	}
}
