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
import tw.gov.dordador.imc.newtaipay.model.PetItem

@OptIn(InternalSerializationApi::class)
object PetItemSerializer : GeneratedSerializer<PetItem> {
    /**
     * Nine required string elements take indices 0 to 8, and the order given here fixes both the
     * bit positions and the decode branches.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.PetItem", this, 9).also {
        it.addElement("chipId", false)
        it.addElement("petName", false)
        it.addElement("breedName", false)
        it.addElement("gender", false)
        it.addElement("sterilizationStatus", false)
        it.addElement("registrationDate", false)
        it.addElement("registrationStation", false)
        it.addElement("rabiesVaccineCertificate", false)
        it.addElement("rabiesVaccineDate", false)
    }

    /**
     * All nine element serializers are non-null StringSerializer, so a null value for any key
     * fails to decode instead of yielding null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer, /* chipId */
            StringSerializer, /* petName */
            StringSerializer, /* breedName */
            StringSerializer, /* gender */
            StringSerializer, /* sterilizationStatus */
            StringSerializer, /* registrationDate */
            StringSerializer, /* registrationStation */
            StringSerializer, /* rabiesVaccineCertificate */
            StringSerializer, /* rabiesVaccineDate */
        )
    }

    override fun deserialize(decoder: Decoder): PetItem {
        return descriptor.run {
            // Each read sets bit i, so all nine present gives 511, or 0x1FF. A payload missing
            // only rabiesVaccineDate leaves bit 8 clear and gives 255.
            var _setMask = 0
            val input = decoder.beginStructure(descriptor)
            // The locals start as null, so any key absent from the input stays null until the
            // constructor call.
            var chipId: String? = null
            var petName: String? = null
            var breedName: String? = null
            var gender: String? = null
            var sterilizationStatus: String? = null
            var registrationDate: String? = null
            var registrationStation: String? = null
            var rabiesVaccineCertificate: String? = null
            var rabiesVaccineDate: String? = null
            // Keys may arrive in any order because the index, not the position, selects the
            // branch. Any index above 8 throws UnknownFieldException.
            while (true) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    DECODE_DONE -> break
                    0 -> {
                        // decodeStringElement reads element 0 as a non-null string.
                        chipId = input.decodeStringElement(descriptor, 0)
                        _setMask = _setMask or (1 shl 0)
                    }
                    1 -> {
                        petName = input.decodeStringElement(descriptor, 1)
                        _setMask = _setMask or (1 shl 1)
                    }
                    2 -> {
                        breedName = input.decodeStringElement(descriptor, 2)
                        _setMask = _setMask or (1 shl 2)
                    }
                    3 -> {
                        gender = input.decodeStringElement(descriptor, 3)
                        _setMask = _setMask or (1 shl 3)
                    }
                    4 -> {
                        // Index 4 maps to sterilizationStatus and sets bit 4 (value 16).
                        sterilizationStatus = input.decodeStringElement(descriptor, 4)
                        _setMask = _setMask or (1 shl 4)
                    }
                    5 -> {
                        registrationDate = input.decodeStringElement(descriptor, 5)
                        _setMask = _setMask or (1 shl 5)
                    }
                    6 -> {
                        registrationStation = input.decodeStringElement(descriptor, 6)
                        _setMask = _setMask or (1 shl 6)
                    }
                    7 -> {
                        rabiesVaccineCertificate = input.decodeStringElement(descriptor, 7)
                        _setMask = _setMask or (1 shl 7)
                    }
                    8 -> {
                        // Index 8 is the last element, and its bit 256 is the highest the mask can
                        // hold here.
                        rabiesVaccineDate = input.decodeStringElement(descriptor, 8)
                        _setMask = _setMask or (1 shl 8)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // endStructure has to run before the object is built so the decoder can finish the
            // structure.
            input.endStructure(descriptor)
            // The nine values follow the mask in descriptor order. Swapping two arguments would
            // silently place one string in the other property, because every field is a String.
            PetItem(
                _setMask,
                chipId,
                petName,
                breedName,
                gender,
                sterilizationStatus,
                registrationDate,
                registrationStation,
                rabiesVaccineCertificate,
                rabiesVaccineDate,
                null,
            )
        }
    }

    override fun serialize(encoder: Encoder, value: PetItem) {
        return descriptor.run {
            val output = encoder.beginStructure(descriptor)
            // Writing goes through the model's own write method, which uses this descriptor's nine
            // indices.
            PetItem.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
            output.endStructure(descriptor)
        }
    }
}
