/*
 * Reads and writes StepRecordResponse, a wrapper whose code, message, errors and meta elements are
 * optional and nullable and whose data element is a required StepDaily. StepDailySerializer is
 * named directly in both childSerializers and deserialize, so those two places must stay in step.
 * Decoding fills locals and a presence bitmask before a single constructor call. Encoding runs
 * through the model's write method.
 */
package app.serializers

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.JsonObject
import tw.gov.dordador.imc.newtaipay.model.PageInfo
import tw.gov.dordador.imc.newtaipay.model.StepDaily
import tw.gov.dordador.imc.newtaipay.model.StepRecordResponse

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object StepRecordResponseSerializer : GeneratedSerializer<StepRecordResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "tw.gov.dordador.imc.newtaipay.model.StepRecordResponse", this, 5
    ).apply {
        addElement("code", isOptional = true)
        addElement("message", isOptional = true)
        // errors is held as a JsonObject, so its keys are not checked against any model.
        addElement("errors", isOptional = true)
        addElement("meta", isOptional = true)
        addElement("data", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable,
        String.serializer().nullable,
        JsonObject.serializer().nullable,
        PageInfoSerializer.nullable,
        StepDailySerializer
    )

    override fun deserialize(decoder: Decoder): StepRecordResponse {
        val s = decoder.beginStructure(descriptor)
        // Bits 0x01 to 0x10 follow element indices 0 to 4. A body with message, meta and data
        // gives 0x02 or 0x08 or 0x10 = 0x1A.
        var seen = 0
        var code = null as Int?
        var message = null as String?
        var errors = null as JsonObject?
        var meta = null as PageInfo?
        var data = null as StepDaily?
        loop@ while (true) {
            when (val i = s.decodeElementIndex(descriptor)) {
                DECODE_DONE -> break@loop
                // Each nullable element passes its current value as the previous one, so a
                // repeated key is decoded again and overwrites it. An explicit null is stored as
                // null.
                0 -> { code = s.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), code); seen = seen or 0x01 }
                1 -> { message = s.decodeNullableSerializableElement(descriptor, 1, String.serializer(), message); seen = seen or 0x02 }
                2 -> { errors = s.decodeNullableSerializableElement(descriptor, 2, JsonObject.serializer(), errors); seen = seen or 0x04 }
                3 -> { meta = s.decodeNullableSerializableElement(descriptor, 3, PageInfoSerializer, meta); seen = seen or 0x08 }
                // If data never arrives, it stays null with bit 0x10 clear, and both go to the
                // constructor unchanged.
                4 -> { data = s.decodeSerializableElement(descriptor, 4, StepDailySerializer, data); seen = seen or 0x10 }
                else -> throw UnknownFieldException(i)
            }
        }
        s.endStructure(descriptor)
        return StepRecordResponse(seen, code, message, errors, meta, data, null)
    }

    override fun serialize(encoder: Encoder, value: StepRecordResponse) {
        val out = encoder.beginStructure(descriptor)
        StepRecordResponse.`write$Self$composeApp_PRODRelease`(value, out, descriptor)
        out.endStructure(descriptor)
    }
}
