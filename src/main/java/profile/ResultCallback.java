package profile;

import java.io.Serializable;

/**
 * Where the profile installer reports how an install went: a result code and, for failures
 * (codes 6 to 8), the error.
 */
public interface ResultCallback {
    void setResult(int code, Serializable data);
}
