package com.sytenix.mapping.popup

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CorePopupMedia
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.ChartImage
import com.sytenix.mapping.ChartImageParameters
import kotlin.coroutines.cancellation.CancellationException

/**
 * An object that provides access to a media element renderer. Media elements deliver images and
 * stylized visualizations of field information.
 *
 * Different representations of the content are represented by [type] and determine
 * the value representation provided by [value].
 *
 * If the [type] is PopupMediaType.Image, the [value]
 * contains an absolute URL or relative path to a static image.
 */
public class PopupMedia internal constructor(internal val corePopupMedia: CorePopupMedia) {

    /**
     * Constructs a new PopupMedia.
     */
    public constructor() : this(CorePopupMedia())

    /**
     * The text displayed beneath the chart image.
     */
    public var caption: String
        get() = corePopupMedia.caption
        set(value) {
            corePopupMedia.caption = value
        }

    /**
     * Generates a chart image using the specified chart parameters.
     *
     * @return a [Result] holding the chart image, or the failure that occurred
     */
    public suspend fun generateChart(parameters: ChartImageParameters): Result<ChartImage> {
        // runCatching catches every throwable from the block, including the NullPointerException
        // from either !! below, so all of them come back as a failed Result.
        val result = runCatching {
            val coreTaskWrapper = CoreTaskWrapper.Factory.convertToPublic(
                corePopupMedia.generateChartAsync(parameters.coreChartImageParameters)
            )!!

            coreTaskWrapper.await { coreElement: CoreElement ->
                ChartImage.Factory.convertToPublic(coreElement.valueAsChartImage)!!
            }
        }
        // Cancellation is rethrown instead of being returned as a failure.
        val exception = result.exceptionOrNull()
        // runCatching also catches CancellationException. Rethrowing it lets a cancelled caller
        // stop instead of going on with a failed Result.
        if (exception is CancellationException) {
            throw exception
        }
        return result
    }

    /**
     * The image refresh interval in milliseconds. This assumes that the image's URL has a parameter
     * that allows for different images to be returned and used to spoof an animated image.
     *
     * A value of 0 means that the image is static.
     */
    public var imageRefreshInterval: Long
        get() = corePopupMedia.imageRefreshInterval
        set(value) {
            corePopupMedia.imageRefreshInterval = value
        }

    /**
     * The title text of the media element. The text is styled normally without any formatting
     * applied.
     */
    public var title: String
        get() = corePopupMedia.title
        set(value) {
            corePopupMedia.title = value
        }

    /**
     * The type of content.
     */
    public var type: PopupMediaType
        get() = PopupMediaType.Factory.convertToPublic(corePopupMedia.type)
        set(value) {
            corePopupMedia.type = value.corePopupMediaType
        }

    /**
     * Holds the wrapper handed out by the value getter, so repeated reads return the same
     * PopupMediaValue. If the conversion gives null, nothing is cached and the next read converts
     * again.
     */
    private var _value: PopupMediaValue? = null
    /**
     * The value of the element. Its content depends on [type] and the data source.
     */
    public var value: PopupMediaValue?
        get() = _value ?: PopupMediaValue.Factory.convertToPublic(corePopupMedia.value).also { _value = it }
        set(value) {
            // The cache is set along with the core value so the getter returns the exact object
            // passed in. Setting null clears both.
            _value = value
            corePopupMedia.value = value?.corePopupMediaValue
        }

    /**
     * A companion object for instantiating PopupMedia and for handling the conversion between public
     * and internal types.
     */
    internal object Factory : WrappingFactory<CorePopupMedia, PopupMedia>(::PopupMedia)
}
