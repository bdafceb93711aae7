/*
 * Click callback for one doctor chip. It keeps both the department list item and the chosen
 * doctor, and when called sends them together as a Doctor action to the handler.
 */
package tw.gov.dordador.imc.newtaipay.ui.hospital.select

import tw.gov.dordador.imc.newtaipay.model.DoctorData
import tw.gov.dordador.imc.newtaipay.model.DoctorListItem

internal class DoctorItemClick(
    private val action: (HospitalSelectActionType) -> Unit,
    private val item: DoctorListItem,
    private val doctor: DoctorData,
) : () -> Unit {
    override fun invoke() {
        action(
            HospitalSelectActionType.Doctor(
                department = item,
                doctor = doctor,
            ),
        )
    }
}
