/*
 * Suspending action that passes the location manager to the view model's askLocationAndFetchData.
 * It ignores the coroutine scope it is given.
 */
package tw.gov.dordador.imc.newtaipay.ui.store.map

import kotlinx.coroutines.CoroutineScope
import tw.gov.dordador.imc.newtaipay.utils.LocationManager

class LocationFetchAction(private val viewModel: StoreMapViewModel, private val locationManager: LocationManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.askLocationAndFetchData(locationManager)
    }
}
