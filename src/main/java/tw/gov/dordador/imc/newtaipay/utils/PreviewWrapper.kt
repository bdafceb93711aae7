/*
 * Wraps preview content in the app theme and supplies the dialog and root navigation controller
 * locals that app screens read, so a screen can render in a preview without a running activity or
 * navigation host.
 */
package tw.gov.dordador.imc.newtaipay.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.navigation.compose.rememberNavController
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.LocalCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.nav.LocalRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.NewTaipeiTheme

/**
 * Preview 包裝器
 */
@Composable
fun PreviewWrapper(content: @Composable () -> Unit) {
    // remember keeps one CustomDialog across recompositions of the preview, and
    // rememberNavController gives the preview its own controller.
    NewTaipeiTheme {
        // 提供 LocalCustomDialog 與 LocalRootNavController 給預覽內容使用
        CompositionLocalProvider(
            LocalCustomDialog provides remember { CustomDialog() },
            LocalRootNavController provides rememberNavController()
        ) {
            content()
        }
    }
}
