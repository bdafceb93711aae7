/*
 * Maps the core's four refresh states onto public types: three are singletons, and Failed is a
 * data class carrying the error.
 */
package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLRefreshStatus

/**
 * The refresh status of a KML node; a failed refresh carries its error.
 */
public sealed class KmlRefreshStatus(internal val coreKmlRefreshStatus: CoreKMLRefreshStatus) {

    public object None : KmlRefreshStatus(CoreKMLRefreshStatus.NONE)

    public object InProgress : KmlRefreshStatus(CoreKMLRefreshStatus.INPROGRESS)

    public object Completed : KmlRefreshStatus(CoreKMLRefreshStatus.COMPLETED)

    public data class Failed internal constructor(public val error: Throwable) :
        KmlRefreshStatus(CoreKMLRefreshStatus.FAILED)

    internal object Factory {
        fun convertToPublic(coreKmlRefreshStatus: CoreKMLRefreshStatus, error: Throwable?): KmlRefreshStatus =
            when (coreKmlRefreshStatus) {
                CoreKMLRefreshStatus.NONE -> None
                CoreKMLRefreshStatus.INPROGRESS -> InProgress
                CoreKMLRefreshStatus.COMPLETED -> Completed
                // A missing error is replaced by a new Exception, so (FAILED, null) gives a Failed
                // whose message is "Refresh failed for unknown reason."; the error argument is
                // ignored for the other three states.
                CoreKMLRefreshStatus.FAILED -> Failed(error ?: Exception("Refresh failed for unknown reason."))
            }
    }
}
