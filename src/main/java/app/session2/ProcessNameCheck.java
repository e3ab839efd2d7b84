package app.session2;

import android.app.Application;
import android.os.Build;

import com.google.android.gms.common.util.ProcessUtils;

public final class ProcessNameCheck extends b6.LambdaBase implements a6.UnaryFunction {
	public static final ProcessNameCheck INSTANCE = new ProcessNameCheck(1);

	public ProcessNameCheck(int i) {
		super(i);
	}

	@Override
	public final Object invoke(Object actionParams) {
		b6.IntrinsicChecks.e((b0.CorruptPreferencesException) actionParams, "ex");
		int i = Build.VERSION.SDK_INT;
		// API 33 and up reads Process.myProcessName; 28 to 32 try Application.getProcessName and
		// fall back to ProcessUtils when it is null or below 28.
		if (i >= 33) {
			b6.IntrinsicChecks.d(android.os.Process.myProcessName(), "myProcessName()");
		} else if (i < 28 || Application.getProcessName() == null) {
			ProcessUtils.getMyProcessName();
		}
		// The result is the same whatever process name was found.
		return new e0.EditablePreferences(true);
	}
}
