package app.deposit

/**
 * One-off effect a deposit flow sends to its screen: a navigation or a dialog to show.
 */
interface UiEffect
