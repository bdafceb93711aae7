/*
 * Serves as the fallback content-type function, returning null for every item so all rows share
 * one type.
 */
package tw.gov.dordador.imc.newtaipay.ui.pet.info

private object PetInfoItemsDefaultContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
