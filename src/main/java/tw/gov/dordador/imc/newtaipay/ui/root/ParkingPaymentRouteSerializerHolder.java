package tw.gov.dordador.imc.newtaipay.ui.root;

/**
 * Prebuilt serializer holder for ParkingPaymentRouteSerializer.INSTANCE.
 */
public final class ParkingPaymentRouteSerializerHolder {
    /**
     * Returns the existing INSTANCE field; no serializer is created per call.
     */
    public final ej.a_2 serializer() {
        return ParkingPaymentRouteSerializer.INSTANCE;
    }
}
