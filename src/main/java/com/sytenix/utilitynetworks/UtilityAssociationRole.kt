/*
 * Maps core association role values to three singleton public role objects, each of which keeps
 * its core value so it can be passed back to the core layer.
 */
package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityAssociationRole

/**
 * Utility network association role.
 */
public sealed class UtilityAssociationRole(
    internal val coreUtilityAssociationRole: CoreUtilityAssociationRole
) {

  /** No association role. */
  public object None : UtilityAssociationRole(CoreUtilityAssociationRole.NONE)

  /** The container role. */
  public object Container : UtilityAssociationRole(CoreUtilityAssociationRole.CONTAINER)

  /** The structure role. */
  public object Structure : UtilityAssociationRole(CoreUtilityAssociationRole.STRUCTURE)

  public object Factory {

    /**
     * Unlike nullable wrapper factories, this never returns null: any core value other than the
     * three listed throws IllegalArgumentException.
     */
    public fun convertToPublic(
        coreUtilityAssociationRole: CoreUtilityAssociationRole
    ): UtilityAssociationRole =
        when (coreUtilityAssociationRole) {
          // Each branch reverses the value passed to that object's constructor, so CONTAINER
          // returns the shared Container instance.
          CoreUtilityAssociationRole.NONE -> None
          CoreUtilityAssociationRole.CONTAINER -> Container
          CoreUtilityAssociationRole.STRUCTURE -> Structure
          else ->
              throw IllegalArgumentException(
                  "Could not convert internal CoreUtilityAssociationRole enum value to public type."
              )
        }
  }
}
