package tw.gov.dordador.imc.newtaipay.ui.root;

/**
 * Prebuilt serializer holder for AdvancedRouteSerializers.INSTANCE.
 */
public final class AdvancedRouteSerializerHolder {
    /**
     * Returns the existing INSTANCE field; no serializer is created per call.
     */
    public final ej.a_2 serializer() {
        return AdvancedRouteSerializers.INSTANCE;
    }
}
