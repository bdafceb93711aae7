/*
 * Defines a closed set of three place-step actions. Back and Setting are data-free singletons,
 * while Confirm carries district and place strings.
 */
package tw.gov.dordador.imc.newtaipay.ui.mail.add.place

sealed class MailPlaceActionType {
  data object Back : MailPlaceActionType()
  data class Confirm(
      val district: String,
      val place: String,
  ) : MailPlaceActionType()

  data object Setting : MailPlaceActionType()
}
