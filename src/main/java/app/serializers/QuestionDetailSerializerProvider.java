package app.serializers;

import kotlinx.serialization.KSerializer;

public final class QuestionDetailSerializerProvider {
   public final KSerializer serializer() {
      QuestionDetailSerializer instance = QuestionDetailSerializer.INSTANCE;
      return instance;
   }
}
