/*
 * Asks the user to confirm a carbon reduction by showing an alert with the day's total steps and
 * the reduced kilograms. Confirming runs the update callback.
 */
package tw.gov.dordador.imc.newtaipay.ui.carbon

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.cancel
import briraren.composeapp.generated.resources.carbon_reduction_carbon_message
import briraren.composeapp.generated.resources.carbon_reduction_carbon_title
import briraren.composeapp.generated.resources.confirm
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.model.StepStatistics
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.utils.decimalsFormat

/**
 * Suspends because the title, message and button texts are all loaded through the resource
 * getString before the dialog is built.
 */
internal suspend fun showCarbonReductionDialog(
    dialog: CustomDialog?,
    statistics: StepStatistics,
    carbonReductionKg: Double,
    updateReduceCarbon: () -> Unit,
) {
    // Nothing shows when dialog is null. Only the OK button is wired to updateReduceCarbon; cancel
    // gets no callback here. The kilograms are formatted with decimalsFormat(2).
    dialog?.showDialog(
        DialogType.SystemAlert(
            title = getString(Res.string.carbon_reduction_carbon_title),
            message = getString(
                Res.string.carbon_reduction_carbon_message,
                statistics.dailyTotalSteps.toString(),
                carbonReductionKg.decimalsFormat(2)
            ),
            cancelTitle = getString(Res.string.cancel),
            okTitle = getString(Res.string.confirm),
            onOkClick = updateReduceCarbon
        )
    )
}
