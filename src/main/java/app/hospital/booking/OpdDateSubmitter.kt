/*
 * Collects booked-date results from a flow and shows a success alert with the registration number.
 * The alert's confirm action is a RootRouteCallback on the nav controller. With no dialog queue,
 * each result is dropped.
 */
package app.hospital.booking

import androidx.navigation.NavHostController
import app.tasks.CoroutineLauncher
import app.resources.AlertStrings
import app.ui2.RootRouteCallback
import app.dialogs.DialogQueue
import app.dialogs.SuccessAlert
import kotlinx.coroutines.flow.FlowCollector
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.model.BookOPDDate

class OpdDateSubmitter(private val service: NavHostController, private val resultSink: DialogQueue?) : FlowCollector<BookOPDDate> {
    suspend fun submitDate(dateResult: BookOPDDate) {
        // A null queue returns before any strings are loaded or an alert is built.
        val results = this.resultSink ?: return
        val regNumber = SuccessAlert(
            getString(AlertStrings.bookingCompleteMessage.value, dateResult.regNumber),
            getString(AlertStrings.bookingCompleteTitle.value),
            okTitle = getString(CoroutineLauncher.okText()),
            onConfirm = RootRouteCallback(service, 11)
        )
        results.show(regNumber)
    }

    override suspend fun emit(value: BookOPDDate): Unit {
        submitDate(value)
    }
}
