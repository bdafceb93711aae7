/*
 * Two composable lambdas built once when the class loads and shared by every user. Each wraps a
 * ContentLambda picked by its kind number, with a fixed key and tracking turned off (false).
 */
package app.push;

import app.vehicle.ContentLambda;


public abstract class PushSpecs {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl primaryPainter;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl secondaryPainter;

    static {
        ContentLambda vc = new ContentLambda(12);
        androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1494212931, false, vc);
        primaryPainter = composableLambda;
        ContentLambda vc2 = new ContentLambda(13);
        androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda2 = new androidx.compose.runtime.internal.ComposableLambdaImpl(729917651, false, vc2);
        secondaryPainter = composableLambda2;
    }
}
