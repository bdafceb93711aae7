/*
 * Returns the KSerializer for RegisterRequest by delegating to the RegisterRequest companion
 * object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.RegisterRequest;


public final class RegisterRequestCompanion {

    public final KSerializer serializer() {
        return RegisterRequest.Companion.serializer();
    }
}
