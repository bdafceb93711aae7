/*
 * Converts a VoucherListRequest to and from a structure of three required elements: page and limit
 * as primitive ints, and status as a VoucherStatus. The decode loop reads whichever index the
 * decoder reports, stores the value and sets the matching mask bit. The mask then goes to the
 * model's constructor together with the three values. Encoding runs the model's write$Self inside
 * a structure opened with the same descriptor.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.VoucherListRequest
import tw.gov.dordador.imc.newtaipay.model.VoucherStatus

object VoucherListRequestSerializer : GeneratedSerializer<VoucherListRequest> {

    override fun deserialize(decoder: Decoder): VoucherListRequest {
        val classDesc = VoucherListRequestSerializer.descriptor
        val classInput : CompositeDecoder = decoder.beginStructure(classDesc)

        // Bits 0x01, 0x02 and 0x04 stand for page, limit and status. A request with all three
        // present gives 0x07.
        var loopMask = 0
        var pageLocalBacking: Int = -1
        var limitLocalBacking: Int = -1
        var statusLocalBacking: VoucherStatus? = null
        do {
            val curdex: Int = classInput.decodeElementIndex(classDesc)
            when (curdex) {
                -1 -> {
                    break
                }
                0 -> {
                    // decodeIntElement reads a primitive int, so the page value is decoded through
                    // no nullable serializer.
                    pageLocalBacking = classInput.decodeIntElement(classDesc, 0)
                    loopMask = loopMask or 0x01
                }
                1 -> {
                    limitLocalBacking = classInput.decodeIntElement(classDesc, 1)
                    loopMask = loopMask or 0x02
                }
                2 -> {
                    // status goes through the serializer the model keeps at index 2, with no
                    // nullable handling. The nullable local type only covers the time before the
                    // key is read.
                    statusLocalBacking = classInput.decodeSerializableElement(classDesc, 2, VoucherListRequest.`$childSerializers`[2].value as KSerializer<VoucherStatus>, statusLocalBacking)
                    loopMask = loopMask or 0x04
                }
                else -> throw UnknownFieldException(curdex)
            }
        } while (true)
        // The structure is closed only after -1 is seen. An unknown index throws
        // UnknownFieldException before this point is reached.
        classInput.endStructure(classDesc)
        // The seen-field mask lets the constructor check required fields and apply defaults
        return VoucherListRequest(loopMask, pageLocalBacking, limitLocalBacking, statusLocalBacking, null)
    }

    override fun serialize(encoder: Encoder, value: VoucherListRequest) {
        val classDesc = VoucherListRequestSerializer.descriptor
        val vo : CompositeEncoder = encoder.beginStructure(classDesc)
        VoucherListRequest.`write$Self`(value, vo, classDesc)
        vo.endStructure(classDesc)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Two primitive int serializers and the model's status serializer, in descriptor index
        // order and none of them nullable.
        return arrayOf(IntSerializer, IntSerializer, VoucherListRequest.`$childSerializers`[2].value)
    }

    /**
     * false on all three addElement calls makes page, limit and status required keys, and the
     * count 3 must equal the number of calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.VoucherListRequest", VoucherListRequestSerializer, 3).apply {
        addElement("page", false)
        addElement("limit", false)
        addElement("status", false)
    }
}
