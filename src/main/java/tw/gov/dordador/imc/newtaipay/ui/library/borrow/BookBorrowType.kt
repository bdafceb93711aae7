/*
 * Pairs each borrow tab with the lowercase status string it carries.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.borrow

import kotlinx.serialization.Serializable

@Serializable
enum class BookBorrowType(val status: String) {
    Borrowing("borrowed"), Overdue("overdue")
}
