package tw.gov.dordador.imc.newtaipay.ui.root;

/**
 * Prebuilt serializer holder for StoreDetailRouteSerializers.INSTANCE.
 */
public final class StoreDetailRouteSerializerHolder {
    /**
     * Returns the existing INSTANCE field; no serializer is created per call.
     */
    public final ej.a_2 serializer() {
        return StoreDetailRouteSerializers.INSTANCE;
    }
}
