package com.sytenix.exceptions

import com.sytenix.internal.getErrorType
import com.sytenix.internal.jni.CoreError
import com.sytenix.internal.jni.CoreErrorType

/**
 * An exception that is thrown when validating [FeatureFormElement]s.
 */
public sealed class FeatureFormValidationException(
    coreError: CoreError
) : ArcGISException(coreError) {
    /**
     * Maps a core error to its subclass by error type. Each branch tests a distinct type, so the
     * order of branches does not matter.
     */
    public companion object {
        /**
         * Hidden from Java callers; with internal, only Kotlin code in this module can build
         * these.
         */
        @JvmSynthetic
        internal fun create(error: CoreError): FeatureFormValidationException = when (val errorType = error.getErrorType()) {
            // Subclass names differ from the core type names. A required-field error becomes
            // RequiredException, and most limit errors become Min or Max ConstraintException, but
            // a too-early date-time becomes LessThanMinimumDateTimeException.
            CoreErrorType.FEATUREFORMFIELDISREQUIREDERROR ->
                RequiredException(error)
            CoreErrorType.FEATUREFORMNOTINCODEDVALUEDOMAINERROR ->
                OutOfDomainException(error)
            CoreErrorType.FEATUREFORMEXCEEDSMAXIMUMDATETIMEERROR ->
                MaxDateTimeConstraintException(error)
            CoreErrorType.FEATUREFORMLESSTHANMINIMUMDATETIMEERROR ->
                LessThanMinimumDateTimeException(error)
            CoreErrorType.FEATUREFORMNULLNOTALLOWEDERROR ->
                NullNotAllowedException(error)
            CoreErrorType.FEATUREFORMLESSTHANMINIMUMLENGTHERROR ->
                MinCharConstraintException(error)
            CoreErrorType.FEATUREFORMEXCEEDSMAXIMUMLENGTHERROR ->
                MaxCharConstraintException(error)
            CoreErrorType.FEATUREFORMLESSTHANNUMERICMINIMUMERROR ->
                MinNumericConstraintException(error)
            CoreErrorType.FEATUREFORMEXCEEDSNUMERICMAXIMUMERROR ->
                MaxNumericConstraintException(error)
            CoreErrorType.FEATUREFORMINCORRECTVALUETYPEERROR ->
                IncorrectValueTypeException(error)
            else -> {
                // Any other type must have a value from 20000 to 20999, since until excludes
                // 21000. Outside that range require throws IllegalArgumentException instead of
                // returning. For example, 20500 yields UnknownFeatureFormException and 21000
                // throws.
                require(errorType.value in 20_000 until 21_000)
                // Covers types in that range that no branch above names.
                UnknownFeatureFormException(error)
            }
        }
    }

    /**
     * Unknown feature form validation error.
     */
    public class UnknownFeatureFormException(
        coreError: CoreError
    ) : FeatureFormValidationException(coreError)

    /**
     * This exception is thrown when the field value has an incorrect value type.
     */
    public class IncorrectValueTypeException(
        coreError: CoreError
    ) : FeatureFormValidationException(coreError)

    /**
     * This exception is thrown when the field value is not in the coded value domain.
     */
    public class OutOfDomainException(
        coreError: CoreError
    ) : FeatureFormValidationException(coreError)

    /**
     * This exception is thrown when an attempt is made to set the value of a field to `null`,
     * but the field does not allow `null`.
     */
    public class NullNotAllowedException(
        coreError: CoreError
    ) : FeatureFormValidationException(coreError)

    /**
     * A required field is `null`.
     */
    public class RequiredException(
        coreError: CoreError
    ) : FeatureFormValidationException(coreError)

    /**
     * The character length of the field value is less than the field-defined minimum string length.
     */
    public class MinCharConstraintException(
        coreError: CoreError
    ) : FeatureFormValidationException(coreError)

    /**
     * The character length of the field value exceeds the maximum string length characters defined in the field.
     */
    public class MaxCharConstraintException(
        coreError: CoreError
    ) : FeatureFormValidationException(coreError)

    /**
     * A date/time value that is less than the minimum date-time defined in a range domain.
     */
    public class LessThanMinimumDateTimeException(
        coreError: CoreError
    ) : FeatureFormValidationException(coreError)

    /**
     * A date-time value that exceeds the maximum date-time defined in a range domain.
     */
    public class MaxDateTimeConstraintException(
        coreError: CoreError
    ) : FeatureFormValidationException(coreError)

    /**
     * The numeric value is less than the numeric field-defined minimum or a subtype or range domain-defined
     * minimum.
     */
    public class MinNumericConstraintException(
        coreError: CoreError
    ) : FeatureFormValidationException(coreError)

    /**
     * The numeric value exceeds the numeric field-defined maximum or a subtype or range domain-defined
     * maximum.
     */
    public class MaxNumericConstraintException(
        coreError: CoreError
    ) : FeatureFormValidationException(coreError)
}
