/*
 * A callback that receives one String value and returns nothing.
 */
package app.coroutines5;

public interface StringConsumer {
   void accept(String value);
}
