/*
 * Closed set of five singleton wallet actions, so a when over them needs no else branch.
 */
package tw.gov.dordador.imc.newtaipay.ui.wallet

sealed class WalletActionType {
    data object Scan : WalletActionType()
    data object Transfer : WalletActionType()
    data object QR : WalletActionType()
    data object Refresh : WalletActionType()
    data object Record : WalletActionType()
}
