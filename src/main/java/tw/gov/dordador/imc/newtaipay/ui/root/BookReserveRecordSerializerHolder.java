package tw.gov.dordador.imc.newtaipay.ui.root;

/**
 * Prebuilt serializer holder for BookReserveRecordSerializer.INSTANCE.
 */
public final class BookReserveRecordSerializerHolder {
    /**
     * Returns the existing INSTANCE field; no serializer is created per call.
     */
    public final ej.a_2 serializer() {
        return BookReserveRecordSerializer.INSTANCE;
    }
}
