/*
 * Returns the KSerializer from VersionResponse's companion object by delegating each serializer()
 * call to VersionResponse.Companion.serializer().
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.VersionResponse;

import kotlinx.serialization.KSerializer;

public final class VersionResponseSerializerHolder {
    public final KSerializer serializer() {
        return VersionResponse.Companion.serializer();
    }
}
