package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreUTurnPolicy

/** The U-turn restriction to be used at junctions (nodes) within the network when determining valid routes. */
public sealed class UTurnPolicy(internal val coreUTurnPolicy: CoreUTurnPolicy) {

    /**
     * U-turns (within the path calculated to reach a destination, not necessarily within the input point list)
     * are not permitted at junctions (nodes) regardless of the number of streets that intersect at that point.
     *
     * Applies to both directed and undirected street networks.
     */
    public object NotAllowed : UTurnPolicy(CoreUTurnPolicy.NOTALLOWED)

    /**
     * U-turns are permitted only at junctions of two connecting streets (nodes) and at dead ends.
     *
     * Tip: Allowing or not allowing U-turns at dead ends can be controlled via the [UTurnPolicy]
     * setting on the network dataset. A dead end is a feature that connects to only one unique edge or,
     * when connected to multiple edges, originates from one of these edges and terminates at another;
     * in other words, the U-turn is made along the same feature.
     *
     * In cases where U-turns at dead ends are permitted on bidirectional edges, only 1 U-turn can be
     * made and the subsequent U-turns will add to the cost. In cases where U-turns at dead ends are not
     * permitted, all U-turns will be assigned infinite costs, for that traversal is restricted.
     */
    public object AllowedAtDeadEnds : UTurnPolicy(CoreUTurnPolicy.ALLOWEDATDEADENDS)

    /**
     * U-turns are permitted only at junctions (nodes) of three or more edges.
     *
     * Applies to both directed and undirected street networks.
     */
    public object AllowedAtIntersections : UTurnPolicy(CoreUTurnPolicy.ALLOWEDATINTERSECTIONS)

    /**
     * U-turns are permitted at junction (nodes) regardless of the number of edges that intersect at that
     * point (subject to traffic conditions that may prohibit U-turns).
     *
     * This attribute does not represent an additional parameter added to the routing path, such as a
     * conventional stop point. It should generally only be considered as a restriction or directive
     * option for turns.
     *
     * Applies to both directed and undirected street networks.
     */
    public object AllowedAtDeadEndsAndIntersections : UTurnPolicy(CoreUTurnPolicy.ALLOWEDATDEADENDSANDINTERSECTIONS)

    internal object Factory {
        /**
         * Maps a core policy to one of the four singletons. The TravelMode.uTurnPolicy getter
         * calls this, so an unmapped core value makes that getter throw IllegalArgumentException.
         */
        public fun convertToPublic(coreUTurnPolicy: CoreUTurnPolicy): UTurnPolicy {
            // Each branch must match the constructor argument of its object. The setter writes
            // coreUTurnPolicy, and a mismatch would make a value read back as a different policy
            // than the one set.
            return when (coreUTurnPolicy) {
                CoreUTurnPolicy.NOTALLOWED -> NotAllowed
                CoreUTurnPolicy.ALLOWEDATDEADENDS -> AllowedAtDeadEnds
                CoreUTurnPolicy.ALLOWEDATINTERSECTIONS -> AllowedAtIntersections
                // The combined policy needs its own branch here, since it is a separate core value
                // and not derived from the two single policies.
                CoreUTurnPolicy.ALLOWEDATDEADENDSANDINTERSECTIONS -> AllowedAtDeadEndsAndIntersections
                else -> throw IllegalArgumentException(
                    "Could not convert internal CoreUTurnPolicy enum value " +
                        "to public type."
                )
            }
        }
    }
}
