package tw.gov.dordador.imc.newtaipay.ui.root;

/**
 * Prebuilt serializer holder for FeeBillRouteSerializer.INSTANCE.
 */
public final class FeeBillRouteSerializerHolder {
    /**
     * Returns the existing INSTANCE field; no serializer is created per call.
     */
    public final ej.a_2 serializer() {
        return FeeBillRouteSerializer.INSTANCE;
    }
}
