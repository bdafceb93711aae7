/*
 * Keeps two composable lambdas in one object, so each is built once and reused.
 */
package tw.gov.dordador.imc.newtaipay.ui.member

import androidx.compose.runtime.Composable

internal object ComposableSingletonsMemberScreen {
    val carrierDialogContent: @Composable (dismiss: () -> Unit) -> Unit = { dismiss ->
        CarrierDialogView(dismiss)
    }

    /**
     * Each run of this preview builds a fresh MemberViewModel, so no state carries between runs.
     */
    val memberScreenPreview: @Composable () -> Unit = {
        MemberScreen(MemberViewModel())
    }
}
