/*
 * Converts HgOTPData, whose only element is case_id, to and from an encoded structure, reading it
 * in deserialize and delegating writing to the model's write$Self method.
 */
package app.serializers

import tw.gov.dordador.imc.newtaipay.model.HgOTPData

object HgOtpDataSerializer : ij.d0_2<HgOTPData> {
    override val descriptor: gj.g_2 =
        ij.d1_2("tw.gov.dordador.imc.newtaipay.model.HgOTPData", this, 1).apply {
            j("case_id", false)
        }

    override fun childSerializers(): Array<ej.a_2<*>> = arrayOf(
        ij.q1_2,
    )

    override fun deserialize(decoder: hj.c_2): HgOTPData {
        val input = decoder.a(descriptor)
        // Bit n is set once element n has been read.
        val bits = IntArray(1)
        var f0: String? = null
        run {
            while (true) {
                // g returns the next element index, or -1 when the structure ends.
                when (val idx = input.g(descriptor)) {
                    -1 -> return@run
                    // Any index other than 0 or -1 reaches the else branch and is thrown as ej.l_2
                    // with that index.
                    0 -> { f0 = input.m(descriptor, 0); bits[0] = bits[0] or (1 shl 0) }
                    else -> throw ej.l_2(idx)
                }
            }
        }
        input.c(descriptor)
        // The mask is 1 when case_id was read and 0 otherwise, in which case f0 is passed as null.
        return HgOTPData(bits[0], f0, null)
    }

    override fun serialize(encoder: hj.d_2, value: HgOTPData) {
        val output = encoder.a(descriptor)
        HgOTPData.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.c(descriptor)
    }
}
