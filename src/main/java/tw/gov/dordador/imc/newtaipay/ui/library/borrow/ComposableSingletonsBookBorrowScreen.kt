package tw.gov.dordador.imc.newtaipay.ui.library.borrow

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Each val is created once with the object, so every caller reuses the same lambda instance across
 * compositions.
 */
internal object ComposableSingletonsBookBorrowScreen {
  // Lazy list item holding an 86dp spacer.
  val spacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(86.dp))
  }

  // Borrowing screen with a fresh view model.
  val borrowingScreen: @Composable () -> Unit = {

    BookBorrowScreen(BookBorrowType.Borrowing, BookBorrowViewModel())

  }

}
