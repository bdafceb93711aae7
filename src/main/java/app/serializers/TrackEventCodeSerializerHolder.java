/*
 * Returns the KSerializer for TrackEventCode by delegating to the TrackEventCode companion
 * object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

import tw.gov.dordador.imc.newtaipay.model.TrackEventCode;

public final class TrackEventCodeSerializerHolder {

    public final KSerializer serializer() {
        return TrackEventCode.Companion.serializer();
    }
}
