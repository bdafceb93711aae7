/*
 * Returns the KSerializer for TrackClickCode by delegating to the TrackClickCode companion
 * object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

import tw.gov.dordador.imc.newtaipay.model.TrackClickCode;

public final class TrackClickCodeSerializerHolder {

    public final KSerializer serializer() {
        return TrackClickCode.Companion.serializer();
    }
}
