/*
 * Fetches VersionCheckRequest's KSerializer from its companion object on each call, with no fields
 * or caching in the holder itself.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.VersionCheckRequest;

import kotlinx.serialization.KSerializer;

public final class VersionCheckRequestSerializerHolder {
    public final KSerializer serializer() {
        return VersionCheckRequest.Companion.serializer();
    }
}
