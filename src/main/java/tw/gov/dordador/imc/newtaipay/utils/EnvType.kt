package tw.gov.dordador.imc.newtaipay.utils

/**
 * Environment type of App
 */
enum class EnvType {
    /**
     * Reordering these constants changes their ordinal and compareTo results.
     */
    SIT,
    UAT,
    PROD,
}
