/*
 * Converts an EsgCardListResponse to and from an encoded structure of five named elements: code,
 * message, errors, meta and data. The descriptor fixes each element's index, and childSerializers
 * and the branches of deserialize follow that same order. Deserialize reads elements in whatever
 * order input.g yields them and records each one in a bit mask. Serialize hands the writing to the
 * model's own write$Self method with the same descriptor, so both directions share one index
 * layout.
 */
package app.serializers

import app.ui5.gd_2
import tw.gov.dordador.imc.newtaipay.model.BaseRecord
import tw.gov.dordador.imc.newtaipay.model.EsgCardListResponse
import tw.gov.dordador.imc.newtaipay.model.PageInfo

object EsgCardListResponseSerializer : ij.d0_2<EsgCardListResponse> {
    /**
     * The count 5 equals the five names registered below and the five entries in childSerializers;
     * data is the only name registered with false.
     */
    override val descriptor: gj.g_2 =
        ij.d1_2("tw.gov.dordador.imc.newtaipay.model.EsgCardListResponse", this, 5).apply {
            j("code", true)
            j("message", true)
            j("errors", true)
            j("meta", true)
            j("data", false)
        }

    override fun childSerializers(): Array<ej.a_2<*>> = arrayOf(
        gd_2.b(ij.l0_2),
        gd_2.b(ij.q1_2),
        gd_2.b(jj.c0_2),
        gd_2.b(PageInfoSerializer),
        EsgCardListResponse.`$childSerializers`[4].value,
    )

    override fun deserialize(decoder: hj.c_2): EsgCardListResponse {
        val input = decoder.a(descriptor)
        // Bit n is set once element n has been read.
        val bits = IntArray(1)
        var f0: Int? = null
        var f1: String? = null
        var f2: jj.a0_2? = null
        var f3: PageInfo? = null
        var f4: BaseRecord? = null
        run {
            while (true) {
                // g returns the next element index, or -1 when the structure ends.
                when (val idx = input.g(descriptor)) {
                    -1 -> return@run
                    0 -> { f0 = input.s(descriptor, 0, ij.l0_2, f0); bits[0] = bits[0] or (1 shl 0) }
                    1 -> { f1 = input.s(descriptor, 1, ij.q1_2, f1); bits[0] = bits[0] or (1 shl 1) }
                    2 -> { f2 = input.s(descriptor, 2, jj.c0_2, f2); bits[0] = bits[0] or (1 shl 2) }
                    3 -> { f3 = input.s(descriptor, 3, PageInfoSerializer, f3); bits[0] = bits[0] or (1 shl 3) }
                    // Element 4 takes its serializer from index 4 of the model's
                    // `$childSerializers` array, the same entry childSerializers returns, so both
                    // must move together if data changes position.
                    4 -> { f4 = input.t(descriptor, 4, EsgCardListResponse.`$childSerializers`[4].value as ej.a_2<BaseRecord>, f4); bits[0] = bits[0] or (1 shl 4) }
                    else -> throw ej.l_2(idx)
                }
            }
        }
        input.c(descriptor)
        // An element never seen keeps its null start value and a clear bit; reading only code and
        // data gives 1 or 16 = 17.
        return EsgCardListResponse(bits[0], f0, f1, f2, f3, f4, null)
    }

    override fun serialize(encoder: hj.d_2, value: EsgCardListResponse) {
        val output = encoder.a(descriptor)
        EsgCardListResponse.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.c(descriptor)
    }
}
