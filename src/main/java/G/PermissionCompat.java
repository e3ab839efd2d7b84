package G;

import androidx.core.content.ContextCompat;

/** AndroidX ContextCompat under the name home's permission check uses. */
public class PermissionCompat extends ContextCompat {
}
