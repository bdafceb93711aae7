/*
 * Defines a Compose preview lambda that renders HospitalBookingScreen in Department mode with
 * fixed sample booking data and a new HospitalBookingViewModel.
 */
package tw.gov.dordador.imc.newtaipay.ui.hospital.book

import androidx.compose.runtime.Composable
import tw.gov.dordador.imc.newtaipay.model.HospitalBookingData
import tw.gov.dordador.imc.newtaipay.ui.hospital.HospitalBookingType

internal object ComposableSingletonsHospitalBookingScreenKt {
    /**
     * The view model is constructed inside the lambda, so each invocation gets a fresh instance
     * and no preview state carries over.
     */
    val hospitalBookingScreenPreview: @Composable () -> Unit = {
        HospitalBookingScreen(
            HospitalBookingType.Department,
            HospitalBookingData(
                "",
                "聯合醫院-板橋院區",
                "",
                "心血管外科"
            ),
            HospitalBookingViewModel()
        )
    }
}
