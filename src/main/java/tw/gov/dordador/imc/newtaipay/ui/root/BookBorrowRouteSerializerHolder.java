package tw.gov.dordador.imc.newtaipay.ui.root;

/**
 * Prebuilt serializer holder for BookBorrowRouteSerializer.INSTANCE.
 */
public final class BookBorrowRouteSerializerHolder {
    /**
     * Returns the existing INSTANCE field; no serializer is created per call.
     */
    public final ej.a_2 serializer() {
        return BookBorrowRouteSerializer.INSTANCE;
    }
}
