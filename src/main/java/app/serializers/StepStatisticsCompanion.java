package app.serializers;

import app.serial.a_2;

public final class StepStatisticsCompanion {
   /**
    * Returns the shared static instance; no new serializer is built.
    */
   public final a_2 serializer() {
      return StepStatisticsSerializer.INSTANCE;
   }
}
