package tw.gov.dordador.imc.newtaipay.ui.root;

/**
 * Prebuilt serializer holder for FullScreenWebViewSerializer.INSTANCE.
 */
public final class FullScreenWebViewSerializerHolder {
    /**
     * Returns the existing INSTANCE field; no serializer is created per call.
     */
    public final ej.a_2 serializer() {
        return FullScreenWebViewSerializer.INSTANCE;
    }
}
