/*
 * Announcement categories; the lowercase constant names are the exact strings name and valueOf
 * use.
 */
package tw.gov.dordador.imc.newtaipay.model

enum class AnnouncementCategory {
    parking,
    rent,
    fine,
    coin,
    ipass_deposit_exchange,
    easy_card_exchange
}
