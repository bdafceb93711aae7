package tw.gov.dordador.imc.newtaipay

import android.os.Bundle
import app.bridge.ScanResultDefinitions
import app.lambda2.ComposeViewSetup
import app.lifecycle.ComponentHost

class PermissionsRationaleActivity : ComponentHost() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shows only the ScanResultDefinitions.content composable; no other setup happens here.
        ComposeViewSetup.setContent(this, ScanResultDefinitions.content)
    }
}
