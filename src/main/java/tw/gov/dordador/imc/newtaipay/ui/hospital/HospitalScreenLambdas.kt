/*
 * Holds reusable composable lambdas for the hospital screen: two lazy-list spacer items, each 86
 * dp tall, and a preview that builds HospitalScreen with a new HospitalViewModel.
 */
package tw.gov.dordador.imc.newtaipay.ui.hospital

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object HospitalScreenLambdas {
    /**
     * The LazyItemScope receiver lets these lambdas be passed directly as item content in a
     * LazyColumn or LazyRow.
     */
    val spacerItem240:@Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(86.dp)) }
    val spacerItem275: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(86.dp))}
    val hospitalScreenPreview:@Composable () -> Unit = {
        HospitalScreen(model = HospitalViewModel())
    }
}
