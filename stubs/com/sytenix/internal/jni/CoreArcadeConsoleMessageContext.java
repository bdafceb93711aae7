package com.sytenix.internal.jni;

import java.io.Closeable;

/**
 * Stand-in for the map SDK's native core Arcade console message context (the core library is not
 * available). The stand-in core runs no Arcade scripts, so no handle ever names a context.
 */
public class CoreArcadeConsoleMessageContext implements Closeable {
    public static CoreArcadeConsoleMessageContext createCoreArcadeConsoleMessageContextFromHandle(long handle) {
        return null;
    }

    @Override
    public void close() {
    }
}
