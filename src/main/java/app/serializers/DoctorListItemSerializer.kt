/*
 * Converts DoctorListItem, which holds a department id, a department name and a doctors list.
 * deserialize records each decoded element in a bit mask and builds the model from the mask and
 * values; serialize brackets the model's write$Self with beginStructure and endStructure. The list
 * element's serializer is not fixed here but taken from slot 2 of the model's $childSerializers,
 * so both childSerializers and deserialize depend on that slot.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.DoctorListItem

object DoctorListItemSerializer : GeneratedSerializer<DoctorListItem> {
    /**
     * The element names use the underscored keys dept_id and dept_name, and all three elements are
     * marked required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.DoctorListItem", this, 3).apply {
        addElement("dept_id", isOptional = false)
        addElement("dept_name", isOptional = false)
        addElement("doctors", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer, StringSerializer, DoctorListItem.`$childSerializers`[2].value)
    }

    override fun deserialize(input: Decoder): DoctorListItem {
        val composite = input.beginStructure(descriptor)
        // Held in a local, so the list serializer is looked up from a single array reference
        // inside the loop.
        val childSerializers = DoctorListItem.`$childSerializers`
        var deptId: String? = null
        var deptName: String? = null
        var doctors: List<*>? = null
        // bit mask of the elements that were read
        var seen = 0
        while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    deptId = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    deptName = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    // The list's element type is not visible here, so the serializer is cast to
                    // KSerializer<List<*>>. The current doctors value is passed as the previous
                    // value in case the element repeats.
                    doctors = composite.decodeSerializableElement(descriptor, 2, childSerializers[2].value as KSerializer<List<*>>, doctors)
                    seen = seen or 4
                }
                -1 -> break
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // If the input has only dept_id and doctors, seen is 1 or 4 = 5 and deptName stays null.
        return DoctorListItem(seen, deptId, deptName, doctors, null)
    }

    override fun serialize(output: Encoder, value: DoctorListItem) {
        val composite = output.beginStructure(descriptor)
        DoctorListItem.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
