/*
 * Wraps a VehicleInfo and a VehicleViewModel as a no-argument callback. Kind 0 clears loading and
 * copies the plate number and type into the view model's state. Any other kind launches
 * deleteVehicle with the id as a string in viewModelScope.
 */
package app.vehicle

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.VehicleInfo

internal class VehicleInfoAction(
    private val viewModel: VehicleViewModel,
    private val info: VehicleInfo,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                viewModel.loading.value = false
                viewModel.plateNumber.value = info.carNo
                viewModel.vehicleType.value = info.type
            }
            else -> {
                val carId = info.id.toString()
                viewModel.viewModelScope.launch { viewModel.deleteVehicle(carId) }
            }
        }
    }
}
