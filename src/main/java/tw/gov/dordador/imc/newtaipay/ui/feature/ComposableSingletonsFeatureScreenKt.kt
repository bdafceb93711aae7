/*
 * Holds a stored composable lambda that renders FeatureScreen with its default arguments, for use
 * as a preview.
 */
package tw.gov.dordador.imc.newtaipay.ui.feature

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsFeatureScreenKt {
    var featureScreenPreview: @Composable (() -> Unit) = { FeatureScreen() }
}
