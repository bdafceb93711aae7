package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelLineConnection

/**
 * Defines how to connect disjoint line segments that might belong to the same feature.
 */
public sealed class LabelLineConnection(coreLabelLineConnection: CoreLabelLineConnection) {
    /**
     * A connection strategy is chosen automatically.
     */
    public object Automatic: LabelLineConnection(CoreLabelLineConnection.AUTOMATIC)

    /**
     * Line segments are connected in a way that minimizes the number of labels along a feature.
     */
    public object MinimizeLabels: LabelLineConnection(CoreLabelLineConnection.MINIMIZELABELS)

    /**
     * Line segments are not connected.
     */
    public object None : LabelLineConnection(CoreLabelLineConnection.NONE)

    /**
     * Removes ambiguity from disconnected line segments by labeling every feature once with a reduced number of labels (so as to avoid duplication).
     */
    public object UnambiguousLabels: LabelLineConnection(CoreLabelLineConnection.UNAMBIGUOUSLABELS)

    /**
     * The underlying core type.
     */
    internal val coreLabelLineConnection: CoreLabelLineConnection = coreLabelLineConnection

    /**
     * Converts a core value to its public singleton. The inverse is coreLabelLineConnection, so a
     * round trip through the core value gives back the identical object, and callers may compare
     * results by identity.
     */
    internal object Factory {
        /**
         * Converts an [CoreLabelLineConnection] to the public [LabelLineConnection].
         */
        fun convertToPublic(coreLabelLineConnection: CoreLabelLineConnection): LabelLineConnection {
            // All four declared objects have a branch. A core value outside these four throws
            // IllegalArgumentException rather than being treated as Automatic or None, so a new
            // core value needs a matching object and branch.
            return when (coreLabelLineConnection) {
                CoreLabelLineConnection.AUTOMATIC -> Automatic
                CoreLabelLineConnection.MINIMIZELABELS -> MinimizeLabels
                CoreLabelLineConnection.NONE -> None
                CoreLabelLineConnection.UNAMBIGUOUSLABELS -> UnambiguousLabels
                else -> throw IllegalArgumentException("Could not convert internal CoreLabelLineConnection enum value to public type.")
            }
        }
    }
}
