package tw.gov.dordador.imc.newtaipay.utils

/**
 * Enum class representing the different types of platforms.
 */
enum class PlatformType {
    /**
     * Exhaustive when over this enum must handle both entries.
     */
    Android,
    iOS,
}
