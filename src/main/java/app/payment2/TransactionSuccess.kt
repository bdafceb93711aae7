/*
 * Payment state carrying the transaction detail of a completed payment.
 */
package app.payment2

import tw.gov.dordador.imc.newtaipay.model.TransactionDetailData

data class TransactionSuccess(val data: TransactionDetailData) : PaymentState
