/*
 * Common supertype of aggregated health results, each tagged with its data type; sealed, so a when
 * over it needs no else branch.
 */
package tw.gov.dordador.imc.newtaipay.utils.health

sealed interface HealthAggregatedRecord {
    val dataType: HealthDataType
}
