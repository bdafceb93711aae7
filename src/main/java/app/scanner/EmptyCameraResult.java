/*
 * Subclass of ServiceElementLambda that adds no fields or behaviour.
 */
package app.scanner;

import capture.ServiceElementLambda;

public final class EmptyCameraResult extends ServiceElementLambda {
    public EmptyCameraResult() {
    }
}
