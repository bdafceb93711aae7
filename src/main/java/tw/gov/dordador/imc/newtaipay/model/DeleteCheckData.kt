package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * isWalletPasswordSet is always required, but amount may come back null.
 */
@Serializable
data class DeleteCheckData(
    val isWalletPasswordSet: Boolean,
    val amount: Int?
)
