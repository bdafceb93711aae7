/*
 * Maps StepStatistics to and from nine elements: an update time, daily step target and totals,
 * distance, kilocalories, weekly average and total steps, a lottery flag, and a carbon-per-step
 * figure. The file-level Suppress silences the compiler's visibility errors for references in this
 * file. Every element uses a nullable serializer, yet every element is marked non-optional in the
 * descriptor. deserialize therefore relies on the nine-bit presence mask, alongside the values, to
 * record which elements actually arrived. serialize delegates writing to the model's write$Self
 * between beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
import tw.gov.dordador.imc.newtaipay.model.StepStatistics

@OptIn(InternalSerializationApi::class)
object StepStatisticsSerializer : GeneratedSerializer<StepStatistics> {
    /**
     * The nine addElement calls define indices 0 to 8, and index i owns mask bit 1 shl i.
     * updated_at owns 0x1 and carbon_per_step owns 0x100.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.StepStatistics", this, 9).apply {
            addElement("updated_at", isOptional = false)
            addElement("daily_steps_target", isOptional = false)
            addElement("daily_total_steps", isOptional = false)
            addElement("daily_distance", isOptional = false)
            addElement("daily_kilocalorie", isOptional = false)
            addElement("week_average_steps", isOptional = false)
            addElement("week_total_steps", isOptional = false)
            addElement("did_lottery", isOptional = false)
            addElement("carbon_per_step", isOptional = false)
        }

    /**
     * Types follow descriptor order. Strings, Ints, Doubles and a Boolean are all wrapped as
     * nullable, so every element may carry an explicit null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        Int.serializer().nullable,
        Int.serializer().nullable,
        Double.serializer().nullable,
        Double.serializer().nullable,
        Double.serializer().nullable,
        Int.serializer().nullable,
        Boolean.serializer().nullable,
        Double.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): StepStatistics {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var updatedAt: String? = null
        var dailyStepsTarget: Int? = null
        var dailyTotalSteps: Int? = null
        var dailyDistance: Double? = null
        var dailyKilocalorie: Double? = null
        var weekAverageSteps: Double? = null
        var weekTotalSteps: Int? = null
        var didLottery: Boolean? = null
        var carbonPerStep: Double? = null
        var reading: Boolean? = true
        // One bit per element. A body with only updated_at, daily_total_steps and did_lottery
        // gives 0x1 or 0x4 or 0x80 = 0x85 (133), and a complete body gives 0x1FF (511).
        var seenFields = 0
        while (reading!!) {
            // -1 ends reading. An index of 9 or more throws UnknownFieldException, and elements
            // may arrive in any order.
            val index: Int = composite.decodeElementIndex(desc)
            when (index) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    // Each branch passes the current variable as the previous value, so a repeated
                    // key replaces the earlier scalar. The branch's bit is then ORed in again with
                    // no further change.
                    updatedAt = composite.decodeNullableSerializableElement(desc, 0, String.serializer(), updatedAt)
                    seenFields = seenFields or 0x1
                }
                1 -> {
                    dailyStepsTarget = composite.decodeNullableSerializableElement(desc, 1, Int.serializer(), dailyStepsTarget)
                    seenFields = seenFields or 0x2
                }
                2 -> {
                    dailyTotalSteps = composite.decodeNullableSerializableElement(desc, 2, Int.serializer(), dailyTotalSteps)
                    seenFields = seenFields or 0x4
                }
                3 -> {
                    dailyDistance = composite.decodeNullableSerializableElement(desc, 3, Double.serializer(), dailyDistance)
                    seenFields = seenFields or 0x8
                }
                4 -> {
                    dailyKilocalorie = composite.decodeNullableSerializableElement(desc, 4, Double.serializer(), dailyKilocalorie)
                    seenFields = seenFields or 0x10
                }
                5 -> {
                    weekAverageSteps = composite.decodeNullableSerializableElement(desc, 5, Double.serializer(), weekAverageSteps)
                    seenFields = seenFields or 0x20
                }
                6 -> {
                    weekTotalSteps = composite.decodeNullableSerializableElement(desc, 6, Int.serializer(), weekTotalSteps)
                    seenFields = seenFields or 0x40
                }
                7 -> {
                    // didLottery has three outcomes: true, false, or null. Null comes either from
                    // an explicit null, with bit 0x80 set, or from absence, with the bit clear.
                    didLottery = composite.decodeNullableSerializableElement(desc, 7, Boolean.serializer(), didLottery)
                    seenFields = seenFields or 0x80
                }
                8 -> {
                    carbonPerStep = composite.decodeNullableSerializableElement(desc, 8, Double.serializer(), carbonPerStep)
                    // 0x100 is the ninth bit, so the mask needs more than eight bits. An Int holds
                    // it without loss.
                    seenFields = seenFields or 0x100
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure after the loop has consumed every element, pairing with
        // beginStructure.
        composite.endStructure(desc)
        // All nine values reach the constructor possibly null. The mask in front is the only
        // record of which ones were present in the input.
        return StepStatistics(seenFields, updatedAt, dailyStepsTarget, dailyTotalSteps, dailyDistance, dailyKilocalorie, weekAverageSteps, weekTotalSteps, didLottery, carbonPerStep, null)
    }

    override fun serialize(encoder: Encoder, value: StepStatistics) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        // Writing is delegated to write$Self with the same composite encoder and descriptor; this
        // method only opens and closes the structure.
        StepStatistics.`write$Self`(value, composite, desc)
        composite.endStructure(desc)
    }

}
