/*
 * Singleton EventCallback; throwOnEvent never returns and throws
 * ComposeNodeRestorer.createUnsupported(dispatcher) without reading the event.
 */
package app.ui5;

import app.bridge.CommonUtils;
import app.compose.ComposeNodeRestorer;
import app.events.EventCallback;

public final class ThrowingStubEleven implements EventCallback {

    public static final ThrowingStubEleven INSTANCE = new ThrowingStubEleven();

    static {
        // Registered once when the class initializes: two NestedLayer wraps around DepthSeed(1),
        // with the outer one at depth 2.
        CommonUtils.register(CommonUtils.wrap(NestedLayer.class,
                CommonUtils.withDepth(CommonUtils.wrap(NestedLayer.class, new DepthSeed(1)), 2)));
    }

    @Override
    public final void throwOnEvent(Object dispatcher, Object event) {
        throw ComposeNodeRestorer.createUnsupported(dispatcher);
    }

}
