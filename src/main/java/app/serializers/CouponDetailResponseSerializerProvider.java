package app.serializers;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared INSTANCE, so every call yields the same serializer object.
 */
public final class CouponDetailResponseSerializerProvider {
   public final KSerializer serializer() {
      CouponDetailResponseSerializer instance = CouponDetailResponseSerializer.INSTANCE;
      return instance;
   }
}
