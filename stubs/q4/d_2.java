// Stand-in for Play Core's ReviewManager, under the name the code uses.
package q4;

import app.review.ReviewManager;
import z3.e_2;

/** The review manager: k does the store requests. */
public final class d_2 extends ReviewManager {
    public final e_2 k;

    public d_2(e_2 impl) {
        this.k = impl;
    }
}
