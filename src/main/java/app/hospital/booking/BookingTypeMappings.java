/*
 * Builds a lookup from HospitalBookingType ordinal to a case number: Department 1, Doctor 2, OPD
 * 3, and 0 for any slot left unset.
 */
package app.hospital.booking;

import tw.gov.dordador.imc.newtaipay.ui.hospital.HospitalBookingType;

public abstract class BookingTypeMappings {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[HospitalBookingType.values().length];
      // Catching NoSuchFieldError leaves a missing constant's slot at 0 rather than failing class
      // setup.
      try {
         mapping[HospitalBookingType.Department.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         mapping[HospitalBookingType.Doctor.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         mapping[HospitalBookingType.OPD.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }
      $EnumSwitchMapping$0 = mapping;
   }
}
