package tw.gov.dordador.imc.newtaipay.utils

import kotlinx.serialization.Serializable

// --- 可序列化的倒數狀態 ---
@Serializable
data class CountdownState(
    val type: CountdownType,
    val content: String,
    val finishAt: Long // 系統時間 (毫秒)
)
