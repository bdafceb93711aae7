package tw.gov.dordador.imc.newtaipay.ui.root

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tw.gov.dordador.imc.newtaipay.ui.login.LoginScreen
import tw.gov.dordador.imc.newtaipay.ui.main.MainScreen

// What a deep link shows when it names no page of its own: the main screen.
@Composable
internal fun DeepLinkHomePage() {
    MainScreen()
}

// What a deep link to a page that needs a login shows to a signed-out user: the login page.
@Composable
internal fun DeepLinkLoginPage() {
    LoginScreen()
}

// A shopping deep link with neither checkout nor detail_id: an empty screen.
@Composable
internal fun DeepLinkECPage() {
    Box(modifier = Modifier.fillMaxSize())
}
