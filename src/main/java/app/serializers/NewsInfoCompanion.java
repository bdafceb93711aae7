/*
 * Returns the serializer for NewsInfo by delegating to the NewsInfo companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.NewsInfo;


public final class NewsInfoCompanion {

    public final KSerializer serializer() {
        return NewsInfo.Companion.serializer();
    }
}
