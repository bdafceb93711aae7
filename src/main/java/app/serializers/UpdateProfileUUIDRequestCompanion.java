/*
 * Returns the KSerializer for UpdateProfileUUIDRequest, delegating each call to the
 * UpdateProfileUUIDRequest companion object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.UpdateProfileUUIDRequest;


public final class UpdateProfileUUIDRequestCompanion {

    public final KSerializer serializer() {
        return UpdateProfileUUIDRequest.Companion.serializer();
    }
}
