/*
 * Returns the KSerializer for PinnedPushListRequest, delegating each call to the
 * PinnedPushListRequest companion object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.PinnedPushListRequest;


public final class PinnedPushListRequestCompanion {

    public final KSerializer serializer() {
        return PinnedPushListRequest.Companion.serializer();
    }
}
