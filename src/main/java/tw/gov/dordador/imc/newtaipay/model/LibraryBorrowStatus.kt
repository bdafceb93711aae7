/*
 * Library borrow states; the lowercase constant names are exactly the strings used when
 * serialized.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
enum class LibraryBorrowStatus {
    reserved,
    available,
    borrowed,
    overdue,
}
