/*
 * Key function that yields null whatever element it receives.
 */
package tw.gov.dordador.imc.newtaipay.ui.hospital.select

private object DoctorItemDefaultKey : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
