package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CorePopupMediaType

/**
 * The media representation type. The value type returned from PopupMedia.value is determined
 * by the PopupMediaType.
 */
public sealed class PopupMediaType(internal val corePopupMediaType: CorePopupMediaType) {

    /**
     * The media represents a bar chart type.
     */
    public object BarChart : PopupMediaType(CorePopupMediaType.BARCHART)

    /**
     * The media represents a column chart type.
     */
    public object ColumnChart : PopupMediaType(CorePopupMediaType.COLUMNCHART)

    /**
     * The media represents an image type.
     */
    public object Image : PopupMediaType(CorePopupMediaType.IMAGE)

    /**
     * The media represents a line chart type.
     */
    public object LineChart : PopupMediaType(CorePopupMediaType.LINECHART)

    /**
     * The media represents a pie chart type.
     */
    public object PieChart : PopupMediaType(CorePopupMediaType.PIECHART)

    /**
     * Unknown media type.
     */
    public object Unknown : PopupMediaType(CorePopupMediaType.UNKNOWN)

    /**
     * Maps each core enum constant to its singleton. Every subclass above needs a branch here, or
     * reading PopupMedia.type for it fails.
     */
    internal object Factory {
        fun convertToPublic(corePopupMediaType: CorePopupMediaType): PopupMediaType {
            return when (corePopupMediaType) {
                CorePopupMediaType.IMAGE -> Image
                CorePopupMediaType.BARCHART -> BarChart
                CorePopupMediaType.COLUMNCHART -> ColumnChart
                CorePopupMediaType.LINECHART -> LineChart
                CorePopupMediaType.PIECHART -> PieChart
                // Unknown is returned only for CorePopupMediaType.UNKNOWN. Any other unlisted core
                // value throws below rather than falling back to Unknown.
                CorePopupMediaType.UNKNOWN -> Unknown
                else -> throw IllegalArgumentException("Could not convert internal CorePopupMediaType enum value to public type.")
            }
        }
    }
}
