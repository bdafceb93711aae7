package com.sytenix.internal

import com.sytenix.internal.jni.CoreError

/**
 * A class to create Throwables from CoreError objects.
 */
internal object ErrorFactory {

    /**
     * Creates a Throwable from a core ArcGISError handle.
     *
     * @param coreErrorHandle the core error handle to convert to a public [Throwable].
     */
    @JvmStatic
    fun createThrowableFromCoreError(coreErrorHandle: Long): Throwable {
        // Wraps the raw handle so errors reported by handle get the same mapping as
        // convertToPublic.
        val coreError = CoreError.createCoreErrorFromHandle(coreErrorHandle)
        return coreError.convertToPublic()
    }
}
