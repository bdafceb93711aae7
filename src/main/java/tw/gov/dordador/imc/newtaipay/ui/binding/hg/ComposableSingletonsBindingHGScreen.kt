/*
 * Keeps two composable lambdas as single shared instances. Each is wrapped by
 * composableLambdaInstance under a fixed integer key and cast to a Function type that takes a
 * Composer and an Int. One draws an 86 dp Spacer as a lazy-list item, and the other shows
 * BindingHGScreen. The getters return the stored instances.
 */
package tw.gov.dordador.imc.newtaipay.ui.binding.hg

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsBindingHGScreen {
  private var spacerItem: Function3<LazyItemScope, Composer, Int, Unit> =
      composableLambdaInstance(
          1979886666, false,
          @Composable { _: LazyItemScope ->
            Spacer(modifier = Modifier.height(86.dp))
          }
      ) as Function3<LazyItemScope, Composer, Int, Unit>

  private var bindingHGScreenPreview: Function2<Composer, Int, Unit> = composableLambdaInstance(
      -840168824, false,
      @Composable {
        // There is no remember here, so each run of this lambda builds a new BindingHGViewModel.
        BindingHGScreen(viewModel = BindingHGViewModel())
      }
  ) as Function2<Composer, Int, Unit>

  public fun getSpacerItem(): Function3<LazyItemScope, Composer, Int, Unit> = spacerItem

  public fun getBindingHGScreenPreview(): Function2<Composer, Int, Unit> = bindingHGScreenPreview
}
