/*
 * A closed set of health data kinds, with Steps as its only member.
 */
package tw.gov.dordador.imc.newtaipay.utils.health

sealed interface HealthDataType {
    data object Steps : HealthDataType
}
