/*
 * Returns the serializer for TrackRequest by delegating to the TrackRequest companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.TrackRequest;


public final class TrackRequestCompanion {

    public final KSerializer serializer() {
        return TrackRequest.Companion.serializer();
    }
}
