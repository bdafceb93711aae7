package com.sytenix.mapping.view

import android.content.Context
import com.sytenix.ArcGISEnvironment
import com.sytenix.R
import com.sytenix.checkApplicationContext
import com.sytenix.geometry.Point
import com.sytenix.internal.jni.CoreAutoPanModeChangedCallbackListener
import com.sytenix.internal.jni.CoreLocationDisplay
import com.sytenix.internal.jni.CoreLocationDisplayLocationChangedCallbackListener
import com.sytenix.internal.jni.CoreLocationDisplayStatusChangedCallbackListener
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.location.Location
import com.sytenix.location.LocationDataSource
import com.sytenix.location.LocationDisplayAutoPanMode
import com.sytenix.location.SystemLocationDataSource
import com.sytenix.mapping.symbology.Symbol
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Location display options including the auto pan mode, symbology, and the data source containing the location.
 */
public class LocationDisplay internal constructor(
    internal val coreLocationDisplay: CoreLocationDisplay,
    addToCache: Boolean
) {
    /**
     * Creates a [LocationDisplay] using the application context.
     */
    public constructor() : this(ArcGISEnvironment.checkApplicationContext(), CoreLocationDisplay())

    /**
     * Creates and initializes a [LocationDisplay] instance.
     */
    internal constructor(
        context: Context,
        coreLocationDisplay: CoreLocationDisplay
    ) : this(coreLocationDisplay, true) {
        // This body runs only after every property initializer, including the null backing fields
        // declared below. That is why the symbols and data source set here are not reset to null
        // afterwards.
        courseSymbol = loadDrawableAsSymbol(context, R.drawable.com_sytenix_location_display_course_symbol)
        defaultSymbol = loadDrawableAsSymbol(context, R.drawable.com_sytenix_location_display_default_symbol)
        headingSymbol = loadDrawableAsSymbol(context, R.drawable.com_sytenix_location_display_compass_symbol)
        acquiringSymbol = loadDrawableAsSymbol(context, R.drawable.com_sytenix_location_display_acquiring_symbol)
        // The default data source is a SystemLocationDataSource built from the same context.
        dataSource = SystemLocationDataSource(context)
    }

    ///////////////////////////////////////
    //
    //  Events and Flows
    //
    ///////////////////////////////////////

    private val _autoPanMode =
        MutableStateFlow(LocationDisplayAutoPanMode.Factory.convertToPublic(coreLocationDisplay.autoPanMode))
    /**
     * Written only by the core auto pan callback, so it reflects the mode the core reports rather
     * than the last value passed to setAutoPanMode.
     */
    public val autoPanMode: StateFlow<LocationDisplayAutoPanMode> = _autoPanMode.asStateFlow()

    /**
     * The !! throws NullPointerException if the core reports a null mode.
     */
    private val autoPanModeChangedCallbackListener =
        CoreAutoPanModeChangedCallbackListener { newPanModeData ->
            _autoPanMode.value = LocationDisplayAutoPanMode.Factory.convertToPublic(newPanModeData!!)
        }

    /**
     * Seeded with the core's current location at construction, which may be null.
     */
    private val _location = MutableStateFlow(Location.Factory.convertToPublic(coreLocationDisplay.location))
    public val location: StateFlow<Location?> = _location.asStateFlow()

    private val locationChangedCallbackListener =
        CoreLocationDisplayLocationChangedCallbackListener { locationData ->
            _location.value = Location.Factory.convertToPublic(locationData)
        }

    /**
     * With no replay, a late collector receives only statuses emitted after it subscribes. With
     * DROP_OLDEST, tryEmit from the core callback never suspends and always returns true, so no
     * status is refused on emit.
     */
    private val _statusChanged = MutableSharedFlow<Boolean>(0, 1, BufferOverflow.DROP_OLDEST)
    public val statusChanged: SharedFlow<Boolean> = _statusChanged.asSharedFlow()

    private val statusChangedCallbackListener =
        CoreLocationDisplayStatusChangedCallbackListener { status ->
            _statusChanged.tryEmit(status)
        }

    /**
     * Property initializers and init blocks run in declaration order, so this block must stay
     * below the three listener properties. Placed above them, it would register null listeners
     * with the core object.
     */
    init {
        // Registers this wrapper against its core object so the factory can hand back this
        // instance. The public and context constructors always pass true.
        if (addToCache) Factory.cache(coreLocationDisplay, this)

        // set module-specific callbacks
        coreLocationDisplay.setAutoPanModeChangedCallback(autoPanModeChangedCallbackListener)
        coreLocationDisplay.setLocationChangedCallback(locationChangedCallbackListener)
        coreLocationDisplay.setStatusChangedCallback(statusChangedCallbackListener)
    }

    ///////////////////////////////////////
    //
    // Mutable property wrappers
    //
    ///////////////////////////////////////

    /**
     * The symbol drawn at the location to show accuracy information.
     */
    public var accuracySymbol: Symbol
        get() = _accuracySymbol ?: Symbol.Factory.convertToPublic(
            coreLocationDisplay.accuracySymbol
        )!!.also { _accuracySymbol = it }
        set(value) {
            // The wrapper is cached before the core is updated, so the getter returns this same
            // instance. Once cached, the getter never re-reads the core value. The other symbol
            // properties and dataSource follow the same pattern.
            _accuracySymbol = value
            coreLocationDisplay.accuracySymbol = value.coreSymbol
        }

    /**
     * Null means the core value has not been wrapped yet. The getter's !! throws if the core also
     * returns null.
     */
    private var _accuracySymbol: Symbol? = null

    /**
     * The symbol used to convey that the location is being acquired.
     */
    public var acquiringSymbol: Symbol
        get() = _acquiringSymbol ?: Symbol.Factory.convertToPublic(
            coreLocationDisplay.acquiringSymbol
        )!!.also { _acquiringSymbol = it }
        set(value) {
            _acquiringSymbol = value
            coreLocationDisplay.acquiringSymbol = value.coreSymbol
        }

    private var _acquiringSymbol: Symbol? = null

    /**
     * Sets the auto pan mode of the location display.
     */
    public fun setAutoPanMode(autoPanMode: LocationDisplayAutoPanMode) {
        // This does not write _autoPanMode. The autoPanMode flow changes only when the core
        // invokes its auto pan callback.
        coreLocationDisplay.setAutoPanMode(autoPanMode.coreLocationDisplayAutoPanMode)
    }

    /**
     * The symbol drawn at the location to show the course.
     */
    public var courseSymbol: Symbol
        get() = _courseSymbol ?: Symbol.Factory.convertToPublic(
            coreLocationDisplay.courseSymbol
        )!!.also { _courseSymbol = it }
        set(value) {
            _courseSymbol = value
            coreLocationDisplay.courseSymbol = value.coreSymbol
        }

    private var _courseSymbol: Symbol? = null

    /**
     * A [LocationDataSource] which provides location data to be displayed.
     * For example, a data source on Android can be set to the system device's location using
     * [SystemLocationDataSource].
     */
    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    public var dataSource: LocationDataSource
        get() = _dataSource ?: LocationDataSource.Factory.convertToPublic(
            coreLocationDisplay.dataSource
        )!!.also { _dataSource = it }
        set(value) {
            _dataSource = value
            coreLocationDisplay.dataSource = value.coreLocationDataSource
        }

    private var _dataSource: LocationDataSource? = null

    /**
     * The default symbol drawn at the location.
     */
    public var defaultSymbol: Symbol
        get() = _defaultSymbol ?: Symbol.Factory.convertToPublic(
            coreLocationDisplay.defaultSymbol
        )!!.also { _defaultSymbol = it }
        set(value) {
            _defaultSymbol = value
            coreLocationDisplay.defaultSymbol = value.coreSymbol
        }

    private var _defaultSymbol: Symbol? = null

    /**
     * The heading of the location device in degrees.
     */
    public val heading: Double
        get() = coreLocationDisplay.heading

    /**
     * The symbol drawn at the location to show the heading.
     */
    public var headingSymbol: Symbol
        get() = _headingSymbol ?: Symbol.Factory.convertToPublic(
            coreLocationDisplay.headingSymbol
        )!!.also { _headingSymbol = it }
        set(value) {
            _headingSymbol = value
            coreLocationDisplay.headingSymbol = value.coreSymbol
        }

    private var _headingSymbol: Symbol? = null

    /**
     * The initial zoom scale of the map.
     */
    public var initialZoomScale: Double
        get() = coreLocationDisplay.initialZoomScale
        set(value) {
            coreLocationDisplay.initialZoomScale = value
        }

    /**
     * The current location of the location device in map coordinates.
     */
    public val mapLocation: Point
        get() = Point.Factory.convertToPublic(coreLocationDisplay.mapLocation)!!

    /**
     * A factor used to adjust the height of the navigation point.
     */
    public var navigationPointHeightFactor: Float
        get() = coreLocationDisplay.navigationPointHeightFactor
        set(value) {
            coreLocationDisplay.navigationPointHeightFactor = value
        }

    /**
     * The opacity of the location display symbol.
     */
    public var opacity: Float
        get() = coreLocationDisplay.opacity
        set(value) {
            coreLocationDisplay.opacity = value
        }

    /**
     * The symbol used to show a location ping (pulse) animation.
     */
    public var pingAnimationSymbol: Symbol
        get() = _pingAnimationSymbol ?: Symbol.Factory.convertToPublic(
            coreLocationDisplay.pingAnimationSymbol
        )!!.also { _pingAnimationSymbol = it }
        set(value) {
            _pingAnimationSymbol = value
            coreLocationDisplay.pingAnimationSymbol = value.coreSymbol
        }

    private var _pingAnimationSymbol: Symbol? = null

    /**
     * Whether the accuracy is shown.
     */
    public var showAccuracy: Boolean
        get() = coreLocationDisplay.showAccuracy
        set(value) {
            coreLocationDisplay.showAccuracy = value
        }

    /**
     * Controls drawing of the location display symbol.
     */
    public var showLocation: Boolean
        get() = coreLocationDisplay.showLocation
        set(value) {
            coreLocationDisplay.showLocation = value
        }

    /**
     * Specifies whether to show the location ping (pulse) animation.
     */
    public var showPingAnimationSymbol: Boolean
        get() = coreLocationDisplay.showPingAnimationSymbol
        set(value) {
            coreLocationDisplay.showPingAnimationSymbol = value
        }

    /**
     * Indicates the use of the [courseSymbol] when moving.
     */
    public var useCourseSymbolOnMovement: Boolean
        get() = coreLocationDisplay.useCourseSymbolOnMovement
        set(value) {
            coreLocationDisplay.useCourseSymbolOnMovement = value
        }

    /**
     * The wander extent factor controls when the map is re-centered upon location wandering.
     */
    public var wanderExtentFactor: Float
        get() = coreLocationDisplay.wanderExtentFactor
        set(value) {
            coreLocationDisplay.wanderExtentFactor = value
        }

    //------------------------------------------------------------------------------------------

    internal object Factory :
        WrapperCachingFactory<CoreLocationDisplay, LocationDisplay>(::LocationDisplay)
}
