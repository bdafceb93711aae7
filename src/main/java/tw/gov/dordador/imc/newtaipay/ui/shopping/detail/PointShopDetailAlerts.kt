/*
 * Shows the not-enough-points system alert with a title and message taken from string resources;
 * when dialog is null, Kotlin's safe call skips the arguments too, so neither string is loaded.
 */
package tw.gov.dordador.imc.newtaipay.ui.shopping.detail

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_redeem_point_not_enough_subtitle
import briraren.composeapp.generated.resources.alert_redeem_point_not_enough_title
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType

/** 顯示點數不足的系統提示彈窗。 */
internal suspend fun showRedeemPointNotEnoughDialog(dialog: CustomDialog?) {
    // Suspends while each string resource is resolved, so callers must be in a coroutine.
    dialog?.showDialog(
        DialogType.SystemAlert(
            title = getString(Res.string.alert_redeem_point_not_enough_title),
            message = getString(Res.string.alert_redeem_point_not_enough_subtitle)
        )
    )
}
