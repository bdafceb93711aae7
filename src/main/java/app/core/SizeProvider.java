package app.core;

import runtime.ComposeState;
import runtime.RequestContinuation;

/**
 * Compose state that also exposes its dimensions as a RequestContinuation.
 */
public interface SizeProvider extends ComposeState {
    RequestContinuation getDimensions();
}
