/*
 * Unchecked exception wrapping an IOException. firstException stays fixed, while lastException
 * starts equal to it and can be reassigned later.
 */
package okhttp;

import java.io.IOException;

public final class RouteException extends RuntimeException {
    public IOException lastException;
    public final IOException firstException;
    public RouteException(IOException iOException) {
        super(iOException);
        this.firstException = iOException;
        this.lastException = iOException;
    }
}
