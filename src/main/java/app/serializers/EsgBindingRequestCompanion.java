/*
 * Returns the KSerializer for EsgBindingRequest by delegating to the EsgBindingRequest companion
 * object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.EsgBindingRequest;


public final class EsgBindingRequestCompanion {

    public final KSerializer serializer() {
        return EsgBindingRequest.Companion.serializer();
    }
}
