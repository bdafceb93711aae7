/*
 * Pops the navigation back stack on every emitted value, whether it is true or false.
 */
package tw.gov.dordador.imc.newtaipay.ui.member.verify

import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.FlowCollector

internal class MemberOTPVerifyPopBackCollector(private val navController: NavHostController) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        navController.popBackStack()
    }
}
