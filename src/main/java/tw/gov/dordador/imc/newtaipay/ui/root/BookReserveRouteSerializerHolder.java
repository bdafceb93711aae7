package tw.gov.dordador.imc.newtaipay.ui.root;

/**
 * Prebuilt serializer holder for BookReserveRouteSerializer.INSTANCE.
 */
public final class BookReserveRouteSerializerHolder {
    /**
     * Returns the existing INSTANCE field; no serializer is created per call.
     */
    public final ej.a_2 serializer() {
        return BookReserveRouteSerializer.INSTANCE;
    }
}
