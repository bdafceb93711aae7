package tw.gov.dordador.imc.newtaipay.ui.root;

/**
 * Prebuilt serializer holder for EventQuestRouteSerializers.INSTANCE.
 */
public final class EventQuestRouteSerializerHolder {
    /**
     * Returns the existing INSTANCE field; no serializer is created per call.
     */
    public final ej.a_2 serializer() {
        return EventQuestRouteSerializers.INSTANCE;
    }
}
