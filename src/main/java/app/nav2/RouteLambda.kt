/*
 * Maps each selector to one small callback and runs it on the single argument p1. The callbacks
 * cover navigation back-stack options, grid spans and scroll state, fade transitions, registering
 * the five MainRoute screens in a nav graph, date-time format patterns, and storing strings under
 * named keys. Selectors 2 and 17 each build a second instance, with selectors 3 and 18, and pass
 * it as their popUpTo block, so each pair must change together. Every branch casts p1 to the type
 * it expects, so a selector paired with the wrong argument type throws ClassCastException.
 */
package app.nav2

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.navigation.compose.BackStackEntryIdViewModel
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import app.format.ContentTypes
import app.lambda2.KClassName
import app.pwd.forget.NavHostScope
import app.outline.Outlines
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.char
import tw.gov.dordador.imc.newtaipay.ui.main.MainRoute
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import kotlin.reflect.KClass

/**
 * Several small lambdas share this class; [selector] picks the body that runs.
 */
class RouteLambda(val selector: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (selector) {
        // A non-negative test: 0 yields true and -1 yields false.
        0 -> (p1 as Int) >= 0
        1 -> KClassName.nameOf(p1 as KClass<*>)
        2 -> {
            // Selector 3 sets inclusive, so navigation pops back through
            // RootRoute.IPassDepositTerms and removes that destination as well.
            val onSubmit = RouteLambda(3)
            (p1 as NavOptionsBuilder).popUpTo(
                RootRoute.IPassDepositTerms,
                onSubmit as PopUpToBuilder.() -> Unit
            )
        }

        3 -> {
            (p1 as PopUpToBuilder).inclusive = true
            Unit
        }

        4 -> {
            val scope = p1 as c4.m0_2
            val radius = scope.m0(6)
            val bits = radius.toRawBits()
            // The same value is packed into both the high and the low 32 bits.
            m3.d_2.j0(
                scope,
                k3.v_2.c,
                scope.c.h(),
                (bits.toLong() shl 32) or (bits.toLong() and 0xffffffffL)
            )
            Unit
        }

        // This spans two grid cells; selector 19 returns the same span.
        5 -> GridItemSpan(2)
        6 -> p1.let {
            val pair = it as List<*>
            // The list must hold two numbers, the first visible item index and its scroll offset,
            // so a list of 4 and 120 restores item 4 shifted by 120 pixels.
            LazyGridState((pair[0] as Number).toInt(), (pair[1] as Number).toInt())
        }

        // Selectors 7 and 8 return constants that ignore p1.
        7 -> emptyList<Any?>()
        8 -> -1
        // The SavedStateHandle is created from the creation extras that p1 supplies.
        9 -> BackStackEntryIdViewModel((p1 as CreationExtras).createSavedStateHandle())
        10 -> (p1 as androidx.navigation.NavBackStackEntry).b0
        11 -> {
            val d = ((p1 as c1.t_2).c() as androidx.navigation.NavBackStackEntry).X as ComposeNavigator.Destination
            val drive = d.hierarchy
            // The hierarchy is walked but no entry yields a value, so the result is always null.
            for (i in drive) {
            }
            null
        }

        // Selector 12 returns the length of any CharSequence, and selector 13 the length of a
        // ContentTypes value's text.
        12 -> (p1 as CharSequence).length
        13 -> (p1 as ContentTypes).value.length
        // This is a half-second fade-in; selector 15 is the matching fade-out.
        14 -> fadeIn(tween(500))

        15 -> fadeOut(tween(500))

        16 -> {
            val scope = p1 as NavGraphBuilder

            // Each route is registered with an empty type map and no deep links, and renders its
            // matching NavHostScope content.
            scope.composable<MainRoute.Home>(emptyMap(), emptyList(), content = NavHostScope.Home)
            scope.composable<MainRoute.Member>(
                emptyMap(),
                emptyList(),
                content = NavHostScope.Member
            )
            scope.composable<MainRoute.Store>(emptyMap(), emptyList(), content = NavHostScope.Store)
            scope.composable<MainRoute.PointShop>(
                emptyMap(),
                emptyList(),
                content = NavHostScope.PointShop
            )
            scope.composable<MainRoute.Setting>(
                emptyMap(),
                emptyList(),
                content = NavHostScope.Setting
            )
            Unit
        }

        17 -> {
            // Selector 18 sets inclusive, so RootRoute.CarbonCheck is popped along with everything
            // above it.
            val onSubmit = RouteLambda(18)
            (p1 as NavOptionsBuilder).popUpTo(
                RootRoute.CarbonCheck,
                onSubmit as PopUpToBuilder.() -> Unit
            )
        }

        18 -> {
            (p1 as PopUpToBuilder).inclusive = true
            Unit
        }

        19 -> GridItemSpan(2)
        // This is a no-op body for callers that need an empty callback.
        20 -> Unit
        21 -> {
            // The pattern is year-month-day, then a literal T, then hour:minute:second.
            with(p1 as DateTimeFormatBuilder.WithDateTime) {
                year()
                char('-')
                monthNumber()
                char('-')
                dayOfMonth()
                char('T')
                hour()
                char(':')
                minute()
                char(':')
                second()
            }
            Unit
        }

        22 -> {
            // The fields match selector 21, but slashes separate the date parts and a space comes
            // before the time.
            with(p1 as DateTimeFormatBuilder.WithDateTime) {
                year()
                char('/')
                monthNumber()
                char('/')
                dayOfMonth()
                char(' ')
                hour()
                char(':')
                minute()
                char(':')
                second()
            }
            Unit
        }

        // Selectors 23 and 24 are standalone popUpTo blocks: 23 also removes the target
        // destination, while 24 keeps it.
        23 -> {
            (p1 as PopUpToBuilder).inclusive = true
            Unit
        }

        24 -> {
            (p1 as PopUpToBuilder).inclusive = false
            Unit
        }

        25 -> {
            (p1 as jj.i).e = true
            Unit
        }

        26 -> {
            // Selectors 26 to 28 and the else branch pass the string twice to
            // Outlines.storeChecked, under GOV_BIND_URL, SCHOOL_BIND_URL, REPORT_PHONE and
            // GARBAGE_URL respectively.
            val s = p1 as String
            Outlines.storeChecked(s, "it", "GOV_BIND_URL", s)
            Unit
        }

        27 -> {
            val s = p1 as String
            Outlines.storeChecked(s, "it", "SCHOOL_BIND_URL", s)
            Unit
        }

        28 -> {
            val s = p1 as String
            Outlines.storeChecked(s, "it", "REPORT_PHONE", s)
            Unit
        }

        else -> {
            val s = p1 as String
            Outlines.storeChecked(s, "it", "GARBAGE_URL", s)
            Unit
        }
    }
}
