/*
 * Returns the KSerializer for HgLoginRequest by delegating to the HgLoginRequest companion
 * object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.HgLoginRequest;


public final class HgLoginRequestCompanion {

    public final KSerializer serializer() {
        return HgLoginRequest.Companion.serializer();
    }
}
