/*
 * Two integer tags, 0 and 1, named CHOICE and FILL_IN.
 */
package tw.gov.dordador.imc.newtaipay.ui.event.quest

object QuestionType {
    const val CHOICE = 0
    const val FILL_IN = 1
}
