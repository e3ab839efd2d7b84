package app.compat;

import android.net.Uri;
import android.os.Bundle;

/** Builder of a ContentInfoCompat (content handed to a view, as by paste or drop). */
public interface ContentInfoSource {
    ContentInfoCompat build();

    void setData(Uri uri);

    void setFlags(int flags);

    void setExtras(Bundle extras);
}
