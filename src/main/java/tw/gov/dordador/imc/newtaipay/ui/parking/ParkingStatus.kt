/*
 * Enumerates the three parking statuses: available, used and disable.
 */
package tw.gov.dordador.imc.newtaipay.ui.parking

enum class ParkingStatus {
    available, used, disable
}
