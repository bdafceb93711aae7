/*
 * Adds no members of its own and is a BaseHandler under another name.
 */
package functions.extended;

public interface ExtendedHandler extends BaseHandler {
}
