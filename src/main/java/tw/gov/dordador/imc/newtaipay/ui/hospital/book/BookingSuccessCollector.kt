/*
 * Shows a success dialog for each booking result that arrives on a flow. It formats the title with
 * the booking's registration number. The confirm button calls backTo(RootRoute.Hospital) on the
 * given controller. When no dialog host is supplied, the result is dropped with no dialog and no
 * navigation.
 */
package tw.gov.dordador.imc.newtaipay.ui.hospital.book

import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.FlowCollector
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_hospital_booking_success_subtitle
import briraren.composeapp.generated.resources.alert_hospital_booking_success_title
import briraren.composeapp.generated.resources.confirm
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.model.BookOPDDate
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.backTo

internal class BookingSuccessCollector(
    private val dialog: CustomDialog?,
    private val navController: NavHostController
) : FlowCollector<BookOPDDate> {
    /**
     * getString is the suspending resource lookup, so strings resolve inside the collector's
     * coroutine. The title resource takes regNumber as its format argument.
     */
    override suspend fun emit(value: BookOPDDate) {
        dialog?.showDialog(
            DialogType.SuccessAlert(
                title = getString(Res.string.alert_hospital_booking_success_title, value.regNumber),
                message = getString(Res.string.alert_hospital_booking_success_subtitle),
                okTitle = getString(Res.string.confirm),
                onOkClick = { navController.backTo(RootRoute.Hospital) }
            )
        )
    }
}
