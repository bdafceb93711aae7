package tw.gov.dordador.imc.newtaipay.ui.root;

/**
 * Prebuilt serializer holder for MemberCardRouteSerializers.INSTANCE.
 */
public final class MemberCardRouteSerializerHolder {
    /**
     * Returns the existing INSTANCE field; no serializer is created per call.
     */
    public final ej.a_2 serializer() {
        return MemberCardRouteSerializers.INSTANCE;
    }
}
