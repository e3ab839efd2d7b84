// Stand-in for Play Core's review manager implementation, under the name the code uses.
package z3;

import android.content.Context;

import A3.f_2;
import A3.l_2;

/** Review requests for this app (b) go through the store connection a. */
public final class e_2 {
    public static final f_2 c = new f_2("ReviewService");
    public final l_2 a;
    public final String b;

    public e_2(Context context) {
        this.b = context.getPackageName();
        this.a = new l_2();
    }
}
