package tw.gov.dordador.imc.newtaipay.ui.root;

/**
 * Prebuilt serializer holder for WalletRecordDetailSerializer.INSTANCE.
 */
public final class WalletRecordDetailSerializerHolder {
    /**
     * Returns the existing INSTANCE field; no serializer is created per call.
     */
    public final ej.a_2 serializer() {
        return WalletRecordDetailSerializer.INSTANCE;
    }
}
