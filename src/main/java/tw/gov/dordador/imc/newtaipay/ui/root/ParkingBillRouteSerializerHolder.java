package tw.gov.dordador.imc.newtaipay.ui.root;

/**
 * Prebuilt serializer holder for ParkingBillRouteSerializer.INSTANCE.
 */
public final class ParkingBillRouteSerializerHolder {
    /**
     * Returns the existing INSTANCE field; no serializer is created per call.
     */
    public final ej.a_2 serializer() {
        return ParkingBillRouteSerializer.INSTANCE;
    }
}
