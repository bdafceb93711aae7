package com.sytenix.geometry

import com.sytenix.internal.jni.CoreUnit

/**
 * The base class for measurement units.
 */
public sealed class MeasurementUnit(internal val coreUnit: CoreUnit) {

  /**
   * An abbreviated name of the unit.
   */
  public val abbreviation: String
    get() = coreUnit.abbreviation

  /**
   * A display name of the unit.
   */
  public val displayName: String
    get() = coreUnit.displayName

  /**
   * A name of the unit.
   */
  public val name: String
    get() = coreUnit.name

  /**
   * Returns the unit's type.
   */
  internal val objectType: UnitType
    get() = UnitType.Factory.convertToPublic(coreUnit.objectType)

  /**
   * A plural display name of the unit.
   */
  public val pluralDisplayName: String
    get() = coreUnit.pluralDisplayName

  /**
   * The well-known ID of the unit.
   */
  public val wkid: Int
    get() = coreUnit.wkid

  /**
   * Equality uses wkid alone, so instances of different subclasses, or with different names, are
   * equal when their wkids match.
   */
  override fun equals(other: Any?): Boolean = other is MeasurementUnit && wkid == other.wkid

  /**
   * Hashes the same wkid that equals compares, keeping equal units in the same hash bucket.
   */
  override fun hashCode(): Int = wkid.hashCode()

  public companion object {
    /**
     * Creates a [MeasurementUnit] from a WKID.
     *
     * Creates a [MeasurementUnit] object from a WKID. The WKID must be the current WKID standard number.
     *
     * @param wkid representing a unit of measurement
     * @return a MeasurementUnit with the [wkid]
     */
    public fun fromWkid(wkid: Int): MeasurementUnit =
      Factory.convertToPublic(CoreUnit.fromWKID(wkid))!!

    /**
     * Creates a [MeasurementUnit] from a WKID.
     *
     * Creates a [MeasurementUnit] object from a WKID. The WKID must be the current WKID standard number.
     *
     * @param wkid representing a unit of measurement
     * @return a MeasurementUnit with the [wkid] or null if it could not be constructed
     */
    public fun fromWkidOrNull(wkid: Int): MeasurementUnit? = runCatching {
      // Without !!, a null conversion result is returned as null, and any exception from the core
      // lookup or the conversion is also turned into null.
      Factory.convertToPublic(CoreUnit.fromWKID(wkid))
    }.getOrNull()
  }

  /**
   * Shared by all subclasses to wrap a core unit in its matching public type.
   */
  internal object Factory : MeasurementUnitFactory()
}
