/*
 * Singleton EventCallback whose throwOnEvent ignores the event and always throws the exception
 * that ComposeNodeRestorer.createUnsupported builds for the dispatcher.
 */
package app.ui5;

import app.bridge.CommonUtils;
import app.compose.ComposeNodeRestorer;
import app.events.EventCallback;

public final class ThrowingStubFive implements EventCallback {

    public static final ThrowingStubFive INSTANCE = new ThrowingStubFive();

    static {
        // Runs once at class initialization and registers three nested NestedLayer wraps around
        // DepthSeed(1), at depths 2 and then 3 going outward.
        CommonUtils.register(CommonUtils.wrap(NestedLayer.class,
                CommonUtils.withDepth(CommonUtils.wrap(NestedLayer.class,
                CommonUtils.withDepth(CommonUtils.wrap(NestedLayer.class, new DepthSeed(1)), 2)), 3)));
    }

    @Override
    public final void throwOnEvent(Object dispatcher, Object event) {
        throw ComposeNodeRestorer.createUnsupported(dispatcher);
    }

}
