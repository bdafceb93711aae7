package tw.gov.dordador.imc.newtaipay.ui.root;

/**
 * Prebuilt serializer holder for BookmarkDetailSerializer.INSTANCE.
 */
public final class BookmarkDetailSerializerHolder {
    /**
     * Returns the existing INSTANCE field; no serializer is created per call.
     */
    public final ej.a_2 serializer() {
        return BookmarkDetailSerializer.INSTANCE;
    }
}
