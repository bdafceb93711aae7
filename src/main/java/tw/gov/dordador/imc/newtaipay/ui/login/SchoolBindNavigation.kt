/*
 * Opens the school-account binding page in the WebView route, following the same steps as the
 * government flow but with a different title resource and stored URL.
 */
package tw.gov.dordador.imc.newtaipay.ui.login

import androidx.navigation.NavHostController
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.school_account
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.AppConfig
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager

/**
 * 行為同 [GovBindNavigation]，
 * 但使用 [PreferenceManager.schoolBindUrl] 的設定值。
 */
class SchoolBindNavigation(private val navController: NavHostController) {

    suspend fun run() {
        // The OAuth id is concatenated directly, so schoolBindUrl must already end with the text
        // that should precede the id.
        navController.navigate(RootRoute.WebView(
            title = getString(Res.string.school_account),
            url = PreferenceManager.schoolBindUrl + AppConfig.OAUTH_ID
        ))
    }
}
