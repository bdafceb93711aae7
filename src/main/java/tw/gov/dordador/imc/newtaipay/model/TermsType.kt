/*
 * Terms categories, each tied to its own lowercase string in value.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * The constants serialize by their names; value keeps the separate hyphenated or lowercase form.
 */
@Serializable
enum class TermsType(val value: String) {
    PRIVACY("privacy"),

    USE("use"),

    PARKING("parking"),

    DELETE("delete"),

    IPASS_ESG("ipass-esg"),

    IPASS_DEPOSIT("ipass-deposit"),

    EASY_CARD("easycard"),
}
