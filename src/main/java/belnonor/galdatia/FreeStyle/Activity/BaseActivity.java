/*
 * Before calling the base onCreate, reads the PicMix_Language string from the language_change
 * preferences, or an empty string when it is unset, and passes it to ServerConfig.applyLanguage,
 * so every subclass has it applied before its own setup.
 */
package belnonor.galdatia.FreeStyle.Activity;

import locale.ServerConfig;

import android.content.SharedPreferences;
import android.os.Bundle;

import base.ActivityBase;

public class BaseActivity extends ActivityBase {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        SharedPreferences sharedPreferences = getSharedPreferences("language_change", 0);
        String string = sharedPreferences.getString("PicMix_Language", "");
        ServerConfig.applyLanguage(this, string);
        super.onCreate(savedInstanceState);
    }
}
