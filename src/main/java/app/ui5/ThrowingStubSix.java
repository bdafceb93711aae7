/*
 * Singleton EventCallback whose throwOnEvent ignores the event and always throws the exception
 * that ComposeNodeRestorer.createUnsupported builds for the dispatcher.
 */
package app.ui5;

import app.bridge.CommonUtils;
import app.compose.ComposeNodeRestorer;
import app.events.EventCallback;

public final class ThrowingStubSix implements EventCallback {

    public static final ThrowingStubSix INSTANCE = new ThrowingStubSix();

    static {
        // Runs once at class initialization and registers six nested NestedLayer wraps around
        // DepthSeed(1), with depths rising from 2 at the innermost to 6 at the outermost.
        CommonUtils.register(CommonUtils.wrap(NestedLayer.class,
                CommonUtils.withDepth(CommonUtils.wrap(NestedLayer.class,
                CommonUtils.withDepth(CommonUtils.wrap(NestedLayer.class,
                CommonUtils.withDepth(CommonUtils.wrap(NestedLayer.class,
                CommonUtils.withDepth(CommonUtils.wrap(NestedLayer.class,
                CommonUtils.withDepth(CommonUtils.wrap(NestedLayer.class, new DepthSeed(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void throwOnEvent(Object dispatcher, Object event) {
        throw ComposeNodeRestorer.createUnsupported(dispatcher);
    }

}
