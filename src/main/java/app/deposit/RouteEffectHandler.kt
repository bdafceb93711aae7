/*
 * Collects UiEffect values from a flow and turns each one into navigation or a queued dialog. emit
 * passes each value to handleEffect, which is suspend because getString loads resource text.
 * Reload and DDPay effects add a SystemAlert to the optional DialogQueue, and the iPass and
 * EasyCard effects navigate to RootRoute destinations. When the queue is null, dialog effects do
 * nothing, and any other effect type passes through without any action.
 */
package app.deposit

import androidx.navigation.NavHostController
import app.dialogs.DialogQueue
import app.dialogs.SystemAlert
import app.platform.openUrl
import app.resources.StringResources
import app.resources.HomeAndFilterStrings
import app.resources.cancel
import app.resources.reloadImage
import kotlinx.coroutines.flow.FlowCollector
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

class RouteEffectHandler(
    private val navigator: NavHostController,
    private val notifier: DialogQueue?
) : FlowCollector<UiEffect> {

    override suspend fun emit(value: UiEffect) {
        handleEffect(value)
    }

    private suspend fun handleEffect(effect: UiEffect) {
        when (effect) {

            is ReloadEffect -> {
                notifier?.addDialog(
                    SystemAlert(
                        message = getString(StringResources.reloadMessage.value),
                        title = getString(StringResources.reloadTitle.value),
                        image = reloadImage,
                    )
                )
            }

            is CheckIPassDeposit -> {
                // When needAgree is true the user goes to the terms screen first; when it is false
                // they go straight to the deposit screen.
                navigator.navigate(if (effect.needAgree) RootRoute.IPassDepositTerms else RootRoute.IPassDeposit)
            }

            is EasyCardRouteEffect -> {
                navigator.navigate(RootRoute.EasyCard)
            }

            is showDDPayDialog -> {
                // The URL is opened only from the OK callback, not when the dialog is added.
                notifier?.addDialog(
                    SystemAlert(
                        title = getString(StringResources.ddPayTitle.value),
                        cancelTitle = getString(cancel),
                        okTitle = getString(HomeAndFilterStrings.ddPayConfirm.value),
                        onOkClick = { openUrl(effect.url) }
                    )
                )
            }

        }
    }

}
