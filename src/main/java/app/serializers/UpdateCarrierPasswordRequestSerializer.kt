// Hand-written counterpart of the plugin serializer; it needs the library's internal serializers and descriptor.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.UpdateCarrierPasswordRequest

@OptIn(InternalSerializationApi::class)
object UpdateCarrierPasswordRequestSerializer : GeneratedSerializer<UpdateCarrierPasswordRequest> {
    /**
     * There is a single required element at index 0, and the count of 1 must match the one
     * addElement call.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.UpdateCarrierPasswordRequest", this, 1).also {
        it.addElement("carried_password", false)
    }

    /**
     * Only one serializer is listed, a non-null string serializer for carried_password.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer, /* carried_password */
        )
    }

    override fun deserialize(decoder: Decoder): UpdateCarrierPasswordRequest {
        return descriptor.run {
            // With a single element the mask can only be 0 or 1, and it is 1 exactly when
            // carried_password was read.
            var _setMask = 0
            val input = decoder.beginStructure(descriptor)
            var carried_password: String? = null
            while (true) {
                // Any index other than 0 throws UnknownFieldException, and DECODE_DONE ends the
                // loop.
                when (val index = input.decodeElementIndex(descriptor)) {
                    DECODE_DONE -> break
                    0 -> {
                        // A null value in the input fails here, because the read is non-null.
                        carried_password = input.decodeStringElement(descriptor, 0)
                        _setMask = _setMask or (1 shl 0)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            input.endStructure(descriptor)
            // The constructor receives the mask, the value (null if absent) and a trailing null.
            UpdateCarrierPasswordRequest(_setMask, carried_password, null)
        }
    }

    override fun serialize(encoder: Encoder, value: UpdateCarrierPasswordRequest) {
        return descriptor.run {
            val output = encoder.beginStructure(descriptor)
            // The model writes its single property between beginStructure and endStructure.
            UpdateCarrierPasswordRequest.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
            output.endStructure(descriptor)
        }
    }
}
