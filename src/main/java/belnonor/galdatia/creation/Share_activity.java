package belnonor.galdatia.creation;

import android.content.Intent;
import android.os.Bundle;

import belnonor.galdatia.FreeStyle.Activity.BaseActivity;
import belnonor.galdatia.FreeStyle.Activity.SaveImageActivity;
import unnamed.AppConfig;

/**
 * The older screens' share page: opens the save-and-share screen on the picture they saved last
 * (AppConfig.savedPath) and steps out of the way.
 */
public class Share_activity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, SaveImageActivity.class).putExtra("img_path", AppConfig.savedPath));
        finish();
    }
}
