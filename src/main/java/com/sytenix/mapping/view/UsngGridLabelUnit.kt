package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreUSNGGridLabelUnit

/**
 * The units of a level's label.
 */
public sealed class UsngGridLabelUnit(internal val coreUsngGridLabelUnit: CoreUSNGGridLabelUnit) {
  /**
   * Only the meter units are labeled for each level.
   */
  public object Meters : UsngGridLabelUnit(CoreUSNGGridLabelUnit.METERS)
  /**
   * The kilometer-meter units are labeled for each level.
   */
  public object KilometersMeters : UsngGridLabelUnit(CoreUSNGGridLabelUnit.KILOMETERSMETERS)

  /**
   * Maps each core label unit to its singleton object. Any other core value throws
   * IllegalArgumentException, so a new unit needs a subclass and a branch here.
   */
  internal object Factory {
    fun convertToPublic(coreUsngGridLabelUnit: CoreUSNGGridLabelUnit): UsngGridLabelUnit {
      return when (coreUsngGridLabelUnit) {
        CoreUSNGGridLabelUnit.KILOMETERSMETERS -> KilometersMeters
        CoreUSNGGridLabelUnit.METERS -> Meters
        else -> throw IllegalArgumentException("Could not convert internal CoreUSNGGridLabelUnit enum value to public type.")
      }
    }
  }
}
