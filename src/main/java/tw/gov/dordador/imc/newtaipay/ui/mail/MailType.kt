/*
 * Names the two mail modes, add and record.
 */
package tw.gov.dordador.imc.newtaipay.ui.mail

enum class MailType {
    add, record
}
