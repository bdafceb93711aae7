/*
 * Returns the KSerializer for UpdateProfileRequest, delegating each call to the
 * UpdateProfileRequest companion object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.UpdateProfileRequest;


public final class UpdateProfileRequestCompanion {

    public final KSerializer serializer() {
        return UpdateProfileRequest.Companion.serializer();
    }
}
