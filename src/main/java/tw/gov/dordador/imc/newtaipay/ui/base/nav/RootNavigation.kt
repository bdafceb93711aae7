package tw.gov.dordador.imc.newtaipay.ui.base.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavHostController

/**
 * The root NavHostController, provided by App for every screen of the root graph. Reading it
 * outside App's provider throws.
 */
val localRootNavController = staticCompositionLocalOf<NavHostController> {
    error("No root NavHostController provided")
}

/**
 * Hands a result that another screen put under [key] into this controller's current back stack
 * entry (through previousBackStackEntry.savedStateHandle) to [onResult], once, and removes it.
 */
@Composable
fun <T> NavHostController.ObserveNavResult(key: String, onResult: (T) -> Unit) {
    val entry = currentBackStackEntry ?: return
    val result by entry.savedStateHandle.getStateFlow<T?>(key, null).collectAsState()
    LaunchedEffect(result) {
        result?.let {
            entry.savedStateHandle.remove<T>(key)
            onResult(it)
        }
    }
}
