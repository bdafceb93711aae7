/*
 * Builds a value chosen by the index fixed at construction, and serves as a no-argument function
 * so the choice can be stored and invoked later. Each invoke runs the matching when branch again.
 * Indexes 0 and 1 put one service call into a list and run its iterator through the ci.l_2 and
 * hh.b0_2 calls. The other indexes return objects, zeroed float arrays or null directly.
 */
package app.init

import com.google.android.gms.maps.GoogleMapOptions
import java.util.ServiceConfigurationError
import tw.gov.dordador.imc.newtaipay.ui.store.map.StoreMapType
import tw.gov.dordador.imc.newtaipay.ui.store.map.StoreSortType

class ProviderFactory(val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        val result = when (index) {
            0 -> {
                // Only the service call is inside the try, so any Throwable it raises becomes a
                // ServiceConfigurationError with the same message and cause. Failures in the
                // iterator chain that follows are not wrapped.
                val services = try {
                    listOf(r9.c_2())
                } catch (t: Throwable) {
                    throw ServiceConfigurationError(t.message, t)
                }
                val iterator = services.iterator()
                hh.b0_2.i(ci.l_2.p(ci.l_2.c(iterator)))
            }
            1 -> {
                val services = try {
                    listOf(v9.b_2())
                } catch (t: Throwable) {
                    throw ServiceConfigurationError(t.message, t)
                }
                val iterator = services.iterator()
                hh.b0_2.i(ci.l_2.p(ci.l_2.c(iterator)))
            }
            2 -> {
                maps.compose.a_2.a()
            }
            3 -> GoogleMapOptions()
            4 -> ij.d_2(ej.d_2(gf.c_2::class, arrayOf<Annotation>(bf.j_2(29))), 0)
            5 -> ij.d_2(bf.a_2(0), 0)
            6 -> ij.d_2(bf.b_2.a, 0)
            7 -> ij.d_2(ef.x_2.a, 0)
            8 -> ij.f0_2(ij.q1_2.a, jj.p_2.a, 1)
            9 -> ob.e6_2.a(wl.d0_2(15))
            10 -> StoreMapType.a()
            11 -> StoreSortType.a()
            12 -> z2.d_2(LinkedHashMap())
            // Index 13 yields null, so callers of this index must accept a null result.
            13 -> null
            // Indexes 14 and 15 run identical code, and so do 18 and 19.
            14 -> ij.d_2(ze.v3_2.a, 0)
            15 -> ij.d_2(ze.v3_2.a, 0)
            16 -> ij.d_2(ze.q3_2.a, 0)
            17 -> ij.d_2(ze.v2_2.a, 0)
            18 -> k3.m_2.a()
            19 -> k3.m_2.a()
            // The four points are the corners of a 100 by 100 square, listed in order starting
            // from the origin.
            20 -> nb.ig_2.i(arrayOf(floatArrayOf(0.0f, 0.0f), floatArrayOf(100.0f, 0.0f), floatArrayOf(100.0f, 100.0f), floatArrayOf(0.0f, 100.0f)))
            // Indexes 21 through 27 return zero-filled arrays of length 4 or 2, created anew on
            // each call. Index 28 and any index outside 0 to 28, including negatives, go to the
            // ij.d_2 and ej.d_2 branches.
            21 -> FloatArray(4)
            22 -> FloatArray(2)
            23 -> FloatArray(2)
            24 -> FloatArray(4)
            25 -> FloatArray(4)
            26 -> FloatArray(2)
            27 -> FloatArray(2)
            28 -> ij.d_2(ze.n3_2.a, 0)
            else -> ej.d_2(ze.p1_2::class, emptyArray<Annotation>())
        }
        return result
    }
}
