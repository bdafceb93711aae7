/*
 * Sealed set of two selection actions: Department wraps one DepartmentListItem, and Doctor pairs a
 * DoctorListItem (stored as department) with DoctorData, so a when expression over them is
 * exhaustive.
 */
package tw.gov.dordador.imc.newtaipay.ui.hospital.select

import tw.gov.dordador.imc.newtaipay.model.DepartmentListItem
import tw.gov.dordador.imc.newtaipay.model.DoctorData
import tw.gov.dordador.imc.newtaipay.model.DoctorListItem

sealed interface HospitalSelectActionType {
    data class Department(val data: DepartmentListItem) : HospitalSelectActionType
    data class Doctor(val department: DoctorListItem, val doctor: DoctorData) : HospitalSelectActionType
}
