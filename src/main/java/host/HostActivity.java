package host;

import androidx.activity.ComponentActivity;

/**
 * An activity whose back step may be deferred; performBack runs the activity's back handling.
 */
public class HostActivity extends ComponentActivity {
    public static void performBack(HostActivity activity) {
        activity.onBackPressed();
    }
}
