package app.serializers;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared INSTANCE, so every call yields the same serializer object.
 */
public final class MailAttachmentItemSerializerProvider {
   public final KSerializer serializer() {
      MailAttachmentItemSerializer instance = MailAttachmentItemSerializer.INSTANCE;
      return instance;
   }
}
