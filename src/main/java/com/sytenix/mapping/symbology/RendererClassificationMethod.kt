package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreRendererClassificationMethod

/**
 * The classification method used to break all the features that will be drawn using the
 * renderer into classes. These classes are then used to select symbols.
 */
public sealed class RendererClassificationMethod(
    internal val coreRendererClassificationMethod: CoreRendererClassificationMethod,
) {
    /**
     * Classes are built from a defined interval.
     */
    public object DefinedInterval : RendererClassificationMethod(CoreRendererClassificationMethod.DEFINEDINTERVAL)

    /**
     * Divides the range of values into classes of equal size.
     */
    public object EqualInterval : RendererClassificationMethod(CoreRendererClassificationMethod.EQUALINTERVAL)

    /**
     * It provides more classes with the narrowest ranges in the part of the histogram where most
     * of the data values are located.
     */
    public object GeometricalInterval : RendererClassificationMethod(CoreRendererClassificationMethod.GEOMETRICALINTERVAL)

    /**
     * Came from manual input of class breaks.
     */
    public object Manual : RendererClassificationMethod(CoreRendererClassificationMethod.MANUAL)

    /**
     * Seeks to reduce the variance within classes and maximize the variance between classes.
     */
    public object NaturalBreaks : RendererClassificationMethod(CoreRendererClassificationMethod.NATURALBREAKS)

    /**
     * Distributes values into classes containing approximately the same number of values within
     * each class.
     */
    public object Quantile : RendererClassificationMethod(CoreRendererClassificationMethod.QUANTILE)

    /**
     * Shows how much values deviate from the mean value.
     */
    public object StandardDeviation : RendererClassificationMethod(CoreRendererClassificationMethod.STANDARDDEVIATION)

    /**
     * Maps each core value to its singleton object, so converted values can be compared by
     * identity.
     */
    internal object Factory {
        /**
         * Each branch names its core constant, so branch order does not matter. Manual is last
         * here but still matches MANUAL.
         */
        fun convertToPublic(coreRendererClassificationMethod: CoreRendererClassificationMethod): RendererClassificationMethod =
            when (coreRendererClassificationMethod) {
                // A core value with no branch here reaches the else branch, which throws
                // IllegalArgumentException instead of returning a default.
                CoreRendererClassificationMethod.DEFINEDINTERVAL -> DefinedInterval
                CoreRendererClassificationMethod.EQUALINTERVAL -> EqualInterval
                CoreRendererClassificationMethod.GEOMETRICALINTERVAL -> GeometricalInterval
                CoreRendererClassificationMethod.NATURALBREAKS -> NaturalBreaks
                CoreRendererClassificationMethod.QUANTILE -> Quantile
                CoreRendererClassificationMethod.STANDARDDEVIATION -> StandardDeviation
                CoreRendererClassificationMethod.MANUAL -> Manual
                else -> throw IllegalArgumentException("Could not convert internal CoreRendererClassificationMethod enum value to public type.")
            }
    }
}
