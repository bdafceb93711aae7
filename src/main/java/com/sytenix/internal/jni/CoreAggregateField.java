/*
 * Wraps a native aggregate field behind a long handle: a named statistic computed either from a
 * field name or from a CoreArcadeExpression. Each value constructor creates the native object
 * through its own native factory. createCoreAggregateFieldFromHandle instead adopts an existing
 * handle through the no-argument constructor. Getters decode UTF-8 bytes or rewrap handles,
 * setters forward values to native code, and disposal frees the handle once under an atomic flag.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreAggregateField implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;
    protected long mWeakGlobalReferenceHelper;

    private static native long nativeCreateWithArcadeExpression(String name, long statisticExpression, int statisticType);

    private static native long nativeCreateWithFieldName(String name, String statisticFieldName, int statisticType);

    public static native void nativeDestroy(long handle);

    private static native byte[] nativeGetAlias(long handle);

    private static native byte[] nativeGetName(long handle);

    private static native long nativeGetStatisticExpression(long handle);

    private static native byte[] nativeGetStatisticFieldName(long handle);

    private static native int nativeGetStatisticType(long handle);

    private static native void nativeSetAlias(long handle, String value);

    private static native void nativeSetName(long handle, String value);

    private static native void nativeSetStatisticExpression(long handle, long value);

    private static native void nativeSetStatisticFieldName(long handle, String value);

    private static native void nativeSetStatisticType(long handle, int value);

    static {
        ArcGISEnvironment.initialize();
    }

    /**
     * Leaves the handle at 0 without creating a native object, which the handle-adopting factory
     * depends on. Getters and setters on an object left in this state pass 0 to native code.
     */
    public CoreAggregateField() {
        this.mHandle = 0L;
    }

    public CoreAggregateField(String name, CoreArcadeExpression statisticExpression, CoreAggregateStatisticType statisticType) {
        this.mHandle = 0L;
        // A null expression is sent as handle 0. statisticType must not be null, because getValue
        // is called on it.
        this.mHandle = nativeCreateWithArcadeExpression(name, statisticExpression != null ? statisticExpression.getHandle() : 0L, statisticType.getValue());
    }

    public CoreAggregateField(String name, String statisticFieldName, CoreAggregateStatisticType statisticType) {
        this.mHandle = 0L;
        // As in the other value constructor, a null statisticType throws NullPointerException
        // before any native object is created.
        this.mHandle = nativeCreateWithFieldName(name, statisticFieldName, statisticType.getValue());
    }

    public static CoreAggregateField createCoreAggregateFieldFromHandle(long handle) {
        if (handle != 0) {
            CoreAggregateField obj = new CoreAggregateField();
            // Always false here, because the no-argument constructor does not create a native
            // object.
            if (obj.mHandle != 0) {
                nativeDestroy(obj.mHandle);
            }
            obj.mHandle = handle;
            return obj;
        }
        return null;
    }

    private void disposeInner() {
        // Only the first disposal passes this check, so the native object is destroyed at most
        // once and the handle is then zeroed.
        if (this.mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            this.mHandle = 0L;
        }
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public void close() {
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    @Override
    public void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreAggregateField.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public String getAlias() {
        byte[] r = nativeGetAlias(getHandle());
        if (r != null) {
            return new String(r, StandardCharsets.UTF_8);
        }
        return null;
    }

    public long getHandle() {
        return this.mHandle;
    }

    public String getName() {
        byte[] r = nativeGetName(getHandle());
        if (r != null) {
            return new String(r, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CoreArcadeExpression getStatisticExpression() {
        // Builds a new wrapper from the returned native handle on each call instead of caching
        // one.
        return CoreArcadeExpression.createCoreArcadeExpressionFromHandle(nativeGetStatisticExpression(getHandle()));
    }

    public String getStatisticFieldName() {
        byte[] r = nativeGetStatisticFieldName(getHandle());
        if (r != null) {
            return new String(r, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CoreAggregateStatisticType getStatisticType() {
        return CoreAggregateStatisticType.fromValue(nativeGetStatisticType(getHandle()));
    }

    public void setAlias(String value) {
        nativeSetAlias(getHandle(), value);
    }

    public void setName(String value) {
        nativeSetName(getHandle(), value);
    }

    public void setStatisticExpression(CoreArcadeExpression value) {
        // A null expression is sent to native code as handle 0.
        nativeSetStatisticExpression(getHandle(), value != null ? value.getHandle() : 0L);
    }

    public void setStatisticFieldName(String value) {
        nativeSetStatisticFieldName(getHandle(), value);
    }

    public void setStatisticType(CoreAggregateStatisticType value) {
        // A null value throws NullPointerException, because getValue runs before the native call.
        nativeSetStatisticType(getHandle(), value.getValue());
    }
}
