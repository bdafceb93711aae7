/*
 * Maps the native join type enum onto singleton public join types, each of which keeps its core
 * value so it can be converted in either direction.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreJoinType

/**
 * The type of join to perform.
 */
public sealed class JoinType(internal val coreJoinType: CoreJoinType) {

  /**
   * Inner join.
   */
  public object InnerJoin : JoinType(CoreJoinType.INNERJOIN)

  /**
   * Left outer join.
   */
  public object LeftOuterJoin : JoinType(CoreJoinType.LEFTOUTERJOIN)

  /**
   * Unknown join type.
   *
   * @see JoinType
   */
  public object Unknown : JoinType(CoreJoinType.UNKNOWN)

  internal object Factory {
    fun convertToPublic(coreJoinType: CoreJoinType): JoinType {
      // Any core value other than the three listed throws IllegalArgumentException instead of
      // mapping to Unknown.
      return when(coreJoinType) {
        CoreJoinType.INNERJOIN -> InnerJoin
        CoreJoinType.LEFTOUTERJOIN -> LeftOuterJoin
        CoreJoinType.UNKNOWN -> Unknown
        else -> throw IllegalArgumentException("Could not convert internal CoreJoinType " +
          "enum value to public type.")
      }
    }
  }
}
