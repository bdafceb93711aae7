package com.sytenix.tasks.geocode

import com.sytenix.ApiKeyResource
import com.sytenix.ApiKeyResourceImpl
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.geometry.Point
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreLocatorTask
import com.sytenix.internal.platformextensions.createCoreDictionary
import com.sytenix.internal.wrapping.WrappingFactory
import java.util.concurrent.CancellationException

/**
 * Provides functions to obtain address candidates for a given address, to obtain the location
 * for a given address, and to take a location and convert it to the most likely address at
 * that location.
 *
 * Each operation returns a [Result] that is either the list of results that were found, or the
 * failure that occurred. Cancellation is not wrapped in the [Result] but rethrown.
 */
class LocatorTask internal constructor(internal val coreLocatorTask: CoreLocatorTask) :
    ApiKeyResource by ApiKeyResourceImpl(coreLocatorTask),
    Loadable by LoadableImplWithCore(coreLocatorTask) {

    /**
     * Holds the result of the first getLocatorInfo call. It stays null until that call.
     */
    private var _locatorInfo: LocatorInfo? = null

    /**
     * Creates a LocatorTask for the locator at [uri].
     */
    constructor(uri: String) : this(CoreLocatorTask(uri))

    /**
     * Geocodes using multiple fields for addresses that have been parsed into single fields.
     * For example, geocode City = Portland, State = OR, and ZIP = 97205 minus the street address.
     *
     * @param searchValues the map of search values where key is the locator search field name and value is the value
     * to search for.
     * @param parameters The [GeocodeParameters] to use for geocoding.
     * @return a [Result] with the list of matching geocode results.
     */
    suspend fun geocode(
        searchValues: Map<String, String>,
        parameters: GeocodeParameters? = null
    ): Result<List<GeocodeResult>> {
        val result = runCatching {
            // The core call accepts only a core dictionary, so every key and value is converted as
            // a string.
            val coreSearchValuesMap = searchValues.createCoreDictionary(CoreElementType.STRING, CoreElementType.STRING)
            // A null wrapper makes !! throw inside runCatching, so the caller gets it back as a
            // failed Result rather than as a thrown exception.
            CoreTaskWrapper.Factory.convertToPublic(
                coreLocatorTask.geocodeWithSearchValuesAndParameters(
                    coreSearchValuesMap,
                    parameters?.coreGeocodeParameters
                )
            )!!.await { coreElement: CoreElement ->
                coreElement.convertToPublic<List<Any?>>()
            } as List<GeocodeResult>
        }
        val exception = result.exceptionOrNull()
        // runCatching also catches coroutine cancellation, because Kotlin's CancellationException
        // on the JVM is this class. It is rethrown so that the calling coroutine still cancels
        // instead of getting a failed Result. Every other failure stays inside the returned
        // Result.
        if (exception is CancellationException) {
            throw exception
        }
        return result
    }

    /**
     * Geocodes for addresses that have been parsed into a single field, such as a string.
     * For example, enter an address such as 123 Main Street into a single address field.
     *
     * @param searchText the text to geocode.
     * @param parameters The [GeocodeParameters] to use for geocoding.
     * @return a [Result] with the list of matching geocode results.
     */
    suspend fun geocode(
        searchText: String,
        parameters: GeocodeParameters? = null
    ): Result<List<GeocodeResult>> {
        val result = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreLocatorTask.geocodeWithParameters(
                    searchText,
                    parameters?.coreGeocodeParameters
                )
            )!!.await { coreElement: CoreElement ->
                coreElement.convertToPublic<List<Any?>>()
            } as List<GeocodeResult>
        }
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) {
            throw exception
        }
        return result
    }

    /**
     * Geocodes for a specified [SuggestResult]. For addresses that have been parsed into a single field, such
     * as a string.
     *
     * @param suggestResult The [SuggestResult] to geocode.
     * @param parameters    The [GeocodeParameters] to use for geocoding.
     * @return a [Result] with the list of matching geocode results.
     */
    suspend fun geocode(
        suggestResult: SuggestResult?,
        parameters: GeocodeParameters? = null
    ): Result<List<GeocodeResult>> {
        // A null suggestResult is passed on as a null core reference. What that does is decided by
        // the core call, not here.
        val result = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreLocatorTask.geocodeWithSuggestResultAndParameters(
                    suggestResult?.coreSuggestResult,
                    parameters?.coreGeocodeParameters
                )
            )!!.await { coreElement: CoreElement ->
                coreElement.convertToPublic<List<Any?>>()
            } as List<GeocodeResult>
        }
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) {
            throw exception
        }
        return result
    }

    /**
     * Returns [LocatorInfo] which has information about the service.
     *
     * The value is created on the first call and cached afterwards.
     */
    fun getLocatorInfo(): LocatorInfo =
        _locatorInfo ?: run {
            // The core value is converted only once. Later calls return this same instance, even
            // if the core info changes afterwards.
            LocatorInfo.convertToPublic(coreLocatorTask.locatorInfo)
                .also { _locatorInfo = it }
        }

    /**
     * Returns the locator uri defined during when object is created.
     */
    fun getUri(): String = coreLocatorTask.uri

    /**
     * Performs reverse geocoding using the given [Point]
     * and returns the corresponding addresses.
     *
     * @param location   the [Point] to reverse geocode.
     * @param parameters the reverse geocode parameters.
     * @return a [Result] with the list of geocode results.
     */
    suspend fun reverseGeocode(
        location: Point,
        parameters: ReverseGeocodeParameters? = null
    ): Result<List<GeocodeResult>> {
        val result = runCatching {
            // With no parameters, the overload that takes none is called instead of passing null.
            // The geocode overloads do pass null parameters through.
            val wrapper = if (parameters != null) {
                CoreTaskWrapper.Factory.convertToPublic(
                    coreLocatorTask.reverseGeocodeWithParameters(
                        location.corePoint,
                        parameters.coreReverseGeocodeParameters
                    )
                )!!
            } else {
                CoreTaskWrapper.Factory.convertToPublic(
                    coreLocatorTask.reverseGeocode(location.corePoint)
                )!!
            }
            // Both branches give a wrapper of the same kind, so the element is converted to a list
            // in one place.
            wrapper.await { coreElement: CoreElement ->
                coreElement.convertToPublic<List<Any?>>()
            } as List<GeocodeResult>
        }
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) {
            throw exception
        }
        return result
    }

    /**
     * The methods are used to return a list of address suggestions for pre-formatting addresses
     * based on the partial one-line or multi-parameter address that was input to for geocoding.
     *
     * @param searchText the input text to offer suggestions in reference to.
     * @param parameters the parameters for requesting suggestions.
     * @return a [Result] with a matching list of suggestions which can geocode.
     */
    suspend fun suggest(
        searchText: String,
        parameters: SuggestParameters? = null
    ): Result<List<SuggestResult>> {
        val result = runCatching {
            // Same split as reverseGeocode: null parameters select the core suggest overload
            // without parameters.
            val wrapper = if (parameters != null) {
                CoreTaskWrapper.Factory.convertToPublic(
                    coreLocatorTask.suggestWithParameters(
                        searchText,
                        parameters.coreSuggestParameters
                    )
                )!!
            } else {
                CoreTaskWrapper.Factory.convertToPublic(
                    coreLocatorTask.suggest(searchText)
                )!!
            }
            wrapper.await { coreElement: CoreElement ->
                coreElement.convertToPublic<List<Any?>>()
            } as List<SuggestResult>
        }
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) {
            throw exception
        }
        return result
    }

    /**
     * Builds a LocatorTask around an existing CoreLocatorTask through the internal constructor,
     * without creating a new core task from a uri.
     */
    companion object Factory : WrappingFactory<CoreLocatorTask, LocatorTask>(::LocatorTask)
}
