/*
 * Builds a profile screen and a labelled row, and converts a t7.a_2 value into an l2.
 * ScreenContent reads three composition locals and registers a lifecycle effect. It then remembers
 * a SuspendTask built from the view model, dialog text resolver and navigator, launches it, and
 * shows CardScreenContent through NavScreens. LabeledValueRow puts a label and a value side by
 * side.
 */
package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.health.platform.client.proto.l2
import org.jetbrains.compose.resources.StringResource
import app.coroutines2.CardScreenContent
import app.dialogs.DialogTextUtils
import app.flow4.SuspendTask
import app.location.lifecycleEffectForActivity
import app.profile2.ProfileViewModel
import theme.Color2
import app.theme.TextStyles
import app.ui.navigation.MainNavigationKt
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun ScreenContent(
    viewModel: ProfileViewModel = koinViewModel()
) {
    val navigator = MainNavigationKt.sharedIconFactory.current
    val dialogMsg = DialogTextUtils.defaultResolver.current
    val dispatcher = d4.y1_2.i.current

    lifecycleEffectForActivity()

    // Keyed on all three inputs, so a new task is built only when one of them changes.
    val loadProfileTask = remember(viewModel, dialogMsg, navigator) {
        SuspendTask(viewModel, dialogMsg, navigator)
    }

    // With Unit as its key, the effect launches when the screen enters composition and does not
    // restart on recomposition.
    LaunchedEffect(Unit, loadProfileTask)
    NavScreens.showContent(viewModel, Color2.screenColor) {
        CardScreenContent(dispatcher, viewModel, dialogMsg)
    }
}

@Composable
fun LabeledValueRow(label: StringResource, value: String?) {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(26.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fixed 64.dp width with end alignment lines labels up against the value column.
        Text(
            label.asString(),
            Modifier.size(64.dp),
            color = Color2.labelColor,
            textAlign = TextAlign.End,
            style = TextStyles.labelStyle
        )
        // weight(1f) gives the value the remaining width, and a null value shows as an empty
        // string.
        Text(
            value.orEmpty(),
            Modifier.weight(1f),
            color = Color2.valueColor,
            style = TextStyles.valueStyle
        )
    }
}

fun t7.a_2.toHealthProto(): l2 {
    val builder = l2.s()
        .apply {
            // The optional fields a and c are written only when non-null, while b is always
            // written.
            this@toHealthProto.a?.let {
                c()
                // a is written as epoch milliseconds.
                l2.p(X, it.toEpochMilli())
            }
            val toEpochMilli = this@toHealthProto.b.toEpochMilli()
            c()
            l2.q(X, toEpochMilli)
            this@toHealthProto.c?.let {
                c()
                // c is written in its string form.
                l2.r(X, it.toString())
            }
        }
    return builder.a()
}
