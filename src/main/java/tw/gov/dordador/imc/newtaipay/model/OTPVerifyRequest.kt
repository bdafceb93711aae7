package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * The nullable fields default to null, so callers set only those that their verifyType uses.
 */
@Serializable
data class OTPVerifyRequest(
    val verifyType: OTPVerifyType,               //需要用到的OTP驗證type (enum)
    val username: String? = null,                //會員帳號
    val email: String? = null,                    //會員Email
    val countryCode: String? = null,             //國碼
    val mobile: String? = null,                   //手機號碼
    val verifyCode: String            //簡訊驗證碼
) :RequestBody
