package tw.gov.dordador.imc.newtaipay.ui.member

import androidx.compose.runtime.Composable

internal object ComposableSingletonsMemberScreen {
    val `lambda$-710922944`: @Composable (dismiss: () -> Unit) -> Unit = { dismiss ->
        CarrierDialogView(dismiss)
    }

    /**
     * Creates a new MemberViewModel each time this lambda runs.
     */
    val `lambda$-548925378`: @Composable () -> Unit = {
        MemberScreen(MemberViewModel())
    }
}
