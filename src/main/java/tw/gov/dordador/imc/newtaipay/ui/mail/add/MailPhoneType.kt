/*
 * Defines a fixed set of two phone kinds, each carrying a Chinese title string.
 */
package tw.gov.dordador.imc.newtaipay.ui.mail.add

enum class MailPhoneType(val title:String) {
	Mobile("行動電話"),
	Landline("市內電話");
}
