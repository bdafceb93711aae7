package tw.gov.dordador.imc.newtaipay.ui.root;

/**
 * Prebuilt serializer holder for PaymentSuccessSerializer.INSTANCE.
 */
public final class PaymentSuccessSerializerHolder {
    /**
     * Returns the existing INSTANCE field; no serializer is created per call.
     */
    public final ej.a_2 serializer() {
        return PaymentSuccessSerializer.INSTANCE;
    }
}
