/*
 * Names the two screens the binding view model switches between.
 */
package tw.gov.dordador.imc.newtaipay.ui.binding.hg

enum class BindHGPage {
    BIND,
    RECORD
}
