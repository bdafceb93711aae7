package tw.gov.dordador.imc.newtaipay.ui.root;

/**
 * Prebuilt serializer holder for TermsRouteSerializers.INSTANCE.
 */
public final class TermsRouteSerializerHolder {
    /**
     * Returns the existing INSTANCE field; no serializer is created per call.
     */
    public final ej.a_2 serializer() {
        return TermsRouteSerializers.INSTANCE;
    }
}
