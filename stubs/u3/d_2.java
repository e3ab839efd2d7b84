// Stand-in for Play Core's app-update component, under the name the code uses.
package u3;

import F1.f_2;

/** Holds the provider (k) that hands out the app-update manager. */
public final class d_2 {
    public final f_2 k;

    public d_2(f_2 provider) {
        this.k = provider;
    }
}
