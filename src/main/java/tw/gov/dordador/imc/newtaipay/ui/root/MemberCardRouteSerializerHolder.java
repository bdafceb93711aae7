package tw.gov.dordador.imc.newtaipay.ui.root;

import kotlinx.serialization.KSerializer;

/**
 * Prebuilt serializer holder for RootRoute.MemberCard's serializer.
 */
public final class MemberCardRouteSerializerHolder {
    /**
     * Returns the route's own serializer; no serializer is created per call.
     */
    public final KSerializer serializer() {
        return RootRoute.MemberCard.Companion.serializer();
    }
}
