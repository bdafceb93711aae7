package tw.gov.dordador.imc.newtaipay.ui.root;

/**
 * Prebuilt serializer holder for EventDetailRouteSerializers.INSTANCE.
 */
public final class EventDetailRouteSerializerHolder {
    /**
     * Returns the existing INSTANCE field; no serializer is created per call.
     */
    public final ej.a_2 serializer() {
        return EventDetailRouteSerializers.INSTANCE;
    }
}
