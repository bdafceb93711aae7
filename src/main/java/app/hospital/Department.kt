/*
 * Wraps a single DepartmentListItem as a SubmitPayment value, compared by its content.
 */
package app.hospital

import tw.gov.dordador.imc.newtaipay.model.DepartmentListItem

data class Department(
    val data: DepartmentListItem
) : SubmitPayment
