/*
 * Maps each reservation record kind to a LibraryBorrowStatus: Reserving to reserved, and CanPickUp
 * to available.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.reserve.record

import tw.gov.dordador.imc.newtaipay.model.LibraryBorrowStatus
import kotlinx.serialization.Serializable

@Serializable
enum class BookReserveRecordType(val status: LibraryBorrowStatus) {
    Reserving(LibraryBorrowStatus.reserved),
    CanPickUp(LibraryBorrowStatus.available)
}
