/*
 * Collects a Boolean flow and pops the navigation back stack on each true value, ignoring false
 * values.
 */
package tw.gov.dordador.imc.newtaipay.ui.binding.esg

import androidx.navigation.NavHostController

import kotlinx.coroutines.flow.FlowCollector

internal class IPassESGScreenCollector<T>(private val navController: NavHostController) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) navController.popBackStack()
    }
}
