/*
 * Exposes VersionInfo's whole-type KSerializer via its companion; RouteModelFactory index 9
 * fetches only its status serializer.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.VersionInfo;

import kotlinx.serialization.KSerializer;

public final class VersionInfoSerializerHolder {
    public final KSerializer serializer() {
        return VersionInfo.Companion.serializer();
    }
}
