/*
 * Keeps reusable composable lambdas for the push screen as fixed values, so each is created once
 * and shared instead of rebuilt.
 */
package tw.gov.dordador.imc.newtaipay.ui.push

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletons {
    internal object PushScreenKt {
        /**
         * Adds 86 dp of blank space inside a lazy list item; spacerItem2 draws the same height.
         */
        val spacerItem1: @Composable LazyItemScope.() -> Unit = {
            Spacer(modifier = Modifier.height(86.dp))
        }

        val spacerItem2: @Composable LazyItemScope.() -> Unit = {
            Spacer(modifier = Modifier.height(86.dp))
        }

        /**
         * Each preview builds a fresh PushViewModel whenever it runs.
         */
        val pushListPreview: @Composable () -> Unit = {
            PushListView(viewModel = PushViewModel())
        }

        val pushEditPreview: @Composable () -> Unit = {
            PushEditView(viewModel = PushViewModel())
        }
    }
}
