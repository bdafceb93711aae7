/*
 * Returns the KSerializer for ProfileResponse by delegating to the ProfileResponse companion
 * object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.ProfileResponse;


public final class ProfileResponseCompanion {

    public final KSerializer serializer() {
        return ProfileResponse.Companion.serializer();
    }
}
