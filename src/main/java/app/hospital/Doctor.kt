/*
 * Pairs a DoctorListItem, held in the department field, with DoctorData as one SubmitPayment
 * value.
 */
package app.hospital

import tw.gov.dordador.imc.newtaipay.model.DoctorData
import tw.gov.dordador.imc.newtaipay.model.DoctorListItem

data class Doctor(
    val department: DoctorListItem,
    val doctor: DoctorData
) : SubmitPayment
