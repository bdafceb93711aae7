/*
 * Mutable Compose state that also exposes its dimensions as a RequestContinuation.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import runtime.RequestContinuation;

public interface SizeProvider extends MutableState {
    RequestContinuation getDimensions();
}
