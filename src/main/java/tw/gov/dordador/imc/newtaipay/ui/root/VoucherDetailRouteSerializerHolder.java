package tw.gov.dordador.imc.newtaipay.ui.root;

/**
 * Prebuilt serializer holder for VoucherDetailRouteSerializer.INSTANCE.
 */
public final class VoucherDetailRouteSerializerHolder {
    /**
     * Returns the existing INSTANCE field; no serializer is created per call.
     */
    public final ej.a_2 serializer() {
        return VoucherDetailRouteSerializer.INSTANCE;
    }
}
