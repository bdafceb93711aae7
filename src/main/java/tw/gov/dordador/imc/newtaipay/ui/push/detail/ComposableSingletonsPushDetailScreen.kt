package tw.gov.dordador.imc.newtaipay.ui.push.detail

import androidx.compose.runtime.Composable

// Detail screen for id 0 backed by a fresh view model
internal val pushDetailScreenLambda: @Composable () -> Unit = {
    PushDetailScreen(0, PushDetailViewModel())
}
