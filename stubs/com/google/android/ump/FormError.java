// Stand-in for the User Messaging Platform (consent) FormError.
package com.google.android.ump;

/** Why a consent request or form failed. */
public final class FormError {
    public final int errorCode;
    public final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
