// Uses the serialization plugin's internal classes directly.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.VersionInfo

/**
 * Converts VersionInfo as two nullable elements, a version string and an EnforcementMode status.
 * The status serializer comes from the model's $childSerializers, and output is delegated to
 * write$Self.
 */
object VersionInfoSerializer : GeneratedSerializer<VersionInfo> {
    /**
     * Both elements are flagged required. version is index 0 and status is index 1, as used in
     * deserialize and childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.VersionInfo", this, 2).apply {
        addElement("version", false)
        addElement("status", false)
    }

    /**
     * A nullable string serializer for version, then slot 1 of $childSerializers, unwrapped
     * through .value and made nullable, for status.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = VersionInfo.`$childSerializers`
        return arrayOf<KSerializer<*>>(
            StringSerializer.nullable,
            childSerializers[1].value.nullable
        )
    }

    override fun deserialize(decoder: Decoder): VersionInfo {
        val descriptor = this.descriptor
        val storage: CompositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = VersionInfo.`$childSerializers`
        var version: String? = null
        var status: EnforcementMode? = null
        // Bit 1 is version and bit 2 is status. Input with only a version gives 1, and input with
        // both gives 3.
        var seen0 = 0
        var fromIndex = true
        while (fromIndex) {
            // -1 ends the loop, and indexes other than 0 and 1 throw UnknownFieldException.
            val it_ordinary = storage.decodeElementIndex(descriptor)
            when (it_ordinary) {
                -1 -> fromIndex = false
                0 -> {
                    // Nullable decode with the previous value passed in: a repeated key replaces
                    // it, and a null value still sets bit 1.
                    version = storage.decodeNullableSerializableElement(descriptor, 0, StringSerializer, version)
                    seen0 = seen0 or 1
                }
                1 -> {
                    // The untyped slot-1 serializer is cast to EnforcementMode?. A different
                    // runtime type throws ClassCastException.
                    status = storage.decodeNullableSerializableElement(descriptor, 1, childSerializers[1].value, status) as EnforcementMode?
                    seen0 = seen0 or 2
                }
                else -> throw UnknownFieldException(it_ordinary)
            }
        }
        // endStructure must come after the loop and before construction.
        storage.endStructure(descriptor)
        // The constructor receives seen0, both values (null if absent or null in the input) and a
        // trailing null.
        return VersionInfo(seen0, version, status, null)
    }

    override fun serialize(encoder: Encoder, value: VersionInfo) {
        val descriptor = this.descriptor
        val storage: CompositeEncoder = encoder.beginStructure(descriptor)

        // write$Self writes version and status, and this method only opens and closes the
        // structure.
        VersionInfo.`write$Self`(value, storage, descriptor)
        storage.endStructure(descriptor)
    }
}
