package com.sytenix.mapping

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreMobileMapPackage
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.tasks.geocode.LocatorTask
import java.util.concurrent.CancellationException

/**
 * This class represents a Mobile Map Package.
 */
public class MobileMapPackage internal constructor(
    internal val coreMobileMapPackage: CoreMobileMapPackage
) : Loadable by LoadableImplWithCore(coreMobileMapPackage) {

    /**
     * This wraps a new core package built from the given path.
     */
    public constructor(path: String) : this(CoreMobileMapPackage(path))

    /**
     * These back the lazy getters below. The first non-null conversion is kept and returned from
     * then on, even if the core value later changes. A null result is not kept, so the core is
     * asked again on the next read. The maps list is never cached and is converted again on every
     * access.
     */
    private var _expiration: Expiration? = null
    private var _item: Item? = null
    private var _locatorTask: LocatorTask? = null

    /**
     * Indicates whether the Mobile Map Package has expired and when, if it expires.
     */
    public val expiration: Expiration?
        get() = _expiration ?: Expiration.Factory.convertToPublic(coreMobileMapPackage.expiration).also { _expiration = it }

    /**
     * The Item that describes the origin of the Mobile Map Package. Can be null if the Mobile Map Package does
     * not have an associated item.
     */
    public val item: Item?
        get() = _item ?: Item.Factory.convertToPublic(coreMobileMapPackage.item).also { _item = it }

    /**
     * The Locator that can be used for Geocoding on the maps in this package. Can be null if no locator is
     * provided with the package.
     */
    public val locatorTask: LocatorTask?
        get() = _locatorTask ?: LocatorTask.Factory.convertToPublic(coreMobileMapPackage.locatorTask).also { _locatorTask = it }

    /**
     * A List of Maps in this package.
     */
    public val maps: List<ArcGISMap>? get() = coreMobileMapPackage.maps.convertToPublic()

    /**
     * Returns the path to the source of this Mobile Map Package
     */
    public val path: String get() = coreMobileMapPackage.path

    /**
     * The format version of the Mobile Map Package.
     */
    public val version: String get() = coreMobileMapPackage.version

    /**
     *  Closes the Mobile Map Package, releasing its resources.
     */
    public fun close(): Unit = coreMobileMapPackage.close()

    /**
     * Unpacking works from file paths alone, so it needs no package instance.
     */
    public companion object {

        /**
         * Write a mobile map package to the given [outputDirectory].
         *
         * @param mobileMapPackageFilePath the path to the mobile map package.
         * @param outputDirectory The output directory path for the map package contents.
         * @returns A Unit.
         */
        public suspend fun unpack(
            mobileMapPackageFilePath: String, outputDirectory: String
        ): Result<Unit> {
            // Any failure, including the exception from `!!` if the task converts to null, is
            // returned as a failed Result. CancellationException is rethrown so that coroutine
            // cancellation still reaches the caller.
            return runCatching {
                CoreTaskWrapper.Factory.convertToPublic(
                    CoreMobileMapPackage.unpackAsync(
                        mobileMapPackageFilePath,
                        outputDirectory
                    )
                )!!.await<Unit>()
            }.onFailure {
                // Cancellation is propagated instead of being returned as a failure.
                if (it is CancellationException) throw it
            }
        }
    }

    /**
     * The factory wraps existing core packages through the internal constructor.
     */
    public object Factory : WrappingFactory<CoreMobileMapPackage, MobileMapPackage>(::MobileMapPackage)
}
