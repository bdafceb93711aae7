/*
 * Value object holding one message string, typed as an ObjectElementLambda.
 */
package app.wallet.verify

data class GetUrlFailed(val message: String) : ObjectElementLambda
