package tw.gov.dordador.imc.newtaipay.ui.root;

/**
 * Prebuilt serializer holder for BookRouteSerializers.INSTANCE.
 */
public final class BookRouteSerializerHolder {
    /**
     * Returns the existing INSTANCE field; no serializer is created per call.
     */
    public final ej.a_2 serializer() {
        return BookRouteSerializers.INSTANCE;
    }
}
