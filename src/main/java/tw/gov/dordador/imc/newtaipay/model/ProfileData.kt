package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Every property except hasPetCard lacks a default, so decoding fails if any is missing;
 * hasPetCard may be absent and then stays null.
 */
@Serializable
data class ProfileData (
  val birthday: String,
  val countryCode: String,
  val email: String,
  val emailVerified: Boolean,
  val emailHidden: String,
  val isAdvance: Boolean,
  val isCitizen: Boolean,
  val hasPetCard: Boolean? = null,
  val isWalletPasswordSet: Boolean,
  val isBioIdentifySet: Boolean,
  val loveCode: String,
  val mobile: String,
  val mobileVerified: Boolean,
  val mobileHidden: String,
  val phoneNumber: String,
  val phoneNumberHidden: String,
  val name: String,
  val nameHidden: String,
  val nickname: String,
  val picture: String,
  val preferredUsernameHidden: String,
  val referralCode: String,
  val account: String,
  val addressHidden: String,
  val mailingAddressHidden: String
)
