/*
 * Converts ApplyAdvanceUUIDRequest to and from a structured format through kotlinx.serialization
 * as five UUID string elements. The descriptor fixes each element's serial name and index, and
 * childSerializers gives the serializer for each index in the same order. serialize hands the
 * element writes to the model's write$Self$composeApp_PRODRelease function between beginStructure
 * and endStructure. deserialize reads elements in whatever order the decoder yields them into
 * local variables, then passes a bit mask of present elements and the values to the model's
 * constructor.
 */
package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.ApplyAdvanceUUIDRequest

@OptIn(InternalSerializationApi::class)
object ApplyAdvanceUUIDRequestSerializer : GeneratedSerializer<ApplyAdvanceUUIDRequest> {

    /**
     * Element indices 0 to 4 here must line up with the when branches in deserialize, the order of
     * childSerializers and the constructor arguments; reordering one without the others maps
     * values to the wrong fields. The false flag marks every element as not optional in the
     * descriptor.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.ApplyAdvanceUUIDRequest", this, 5).apply {
            addElement("id_card_front_uuid", false)
            addElement("id_card_back_uuid", false)
            addElement("driver_license_front_uuid", false)
            addElement("driver_license_back_uuid", false)
            addElement("health_card_front_uuid", false)
        }

    /**
     * The two ID card elements use plain String serializers, while the two driver license elements
     * and the health card element accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable
    )

    override fun serialize(encoder: Encoder, value: ApplyAdvanceUUIDRequest) = with(encoder.beginStructure(descriptor)) {
        ApplyAdvanceUUIDRequest.`write$Self$composeApp_PRODRelease`(value, this, descriptor)
        endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ApplyAdvanceUUIDRequest = with(decoder.beginStructure(descriptor)) {
        var input = false
        // Bit mask of the elements that were present in the input.
        var seen1 = 0
        var idCardFrontUuid: String? = null
        var idCardBackUuid: String? = null
        var driverLicenseFrontUuid: String? = null
        var driverLicenseBackUuid: String? = null
        var healthCardFrontUuid: String? = null

        // Example: input carrying only id_card_front_uuid and driver_license_back_uuid yields
        // index 0, then 3, then -1, so seen1 ends as 0x01 or 0x08 = 0x09 and the other three
        // variables stay null.
        while (!input) {
            when (val index = decodeElementIndex(descriptor)) {
                -1 -> input = true

                0 -> {
                    idCardFrontUuid = decodeStringElement(descriptor, index)
                    seen1 = seen1 or 0x00000001
                }

                1 -> {
                    idCardBackUuid = decodeStringElement(descriptor, index)
                    seen1 = seen1 or 0x00000002
                }

                2 -> {
                    driverLicenseFrontUuid =
                        decodeNullableSerializableElement(descriptor, index, String.serializer(), driverLicenseFrontUuid)
                    seen1 = seen1 or 0x00000004
                }

                3 -> {
                    driverLicenseBackUuid =
                        decodeNullableSerializableElement(descriptor, index, String.serializer(), driverLicenseBackUuid)
                    seen1 = seen1 or 0x00000008
                }

                4 -> {
                    healthCardFrontUuid =
                        decodeNullableSerializableElement(descriptor, index, String.serializer(), healthCardFrontUuid)
                    seen1 = seen1 or 0x00000010
                }

                else -> throw UnknownFieldException(index)
            }
        }

        endStructure(descriptor)

        ApplyAdvanceUUIDRequest(
            seen1,
            idCardFrontUuid,
            idCardBackUuid,
            driverLicenseFrontUuid,
            driverLicenseBackUuid,
            healthCardFrontUuid,
            null
        )
    }
}
