/*
 * Click callback that, when called, wraps its department item in a Department action and hands it
 * to the action handler.
 */
package tw.gov.dordador.imc.newtaipay.ui.hospital.select

import tw.gov.dordador.imc.newtaipay.model.DepartmentListItem

internal class DepartmentItemClick(
    private val action: (HospitalSelectActionType) -> Unit,
    private val item: DepartmentListItem,
) : () -> Unit {
    override fun invoke() {
        action(
            HospitalSelectActionType.Department(
                data = item,
            ),
        )
    }
}
