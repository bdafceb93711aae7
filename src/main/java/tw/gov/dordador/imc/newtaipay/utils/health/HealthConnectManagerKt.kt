/*
 * Turns lists of health data types into sets of read or write permissions, so repeated types yield
 * one permission.
 */
@file:JvmName("HealthConnectManagerKt")

package tw.gov.dordador.imc.newtaipay.utils.health

internal fun getReadPermissions(readTypes: List<HealthDataType>) = readTypes.map {
    it.toHealthPermission(isRead = true)
}.toSet()

internal fun getWritePermissions(writeTypes: List<HealthDataType>) = writeTypes.map {
    it.toHealthPermission(isWrite = true)
}.toSet()
