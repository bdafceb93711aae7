package tw.gov.dordador.imc.newtaipay.ui.root;

/**
 * Prebuilt serializer holder for OTPVerifyRouteSerializer.INSTANCE.
 */
public final class OTPVerifyRouteSerializerHolder {
    /**
     * Returns the existing INSTANCE field; no serializer is created per call.
     */
    public final ej.a_2 serializer() {
        return OTPVerifyRouteSerializer.INSTANCE;
    }
}
