package com.sytenix.utilitynetworks

import com.sytenix.Guid
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreUtilityNamedTraceConfiguration
import com.sytenix.internal.wrapping.WrappingFactory

/** A named trace configuration.
 * A named trace configuration is a saved configuration of a trace that can be easily retrieved
 * and used.
 */
public class UtilityNamedTraceConfiguration internal constructor(internal val coreUtilityNamedTraceConfiguration: CoreUtilityNamedTraceConfiguration) {

    /**
     * Wraps an existing core object. None of the properties below are cached: each getter reads
     * the core object and converts again on every access. Where a getter ends in `!!`, a null from
     * the core throws NullPointerException instead of reaching the caller.
     */
    internal object Factory : WrappingFactory<CoreUtilityNamedTraceConfiguration, UtilityNamedTraceConfiguration>(
        ::UtilityNamedTraceConfiguration
    )

    /** The creator of the named trace configuration.
     */
    public val creator: String get() = coreUtilityNamedTraceConfiguration.creator

    /** The default trace configuration used to calculate the named trace configuration.
     */
    public val defaultTraceConfiguration: UtilityTraceConfiguration get() = UtilityTraceConfiguration.Factory.convertToPublic(coreUtilityNamedTraceConfiguration.defaultTraceConfiguration)!!

    /** The description of the named trace configuration.
     */
    public val description: String get() = coreUtilityNamedTraceConfiguration.description

    /** The global ID of the named trace configuration.
     */
    public val globalId: Guid get() = Guid.Factory.convertToPublic(coreUtilityNamedTraceConfiguration.globalId)!!

    /** The minimum required starting locations of the named trace configuration.
     */
    public val minimumStartingLocations: UtilityMinimumStartingLocations get() = UtilityMinimumStartingLocations.Factory.convertToPublic(coreUtilityNamedTraceConfiguration.minimumStartingLocations)

    /** The name of the named trace configuration.
     */
    public val name: String get() = coreUtilityNamedTraceConfiguration.name

    /** The result types of this named trace configuration.
     */
    public val resultTypes: List<UtilityTraceResultType> get() = coreUtilityNamedTraceConfiguration.resultTypes.convertToPublic()

    /** The tags of the named trace configuration.
     */
    public val tags: List<String> get() = coreUtilityNamedTraceConfiguration.tags.convertToPublic()

    /** The trace type of the named trace configuration.
     */
    public val traceType: UtilityTraceType get() = UtilityTraceType.Factory.convertToPublic(coreUtilityNamedTraceConfiguration.traceType)
}
