/*
 * Tells which list, volumes or libraries, the selection screen was opened for.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.reserve

enum class BookReserveSelectionType {
    Volume, Library
}
