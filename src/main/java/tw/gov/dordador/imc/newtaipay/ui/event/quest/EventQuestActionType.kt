/*
 * A closed set of two quest navigation actions, checked exhaustively in when.
 */
package tw.gov.dordador.imc.newtaipay.ui.event.quest

sealed class EventQuestActionType {
    data object Back : EventQuestActionType()
    data object Next : EventQuestActionType()
}
