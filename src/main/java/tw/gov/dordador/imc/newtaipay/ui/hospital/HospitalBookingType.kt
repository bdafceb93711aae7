/*
 * Serializable list of three booking kinds: Department, Doctor and OPD.
 */
package tw.gov.dordador.imc.newtaipay.ui.hospital

import kotlinx.serialization.Serializable

@Serializable
enum class HospitalBookingType {
    Department, Doctor, OPD
}
