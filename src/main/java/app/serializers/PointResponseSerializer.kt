/*
 * Converts a PointResponse, with elements code, message, errors, meta and data, to and from an
 * encoded structure. Deserialize walks elements in input order, storing each in a typed local and
 * setting its bit, then builds the object from mask and values. Serialize delegates to the model's
 * write$Self method using the same descriptor, so both directions agree on indices.
 * PointDataSerializer handles data in both childSerializers and deserialize.
 */
package app.serializers

import app.ui5.gd_2
import tw.gov.dordador.imc.newtaipay.model.PageInfo
import tw.gov.dordador.imc.newtaipay.model.PointData
import tw.gov.dordador.imc.newtaipay.model.PointResponse

object PointResponseSerializer : ij.d0_2<PointResponse> {
    override val descriptor: gj.g_2 =
        ij.d1_2("tw.gov.dordador.imc.newtaipay.model.PointResponse", this, 5).apply {
            j("code", true)
            j("message", true)
            j("errors", true)
            j("meta", true)
            j("data", false)
        }

    /**
     * Entry order matches descriptor indices 0 to 4; only data at index 4 is not passed through
     * gd_2.b.
     */
    override fun childSerializers(): Array<ej.a_2<*>> = arrayOf(
        gd_2.b(ij.l0_2),
        gd_2.b(ij.q1_2),
        gd_2.b(jj.c0_2),
        gd_2.b(PageInfoSerializer),
        PointDataSerializer,
    )

    override fun deserialize(decoder: hj.c_2): PointResponse {
        val input = decoder.a(descriptor)
        // Bit n is set once element n has been read.
        val bits = IntArray(1)
        var f0: Int? = null
        var f1: String? = null
        var f2: jj.a0_2? = null
        var f3: PageInfo? = null
        var f4: PointData? = null
        run {
            while (true) {
                // g returns the next element index, or -1 when the structure ends.
                when (val idx = input.g(descriptor)) {
                    -1 -> return@run
                    // Index -1 ends the loop; any other index outside 0 to 4 is thrown as ej.l_2.
                    0 -> { f0 = input.s(descriptor, 0, ij.l0_2, f0); bits[0] = bits[0] or (1 shl 0) }
                    1 -> { f1 = input.s(descriptor, 1, ij.q1_2, f1); bits[0] = bits[0] or (1 shl 1) }
                    2 -> { f2 = input.s(descriptor, 2, jj.c0_2, f2); bits[0] = bits[0] or (1 shl 2) }
                    3 -> { f3 = input.s(descriptor, 3, PageInfoSerializer, f3); bits[0] = bits[0] or (1 shl 3) }
                    4 -> { f4 = input.t(descriptor, 4, PointDataSerializer, f4); bits[0] = bits[0] or (1 shl 4) }
                    else -> throw ej.l_2(idx)
                }
            }
        }
        input.c(descriptor)
        // Reading code, message and data gives 1 or 2 or 16 = 19, while errors and meta stay null.
        return PointResponse(bits[0], f0, f1, f2, f3, f4, null)
    }

    override fun serialize(encoder: hj.d_2, value: PointResponse) {
        val output = encoder.a(descriptor)
        PointResponse.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.c(descriptor)
    }
}
