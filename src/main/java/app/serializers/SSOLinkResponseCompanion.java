/*
 * Returns the KSerializer for SSOLinkResponse by delegating to the SSOLinkResponse companion
 * object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.SSOLinkResponse;


public final class SSOLinkResponseCompanion {

    public final KSerializer serializer() {
        return SSOLinkResponse.Companion.serializer();
    }
}
