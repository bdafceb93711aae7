package app.api

import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.material3.internal.ParentSemanticsNode
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.datastore.core.CorruptionException
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.pellalix.kmpnotifier.permission.AndroidPermissionUtil
import com.pellalix.kmpnotifier.permission.PermissionUtil
import kotlinx.serialization.json.JsonBuilder
import app.nav2.JsTokens
import app.ui.draw.o_2
import app.ui.draw.v_2
import app.flow3.Flag
import values.JsValue

// Single-argument lambda bodies, selected by [_dispatch].
class SwitchFunction1(@JvmField val _dispatch: Int) : (Any?) -> Any? {

    /**
     * Both arguments are discarded; the result is always branch 17, which returns `Unit` for any
     * input.
     */
    constructor(value: Int, owner: o_2) : this(17)

    override fun invoke(p1: Any?): Any? = when (_dispatch) {
        0 -> true
        1 -> GridItemSpan(2)
        // Uses branch 3 as the `popUpTo` block, so navigation pops up to destination id 0
        // inclusively.
        2 -> {
            @Suppress("UNCHECKED_CAST")
            val v = SwitchFunction1(3) as (PopUpToBuilder.() -> Unit)
            (p1 as NavOptionsBuilder).popUpTo(0, v)
        }
        3 -> { (p1 as PopUpToBuilder).inclusive = true; Unit }
        4 -> { o2.c_2.a; Unit }
        5 -> {
            val node = p1 as ParentSemanticsNode
            node.l0 = false
            c4.p_2.p(node)
            false
        }
        6 -> AndroidPermissionUtil.b(p1 as Boolean?)
        7 -> AndroidPermissionUtil.a(p1 as Boolean?)
        8 -> PermissionUtil.a(p1 as Boolean?)
        9 -> PermissionUtil.b(p1 as Boolean?)
        // Yields a two-element list: the key, then the value.
        10 -> { val e = p1 as Map.Entry<*, *>; listOf(e.key as JsValue, e.value as JsValue) }
        11 -> (p1 as Flag).value.toString()
        // For example, `("a", 1)` gives `"a=1"`, while `("a", null)` gives just `"a"`.
        12 -> {
            val c = p1 as Pair<*, *>
            val k = c.first as String; val v = c.second; if (v != null) "$k=$v" else k
        }
        13 -> {
            val builder = p1 as JsonBuilder
            builder.e = true
            builder.c = true
            builder.b = false
            builder.g = true
            Unit
        }
        14 -> (p1 as GraphicsLayerScope).e(1)
        // The cast still runs, so a non-Int argument throws, but the result is always null.
        15 -> null.also { p1 as Int }
        // Both numbers are truncated to Int; a list with fewer than two elements throws
        // `IndexOutOfBoundsException`.
        16 -> { val l = p1 as List<*>; v_2((l[0] as Number).toInt(), (l[1] as Number).toInt()) }
        17 -> Unit
        // Unwraps one level only; a `Context` that is not a `ContextWrapper` gives null. Branch 19
        // is identical.
        18 -> (p1 as Context).let { if (it is ContextWrapper) it.baseContext else null }
        19 -> (p1 as Context).let { if (it is ContextWrapper) it.baseContext else null }
        20 -> p8.m_2()
        21 -> (p1 as p8.u_2).Y
        22 -> (p1 as p8.u_2).let {
            if (it is p8.w_2) {
                val nodes = it.b0
                nodes.a(nodes.c)
            } else null
        }
        23 -> { (p1 as NavOptionsBuilder).launchSingleTop = true; Unit }
        // Logs the exception, then returns `sd.h_2.b` in place of the unreadable data.
        24 -> { val e = p1 as CorruptionException; Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", e); sd.h_2.b }
        25 -> { val m = p1 as MatchResult
            // Turns a \u{...} escape above the BMP into its surrogate pair.
            val i = m.value.removePrefix("\\u").removePrefix("{").removeSuffix("}").toInt(16) - 65536
            val hi = i / 1024 + 55296
            val lo = i % 1024 + 56320
            "" + Char(hi) + Char(lo) }
        26 -> { val m = p1 as MatchResult
            val c = m.value.removePrefix("\\u").removePrefix("{").removeSuffix("}").toInt(16)
            (if (c in JsTokens.newlineCodes) '\n' else Char(c)).toString() }
        // Branch 27 tests for negative and 28 for non-positive. Every index outside 0 to 28, such
        // as 29 or -1, falls through to the strictly-positive test.
        27 -> (p1 as Int) < 0
        28 -> (p1 as Int) <= 0
        else -> (p1 as Int) > 0
    }
}
