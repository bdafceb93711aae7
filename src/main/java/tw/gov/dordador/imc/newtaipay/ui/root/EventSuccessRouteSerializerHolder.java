package tw.gov.dordador.imc.newtaipay.ui.root;

/**
 * Prebuilt serializer holder for EventSuccessRouteSerializers.INSTANCE.
 */
public final class EventSuccessRouteSerializerHolder {
    /**
     * Returns the existing INSTANCE field; no serializer is created per call.
     */
    public final ej.a_2 serializer() {
        return EventSuccessRouteSerializers.INSTANCE;
    }
}
