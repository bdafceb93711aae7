/*
 * Serializes ConfigurationResponse as a five-element envelope: optional code, message, errors and
 * meta, and a required data element. The serializer for data comes from the model's
 * `$childSerializers` array, read through .value; this file names the other four itself. Writing
 * calls the model's write method between beginStructure and endStructure. Reading decodes each
 * element by index, tracks presence in a bit mask, and passes the mask and all five values to the
 * constructor. The suppressions and opt-in let the file reach declarations that would otherwise be
 * invisible or need opting in.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.BaseRecord
import tw.gov.dordador.imc.newtaipay.model.ConfigurationResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

object ConfigurationResponseSerializer : GeneratedSerializer<ConfigurationResponse> {
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.ConfigurationResponse", this, 5).apply {
                // Only data is non-optional. The other four may be missing from the input, and
                // then their bits stay clear and their locals stay null.
                addElement("code", isOptional = true)
                addElement("message", isOptional = true)
                addElement("errors", isOptional = true)
                addElement("meta", isOptional = true)
                addElement("data", isOptional = false)
            }

    /**
     * Inside run, get(4) reads index 4 of the model's array, so data is described with the same
     * serializer that deserialize uses.
     */
    override fun childSerializers(): Array<KSerializer<*>> = ConfigurationResponse.`$childSerializers`.run {
        arrayOf(
                IntSerializer.nullable,
                StringSerializer.nullable,
                jj.c0_2.nullable,
                PageInfoSerializer.nullable,
                get(4).value
        )
    }

    override fun serialize(encoder: Encoder, value: ConfigurationResponse) {
        val output = encoder.beginStructure(descriptor)
        ConfigurationResponse.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ConfigurationResponse {
        var bitMask1 = 0
        var local0: Int? = null
        var local1: String? = null
        var local2: jj.a0_2? = null
        var local3: PageInfo? = null
        var local4: BaseRecord<*>? = null
        val input = decoder.beginStructure(descriptor)
        // Fetched once before the loop; only index 4 is used from it.
        val childSerializers = ConfigurationResponse.`$childSerializers`
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    local0 = input.decodeNullableSerializableElement(descriptor, 0, IntSerializer, local0)
                    bitMask1 = bitMask1 or (1 shl 0)
                }
                1 -> {
                    local1 = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, local1)
                    bitMask1 = bitMask1 or (1 shl 1)
                }
                2 -> {
                    local2 = input.decodeNullableSerializableElement(descriptor, 2, jj.c0_2, local2)
                    bitMask1 = bitMask1 or (1 shl 2)
                }
                3 -> {
                    local3 = input.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, local3)
                    bitMask1 = bitMask1 or (1 shl 3)
                }
                4 -> {
                    // The decoded value is typed only as BaseRecord<*>, because its element type
                    // comes from the model's array rather than from this file.
                    local4 = input.decodeSerializableElement(descriptor, 4, childSerializers[4].value, local4) as BaseRecord<*>
                    bitMask1 = bitMask1 or (1 shl 4)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return ConfigurationResponse(bitMask1, local0, local1, local2, local3, local4, null)
    }
}
