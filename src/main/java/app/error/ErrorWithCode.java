/*
 * Checked exception carrying an int code: the caller supplies the code directly, or it is fixed
 * when another exception is wrapped as the cause.
 */
package app.error;

import wa.v_2;

public final class ErrorWithCode extends Exception {

    public final int errorCode;

    public ErrorWithCode(final String message, final int code) {
        super(message);
        v_2.e(message, "Provided message must not be empty.");
        this.errorCode = code;
    }

    public ErrorWithCode(final String message, final Exception error) {
        super(message, error);
        v_2.e(message, "Provided message must not be empty.");
        // Fixed code used when wrapping another exception.
        this.errorCode = 13;
    }

}
