/*
 * Declares one operation that takes an AnimationState and a value and returns an Object.
 */
package functions;

import animation.AnimationState;

public interface Handler2 {

    Object apply(AnimationState scope, Object value);
}
