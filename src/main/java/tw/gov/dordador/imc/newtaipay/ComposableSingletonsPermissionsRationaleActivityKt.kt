/*
 * Builds the screen that explains why health data access is requested, as three cached composable
 * lambdas. The outermost wraps its content in NewTaipeiTheme, the middle fills the screen with a
 * Surface in the surface color kept clear of the status and navigation bars, and the innermost
 * shows one padded paragraph of text. Each lambda reaches the next through this object's fields,
 * so the chain is built once and reused on every composition.
 */
package tw.gov.dordador.imc.newtaipay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tw.gov.dordador.imc.newtaipay.ui.base.theme.NewTaipeiTheme
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface

@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsPermissionsRationaleActivityKt {
    /**
     * Innermost content: the rationale text, placed inside the Surface built below.
     */
    internal val `lambda$-151866664`: Function2<Composer, Int, Unit> = composableLambdaInstance(-151866664, false, object : Function2<Composer, Int, Unit> {
        override fun invoke(
            `$composer`: Composer,
            `$changed`: Int
        ) {
            sourceInformation(`$composer`, "C35@1279L252:PermissionsRationaleActivity.kt#qkx6nn")
            // This lambda captures no outer values, so skipping it when $changed reports unchanged
            // inputs always leaves the same text on screen.
            if (`$composer`.shouldExecute((`$changed` and 3) != 2, `$changed` and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -151866664, `$changed`, -1,
                        "tw.gov.dordador.imc.newtaipay.ComposableSingletons\$PermissionsRationaleActivityKt.lambda\$-151866664.<anonymous> (PermissionsRationaleActivity.kt:35)")
                }
                // Fills the width and pads 24 dp on every side. The Chinese string is joined from
                // three literals and tells the user that data from Google's Health Connect app is
                // used to track health and fitness and personalize the experience.
                Text(
                    modifier = Modifier.fillMaxWidth().padding(24.dp),
                    text = "導入Google「Health Connect」應用程式中的資料，" +
                        "協助您追蹤自身健康和健身狀況，" +
                        "並提供個人化的體驗。")
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                `$composer`.skipToGroupEnd()
            }
        }
    }) as Function2<Composer, Int, Unit>
    /**
     * Middle layer: a full-screen Surface that hosts the text lambda.
     */
    internal val `lambda$-600135533`: Function2<Composer, Int, Unit> = composableLambdaInstance(-600135533, false, object : Function2<Composer, Int, Unit> {
        override fun invoke(
            `$composer`: Composer,
            `$changed`: Int
        ) {
            sourceInformation(`$composer`, "C27@975L574:PermissionsRationaleActivity.kt#qkx6nn")
            if (`$composer`.shouldExecute((`$changed` and 3) != 2, `$changed` and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -600135533, `$changed`, -1,
                        "tw.gov.dordador.imc.newtaipay.ComposableSingletons\$PermissionsRationaleActivityKt.lambda\$-600135533.<anonymous> (PermissionsRationaleActivity.kt:27)")
                }

                // The background modifier comes before the bar paddings, so the surface color
                // covers the area under the system bars while the content is kept inside them.
                Surface(
                    modifier = Modifier.fillMaxSize().background(surface).navigationBarsPadding().statusBarsPadding(),
                    color = surface,
                    content = ComposableSingletonsPermissionsRationaleActivityKt.`lambda$-151866664`)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                `$composer`.skipToGroupEnd()
            }
        }
    }) as Function2<Composer, Int, Unit>
    /**
     * Outermost layer and entry point of the chain; it applies the theme around the middle lambda.
     */
    internal val `lambda$2004148433`: Function2<Composer, Int, Unit> = composableLambdaInstance(2004148433, false, object : Function2<Composer, Int, Unit> {
        override fun invoke(
            `$composer`: Composer,
            `$changed`: Int
        ) {
            sourceInformation(`$composer`, "C26@942L621:PermissionsRationaleActivity.kt#qkx6nn")
            if (`$composer`.shouldExecute((`$changed` and 3) != 2, `$changed` and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        2004148433, `$changed`, -1,
                        "tw.gov.dordador.imc.newtaipay.ComposableSingletons\$PermissionsRationaleActivityKt.lambda\$2004148433.<anonymous> (PermissionsRationaleActivity.kt:26)")
                }
                // The middle lambda is read from this object at composition time rather than
                // captured, so every composition passes the same instance.
                NewTaipeiTheme(
                    ComposableSingletonsPermissionsRationaleActivityKt.`lambda$-600135533`, `$composer`, 6)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                `$composer`.skipToGroupEnd()
            }
        }
    }) as Function2<Composer, Int, Unit>
}
