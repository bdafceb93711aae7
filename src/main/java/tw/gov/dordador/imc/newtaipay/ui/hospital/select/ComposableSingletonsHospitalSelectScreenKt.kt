/*
 * Holds reusable composable lambdas: a preview showing HospitalSelectScreen with a new
 * HospitalSelectViewModel, and two identical 86 dp vertical spacers.
 */
package tw.gov.dordador.imc.newtaipay.ui.hospital.select

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsHospitalSelectScreenKt {
    val hospitalSelectScreenPreview: @Composable () -> Unit = {
        HospitalSelectScreen(HospitalSelectViewModel())
    }
    /**
     * This matches spacerItem's height but is a separate value because lazy grid and lazy list
     * items need different receiver scopes.
     */
    val spacerGridItem: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(Modifier.height(86.dp))
    }
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(86.dp))
    }
}
