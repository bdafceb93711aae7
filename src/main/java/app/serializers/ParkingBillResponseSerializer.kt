/*
 * Converts a ParkingBillResponse, with elements code, message, errors, meta and data, to and from
 * an encoded structure. Deserialize reads elements in any order, fills typed locals and a bit
 * mask, then passes both to the constructor. Serialize delegates to the model's write$Self method
 * with the same descriptor. Data uses ParkingBillDataSerializer both in childSerializers and in
 * deserialize, so the two references must stay in step.
 */
package app.serializers

import app.ui5.gd_2
import tw.gov.dordador.imc.newtaipay.model.PageInfo
import tw.gov.dordador.imc.newtaipay.model.ParkingBillData
import tw.gov.dordador.imc.newtaipay.model.ParkingBillResponse

object ParkingBillResponseSerializer : ij.d0_2<ParkingBillResponse> {
    override val descriptor: gj.g_2 =
        ij.d1_2("tw.gov.dordador.imc.newtaipay.model.ParkingBillResponse", this, 5).apply {
            j("code", true)
            j("message", true)
            j("errors", true)
            j("meta", true)
            j("data", false)
        }

    /**
     * Data at index 4 is the only entry not passed through gd_2.b, matching the false flag on data
     * in the descriptor.
     */
    override fun childSerializers(): Array<ej.a_2<*>> = arrayOf(
        gd_2.b(ij.l0_2),
        gd_2.b(ij.q1_2),
        gd_2.b(jj.c0_2),
        gd_2.b(PageInfoSerializer),
        ParkingBillDataSerializer,
    )

    override fun deserialize(decoder: hj.c_2): ParkingBillResponse {
        val input = decoder.a(descriptor)
        // Bit n is set once element n has been read.
        val bits = IntArray(1)
        var f0: Int? = null
        var f1: String? = null
        var f2: jj.a0_2? = null
        var f3: PageInfo? = null
        var f4: ParkingBillData? = null
        run {
            while (true) {
                // g returns the next element index, or -1 when the structure ends.
                when (val idx = input.g(descriptor)) {
                    -1 -> return@run
                    0 -> { f0 = input.s(descriptor, 0, ij.l0_2, f0); bits[0] = bits[0] or (1 shl 0) }
                    1 -> { f1 = input.s(descriptor, 1, ij.q1_2, f1); bits[0] = bits[0] or (1 shl 1) }
                    2 -> { f2 = input.s(descriptor, 2, jj.c0_2, f2); bits[0] = bits[0] or (1 shl 2) }
                    3 -> { f3 = input.s(descriptor, 3, PageInfoSerializer, f3); bits[0] = bits[0] or (1 shl 3) }
                    // A second data element replaces f4 and leaves bit 4 set; the earlier f4 is
                    // passed as the last argument.
                    4 -> { f4 = input.t(descriptor, 4, ParkingBillDataSerializer, f4); bits[0] = bits[0] or (1 shl 4) }
                    else -> throw ej.l_2(idx)
                }
            }
        }
        input.c(descriptor)
        // Reading only data gives a mask of 16, and code, message, errors and meta then stay null.
        return ParkingBillResponse(bits[0], f0, f1, f2, f3, f4, null)
    }

    override fun serialize(encoder: hj.d_2, value: ParkingBillResponse) {
        val output = encoder.a(descriptor)
        ParkingBillResponse.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.c(descriptor)
    }
}
