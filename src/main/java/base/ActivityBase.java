package base;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;

/**
 * AppCompatActivity under the name the app's screens extend. q and registerForResult are
 * registerForActivityResult handing the launcher back under its short name (f.e_2).
 */
public class ActivityBase extends AppCompatActivity {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final f.e_2 registerForResult(ActivityResultContract contract, ActivityResultCallback callback) {
        return new f.e_2(registerForActivityResult(contract, callback));
    }

    @SuppressWarnings("rawtypes")
    public final f.e_2 q(ActivityResultContract contract, ActivityResultCallback callback) {
        return registerForResult(contract, callback);
    }
}
