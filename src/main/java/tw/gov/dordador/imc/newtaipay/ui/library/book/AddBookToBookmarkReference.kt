/*
 * Wraps a BookViewModel as a (String) -> Unit callback that forwards its argument to
 * addBookToBookmark.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.book

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to BookViewModel.addBookToBookmark
internal class AddBookToBookmarkReference(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    BookViewModel::class.java,
    "addBookToBookmark",
    "addBookToBookmark(Ljava/lang/String;)V",
    0
),
    (String) -> Unit {
    override fun invoke(p0: String) {
        // The cast throws ClassCastException if receiver is not a BookViewModel.
        return (receiver as BookViewModel).addBookToBookmark(p0)
    }
}
