package tw.gov.dordador.imc.newtaipay.utils

/**
 * 簽名相關回傳資訊
 * @param timeStamp long
 * @param encryptedContent String
 */
data class SignatureInfo(
    val timeStamp: Long,
    val encryptedContent: String
)
