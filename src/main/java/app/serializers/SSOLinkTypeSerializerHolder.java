/*
 * Returns the KSerializer for SSOLinkType by delegating to the SSOLinkType companion object's
 * serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

import tw.gov.dordador.imc.newtaipay.model.SSOLinkType;

public final class SSOLinkTypeSerializerHolder {

    public final KSerializer serializer() {
        return SSOLinkType.Companion.serializer();
    }
}
