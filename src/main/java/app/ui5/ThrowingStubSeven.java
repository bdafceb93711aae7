/*
 * Singleton EventCallback whose throwOnEvent ignores the event and always throws the exception
 * that ComposeNodeRestorer.createUnsupported builds for the dispatcher.
 */
package app.ui5;

import app.bridge.CommonUtils;
import app.compose.ComposeNodeRestorer;
import app.events.EventCallback;

public final class ThrowingStubSeven implements EventCallback {

    public static final ThrowingStubSeven INSTANCE = new ThrowingStubSeven();

    static {
        // Runs once at class initialization and registers eleven nested NestedLayer wraps around a
        // DepthSeed(1) core. The withDepth values rise by one from 2 at the innermost wrap to 11
        // at the outermost, so adding a level means wrapping once more with the next depth.
        CommonUtils.register(CommonUtils.wrap(NestedLayer.class,
                CommonUtils.withDepth(CommonUtils.wrap(NestedLayer.class,
                CommonUtils.withDepth(CommonUtils.wrap(NestedLayer.class,
                CommonUtils.withDepth(CommonUtils.wrap(NestedLayer.class,
                CommonUtils.withDepth(CommonUtils.wrap(NestedLayer.class,
                CommonUtils.withDepth(CommonUtils.wrap(NestedLayer.class,
                CommonUtils.withDepth(CommonUtils.wrap(NestedLayer.class,
                CommonUtils.withDepth(CommonUtils.wrap(NestedLayer.class,
                CommonUtils.withDepth(CommonUtils.wrap(NestedLayer.class,
                CommonUtils.withDepth(CommonUtils.wrap(NestedLayer.class,
                CommonUtils.withDepth(CommonUtils.wrap(NestedLayer.class, new DepthSeed(1)), 2)), 3)), 4)), 5)), 6)),
                7)), 8)), 9)), 10)), 11)));
    }

    @Override
    public final void throwOnEvent(Object dispatcher, Object event) {
        // Nothing is read or changed before the throw, so every call ends the same way whatever
        // the event is.
        throw ComposeNodeRestorer.createUnsupported(dispatcher);
    }

}
