/*
 * Reads and writes Transform as a structure of ten elements, all optional. Decoding takes elements
 * in whatever order the decoder reports and notes each one in a bit mask. After the loop it
 * replaces every absent non-null value with the matching default factory, while absent per-axis
 * rotations stay null. Encoding walks the ten elements in index order and, unless the encoder asks
 * for defaults, skips each value that equals a freshly made default or, for per-axis rotations, is
 * null. Index positions must agree across the descriptor, childSerializers, the decode branches,
 * the mask bits and the encode calls.
 */
package fentevia.helpers

import app.serial2.FloatValue
import app.serial2.FloatValueSerializer
import app.serial2.MultiDimensionalValue
import app.serial2.MultiDimensionalValueSerializer
import app.serial2.defaultAnchorPoint
import app.serial2.defaultOpacity
import app.serial2.defaultPosition
import app.serial2.defaultRotation
import app.serial2.defaultScale
import app.serial2.defaultSkew
import app.serial2.defaultSkewAxis
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object TransformSerializer : GeneratedSerializer<Transform> {
    override val descriptor: SerialDescriptor
        get() = serialDescriptor
    /**
     * Every element is added as optional, so no input fails for a missing element. The ten
     * addElement calls fix the indices that decoding and encoding use.
     */
    private val serialDescriptor: SerialDescriptor = run {
        val builder = PluginGeneratedSerialDescriptor(
            "io.github.alexzhirkevich.fentevia.internal.helpers.Transform",
            this,
            10
        )
        builder.addElement("a", true)
        builder.addElement("p", true)
        builder.addElement("s", true)
        builder.addElement("r", true)
        // The three per-axis rotation elements sit at indices 4 to 6 and are the only nullable
        // ones.
        builder.addElement("rx", true)
        builder.addElement("ry", true)
        builder.addElement("rz", true)
        builder.addElement("o", true)
        builder.addElement("sk", true)
        builder.addElement("sa", true)
        builder
    }

    /**
     * Entries are listed by element index; slots 4 to 6 are nullable to match the per-axis
     * rotations, which may be encoded as null when defaults are written.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val rotationXSerializer = FloatValueSerializer.nullable
        val rotationYSerializer = FloatValueSerializer.nullable
        val rotationZSerializer = FloatValueSerializer.nullable
        return arrayOf<KSerializer<*>>(
            MultiDimensionalValueSerializer,
            MultiDimensionalValueSerializer,
            MultiDimensionalValueSerializer,
            FloatValueSerializer,
            rotationXSerializer,
            rotationYSerializer,
            rotationZSerializer,
            FloatValueSerializer,
            FloatValueSerializer,
            FloatValueSerializer
        )
    }

    override fun deserialize(decoder: Decoder): Transform {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        var index = 0
        // Each slot starts null and is only read back through the cast below when its mask bit is
        // set.
        var anchorPoint: MultiDimensionalValue? = null
        var position: MultiDimensionalValue? = null
        var scale: MultiDimensionalValue? = null
        var rotation: FloatValue? = null
        var rotationX: FloatValue? = null
        var rotationY: FloatValue? = null
        var rotationZ: FloatValue? = null
        var opacity: FloatValue? = null
        var skew: FloatValue? = null
        var skewAxis: FloatValue? = null
        // Mask bits: 1 anchor point, 2 position, 4 scale, 8 rotation, 16 to 64 per-axis rotations,
        // 128 opacity, 256 skew, 512 skew axis.
        var seen = 0
        // The loop ends when decodeElementIndex returns -1; any index beyond 9 raises
        // UnknownFieldException.
        while (index != -1) {
            index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {}
                0 -> {
                    // The value read so far is passed as the previous value, for when the element
                    // appears more than once.
                    anchorPoint = input.decodeSerializableElement(descriptor, index, MultiDimensionalValueSerializer, anchorPoint)
                    seen = seen or 1
                }
                1 -> {
                    position = input.decodeSerializableElement(descriptor, index, MultiDimensionalValueSerializer, position)
                    seen = seen or 2
                }
                2 -> {
                    scale = input.decodeSerializableElement(descriptor, index, MultiDimensionalValueSerializer, scale)
                    seen = seen or 4
                }
                3 -> {
                    rotation = input.decodeSerializableElement(descriptor, index, FloatValueSerializer, rotation)
                    seen = seen or 8
                }
                4 -> {
                    // Nullable decoding accepts an explicit null here, which leaves the rotation
                    // null just as if it were absent.
                    rotationX = input.decodeNullableSerializableElement(descriptor, index, FloatValueSerializer, rotationX)
                    seen = seen or 16
                }
                5 -> {
                    rotationY = input.decodeNullableSerializableElement(descriptor, index, FloatValueSerializer, rotationY)
                    seen = seen or 32
                }
                6 -> {
                    rotationZ = input.decodeNullableSerializableElement(descriptor, index, FloatValueSerializer, rotationZ)
                    seen = seen or 64
                }
                7 -> {
                    opacity = input.decodeSerializableElement(descriptor, index, FloatValueSerializer, opacity)
                    seen = seen or 128
                }
                8 -> {
                    skew = input.decodeSerializableElement(descriptor, index, FloatValueSerializer, skew)
                    seen = seen or 256
                }
                9 -> {
                    skewAxis = input.decodeSerializableElement(descriptor, index, FloatValueSerializer, skewAxis)
                    seen = seen or 512
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Example: a seen of 9 means only the anchor point and rotation were read. Those two are
        // cast, and the other six non-null values come from their defaults.
        input.endStructure(descriptor)
        // Elements that were not read fall back to their defaults
        return Transform(
            anchorPoint = if ((seen and 1) == 0) MultiDimensionalValue.defaultAnchorPoint() else anchorPoint as MultiDimensionalValue,
            position = if ((seen and 2) == 0) MultiDimensionalValue.defaultPosition() else position as MultiDimensionalValue,
            scale = if ((seen and 4) == 0) MultiDimensionalValue.defaultScale() else scale as MultiDimensionalValue,
            rotation = if ((seen and 8) == 0) FloatValue.defaultRotation() else rotation as FloatValue,
            rotationX = rotationX,
            rotationY = rotationY,
            rotationZ = rotationZ,
            opacity = if ((seen and 128) == 0) FloatValue.defaultOpacity() else opacity as FloatValue,
            skew = if ((seen and 256) == 0) FloatValue.defaultSkew() else skew as FloatValue,
            skewAxis = if ((seen and 512) == 0) FloatValue.defaultSkewAxis() else skewAxis as FloatValue
        )
    }

    /**
     * Values are read once into locals, then each element is checked and written in index order
     * between beginStructure and endStructure.
     */
    override fun serialize(encoder: Encoder, value: Transform) {
        val anchorPoint = value.anchorPoint
        val position = value.position
        val scale = value.scale
        val rotation = value.rotation
        val rotationX = value.rotationX
        val rotationY = value.rotationY
        val rotationZ = value.rotationZ
        val opacity = value.opacity
        val skew = value.skew
        val skewAxis = value.skewAxis
        // Example: with defaults off, a transform from the no-argument constructor writes only
        // those non-null values that fail to equal a fresh default, and no per-axis rotation.
        var shouldEncode: Boolean
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        // shouldEncodeElementDefault lets the encoder force every element out; otherwise the value
        // is written only when it differs from a new default.
        shouldEncode = output.shouldEncodeElementDefault(descriptor, 0)
        if (!shouldEncode) {
            // The check depends on how MultiDimensionalValue compares; a value is skipped only
            // when it compares equal to this newly built default.
            val defaultValue = MultiDimensionalValue.defaultAnchorPoint()
            shouldEncode = anchorPoint != defaultValue
        }
        if (shouldEncode) {
            // A skipped anchor point is rebuilt from the same default factory when decoding.
            output.encodeSerializableElement(descriptor, 0, MultiDimensionalValueSerializer, anchorPoint)
        }
        shouldEncode = output.shouldEncodeElementDefault(descriptor, 1)
        if (!shouldEncode) {
            val defaultValue = MultiDimensionalValue.defaultPosition()
            shouldEncode = position != defaultValue
        }
        if (shouldEncode) {
            output.encodeSerializableElement(descriptor, 1, MultiDimensionalValueSerializer, position)
        }
        shouldEncode = output.shouldEncodeElementDefault(descriptor, 2)
        if (!shouldEncode) {
            val defaultValue = MultiDimensionalValue.defaultScale()
            shouldEncode = scale != defaultValue
        }
        if (shouldEncode) {
            output.encodeSerializableElement(descriptor, 2, MultiDimensionalValueSerializer, scale)
        }
        shouldEncode = output.shouldEncodeElementDefault(descriptor, 3)
        if (!shouldEncode) {
            val defaultValue = FloatValue.defaultRotation()
            shouldEncode = rotation != defaultValue
        }
        if (shouldEncode) {
            output.encodeSerializableElement(descriptor, 3, FloatValueSerializer, rotation)
        }
        // Per-axis rotations have no default object: null is skipped unless defaults are forced,
        // and any non-null rotation is always written.
        shouldEncode = output.shouldEncodeElementDefault(descriptor, 4)
        if (!shouldEncode && rotationX == null) {
            shouldEncode = false
        } else {
            shouldEncode = true
        }
        if (shouldEncode) {
            // When defaults are forced, a null rotation is written as an explicit null, which the
            // nullable decode turns back into null.
            output.encodeNullableSerializableElement(descriptor, 4, FloatValueSerializer, rotationX)
        }
        shouldEncode = output.shouldEncodeElementDefault(descriptor, 5)
        if (!shouldEncode && rotationY == null) {
            shouldEncode = false
        } else {
            shouldEncode = true
        }
        if (shouldEncode) {
            output.encodeNullableSerializableElement(descriptor, 5, FloatValueSerializer, rotationY)
        }
        shouldEncode = output.shouldEncodeElementDefault(descriptor, 6)
        if (!shouldEncode && rotationZ == null) {
            shouldEncode = false
        } else {
            shouldEncode = true
        }
        if (shouldEncode) {
            output.encodeNullableSerializableElement(descriptor, 6, FloatValueSerializer, rotationZ)
        }
        // Opacity, skew and skew axis follow the same default comparison as the first four
        // elements, each against its own factory.
        shouldEncode = output.shouldEncodeElementDefault(descriptor, 7)
        if (!shouldEncode) {
            val defaultValue = FloatValue.defaultOpacity()
            shouldEncode = opacity != defaultValue
        }
        if (shouldEncode) {
            output.encodeSerializableElement(descriptor, 7, FloatValueSerializer, opacity)
        }
        shouldEncode = output.shouldEncodeElementDefault(descriptor, 8)
        if (!shouldEncode) {
            val defaultValue = FloatValue.defaultSkew()
            shouldEncode = skew != defaultValue
        }
        if (shouldEncode) {
            output.encodeSerializableElement(descriptor, 8, FloatValueSerializer, skew)
        }
        shouldEncode = output.shouldEncodeElementDefault(descriptor, 9)
        if (!shouldEncode) {
            val defaultValue = FloatValue.defaultSkewAxis()
            shouldEncode = skewAxis != defaultValue
        }
        if (shouldEncode) {
            output.encodeSerializableElement(descriptor, 9, FloatValueSerializer, skewAxis)
        }
        // endStructure must follow the last element, since all ten elements are written inside
        // this one structure.
        output.endStructure(descriptor)
    }

    /**
     * Transform has no type parameters, so there are no serializers to supply.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
