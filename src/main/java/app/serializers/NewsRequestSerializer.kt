/*
 * Converts a NewsRequest, made of the seven elements placement, page, limit, sort, type, types and
 * agency_id, to and from an encoded structure. Descriptor indices, childSerializers entries and
 * deserialize branches share one order. Deserialize records each element seen in a bit mask and
 * passes it with all seven values to the constructor, while serialize delegates to the model's
 * write$Self method.
 */
package app.serializers

import app.ui5.gd_2
import tw.gov.dordador.imc.newtaipay.model.NewsRequest
import tw.gov.dordador.imc.newtaipay.model.SortType

object NewsRequestSerializer : ij.d0_2<NewsRequest> {
    override val descriptor: gj.g_2 =
        ij.d1_2("tw.gov.dordador.imc.newtaipay.model.NewsRequest", this, 7).apply {
            // All seven names are registered with true, unlike the response serializers in this
            // package, where data uses false.
            j("placement", true)
            j("page", true)
            j("limit", true)
            j("sort", true)
            j("type", true)
            j("types", true)
            j("agency_id", true)
        }

    /**
     * The sort and types entries come from indices 3 and 5 of the model's `$childSerializers`
     * array; index 5 is cast to a list-of-strings serializer here and again in deserialize, so
     * both casts must change together.
     */
    override fun childSerializers(): Array<ej.a_2<*>> = arrayOf(
        ij.l0_2,
        ij.l0_2,
        ij.l0_2,
        NewsRequest.`$childSerializers`[3].value,
        gd_2.b(ij.q1_2),
        gd_2.b(NewsRequest.`$childSerializers`[5].value as ej.a_2<List<String>>),
        gd_2.b(ij.l0_2),
    )

    override fun deserialize(decoder: hj.c_2): NewsRequest {
        val input = decoder.a(descriptor)
        // Bit n is set once element n has been read.
        val bits = IntArray(1)
        // Placement, page and limit start at 0; an absent one stays 0 with its bit clear, so a
        // request carrying only page and limit yields mask 2 or 4 = 6.
        var f0: Int = 0
        var f1: Int = 0
        var f2: Int = 0
        var f3: SortType? = null
        var f4: String? = null
        var f5: List<String>? = null
        var f6: Int? = null
        run {
            while (true) {
                // g returns the next element index, or -1 when the structure ends.
                when (val idx = input.g(descriptor)) {
                    -1 -> return@run
                    0 -> { f0 = input.o(descriptor, 0); bits[0] = bits[0] or (1 shl 0) }
                    1 -> { f1 = input.o(descriptor, 1); bits[0] = bits[0] or (1 shl 1) }
                    2 -> { f2 = input.o(descriptor, 2); bits[0] = bits[0] or (1 shl 2) }
                    3 -> { f3 = input.t(descriptor, 3, NewsRequest.`$childSerializers`[3].value as ej.a_2<SortType>, f3); bits[0] = bits[0] or (1 shl 3) }
                    4 -> { f4 = input.s(descriptor, 4, ij.q1_2, f4); bits[0] = bits[0] or (1 shl 4) }
                    5 -> { f5 = input.s(descriptor, 5, NewsRequest.`$childSerializers`[5].value as ej.a_2<List<String>>, f5); bits[0] = bits[0] or (1 shl 5) }
                    6 -> { f6 = input.s(descriptor, 6, ij.l0_2, f6); bits[0] = bits[0] or (1 shl 6) }
                    else -> throw ej.l_2(idx)
                }
            }
        }
        input.c(descriptor)
        return NewsRequest(bits[0], f0, f1, f2, f3, f4, f5, f6, null)
    }

    override fun serialize(encoder: hj.d_2, value: NewsRequest) {
        val output = encoder.a(descriptor)
        NewsRequest.`write$Self$composeApp_PRODRelease`(value, output, descriptor)
        output.c(descriptor)
    }
}
