package com.sytenix.data

import com.sytenix.internal.jni.CoreStatisticDefinition
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A representation of a single statistic definition that defines the field to calculate the statistical values on,
 * the calculated statistic type and the output alias.
 */
public class StatisticDefinition(
    internal val coreStatisticDefinition: CoreStatisticDefinition
) {
    /** The name of the statistics field. */
    public var onFieldName: String
        get() = coreStatisticDefinition.onFieldName
        set(value) { coreStatisticDefinition.onFieldName = value }

    /** An optional custom output alias for the resulting statistics field. */
    public var outputAlias: String
        get() = coreStatisticDefinition.outputAlias
        set(value) { coreStatisticDefinition.outputAlias = value }

    /** The StatisticType to calculate. */
    public var statisticType: StatisticType
        get() = StatisticType.Factory.convertToPublic(coreStatisticDefinition.statisticType)
        set(value) { coreStatisticDefinition.statisticType = value.coreStatisticType }

    /**
     * Constructor to create a [StatisticDefinition] object.
     *
     * @param onFieldName The field to calculate the statistical values on.
     * @param statisticType The StatisticType to calculate.
     * @param outputAlias The output alias for the calculated statistic.
     */
    public constructor(
        onFieldName: String,
        statisticType: StatisticType,
        outputAlias: String = ""
    ) : this(CoreStatisticDefinition(
        onFieldName,
        statisticType.coreStatisticType,
        outputAlias
    ))

    /**
     * Wraps an existing core definition through the primary constructor. No state is cached in
     * this class. Every property reads and writes the core object directly, so two wrappers of one
     * core object see each other's changes.
     */
    internal object Factory : WrappingFactory<CoreStatisticDefinition, StatisticDefinition>(::StatisticDefinition)
}
