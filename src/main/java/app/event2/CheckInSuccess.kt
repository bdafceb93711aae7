package app.event2

import tw.gov.dordador.imc.newtaipay.model.EventPrize

/**
 * 簽到成功（有抽獎）
 */
data class CheckInSuccess(val data: EventPrize) : CheckInState()
