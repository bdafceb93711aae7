/*
 * Maps each HealthDataType to its Health Connect record class and to the read or write permission
 * string for that class.
 */
package tw.gov.dordador.imc.newtaipay.utils.health

import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.StepsRecord
import kotlin.reflect.KClass

fun HealthDataType.toRecordType(): KClass<out Record> =
    when (this) {
        HealthDataType.Steps -> StepsRecord::class
    }

fun HealthDataType.toHealthPermission(
    isRead: Boolean = false,
    isWrite: Boolean = false
): String {
    // Exactly one of isRead and isWrite must be true; leaving both at their defaults of false, or
    // passing both as true, throws IllegalArgumentException.
    require(isRead != isWrite)
    return if (isRead) {
        HealthPermission.getReadPermission(toRecordType())
    } else {
        HealthPermission.getWritePermission(toRecordType())
    }
}
