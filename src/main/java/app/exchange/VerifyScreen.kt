/*
 * Shows the points card screen for a VerifyViewModel and turns its error events into alert
 * dialogs. A CommonVerifyData result saved in navigation state under "verifiedResult" is decoded
 * and handed to checkVerified in the view model's scope. One LaunchedEffect collects eventFlow
 * while the screen is composed, mapping each error kind to a titled alert with finish set.
 */
package app.exchange

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.viewModelScope
import app.api.NetworkServices
import app.dialogs.alertDialog
import app.points.CardScreenParts
import app.ui.navigation.ObserveSavedStateResult
import app.ui.navigation.navController
import app.ui.theme.BackgroundColor
import app.ui5.ShowContent
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import tw.gov.dordador.imc.newtaipay.model.CommonVerifyData

@Composable
fun VerifyScreen(viewModel: VerifyViewModel = koinViewModel()) {
    val nav = navController.current
    val coroutineScope = rememberCoroutineScope()
    val alert = alertDialog.current

    // Result handed back by the verification screen, parsed as CommonVerifyData
    nav.ObserveSavedStateResult("verifiedResult") {
        // Bad or mismatched JSON becomes null, so checkVerified is skipped instead of the observer
        // throwing.
        try {
            NetworkServices.json.decodeFromString(CommonVerifyData.serializer(), it)
        } catch (t: Exception) {
            null
        }?.let {
            viewModel.viewModelScope.launch { viewModel.checkVerified(it) }
        }
    }

    // Keyed on Unit so collection starts once and stops only when the screen leaves composition.
    LaunchedEffect(Unit) {
        val label = ::LabelTextErrorCallback

        // ServiceError titles use "200" plus the code, e.g. code 5 gives "2005"; only
        // UnverifiedError sets clearSkip.
        viewModel.eventFlow.collect { event: Event ->
            when (event) {
                is Event.ErrorEvent.UnverifiedError ->
                    alert.show(
                        title = label("驗證失敗", "016"),
                        OptionsInfo("無法換算點數，連線已逾時，請重新掃碼，或請改由總務處集點", finish = true, clearSkip = true)
                    )
                is Event.ErrorEvent.NetworkError ->
                    alert.show(
                        title = label("網路發生不知名錯誤", "101"),
                        OptionsInfo("請確認網路", finish = true, clearSkip = false)
                    )
                is Event.ErrorEvent.ServiceError ->
                    alert.show(
                        title = label(event.message, "200${event.code}"),
                        OptionsInfo(message = event.message, finish = true, clearSkip = false)
                    )
            }
        }
    }

    ShowContent(viewModel, background = BackgroundColor, content = {
        CardScreenParts(viewModel, nav)
    })
}
