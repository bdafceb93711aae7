/*
 * Extends androidx.lifecycle.y_2 with access to a BackPressedDispatcher.
 */
package app.lifecycle;

public interface OnBackPressedOwner extends androidx.lifecycle.y_2 {
  BackPressedDispatcher getOnBackPressedDispatcher();
}
