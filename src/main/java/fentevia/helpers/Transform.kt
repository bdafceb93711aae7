/*
 * Bundles the values of a transform: anchor point, position, scale, rotation with optional
 * per-axis rotations, opacity, skew and skew axis. The no-argument constructor fills each value
 * from the shared default factories and leaves the per-axis rotations null. evaluate builds a new
 * instance from the evaluated form of every value, keeping null per-axis rotations null.
 */
package fentevia.helpers

import app.serial2.FloatValue
import app.serial2.MultiDimensionalValue
import app.serial2.TransformBase
import app.serial2.defaultAnchorPoint
import app.serial2.defaultOpacity
import app.serial2.defaultPosition
import app.serial2.defaultRotation
import app.serial2.defaultScale
import app.serial2.defaultSkew
import app.serial2.defaultSkewAxis
import kotlinx.serialization.Serializable

@Serializable(with = TransformSerializer::class)
class Transform(
    override val anchorPoint: MultiDimensionalValue,
    override val position: MultiDimensionalValue,
    override val scale: MultiDimensionalValue,
    override val rotation: FloatValue,
    override val rotationX: FloatValue?,
    override val rotationY: FloatValue?,
    override val rotationZ: FloatValue?,
    override val opacity: FloatValue,
    override val skew: FloatValue,
    override val skewAxis: FloatValue
) : TransformBase() {

    /**
     * Uses the same default factories the serializer falls back on, so decoding an empty structure
     * builds a transform with these defaults.
     */
    constructor() : this(
        anchorPoint = MultiDimensionalValue.defaultAnchorPoint(),
        position = MultiDimensionalValue.defaultPosition(),
        scale = MultiDimensionalValue.defaultScale(),
        rotation = FloatValue.defaultRotation(),
        rotationX = null,
        rotationY = null,
        rotationZ = null,
        opacity = FloatValue.defaultOpacity(),
        skew = FloatValue.defaultSkew(),
        skewAxis = FloatValue.defaultSkewAxis()
    )

    /**
     * Evaluates all properties into a new transform
     * */
    fun evaluate(): Transform = Transform(
        anchorPoint = anchorPoint.evaluate(),
        position = position.evaluate(),
        scale = scale.evaluate(),
        rotation = rotation.evaluate(),
        rotationX = rotationX?.evaluate(),
        rotationY = rotationY?.evaluate(),
        rotationZ = rotationZ?.evaluate(),
        opacity = opacity.evaluate(),
        skew = skew.evaluate(),
        skewAxis = skewAxis.evaluate(),
    )
}
