package tw.gov.dordador.imc.newtaipay.ui.root;

/**
 * Prebuilt serializer holder for CarrierSerializer.INSTANCE.
 */
public final class CarrierSerializerHolder {
    /**
     * Returns the existing INSTANCE field; no serializer is created per call.
     */
    public final ej.a_2 serializer() {
        return CarrierSerializer.INSTANCE;
    }
}
