/*
 * Collects one shared instance of each mask transformation so text fields reuse them.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.input

object VisualMask {
    val idNumber = CommonMaskTransformation.IdNumber
    val taiwanPhone = TaiwanPhoneMaskTransformation()
    val email = EmailMaskTransformation()
    val mobile = CommonMaskTransformation.Mobile
    val landline = CommonMaskTransformation.Landline
}
