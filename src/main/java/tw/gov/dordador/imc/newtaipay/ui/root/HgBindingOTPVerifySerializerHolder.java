package tw.gov.dordador.imc.newtaipay.ui.root;

/**
 * Prebuilt serializer holder for HgBindingOTPVerifySerializer.INSTANCE.
 */
public final class HgBindingOTPVerifySerializerHolder {
    /**
     * Returns the existing INSTANCE field; no serializer is created per call.
     */
    public final ej.a_2 serializer() {
        return HgBindingOTPVerifySerializer.INSTANCE;
    }
}
