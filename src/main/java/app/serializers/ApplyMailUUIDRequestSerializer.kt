/*
 * Converts ApplyMailUUIDRequest to and from any kotlinx.serialization format using an
 * eleven-element descriptor. The descriptor, childSerializers and the index branches of
 * deserialize must all use the same element order. Decoding reads whatever elements the format
 * reports and stores each one in a local. It also sets one bit per element read in a mask, which
 * goes to the model's constructor together with the values. Encoding opens a structure on this
 * descriptor, hands field writing to a write function on the model class, then closes the
 * structure.
 */
package app.serializers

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
import tw.gov.dordador.imc.newtaipay.model.ApplyMailUUIDRequest

object ApplyMailUUIDRequestSerializer : GeneratedSerializer<ApplyMailUUIDRequest> {
    /**
     * The serial name and the element count 11 go in first. The count must equal the number of
     * addElement calls below. Those calls run inside apply, so the descriptor is complete before
     * anything reads it.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.model.ApplyMailUUIDRequest",
        this@ApplyMailUUIDRequestSerializer,
        11
    ).apply {
        // Each addElement position is that element's index, and the boolean marks the element as
        // optional. Here only files, at index 10, is optional.
        addElement("case_type_id", false)
        addElement("title", false)
        addElement("description", false)
        addElement("applicant_name", false)
        addElement("id_number", false)
        addElement("applicant_sex", false)
        addElement("mobile_phone", false)
        addElement("phone_number", false)
        addElement("email", false)
        addElement("address", false)
        addElement("files", true)
    }

    /**
     * Slot i serves element i. Indexes 0 to 4, 8 and 9 use non-null Int or String serializers,
     * indexes 5 to 7 are nullable strings, and files takes entry 10 of the model class's
     * serializer table. The lambda is invoked immediately, so each call builds a fresh array.
     */
    override fun childSerializers(): Array<KSerializer<*>> = {
        arrayOf(
            IntSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer,
            StringSerializer,
            ApplyMailUUIDRequest.`$childSerializers`[10].value,
        )
    }()

    override fun deserialize(decoder: Decoder): ApplyMailUUIDRequest {
        val values = decoder.beginStructure(descriptor)
        // Locals start at 0 or null and keep that value for any element the input omits. Whether
        // an element arrived is recorded in the mask, not in the local.
        var caseTypeId: Int = 0
        var title: String? = null
        var description: String? = null
        var applicantName: String? = null
        var idNumber: String? = null
        var applicantSex: String? = null
        var mobilePhone: String? = null
        var phoneNumber: String? = null
        var email: String? = null
        var address: String? = null
        var files: List<*>? = null
        // one bit per element that was read
        var seen: Int = 0
        var flag: Boolean = true
        while (flag) {
            // -1 is the decoder's end-of-structure code. Any index outside 0..10 falls through to
            // the else branch.
            val index: Int = values.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    flag = false
                    continue
                }

                0 -> {
                    caseTypeId = values.decodeIntElement(descriptor, 0)
                    seen = (seen or 1)
                }

                1 -> {
                    title = values.decodeStringElement(descriptor, 1)
                    seen = (seen or 2)
                }

                2 -> {
                    description = values.decodeStringElement(descriptor, 2)
                    seen = (seen or 4)
                }

                3 -> {
                    applicantName = values.decodeStringElement(descriptor, 3)
                    seen = (seen or 8)
                }

                4 -> {
                    idNumber = values.decodeStringElement(descriptor, 4)
                    seen = (seen or 16)
                }

                5 -> {
                    // Indexes 5 to 7 accept an explicit null in the input. The current local is
                    // passed as the previous value, so a repeated key is decoded with the first
                    // read's result in hand and then replaces it.
                    applicantSex = values.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        StringSerializer,
                        applicantSex,
                    )
                    seen = (seen or 32)
                }

                6 -> {
                    mobilePhone = values.decodeNullableSerializableElement(
                        descriptor,
                        6,
                        StringSerializer,
                        mobilePhone,
                    )
                    seen = (seen or 64)
                }

                7 -> {
                    phoneNumber = values.decodeNullableSerializableElement(
                        descriptor,
                        7,
                        StringSerializer,
                        phoneNumber,
                    )
                    seen = (seen or 128)
                }

                8 -> {
                    email = values.decodeStringElement(descriptor, 8)
                    // The bit for element n is 2^n. For example, input carrying case_type_id,
                    // title and email yields 1 or 2 or 256 = 259.
                    seen = (seen or 256)
                }

                9 -> {
                    address = values.decodeStringElement(descriptor, 9)
                    seen = (seen or 512)
                }

                10 -> {
                    // files is read through entry 10 of the model class's table, cast to a list
                    // serializer. Because files is optional, leaving it out keeps files null and
                    // bit 1024 clear.
                    files = values.decodeSerializableElement(
                        descriptor,
                        10,
                        ApplyMailUUIDRequest.`$childSerializers`[10].value as KSerializer<List<*>>,
                        files,
                    )
                    seen = (seen or 1024)
                }

                else -> {
                    // An unrecognised index stops decoding with UnknownFieldException instead of
                    // being skipped.
                    throw UnknownFieldException(index)
                }
            }
        }
        // endStructure must follow the loop so the decoder can finish the object. A missing
        // required element is not rejected here; it is only left out of the mask.
        values.endStructure(descriptor)
        // The arguments go in the constructor's order: the mask first, then the eleven values,
        // then a trailing null. title through address are passed as possibly-null locals, although
        // each is decoded as a non-null string when present.
        return ApplyMailUUIDRequest(
            seen,
            caseTypeId,
            title,
            description,
            applicantName,
            idNumber,
            applicantSex,
            mobilePhone,
            phoneNumber,
            email,
            address,
            files,
            null,
        )
    }

    /**
     * serialize uses the same descriptor as deserialize, so both directions agree on element names
     * and indexes.
     */
    override fun serialize(encoder: Encoder, value: ApplyMailUUIDRequest) {
        val output = encoder.beginStructure(descriptor)
        ApplyMailUUIDRequest.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
