/*
 * An event carrying the verification data, emitted after a successful wallet check.
 */
package app.verify2

import tw.gov.dordador.imc.newtaipay.model.CommonVerifyData

data class VerifySuccess(
        val data: CommonVerifyData
)
