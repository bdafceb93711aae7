package tw.gov.dordador.imc.newtaipay.ui.root;

/**
 * Prebuilt serializer holder for MemberOTPVerifyRouteSerializers.INSTANCE.
 */
public final class MemberOTPVerifyRouteSerializerHolder {
    /**
     * Returns the existing INSTANCE field; no serializer is created per call.
     */
    public final ej.a_2 serializer() {
        return MemberOTPVerifyRouteSerializers.INSTANCE;
    }
}
