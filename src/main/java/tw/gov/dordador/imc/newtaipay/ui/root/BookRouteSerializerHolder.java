package tw.gov.dordador.imc.newtaipay.ui.root;

import kotlinx.serialization.KSerializer;

/**
 * Prebuilt serializer holder for RootRoute.Book's serializer.
 */
public final class BookRouteSerializerHolder {
    /**
     * Returns the route's own serializer; no serializer is created per call.
     */
    public final KSerializer serializer() {
        return RootRoute.Book.Companion.serializer();
    }
}
