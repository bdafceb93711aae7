/*
 * Opens the government-account binding page by pushing the app's WebView route with a localized
 * title.
 */
package tw.gov.dordador.imc.newtaipay.ui.login

import androidx.navigation.NavHostController
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.gov_account
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.AppConfig
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager

/**
 * 以 WebView 開啟 [PreferenceManager.govBindUrl]，
 * 網址後附上 [AppConfig.OAUTH_ID]。
 */
class GovBindNavigation(private val navController: NavHostController) {

    suspend fun run() {
        // The OAuth id is appended with no separator, so govBindUrl, read at call time, must
        // already end with the text that should come before it.
        navController.navigate(RootRoute.WebView(
            title = getString(Res.string.gov_account),
            url = PreferenceManager.govBindUrl + AppConfig.OAUTH_ID
        ))
    }
}
