/*
 * Wraps a BookViewModel as a (String) -> Unit callback that forwards its argument to addBookmark.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.book

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to BookViewModel.addBookmark
internal class AddBookmarkReference(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    BookViewModel::class.java,
    "addBookmark",
    "addBookmark(Ljava/lang/String;)V",
    0
),
    (String) -> Unit {
    override fun invoke(p0: String) {
        // The cast fails at call time, not construction, when receiver is another type.
        return (receiver as BookViewModel).addBookmark(p0)
    }
}
