package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityRule
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A utility network rule for geometric, attachment and containment associations of assets.
 */
public class UtilityRule internal constructor(internal val coreUtilityRule: CoreUtilityRule) {

    /**
     * The original object that is one of the subjects of the key operation of the rule.
     */
    public val fromElement: UtilityRuleElement
        get() {
            // The element is converted once and cached, so repeated reads return the same
            // instance. The !! makes a null core from-element throw.
            if (::_fromElement.isInitialized) return _fromElement
            return UtilityRuleElement.Factory.convertToPublic(coreUtilityRule.fromElement)!!
                .also { _fromElement = it }
        }
    private lateinit var _fromElement: UtilityRuleElement

    /**
     * The ID of the rule.
     */
    public val ruleId: Long
        get() = coreUtilityRule.ruleId

    /**
     * Gets the rule type of the utility rule.
     */
    public val ruleType: UtilityRuleType
        get() = UtilityRuleType.Factory.convertToPublic(coreUtilityRule.ruleType)

    /**
     * The destination asset of the rule.
     */
    public val toElement: UtilityRuleElement
        get() {
            // Same caching as fromElement. A null core to-element throws NullPointerException.
            if (::_toElement.isInitialized) return _toElement
            return UtilityRuleElement.Factory.convertToPublic(coreUtilityRule.toElement)!!
                .also { _toElement = it }
        }
    private lateinit var _toElement: UtilityRuleElement

    /**
     * The via element of the rule. Can be null.
     */
    public val viaElement: UtilityRuleElement?
        get() = viaElementOrNull ?: UtilityRuleElement.Factory.convertToPublic(coreUtilityRule.viaElement)
            .also { viaElementOrNull = it }
    /**
     * Null is both "not yet read" and "no via element". Rules without one query the core object on
     * every read.
     */
    private var viaElementOrNull: UtilityRuleElement? = null

    /**
     * Builds the wrapper around an existing CoreUtilityRule. The element caches start empty and
     * fill on first access.
     */
    internal object Factory : WrappingFactory<CoreUtilityRule, UtilityRule>(::UtilityRule)
}
