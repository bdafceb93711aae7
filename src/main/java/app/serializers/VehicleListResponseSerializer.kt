/*
 * Handles conversion of a VehicleListResponse to and from a five-element structure. The elements
 * are code, message, errors, meta and data. The first four are optional and nullable. data is a
 * required BaseRecord whose serializer comes from the model's own child serializer table at index
 * 4. deserialize gathers each element by the index the decoder reports, records it in a bit mask
 * and builds the model through its constructor that takes the mask. serialize delegates the
 * element writes to the model's write$Self between the begin and end calls.
 */
@file:OptIn(InternalSerializationApi::class)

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
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.BaseRecord
import tw.gov.dordador.imc.newtaipay.model.PageInfo
import tw.gov.dordador.imc.newtaipay.model.VehicleListResponse

object VehicleListResponseSerializer : GeneratedSerializer<VehicleListResponse> {

    override fun deserialize(decoder: Decoder): VehicleListResponse {
        val classDesc = VehicleListResponseSerializer.descriptor
        val classInput : CompositeDecoder = decoder.beginStructure(classDesc)

        // Bits 0x01 to 0x10 line up with indexes 0 to 4. An input with code, errors and data gives
        // 0x01 or 0x04 or 0x10 = 0x15.
        var loopMask = 0
        var codeLocalBacking: Int? = null
        var messageLocalBacking: String? = null
        var errorsLocalBacking: jj.a0_2? = null
        var metaLocalBacking: PageInfo? = null
        var dataLocalBacking: BaseRecord? = null
        do {
            // Indexes arrive in input order, not descriptor order. -1 stops the loop, and an index
            // above 4 throws UnknownFieldException.
            val curdex: Int = classInput.decodeElementIndex(classDesc)
            when (curdex) {
                -1 -> {
                    break
                }
                0 -> {
                    // The prior local value is handed to the decoder, and the returned value
                    // overwrites it, so a duplicated code keeps its last reading.
                    codeLocalBacking = classInput.decodeNullableSerializableElement(classDesc, 0, IntSerializer, codeLocalBacking)
                    loopMask = loopMask or 0x01
                }
                1 -> {
                    messageLocalBacking = classInput.decodeNullableSerializableElement(classDesc, 1, StringSerializer, messageLocalBacking)
                    loopMask = loopMask or 0x02
                }
                2 -> {
                    // errors is read through the serializer named in this call, and
                    // decodeNullableSerializableElement accepts null for it.
                    errorsLocalBacking = classInput.decodeNullableSerializableElement(classDesc, 2, jj.c0_2.a, errorsLocalBacking)
                    loopMask = loopMask or 0x04
                }
                3 -> {
                    metaLocalBacking = classInput.decodeNullableSerializableElement(classDesc, 3, PageInfoSerializer, metaLocalBacking)
                    loopMask = loopMask or 0x08
                }
                4 -> {
                    // data takes the serializer the model stores at index 4 of its child table,
                    // cast to KSerializer of BaseRecord. It is read without nullable handling.
                    dataLocalBacking = classInput.decodeSerializableElement(classDesc, 4, VehicleListResponse.`$childSerializers`[4].value as KSerializer<BaseRecord>, dataLocalBacking)
                    loopMask = loopMask or 0x10
                }
                else -> throw UnknownFieldException(curdex)
            }
        } while (true)
        classInput.endStructure(classDesc)
        // The seen-field mask lets the constructor check required fields and apply defaults
        return VehicleListResponse(loopMask, codeLocalBacking, messageLocalBacking, errorsLocalBacking, metaLocalBacking, dataLocalBacking, null)
    }

    override fun serialize(encoder: Encoder, value: VehicleListResponse) {
        val classDesc = VehicleListResponseSerializer.descriptor
        val vo : CompositeEncoder = encoder.beginStructure(classDesc)
        // The model's write$Self writes every element. This object only opens and closes the
        // structure around that call.
        VehicleListResponse.`write$Self`(value, vo, classDesc)
        vo.endStructure(classDesc)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The index 4 entry is the same model-held serializer that deserialize uses, left
        // unwrapped because data is not nullable.
        return arrayOf(IntSerializer.nullable, StringSerializer.nullable, jj.c0_2.a.nullable, PageInfoSerializer.nullable, VehicleListResponse.`$childSerializers`[4].value)
    }

    /**
     * true flags code, message, errors and meta as optional. false makes data required, and the
     * count 5 must equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.VehicleListResponse", VehicleListResponseSerializer, 5).apply {
        addElement("code", true)
        addElement("message", true)
        addElement("errors", true)
        addElement("meta", true)
        addElement("data", false)
    }
}
