/*
 * Mirrors the core attribute comparison operators as ten singleton objects, and each object holds
 * its core constant. Factory.convertToPublic maps a core constant back to its object and throws
 * IllegalArgumentException for any constant it does not list.
 */
package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityAttributeComparisonOperator

/**
 * The comparisons a network attribute test can make.
 */
public sealed class UtilityAttributeComparisonOperator(internal val coreUtilityAttributeComparisonOperator: CoreUtilityAttributeComparisonOperator) {
    /**
     * Each object passes its own constant up to the parent, so a round trip returns the same
     * object: GreaterThanEqual carries GREATERTHANEQUAL, which convertToPublic maps back to
     * GreaterThanEqual.
     */
    public object Equal : UtilityAttributeComparisonOperator(CoreUtilityAttributeComparisonOperator.EQUAL)
    public object NotEqual : UtilityAttributeComparisonOperator(CoreUtilityAttributeComparisonOperator.NOTEQUAL)
    public object GreaterThan : UtilityAttributeComparisonOperator(CoreUtilityAttributeComparisonOperator.GREATERTHAN)
    public object GreaterThanEqual : UtilityAttributeComparisonOperator(CoreUtilityAttributeComparisonOperator.GREATERTHANEQUAL)
    public object LessThan : UtilityAttributeComparisonOperator(CoreUtilityAttributeComparisonOperator.LESSTHAN)
    public object LessThanEqual : UtilityAttributeComparisonOperator(CoreUtilityAttributeComparisonOperator.LESSTHANEQUAL)
    /**
     * The four include operators map one to one like the comparison operators above them.
     */
    public object IncludesTheValues : UtilityAttributeComparisonOperator(CoreUtilityAttributeComparisonOperator.INCLUDESTHEVALUES)
    public object DoesNotIncludeTheValues : UtilityAttributeComparisonOperator(CoreUtilityAttributeComparisonOperator.DOESNOTINCLUDETHEVALUES)
    public object IncludesAny : UtilityAttributeComparisonOperator(CoreUtilityAttributeComparisonOperator.INCLUDESANY)
    public object DoesNotIncludeAny : UtilityAttributeComparisonOperator(CoreUtilityAttributeComparisonOperator.DOESNOTINCLUDEANY)

    /** @suppress */
    public object Factory {
        /** Converts [UtilityAttributeComparisonOperator] from [CoreUtilityAttributeComparisonOperator]. */
        public fun convertToPublic(coreUtilityAttributeComparisonOperator: CoreUtilityAttributeComparisonOperator): UtilityAttributeComparisonOperator {
            // The else branch lets this when compile even if the core enum gains constants. Such a
            // constant then fails here at run time with IllegalArgumentException rather than at
            // build time.
            return when (coreUtilityAttributeComparisonOperator) {
                CoreUtilityAttributeComparisonOperator.EQUAL -> Equal
                CoreUtilityAttributeComparisonOperator.NOTEQUAL -> NotEqual
                CoreUtilityAttributeComparisonOperator.GREATERTHAN -> GreaterThan
                CoreUtilityAttributeComparisonOperator.GREATERTHANEQUAL -> GreaterThanEqual
                CoreUtilityAttributeComparisonOperator.LESSTHAN -> LessThan
                CoreUtilityAttributeComparisonOperator.LESSTHANEQUAL -> LessThanEqual
                CoreUtilityAttributeComparisonOperator.INCLUDESTHEVALUES -> IncludesTheValues
                CoreUtilityAttributeComparisonOperator.DOESNOTINCLUDETHEVALUES -> DoesNotIncludeTheValues
                CoreUtilityAttributeComparisonOperator.INCLUDESANY -> IncludesAny
                CoreUtilityAttributeComparisonOperator.DOESNOTINCLUDEANY -> DoesNotIncludeAny
                else -> throw IllegalArgumentException("Could not convert internal CoreUtilityAttributeComparisonOperator enum value to public type.")
            }
        }
    }
}
