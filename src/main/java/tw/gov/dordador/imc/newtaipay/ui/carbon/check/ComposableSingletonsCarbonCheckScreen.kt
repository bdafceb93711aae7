/*
 * Holds two fixed composable lambdas: one shows the update-version view and one shows the carbon
 * check view.
 */
package tw.gov.dordador.imc.newtaipay.ui.carbon.check

import androidx.compose.runtime.Composable

object ComposableSingletonsCarbonCheckScreen {
    val updateVersionViewLambda: @Composable () -> Unit = @Composable {
        UpdateVersionView()
    }
    val carbonCheckViewLambda: @Composable () -> Unit = @Composable {
        // Each run builds a new view model instance.
        CarbonCheckView(
            CarbonCheckViewModel()
        )
    }
}
