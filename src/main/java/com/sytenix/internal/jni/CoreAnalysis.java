/*
 * Base wrapper for native analysis objects held by a long handle, with a visibility flag and a
 * cached instance id. createFromHandle asks native code for the object type and delegates to the
 * matching subclass factory. createCoreAnalysisFromHandle instead wraps a handle as this base
 * class itself. Disposal through close, dispose or the finalizer destroys the native object once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreAnalysis implements Closeable, CoreInstanceId {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;
    /**
     * Cached identifier, null until first requested. It is volatile so that a value written by one
     * thread is visible to others.
     */
    private volatile Long mInstanceId;
    protected long mWeakGlobalReferenceHelper;

    public static native void nativeDestroy(long handle);

    private static native long nativeGetInstanceId(long handle);

    private static native boolean nativeGetIsVisible(long handle);

    private static native int nativeGetObjectType(long handle);

    private static native void nativeSetIsVisible(long handle, boolean value);

    static {
        ArcGISEnvironment.initialize();
    }

    public CoreAnalysis() {
        this.mHandle = 0L;
    }

    /**
     * Dispatches on the native type. The five listed kinds map to their subclasses, UNKNOWN (-1)
     * falls to default and throws UnsupportedOperationException, and handle 0 returns null.
     */
    public static CoreAnalysis createFromHandle(long handle) {
        if (handle != 0) {
            CoreAnalysisType objType = CoreAnalysisType.fromValue(nativeGetObjectType(handle));
            switch (objType) {
                case LOCATIONVIEWSHED:
                    return CoreLocationViewshed.createCoreLocationViewshedFromHandle(handle);
                case LOCATIONLINEOFSIGHT:
                    return CoreLocationLineOfSight.createCoreLocationLineOfSightFromHandle(handle);
                case GEOELEMENTVIEWSHED:
                    return CoreGeoElementViewshed.createCoreGeoElementViewshedFromHandle(handle);
                case GEOELEMENTLINEOFSIGHT:
                    return CoreGeoElementLineOfSight.createCoreGeoElementLineOfSightFromHandle(handle);
                case LOCATIONDISTANCEMEASUREMENT:
                    return CoreLocationDistanceMeasurement.createCoreLocationDistanceMeasurementFromHandle(handle);
                default:
                    throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + objType.toString());
            }
        }
        return null;
    }

    public static CoreAnalysis createCoreAnalysisFromHandle(long handle) {
        if (handle != 0) {
            CoreAnalysis obj = new CoreAnalysis();
            // Never true here, because the no-argument constructor leaves the handle at 0.
            if (obj.mHandle != 0) {
                nativeDestroy(obj.mHandle);
            }
            obj.mHandle = handle;
            return obj;
        }
        return null;
    }

    private void disposeInner() {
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
            System.err.println("Error - exception thrown in finalizer of CoreAnalysis.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public long getHandle() {
        return this.mHandle;
    }

    @Override // com.sytenix.internal.jni.CoreInstanceId
    public Long getInstanceId() {
        // Fetched from native code on the first call and returned from the cache afterwards, even
        // after disposal has zeroed the handle.
        if (this.mInstanceId == null) {
            this.mInstanceId = new Long(nativeGetInstanceId(getHandle()));
        }
        return this.mInstanceId;
    }

    public boolean getIsVisible() {
        return nativeGetIsVisible(getHandle());
    }

    public CoreAnalysisType getObjectType() {
        return CoreAnalysisType.fromValue(nativeGetObjectType(getHandle()));
    }

    public void setIsVisible(boolean value) {
        nativeSetIsVisible(getHandle(), value);
    }
}
