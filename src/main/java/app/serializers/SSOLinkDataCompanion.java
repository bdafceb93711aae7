/*
 * Returns the serializer for SSOLinkData by delegating to the SSOLinkData companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.SSOLinkData;


public final class SSOLinkDataCompanion {

    public final KSerializer serializer() {
        return SSOLinkData.Companion.serializer();
    }
}
