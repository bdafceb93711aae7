package app.shop.detail

/** Event that shows [message] in an alert dialog. */
internal data class ErrorAndClose(
    val message: String,
) : ShopEvent
