package app.wallet.verify

/**
 * Value object holding one url string, typed as an ObjectElementLambda.
 */
data class GetUrlSuccess(val url: String) : ObjectElementLambda
