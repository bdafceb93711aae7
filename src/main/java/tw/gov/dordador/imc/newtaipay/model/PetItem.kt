package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Every field is a required non-null String, so a missing key fails decoding.
 */
@Serializable
data class PetItem(
    val chipId: String, //晶片號碼
    val petName: String, //寵物名
    val breedName: String, //品種名
    val gender: String, //性別
    val sterilizationStatus: String, //節育
    val registrationDate: String, //登記日期
    val registrationStation: String, //登記單位
    val rabiesVaccineCertificate: String, //疾病預防註記
    val rabiesVaccineDate: String, //最新施打日期
)
