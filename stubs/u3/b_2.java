// Stand-in for Play Core's AppUpdateManagerFactory state, under the name the code uses.
package u3;

/** The process's one app-update component, made on first use. */
public final class b_2 {
    public static d_2 a;
}
