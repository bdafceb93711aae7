/*
 * Wraps a native add-rasters parameter object behind a long handle. Getters and setters for the
 * filter, input directory or file, pixel size factor bounds and raster function template path
 * forward to static native methods. The static initializer runs environment initialization before
 * any native call. Objects come either from the public constructor, which creates a fresh native
 * object, or from createFromHandle, which reads the native object type and wraps an existing
 * handle in this class or in the frame-camera subclass. Disposal through close, dispose or the
 * finalizer frees the handle at most once, guarded by an atomic flag.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreAddRastersParameters implements Closeable {
    /**
     * Set by the first disposal, so later close, dispose or finalizer calls do not destroy the
     * same native object twice.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Native object address. It is 0 when there is no object, either before creation or after
     * disposal.
     */
    protected long mHandle;
    protected long mWeakGlobalReferenceHelper;

    private static native long nativeCreate();

    public static native void nativeDestroy(long handle);

    private static native byte[] nativeGetFilter(long handle);

    private static native byte[] nativeGetInputDirectory(long handle);

    private static native byte[] nativeGetInputFile(long handle);

    private static native double nativeGetMaxPixelSizeFactor(long handle);

    private static native double nativeGetMinPixelSizeFactor(long handle);

    private static native int nativeGetObjectType(long handle);

    private static native byte[] nativeGetRasterFunctionTemplateFile(long handle);

    private static native void nativeSetFilter(long handle, String value);

    private static native void nativeSetInputDirectory(long handle, String value);

    private static native void nativeSetInputFile(long handle, String value);

    private static native void nativeSetMaxPixelSizeFactor(long handle, double value);

    private static native void nativeSetMinPixelSizeFactor(long handle, double value);

    private static native void nativeSetRasterFunctionTemplateFile(long handle, String value);

    static {
        ArcGISEnvironment.initialize();
    }

    public CoreAddRastersParameters() {
        this.mHandle = 0L;
        this.mHandle = nativeCreate();
    }

    /**
     * Chooses the wrapper class from the type the native object reports, so a frame-camera handle
     * gets the subclass. A 0 handle yields null, and an unlisted type throws
     * UnsupportedOperationException.
     */
    public static CoreAddRastersParameters createFromHandle(long handle) {
        if (handle != 0) {
            CoreAddRastersParametersType objType = CoreAddRastersParametersType.fromValue(nativeGetObjectType(handle));
            switch (objType) {
                case ADDRASTERSPARAMETERS:
                    return createCoreAddRastersParametersFromHandle(handle);
                case FRAMECAMERAADDRASTERSPARAMETERS:
                    return CoreFrameCameraAddRastersParameters.createCoreFrameCameraAddRastersParametersFromHandle(handle);
                default:
                    throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + objType.toString());
            }
        }
        return null;
    }

    public static CoreAddRastersParameters createCoreAddRastersParametersFromHandle(long handle) {
        if (handle != 0) {
            // The no-argument constructor has already created a native object, so it is destroyed
            // here before being replaced; the wrapper then takes ownership of the supplied handle.
            CoreAddRastersParameters obj = new CoreAddRastersParameters();
            if (obj.mHandle != 0) {
                nativeDestroy(obj.mHandle);
            }
            obj.mHandle = handle;
            return obj;
        }
        return null;
    }

    private void disposeInner() {
        // compareAndSet lets only the first of several repeated or concurrent calls reach
        // nativeDestroy. The handle is zeroed afterwards, so getHandle reports 0 once the object
        // is freed.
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
        // Exceptions from disposal are printed rather than rethrown, and super.finalize still runs
        // in the finally block.
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreAddRastersParameters.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public String getFilter() {
        // Native strings arrive as UTF-8 bytes. A null array becomes a null String, not an empty
        // one.
        byte[] r = nativeGetFilter(getHandle());
        if (r != null) {
            return new String(r, StandardCharsets.UTF_8);
        }
        return null;
    }

    public long getHandle() {
        return this.mHandle;
    }

    public String getInputDirectory() {
        byte[] r = nativeGetInputDirectory(getHandle());
        if (r != null) {
            return new String(r, StandardCharsets.UTF_8);
        }
        return null;
    }

    public String getInputFile() {
        byte[] r = nativeGetInputFile(getHandle());
        if (r != null) {
            return new String(r, StandardCharsets.UTF_8);
        }
        return null;
    }

    public double getMaxPixelSizeFactor() {
        return nativeGetMaxPixelSizeFactor(getHandle());
    }

    public double getMinPixelSizeFactor() {
        return nativeGetMinPixelSizeFactor(getHandle());
    }

    public CoreAddRastersParametersType getObjectType() {
        return CoreAddRastersParametersType.fromValue(nativeGetObjectType(getHandle()));
    }

    public String getRasterFunctionTemplateFile() {
        byte[] r = nativeGetRasterFunctionTemplateFile(getHandle());
        if (r != null) {
            return new String(r, StandardCharsets.UTF_8);
        }
        return null;
    }

    /**
     * Setters pass the current handle straight through, so after disposal they send handle 0 to
     * native code.
     */
    public void setFilter(String value) {
        nativeSetFilter(getHandle(), value);
    }

    public void setInputDirectory(String value) {
        nativeSetInputDirectory(getHandle(), value);
    }

    public void setInputFile(String value) {
        nativeSetInputFile(getHandle(), value);
    }

    public void setMaxPixelSizeFactor(double value) {
        nativeSetMaxPixelSizeFactor(getHandle(), value);
    }

    public void setMinPixelSizeFactor(double value) {
        nativeSetMinPixelSizeFactor(getHandle(), value);
    }

    public void setRasterFunctionTemplateFile(String value) {
        nativeSetRasterFunctionTemplateFile(getHandle(), value);
    }
}
