// Stand-in for Play Core's ReviewException.
package w3;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/** A failed review request, with its error code and text in the status. */
public final class a_2 extends ApiException {
    public a_2(Status status) {
        super(status);
    }
}
