/*
 * For kind 0, calls a(route, ...) on the argument with IndexedLambda(23); any other kind first
 * sets b to true and uses IndexedLambda(24).
 */
package app.location

import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import app.lambdas.IndexedLambda

class NavigateLambda(val route: RootRoute, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> { val dialog = p1 as p8.d0_2
                   dialog.a(route, IndexedLambda(23)) }
            else -> { val dialog = p1 as p8.d0_2
                      dialog.b = true
                      dialog.a(route, IndexedLambda(24)) }
        }
    }
}
