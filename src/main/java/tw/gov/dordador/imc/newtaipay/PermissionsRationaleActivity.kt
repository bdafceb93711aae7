/*
 * Activity that only renders a fixed paragraph of rationale text about importing health and
 * fitness data. The paragraph sits in a full-width Text with 24 dp padding, on a full-screen
 * surface inside the app theme. There is no state, input or navigation; the composable lambda is
 * handed to ComposeViewSetup as the activity's content.
 */
package tw.gov.dordador.imc.newtaipay

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lambda2.ComposeViewSetup
import tw.gov.dordador.imc.newtaipay.ui.base.theme.NewTaipeiTheme
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface

class PermissionsRationaleActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shows only the rationale text (the theme, a full-screen surface inset by the system bars,
        // the text); no other setup happens here.
        val content: @Composable () -> Unit = {
            NewTaipeiTheme {
                // background is applied before the system-bar paddings, so the surface color also
                // fills behind the status and navigation bars, while the inner content is inset.
                Surface(
                    modifier = Modifier.fillMaxSize().background(surface).navigationBarsPadding().statusBarsPadding(),
                    color = surface
                ) {
                    Text(
                        modifier = Modifier.fillMaxWidth().padding(24.dp),
                        text = "導入Google「Health Connect」應用程式中的資料，" +
                            "協助您追蹤自身健康和健身狀況，" +
                            "並提供個人化的體驗。")
                }
            }
        }
        // Built with the tracking flag false, unlike MainActivity's content lambda.
        ComposeViewSetup.setContent(this, composableLambdaInstance(2004148433, false, content))
    }
}
