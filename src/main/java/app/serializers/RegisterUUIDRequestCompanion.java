/*
 * Returns the KSerializer for RegisterUUIDRequest by delegating to the RegisterUUIDRequest
 * companion object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.RegisterUUIDRequest;


public final class RegisterUUIDRequestCompanion {

    public final KSerializer serializer() {
        return RegisterUUIDRequest.Companion.serializer();
    }
}
