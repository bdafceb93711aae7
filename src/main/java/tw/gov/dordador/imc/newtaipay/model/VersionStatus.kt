/*
 * Three version states whose ordinals run 0, 1 and 2 in declaration order.
 */
package tw.gov.dordador.imc.newtaipay.model

enum class VersionStatus {
    none,
    reminder,
    enforce
}
