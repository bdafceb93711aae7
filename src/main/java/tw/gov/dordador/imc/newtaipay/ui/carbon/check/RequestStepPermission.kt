/*
 * Asks the health app for step-read permission and stores the returned answer in the view model's
 * flag.
 */
package tw.gov.dordador.imc.newtaipay.ui.carbon.check

import tw.gov.dordador.imc.newtaipay.utils.health.HealthDataType

suspend fun requestStepPermission(viewModel: CarbonCheckViewModel) {
    viewModel.health
        .requestAuthorization(listOf(HealthDataType.Steps), emptyList())
        .onSuccess {
            // A failed request leaves the flag unchanged.
            viewModel.isStepPermissionGranted = it
        }
}
