package tw.gov.dordador.imc.newtaipay.ui.root;

/**
 * Prebuilt serializer holder for PointShopDetailSerializer.INSTANCE.
 */
public final class PointShopDetailSerializerHolder {
    /**
     * Returns the existing INSTANCE field; no serializer is created per call.
     */
    public final ej.a_2 serializer() {
        return PointShopDetailSerializer.INSTANCE;
    }
}
