package tw.gov.dordador.imc.newtaipay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.LocalCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.ShowingDialog
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.NewTaipeiTheme
import tw.gov.dordador.imc.newtaipay.ui.root.RootScreen

/**
 * The whole app: the root nav controller and the dialog host are provided to every screen, and
 * the queued dialogs are drawn before the root navigation graph.
 */
@Composable
fun App(navController: NavHostController = rememberNavController()) {
    val customDialog = remember { CustomDialog() }
    CompositionLocalProvider(
        localRootNavController provides navController,
        LocalCustomDialog provides customDialog,
    ) {
        NewTaipeiTheme {
            ShowingDialog()
            RootScreen()
        }
    }
}
