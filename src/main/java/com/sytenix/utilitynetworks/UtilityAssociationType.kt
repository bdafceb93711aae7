package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityAssociationType

/**
 * Utility network association types.
 */
public sealed class UtilityAssociationType(
    internal val coreUtilityAssociationType: CoreUtilityAssociationType
) {

  /** Represents a connectivity relationship. */
  public object Connectivity : UtilityAssociationType(CoreUtilityAssociationType.CONNECTIVITY)

  /** Represents a containment relationship. */
  public object Containment : UtilityAssociationType(CoreUtilityAssociationType.CONTAINMENT)

  /** Represents a structural attachment relationship. */
  public object Attachment : UtilityAssociationType(CoreUtilityAssociationType.ATTACHMENT)

  /**
   * Represents a junction to edge object midspan connectivity relationship.
   */
  public object JunctionEdgeObjectConnectivityMidspan :
      UtilityAssociationType(CoreUtilityAssociationType.JUNCTIONEDGEOBJECTCONNECTIVITYMIDSPAN)

  /**
   * Represents a junction to edge object from-side connectivity relationship.
   */
  public object JunctionEdgeObjectConnectivityFromSide :
      UtilityAssociationType(CoreUtilityAssociationType.JUNCTIONEDGEOBJECTCONNECTIVITYFROMSIDE)

  /**
   * Represents a junction to edge object to-side connectivity relationship.
   */
  public object JunctionEdgeObjectConnectivityToSide :
      UtilityAssociationType(CoreUtilityAssociationType.JUNCTIONEDGEOBJECTCONNECTIVITYTOSIDE)

  public object Factory {
    /**
     * Each core value maps to one singleton object. Any core value without a branch throws
     * IllegalArgumentException, so a new core association type must be added here as well as
     * declared above.
     */
    public fun convertToPublic(
        coreUtilityAssociationType: CoreUtilityAssociationType
    ): UtilityAssociationType =
        when (coreUtilityAssociationType) {
          CoreUtilityAssociationType.CONNECTIVITY -> Connectivity
          CoreUtilityAssociationType.CONTAINMENT -> Containment
          CoreUtilityAssociationType.ATTACHMENT -> Attachment
          // These branches list from-side before midspan, unlike the declarations above. Order has
          // no effect, since each branch matches exactly one enum value.
          CoreUtilityAssociationType.JUNCTIONEDGEOBJECTCONNECTIVITYFROMSIDE ->
              JunctionEdgeObjectConnectivityFromSide
          CoreUtilityAssociationType.JUNCTIONEDGEOBJECTCONNECTIVITYMIDSPAN ->
              JunctionEdgeObjectConnectivityMidspan
          CoreUtilityAssociationType.JUNCTIONEDGEOBJECTCONNECTIVITYTOSIDE ->
              JunctionEdgeObjectConnectivityToSide
          else ->
              throw IllegalArgumentException(
                  "Could not convert internal CoreUtilityAssociationType enum value to public type."
              )
        }
  }
}
