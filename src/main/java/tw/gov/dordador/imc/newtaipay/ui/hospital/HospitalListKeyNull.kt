package tw.gov.dordador.imc.newtaipay.ui.hospital

// Default content type: no type for any item
internal object HospitalListKeyNull : (Any?) -> Nothing? {
    /**
     * The argument is ignored, so every item gets the same null type.
     */
    override fun invoke(item: Any?) = null
}
