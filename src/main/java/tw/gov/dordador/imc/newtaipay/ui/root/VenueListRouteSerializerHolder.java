package tw.gov.dordador.imc.newtaipay.ui.root;

/**
 * Prebuilt serializer holder for VenueListRouteSerializer.INSTANCE.
 */
public final class VenueListRouteSerializerHolder {
    /**
     * Returns the existing INSTANCE field; no serializer is created per call.
     */
    public final ej.a_2 serializer() {
        return VenueListRouteSerializer.INSTANCE;
    }
}
