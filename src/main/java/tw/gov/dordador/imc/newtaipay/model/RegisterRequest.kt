package tw.gov.dordador.imc.newtaipay.model

import app.media.SelectedFile
import app.location.ApiConfigs
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * picture is never serialized, so it must keep its default. countryCode is set only at
 * construction, so copy(mobile = "0912...") keeps an earlier null countryCode.
 */
@Serializable
data class RegisterRequest(
    @Transient val picture: SelectedFile? = null,
    val clientId: String = ApiConfigs.environmentConfig().clientId,
    val clientSecret: String = ApiConfigs.environmentConfig().clientSecret,
    val scope: String = "openid+profile+personal+email+address+phone+cards+offline_access+license",
    val category: String = "p",
    val name: String,
    val username: String,
    val birthday: String,
    val city: String,
    val district: String,
    val address: String,
    val postalCode: String,
    val password: String,
    val isAcceptPolicy: Boolean = true,
    val email: String?,
    // 有手機號碼時才預設國碼
    val mobile: String?,
    val countryCode: String? = mobile?.let { "+886" },
    val verifyPass: String,
    val uuid: String
)
