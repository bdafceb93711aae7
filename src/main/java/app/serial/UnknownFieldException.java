/*
 * Defines an error raised for an unknown field. It can be built from a ready message or from an
 * integer index.
 */
package app.serial;

import app.camera.feature.ComposeHelpers;

public class UnknownFieldException extends ArcadeElementLambda {
    public UnknownFieldException(String message) {
        super(message);
    }

    public UnknownFieldException(int i) {
        // The index and a fixed prefix both go to ComposeHelpers.join, which produces the message.
        super(ComposeHelpers.join(i, "An unknown field for index "));
    }
}
