/*
 * No-argument action that pops the navigation back stack; the Boolean that popBackStack returns is
 * ignored.
 */
package tw.gov.dordador.imc.newtaipay.ui.scan

import androidx.navigation.NavHostController

internal class PopBackStackAction(
	private val navController: NavHostController
) : Function0<Unit> {
	override fun invoke() {
		navController.popBackStack()
	}
}
