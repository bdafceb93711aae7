/*
 * Marks the current activity's window as secure while the calling composable's lifecycle owner is
 * started, and clears the flag when it stops, so screenshots and screen recording are blocked only
 * during that span. ComposableLifeCycle passes every event of the owner to a callback. It adds its
 * observer when it enters composition and removes it on disposal or when the owner changes.
 */
package tw.gov.dordador.imc.newtaipay.utils

import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import tw.gov.dordador.imc.newtaipay.MainApplication

@Composable
fun ProtectedView() {

    // If no activity is held, both flag calls below are skipped.
    val activity = MainApplication.instance.appManager.activity

    ComposableLifeCycle { _, event ->
        when (event) {
            Lifecycle.Event.ON_START -> {
                activity?.window?.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
            }

            Lifecycle.Event.ON_STOP -> {
                // Clearing on stop keeps screens shown afterwards from staying secure.
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }

            else -> {
                // Do nothing.
            }
        }

    }

}

// Capture all composable lifecycle events
@Composable
fun ComposableLifeCycle(
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit
) {
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { source, event -> onEvent(source, event) }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
