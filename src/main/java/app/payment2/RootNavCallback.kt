/*
 * Provides navigation callbacks for the root graph, picked by caseIndex. Case 0 reacts only to a
 * true cancel result. Case 1 opens the terms page. Case 2 adds two navigation list items. Case 3
 * configures navigation options. The last case opens the contact page. Each case casts its
 * argument, so a wrong type throws ClassCastException.
 */
package app.payment2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.navigation.NavListItem
import tw.gov.dordador.imc.newtaipay.model.TermsType
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

class RootNavCallback(val navigator: NavHostController, val caseIndex: Int) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (caseIndex) {
            0 -> {
                val cancelVerify = p0 as Boolean
                // A false result leaves navigation unchanged.
                if (cancelVerify) navigator.f()
            }
            1 -> {
                // Only the exact value of TermsType.USE opens the use terms; any other string
                // opens PRIVACY.
                val type = p0 as String
                navigator.navigate(
                    RootRoute.Terms(
                        if (type == TermsType.USE.value) TermsType.USE else TermsType.PRIVACY
                    )
                )
            }
            2 -> {
                val listScope = p0 as LazyListScope
                listScope.item { NavListItem(navigator, 2) }
                listScope.item { NavListItem(navigator, 3) }
            }
            3 -> {
                val navigate = p0 as NavOptionsBuilder
                // Pops back to the graph's start destination, and launchSingleTop avoids stacking
                // a duplicate top entry.
                navigate.popUpTo(navigator.graph.findStartDestination().id)
                navigate.launchSingleTop = true
            }
            else -> {
                // The cast only checks that the argument is a String; its value is not used.
                p0 as String
                navigator.navigate(RootRoute.ContactUs)
            }
        }
    }
}
