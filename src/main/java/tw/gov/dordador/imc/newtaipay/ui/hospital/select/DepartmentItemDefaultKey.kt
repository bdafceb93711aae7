/*
 * Key function that returns null for every element it is given.
 */
package tw.gov.dordador.imc.newtaipay.ui.hospital.select

private object DepartmentItemDefaultKey : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
