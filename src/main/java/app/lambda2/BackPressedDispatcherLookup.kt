/*
 * Resolves the nearest OnBackPressedOwner from inside a composition by trying three sources in
 * order: the CompositionLocal, then tags on the current view and its ancestors, then the chain of
 * wrapped contexts. It returns null when all three miss.
 */
package app.lambda2

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import app.lifecycle.OnBackPressedOwner
import app.util.ViewHelper
import tw.gov.evneZo.android.R

internal object BackPressedDispatcherLookup {

    /** 安全版本：找不到 OnBackPressedOwner 時回傳 null，不會 throw. */
    val LocalSafeBackPressedDispatcherOwner =
        staticCompositionLocalOf<OnBackPressedOwner?> { null }

    @Composable
    fun currentBackPressedDispatcher(): OnBackPressedOwner? {
        // 1. 先試 CompositionLocal
        val official = LocalSafeBackPressedDispatcherOwner.current
        if (official != null) return official

        // 2. fallback: 從 View 的 tag 找
        val view = LocalView.current
        var v: View? = view
        while (v != null) {
            // The takeIf and as? pair skip a tag that holds any other type instead of failing on a
            // cast, so the walk moves on to the parent.
            val owner = v.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner)
                ?.takeIf { it is OnBackPressedOwner }
                as? OnBackPressedOwner
            if (owner != null) return owner
            // The walk stops when ViewHelper.parentOf gives null or anything that is not a View,
            // because as? turns it into null.
            v = ViewHelper.parentOf(v) as? View
        }

        // 3. fallback: 從 Context 一路往外找
        var ctx: Context? = LocalContext.current
        // A context that is not a ContextWrapper ends the loop without being tested as an
        // OnBackPressedOwner.
        while (ctx is ContextWrapper) {
            if (ctx is OnBackPressedOwner) return ctx
            ctx = ctx.baseContext
        }

        return null
    }
}
