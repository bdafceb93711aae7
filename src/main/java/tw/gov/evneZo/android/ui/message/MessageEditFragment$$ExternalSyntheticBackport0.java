/*
 * Declares an empty final class with no members in this package.
 */
package tw.gov.evneZo.android.ui.message;

public final class MessageEditFragment$$ExternalSyntheticBackport0 {}
