/*
 * Keeps composable lambdas as singleton values so each is built once and reused. Two lambdas show
 * the push list and edit views, each handed a newly constructed PushViewModel, and two add an 86
 * dp spacer inside a lazy list.
 */
package tw.gov.dordador.imc.newtaipay.ui.push

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsPushScreen {
    val PushListViewLambda: @Composable () -> Unit = {
        PushListView(PushViewModel())
    }

    val PushEditViewLambda: @Composable () -> Unit = {
        PushEditView(PushViewModel())
    }

    val pushSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(86.dp))
    }

    /**
     * Same 86 dp height as pushSpacerItem, kept as a separate value.
     */
    val pushSpacerItemSecond: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(86.dp))
    }
}
