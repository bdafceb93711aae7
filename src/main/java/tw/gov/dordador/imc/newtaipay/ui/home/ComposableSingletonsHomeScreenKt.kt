/*
 * Holds two composable lambdas for the home screen as single shared instances.
 */
package tw.gov.dordador.imc.newtaipay.ui.home

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

object ComposableSingletonsHomeScreenKt {
	/**
	 * Ignores the index, so every cell shows EmptySmallBtn.
	 */
	internal val `lambda$765996615`: @Composable LazyGridItemScope.(Int) -> Unit = {
		EmptySmallBtn()
	}
	/**
	 * Creates a new HomeViewModel each time this lambda is composed.
	 */
	internal val `lambda$293076228`: @Composable () -> Unit = {
		HomeScreen(
			HomeViewModel()
		)
	}
}
