/*
 * Returns the serializer for NewsRequest by delegating to the NewsRequest companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.NewsRequest;


public final class NewsRequestCompanion {

    public final KSerializer serializer() {
        return NewsRequest.Companion.serializer();
    }
}
