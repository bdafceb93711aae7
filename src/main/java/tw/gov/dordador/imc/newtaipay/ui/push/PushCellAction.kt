/*
 * Five actions that can be requested on one push list cell.
 */
package tw.gov.dordador.imc.newtaipay.ui.push

internal enum class PushCellAction {
    PIN,
    UNPIN,
    DELETE,
    READ,
    DETAIL
}
