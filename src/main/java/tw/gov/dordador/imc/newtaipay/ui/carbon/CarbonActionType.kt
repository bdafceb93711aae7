/*
 * Sealed hierarchy of three singleton actions, so a when over them can be exhaustive.
 */
package tw.gov.dordador.imc.newtaipay.ui.carbon

/**
 * 代表碳足跡頁面可以做的操作
 */
sealed class CarbonActionType {

    data object Info : CarbonActionType()

    data object CalculateCarbon : CarbonActionType()

    data object UpdateReduceCarbon : CarbonActionType()
}
