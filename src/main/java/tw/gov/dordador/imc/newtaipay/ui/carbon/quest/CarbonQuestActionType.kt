/*
 * Defines the three actions a questionnaire step can request.
 */
package tw.gov.dordador.imc.newtaipay.ui.carbon.quest

sealed class CarbonQuestActionType {
    data object Next : CarbonQuestActionType()
    data object Cancel : CarbonQuestActionType()
    data object Finish : CarbonQuestActionType()
}
