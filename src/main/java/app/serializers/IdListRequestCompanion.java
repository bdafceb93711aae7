/*
 * Returns the KSerializer for IdListRequest by delegating to the IdListRequest companion object's
 * serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.IdListRequest;


public final class IdListRequestCompanion {

    public final KSerializer serializer() {
        return IdListRequest.Companion.serializer();
    }
}
