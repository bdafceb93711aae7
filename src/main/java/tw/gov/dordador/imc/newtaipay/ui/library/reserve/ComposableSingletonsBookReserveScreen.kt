/*
 * Holds two composable lambdas, created once and shared: one shows BookReserveScreen with an empty
 * string, the other draws nothing.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.reserve

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsBookReserveScreen {
    internal val bookReserveScreenPreview: ComposableLambda =
        composableLambdaInstance(846692236, false, @Composable {
            // A new BookReserveViewModel is constructed every time this lambda runs, since nothing
            // remembers it.
            BookReserveScreen("", BookReserveViewModel())
        })

    // Empty content slot
    internal val emptyContent: ComposableLambda =
        composableLambdaInstance(1156823858, false, @Composable {})
}
