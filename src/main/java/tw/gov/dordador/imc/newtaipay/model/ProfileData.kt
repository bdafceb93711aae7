/*
 * Carries a user's profile as decoded by kotlinx.serialization, where @SerialName maps the JSON's
 * snake_case keys to camelCase properties and the "sub" key fills account.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property except hasPetCard has no default, so decoding throws a MissingFieldException when
 * any of those keys is absent. A missing has_pet_card key leaves hasPetCard null, which callers
 * must treat as distinct from false.
 */
@Serializable
data class ProfileData (
  val birthday: String,
  @SerialName("country_code") val countryCode: String,
  val email: String,
  @SerialName("email_verified") val emailVerified: Boolean,
  @SerialName("email_hidden") val emailHidden: String,
  @SerialName("is_advance") val isAdvance: Boolean,
  @SerialName("is_citizen") val isCitizen: Boolean,
  @SerialName("has_pet_card") val hasPetCard: Boolean? = null,
  @SerialName("is_wallet_password_set") val isWalletPasswordSet: Boolean,
  @SerialName("is_bio_identify_set") val isBioIdentifySet: Boolean,
  @SerialName("love_code") val loveCode: String,
  val mobile: String,
  @SerialName("mobile_verified") val mobileVerified: Boolean,
  @SerialName("mobile_hidden") val mobileHidden: String,
  @SerialName("phone_number") val phoneNumber: String,
  @SerialName("phone_number_hidden") val phoneNumberHidden: String,
  val name: String,
  @SerialName("name_hidden") val nameHidden: String,
  val nickname: String,
  val picture: String,
  @SerialName("preferred_username_hidden") val preferredUsernameHidden: String,
  @SerialName("referral_code") val referralCode: String,
  @SerialName("sub") val account: String,
  @SerialName("address_hidden") val addressHidden: String,
  @SerialName("mailing_address_hidden") val mailingAddressHidden: String
)
