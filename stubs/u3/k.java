// Stand-in for Play Core's app-update service client, under the name the code uses.
package u3;

import android.content.Context;

import A3.f_2;
import v3.m_2;

/** Talks to the store for one app: a is the store connection. */
public final class k {
    public static final f_2 e = new f_2("AppUpdateService");
    public final m_2 a;
    public final String b;

    public k(Context context) {
        this.b = context.getPackageName();
        this.a = new m_2(context);
    }
}
