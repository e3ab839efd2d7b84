package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * AppCompatActivity under the name the app's screens extend.
 */
public class ActivityBase extends AppCompatActivity {
}
