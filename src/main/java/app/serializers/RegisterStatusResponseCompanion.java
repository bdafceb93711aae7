/*
 * Returns the KSerializer for RegisterStatusResponse, delegating each call to the
 * RegisterStatusResponse companion object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.RegisterStatusResponse;


public final class RegisterStatusResponseCompanion {

    public final KSerializer serializer() {
        return RegisterStatusResponse.Companion.serializer();
    }
}
