/*
 * Holds four shared serializer instances. Each is built once, when the class is initialized.
 * NumericElementLambda.ENABLED, read at that moment, picks which wrapper each one gets. Changing
 * the flag later does not swap the instances already stored.
 */
package app.serial;

import session.SessionHost;

import app.animation.ClientPluginDispatcher;
import app.dispatch3.JsSource;
import app.dispatch3.MixedDispatcher;
import app.dispatch3.NumericElementLambda;
import app.layout.LambdaDispatcher;

public abstract class Serializers {
    /**
     * The int and long entries differ only in the ClientPluginDispatcher code, 25 or 26. A
     * SessionHost wraps it when the flag is on and a MixedDispatcher when it is off.
     */
    public static final JsSource INT_SERIALIZER = NumericElementLambda.ENABLED
            ? new SessionHost(new ClientPluginDispatcher(25))
            : new MixedDispatcher(new ClientPluginDispatcher(25));
    public static final JsSource LONG_SERIALIZER = NumericElementLambda.ENABLED
            ? new SessionHost(new ClientPluginDispatcher(26))
            : new MixedDispatcher(new ClientPluginDispatcher(26));
    /**
     * The string and byte entries keep their LambdaDispatcher code, 12 or 13, whatever the flag.
     * The flag only changes the MixedDispatcher's leading argument, 0 when on and 2 when off.
     */
    public static final MixedDispatcher STRING_SERIALIZER = NumericElementLambda.ENABLED
            ? new MixedDispatcher(0, new LambdaDispatcher(12))
            : new MixedDispatcher(2, new LambdaDispatcher(12));
    public static final MixedDispatcher BYTE_SERIALIZER = NumericElementLambda.ENABLED
            ? new MixedDispatcher(0, new LambdaDispatcher(13))
            : new MixedDispatcher(2, new LambdaDispatcher(13));
}
