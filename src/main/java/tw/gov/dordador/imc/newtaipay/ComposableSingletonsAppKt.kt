/*
 * Holds one cached composable lambda, built once when this object is first used, that emits
 * ShowingDialog and then RootScreen each time it is composed.
 */
package tw.gov.dordador.imc.newtaipay

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.ShowingDialog
import tw.gov.dordador.imc.newtaipay.ui.root.RootScreen

@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsAppKt {
    /**
     * composableLambdaInstance wraps the body under the given key, and the tracer below reports
     * the same key.
     */
    internal val `lambda$-695782022`: Function2<Composer, Int, Unit> = composableLambdaInstance(-695782022, false, object : Function2<Composer, Int, Unit> {
        override fun invoke(
            `$composer`: Composer,
            `$changed`: Int
        ) {
            sourceInformation(`$composer`, "C91@4007L15,92@4039L12:App.kt#qkx6nn")
            // The low two bits of $changed tell whether the caller's inputs may have changed. When
            // they may not and skipping is allowed, skipToGroupEnd keeps the previous output
            // instead of running the body.
            if (`$composer`.shouldExecute((`$changed` and 3) != 2, `$changed` and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -695782022, `$changed`, -1,
                        "tw.gov.dordador.imc.newtaipay.ComposableSingletons\$AppKt.lambda\$-695782022.<anonymous> (App.kt:91)")
                }
                ShowingDialog(`$composer`, 0)
                RootScreen(null, `$composer`, 0,1)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                `$composer`.skipToGroupEnd()
            }
        }
    }) as Function2<Composer, Int, Unit>
}
