/*
 * Holds one shared ComposableLambda that wraps a ContentLambda built with argument 2.
 */
package app.flow;

import app.vehicle.ContentLambda;
import runtime.ComposableLambda;

public abstract class SharedStore {
    public static final ComposableLambda store =
            new ComposableLambda(new ContentLambda(2), false, 1582471884);
}
