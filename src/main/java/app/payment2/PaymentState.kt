/*
 * Common type for the payment outcomes that PaymentResultCollector handles.
 */
package app.payment2

sealed interface PaymentState
