/*
 * Singleton EventCallback whose throwOnEvent ignores the event and always throws the exception
 * that ComposeNodeRestorer.createUnsupported builds for the dispatcher.
 */
package app.ui5;

import app.bridge.CommonUtils;
import app.compose.ComposeNodeRestorer;
import app.events.EventCallback;

public final class ThrowingStubThree implements EventCallback {

    public static final ThrowingStubThree INSTANCE = new ThrowingStubThree();

    static {
        // Runs once at class initialization and registers five nested NestedLayer wraps around
        // DepthSeed(1), with depths rising from 2 at the innermost to 5 at the outermost.
        CommonUtils.register(CommonUtils.wrap(NestedLayer.class,
                CommonUtils.withDepth(CommonUtils.wrap(NestedLayer.class,
                CommonUtils.withDepth(CommonUtils.wrap(NestedLayer.class,
                CommonUtils.withDepth(CommonUtils.wrap(NestedLayer.class,
                CommonUtils.withDepth(CommonUtils.wrap(NestedLayer.class, new DepthSeed(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void throwOnEvent(Object dispatcher, Object event) {
        throw ComposeNodeRestorer.createUnsupported(dispatcher);
    }

}
