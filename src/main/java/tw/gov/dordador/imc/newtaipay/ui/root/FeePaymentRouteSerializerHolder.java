package tw.gov.dordador.imc.newtaipay.ui.root;

/**
 * Prebuilt serializer holder for FeePaymentRouteSerializer.INSTANCE.
 */
public final class FeePaymentRouteSerializerHolder {
    /**
     * Returns the existing INSTANCE field; no serializer is created per call.
     */
    public final ej.a_2 serializer() {
        return FeePaymentRouteSerializer.INSTANCE;
    }
}
