package tw.gov.dordador.imc.newtaipay.ui.root;

/**
 * Prebuilt serializer holder for ForgetPwdSerializer.INSTANCE.
 */
public final class ForgetPwdSerializerHolder {
    /**
     * Returns the existing INSTANCE field; no serializer is created per call.
     */
    public final ej.a_2 serializer() {
        return ForgetPwdSerializer.INSTANCE;
    }
}
