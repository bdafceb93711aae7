package app.library.action

import tw.gov.dordador.imc.newtaipay.ui.library.reserve.record.BookReserveRecordType

/**
 * Loads the reserving records.
 */
fun ReserveRecordLoader(
    reserveViewModel: BookReserveViewModel,
): suspend ((Boolean) -> Unit) -> Unit = { onLoaded ->
    reserveViewModel.loadReserveRecords(BookReserveRecordType.Reserving, onLoaded)
}

/**
 * Loads the records that can be picked up.
 */
fun PickUpRecordLoader(
    reserveViewModel: BookReserveViewModel,
): suspend ((Boolean) -> Unit) -> Unit = { onLoaded ->
    reserveViewModel.loadReserveRecords(BookReserveRecordType.CanPickUp, onLoaded)
}

/**
 * Loads the library items.
 */
fun LibraryItemsLoader(
    reserveViewModel: BookReserveViewModel,
): suspend ((Boolean) -> Unit) -> Unit = { onLoaded ->
    reserveViewModel.loadLibraryItems(onLoaded)
}
