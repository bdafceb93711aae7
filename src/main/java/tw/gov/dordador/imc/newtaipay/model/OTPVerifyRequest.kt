/*
 * Carries a required verify type and verification code. Username, email, country code and mobile
 * default to null, so a caller may construct the request without any of them.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OTPVerifyRequest(
    @SerialName("verify_type") val verifyType: OTPVerifyType,               //需要用到的OTP驗證type (enum)
    @SerialName("preferred_username") val username: String? = null,                //會員帳號
    val email: String? = null,                    //會員Email
    @SerialName("country_code") val countryCode: String? = null,             //國碼
    val mobile: String? = null,                   //手機號碼
    @SerialName("verify_code") val verifyCode: String            //簡訊驗證碼
) :RequestBody
