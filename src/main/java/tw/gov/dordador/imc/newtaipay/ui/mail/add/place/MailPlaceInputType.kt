/*
 * Enumerates two place input modes, GPS and MANUAL, with no attached data.
 */
package tw.gov.dordador.imc.newtaipay.ui.mail.add.place

enum class MailPlaceInputType {
  GPS, MANUAL
}
