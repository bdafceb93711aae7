/*
 * Builds parameter descriptors and function declarations, and checks parameter lists for repeated
 * names. toFunctionDescriptor turns each supported lf.l_2 subtype into either an of.l5_2 built by
 * createNamedFunction or an of.c_2. checkParameterNames then walks such descriptors in order,
 * collecting every bound name in one set.
 */
package app.util

import java.util.LinkedHashSet

fun createNamedFunction(name: String, a: lf.l_2? = null, d: Boolean = false): of.l5_2 =
    of.l5_2(name, a, d)

fun createFunctionDeclaration(
    name: String,
    q: suspend lf.h1_2.(List<of.p3_2?>) -> of.p3_2?,
    vararg d: of.d_2,
): of.n0_2 {
    // The vararg descriptors become one list for the of.o0_2 body and a second list, with the same
    // elements, that is stored on the returned declaration.
    val i = d.toList()
    val vars = i.toList()
    val o = of.o0_2(q, i, null)
    val m = lf.m_2(o)

    return of.n0_2(name, vars, m)
}

fun lf.l_2.toFunctionDescriptor(): of.d_2 {
    val l1 = this
    when (l1) {
        is nf.u1_2 -> return createNamedFunction(l1.c)
        is nf.n2_2 -> {
            // The wrapped value is converted recursively and must yield a named descriptor; its
            // name and a are kept while d is forced to true.
            val d = l1.c.toFunctionDescriptor()
            if (d !is of.l5_2) throw of.q5_2("Invalid function declaration", null)
            return createNamedFunction(d.a, d.c, true)
        }
        is nf.h0_2 -> return createNamedFunction(l1.X, l1.Z)
        is nf.x0_2 -> return of.c_2(l1.c, l1.Y)
        is nf.o0_2,
        is nf.f2_2 -> return of.c_2(nf.c1_2.a(l1, null), null)
    }
    throw of.q5_2("Invalid function declaration", null)
}

fun checkParameterNames(d: ArrayList<of.d_2>, hoisted: Boolean) {
    val bindings = LinkedHashSet<String>()

    for (p in d) {
        when (p) {
            is of.c_2 -> {
                val l2 = p.a

                // A pattern may neither reuse an earlier name nor repeat a name within itself.
                if (l2.a().any { it in bindings } ||
                    l2.a().toSet().size != l2.a().size
                ) {
                    throw of.q5_2("Duplicate parameter name not allowed in this context", null)
                }
                bindings.addAll(l2.a())
            }

            is of.l5_2 -> {
                // Named entries are checked against earlier names only when hoisted is true, but
                // they are recorded in both cases. So names [x, y] followed by x pass when hoisted
                // is false and throw when it is true.
                if (hoisted && p.a in bindings) {
                    throw of.q5_2("Duplicate parameter name not allowed in this context", null)
                }
                bindings.add(p.a)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}

fun String.createSimpleParameter(): of.l5_2 =
    createNamedFunction(this, d = true)
