/*
 * Turns each EventDetailUiEvent into a screen action: a check-in success moves to the event
 * success route, and a location-permission request opens a system alert. The scope, navigation
 * controller, optional dialog and event data are all fixed when the collector is built, and emit
 * only reads them.
 */
package tw.gov.dordador.imc.newtaipay.ui.event.detail

import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_location_permission_subtitle
import briraren.composeapp.generated.resources.alert_location_permission_title
import briraren.composeapp.generated.resources.later
import briraren.composeapp.generated.resources.setting
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.model.EventDetailData
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.event.EventType
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.openAppSetting

/**
 * 收集 EventDetailUiEvent 事件
 *
 */
internal class EventDetailEventCollector(
    private val coroutineScope: CoroutineScope,
    private val navController: NavHostController,
    private val dialog: CustomDialog?,
    private val data: EventDetailData?,
) : FlowCollector<EventDetailUiEvent> {
    override suspend fun emit(value: EventDetailUiEvent) {
        when (value) {
            is EventDetailUiEvent.CheckInSuccess -> {
                // The first EventType whose typeIndex equals the event data's type is chosen; when
                // no entry matches, EventType.QA is used instead.
                val eventType = EventType.entries.find {
                    data?.type == it.data.typeIndex
                }
                // The prize carried by the event goes to the success route together with the
                // resolved type.
                navController.navigate(RootRoute.EventSuccess(eventType ?: EventType.QA, value.data))
            }

            EventDetailUiEvent.ShowLocationPermissionDialog -> {
                // Launching here lets emit return at once rather than suspend while the strings
                // load and the dialog is shown.
                coroutineScope.launch {
                    // When dialog is null, nothing is shown; "later" only closes the alert, while
                    // the settings button opens the app's system settings.
                    dialog?.showDialog(
                        DialogType.SystemAlert(
                            title = getString(Res.string.alert_location_permission_title),
                            message = getString(Res.string.alert_location_permission_subtitle),
                            okTitle = getString(Res.string.setting),
                            cancelTitle = getString(Res.string.later),
                            onCancelClick = {},
                            onOkClick = { openAppSetting() },
                        )
                    )
                }
            }
        }
    }
}
