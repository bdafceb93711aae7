package com.sytenix.mapping.labeling

import com.sytenix.arcade.ArcadeExpression
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.jni.CoreLabelAngle
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl

/**
 * Defines the Arcade expression used to calculate the angle of label text in degrees.
 */
public class LabelAngle internal constructor(internal val coreLabelAngle: CoreLabelAngle) : JsonSerializable by JsonSerializableImpl(coreLabelAngle) {
    /**
     * Factory builds the public wrapper around an existing core object through the internal
     * constructor.
     */
    internal object Factory : WrappingFactory<CoreLabelAngle, LabelAngle>(
        ::LabelAngle
    )

    /**
     * Creates LabelAngle with the specified Arcade [arcadeExpression] and
     * [LabelAngleRotationType.Automatic] rotation type by default.
     */
    public constructor(arcadeExpression: ArcadeExpression, rotationType: LabelAngleRotationType = LabelAngleRotationType.Automatic) : this(
        CoreLabelAngle(arcadeExpression.coreArcadeExpression, rotationType.coreLabelAngleRotationType)
    )

    /**
     * Creates a clone of this LabelAngle.
     */
    public fun clone(): LabelAngle = Factory.convertToPublic(coreLabelAngle.clone())!!

    /**
     * The [ArcadeExpression] used to calculate the angle of label text in degrees. The result should be a number measured in
     *   degrees, as described by the [rotationType].
     */
    public var angleExpression: ArcadeExpression
        get() {
            // The wrapper is cached after the first read, so repeated gets return the same
            // ArcadeExpression instance.
            if (::_angleExpression.isInitialized) return _angleExpression
            // A null conversion result throws a NullPointerException here rather than being
            // returned.
            return ArcadeExpression.Factory.convertToPublic(coreLabelAngle.angleExpression)!!
                .also { _angleExpression = it }
        }
        set(value) {
            // The cache and the core are both updated, so later gets return the caller's own
            // instance and the core uses the new expression.
            _angleExpression = value
            coreLabelAngle.angleExpression = value.coreArcadeExpression
        }

    /**
     * The method giving the direction of the angles produced by the [angleExpression]. When the rotation type of a label angle
     *   is [LabelAngleRotationType.Automatic] then arcade rotation type
     *   [LabelAngleRotationType.Arithmetic] is used for annotation and [LabelAngleRotationType.Geographic] is used
     *   for anything else.
     *  
     * - **Automatic** -
     *   Automatic mode ensures that the specified label expression is used with the expected rotation type for
     *   the conversion of graphics to annotations.
     *  
     * - **Arithmetic** -
     *   Arithmetic rotation type means angles are measured counterclockwise from East.
     *  
     * - **Geographic** -
     *   Geographic rotation type means angles are measured clockwise from North.
     */
    public var rotationType: LabelAngleRotationType
        get() = LabelAngleRotationType.Factory.convertToPublic(coreLabelAngle.rotationType)
        set(value) { coreLabelAngle.rotationType = value.coreLabelAngleRotationType }

    /**
     * Set only by the getter or the setter of angleExpression; isInitialized guards every read.
     */
    private lateinit var _angleExpression: ArcadeExpression
    private lateinit var _unknownJson: MutableDictionaryImpl<String, Any>
    /**
     * Built from the core dictionary on first access and reused afterwards; callers see it only as
     * a read-only Map.
     */
    internal val unknownJson: Map<String, Any>
        get() {
            if (::_unknownJson.isInitialized) return _unknownJson
            _unknownJson = MutableDictionaryImpl(coreLabelAngle.unknownJSON)
            return _unknownJson
        }

    private lateinit var _unsupportedJson: MutableDictionaryImpl<String, Any>
    /**
     * Built on first access in the same way as unknownJson and then reused.
     */
    internal val unsupportedJson: Map<String, Any>
        get() {
            if (::_unsupportedJson.isInitialized) return _unsupportedJson
            _unsupportedJson = MutableDictionaryImpl(coreLabelAngle.unsupportedJSON)
            return _unsupportedJson
        }

    /**
     * Holds the JSON factory, so a LabelAngle can be parsed without an existing instance.
     */
    public companion object {
        /**
         * Creates a new LabelAngle from a JSON representation, or returns null if that fails.
         */
        public fun fromJsonOrNull(json: String): LabelAngle? =
            try {
                // Any Throwable from parsing or wrapping becomes null, so callers only need to
                // check for null.
                Factory.convertToPublic(CoreLabelAngle.fromJSON(json))
            } catch (e: Throwable) {
                null
            }
    }
}
