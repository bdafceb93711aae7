package tw.gov.dordador.imc.newtaipay.ui.root;

/**
 * Prebuilt serializer holder for WalletVerifySerializer.INSTANCE.
 */
public final class WalletVerifySerializerHolder {
    /**
     * Returns the existing INSTANCE field; no serializer is created per call.
     */
    public final ej.a_2 serializer() {
        return WalletVerifySerializer.INSTANCE;
    }
}
