package tw.gov.dordador.imc.newtaipay.ui.root;

/**
 * Prebuilt serializer holder for WalletCheckSerializer.INSTANCE.
 */
public final class WalletCheckSerializerHolder {
    /**
     * Returns the existing INSTANCE field; no serializer is created per call.
     */
    public final ej.a_2 serializer() {
        return WalletCheckSerializer.INSTANCE;
    }
}
