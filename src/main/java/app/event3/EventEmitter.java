/*
 * Used as the terminal step of a flow collection. Navigation happens synchronously inside emit,
 * once for each value, on the collecting coroutine.
 */
package app.event3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import androidx.navigation.NavHostController;

import tw.gov.dordador.imc.newtaipay.model.EventPrize;
import tw.gov.dordador.imc.newtaipay.ui.event.EventType;
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute;

/**
 * Turns each collected EventPrize into a RootRoute.EventSuccess for the fixed eventType and hands
 * it to NavHostController.e with host.
 */
public final class EventEmitter implements FlowCollector {
    public final NavHostController host;
    public final EventType eventType;

    public EventEmitter(NavHostController host, EventType eventType) {
        this.host = host;
        this.eventType = eventType;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The cast is unchecked, so a value that is not an EventPrize throws ClassCastException
        // out of emit and ends the collection.
        EventPrize eventPrize = (EventPrize) value;
        NavHostController navigate = this.host;
        EventType eventType = this.eventType;
        RootRoute.EventSuccess eventSuccess = new RootRoute.EventSuccess(eventType, eventPrize);
        // No options are given, so each emission pushes a new destination; two equal prizes
        // navigate twice.
        navigate.navigate(eventSuccess, (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
        return Unit.INSTANCE;
    }
}
