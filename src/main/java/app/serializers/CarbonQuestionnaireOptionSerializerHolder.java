package app.serializers;

import kotlinx.serialization.KSerializer;

public final class CarbonQuestionnaireOptionSerializerHolder {
    public final KSerializer serializer() {
        // Each call yields whatever INSTANCE holds; nothing is allocated here.
        return CarbonQuestionnaireOptionSerializer.INSTANCE;
    }
}
