/*
 * Returns the KSerializer for SSOLinkRequest by delegating to the SSOLinkRequest companion
 * object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.SSOLinkRequest;


public final class SSOLinkRequestCompanion {

    public final KSerializer serializer() {
        return SSOLinkRequest.Companion.serializer();
    }
}
