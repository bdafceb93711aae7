/*
 * The mode is fixed per instance and selects the direction on each call: mode 0 casts its argument
 * to String, fills an r1_2 builder with it and wraps the result in a Permission. Every other mode
 * casts to Permission and returns q() on its X. An argument of the wrong type throws
 * ClassCastException.
 */
package app.permission.client

import androidx.health.platform.client.permission.Permission
import androidx.health.platform.client.proto.r1_2

/** Converts a permission string to a [Permission] (mode 0) or a [Permission] back (other modes). */
class PermissionConverter(@JvmField val mode: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                val s = (p1 as String)
                val builder = r1_2.r()
                builder.c()
                r1_2.p(builder.X as r1_2, s)

                val proto = builder.a() as r1_2
                Permission(proto)
            }
            else -> {
                val s = p1 as Permission
                return s.X.q()
            }
        }
    }

    /**
     * Shared ready-made instances for the two directions.
     */
    companion object {
        @JvmField
        val toPermission = PermissionConverter(0)

        @JvmField
        val fromPermission = PermissionConverter(1)
    }
}
