/*
 * Sealed base for individual health records, each carrying its data type and metadata.
 */
package tw.gov.dordador.imc.newtaipay.utils.health

// Base interface for health records
sealed interface HealthRecord {
    val dataType: HealthDataType
    val metadata: Metadata
}
