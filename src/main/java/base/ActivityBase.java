package base;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;

/**
 * AppCompatActivity under the name the app's screens extend. q and registerForResult are
 * registerForActivityResult handing the launcher back as an f.ResultLauncher.
 */
public class ActivityBase extends AppCompatActivity {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final f.ResultLauncher registerForResult(ActivityResultContract contract, ActivityResultCallback callback) {
        return new f.ResultLauncher(registerForActivityResult(contract, callback));
    }

    @SuppressWarnings("rawtypes")
    public final f.ResultLauncher q(ActivityResultContract contract, ActivityResultCallback callback) {
        return registerForResult(contract, callback);
    }
}
