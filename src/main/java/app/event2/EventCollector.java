/*
 * Reacts to each CheckInState that a flow emits. A CheckInRequest launches SubmitProfileCoroutine
 * with sink on scope. A CheckInSuccess navigates to RootRoute.EventSuccess for the EventType that
 * matches eventDetail. emit itself never suspends; it launches or navigates, then returns Unit.
 */
package app.event2;

import app.dialogs.DialogQueue;
import contact.SubmitProfileCoroutine;
import app.tasks.c0_2;
import java.util.Iterator;
import androidx.navigation.NavHostController;

import tw.gov.dordador.imc.newtaipay.model.EventDetailData;
import tw.gov.dordador.imc.newtaipay.ui.event.EventType;
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute;

public final class EventCollector implements ki.j_2 {
    public final c0_2 scope;
    public final NavHostController navigator;
    public final DialogQueue sink;
    public final EventDetailData eventDetail;

    public EventCollector(c0_2 scope, NavHostController navigator, DialogQueue sink, EventDetailData data) {
        this.scope = scope;
        this.navigator = navigator;
        this.sink = sink;
        this.eventDetail = data;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        CheckInState state = (CheckInState) value;
        kotlin.Unit unit;
        if (state instanceof CheckInRequest) {
            // launch does not wait, so emit returns before that coroutine finishes and the
            // collector can take the next state.
            kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SubmitProfileCoroutine(this.sink, null, 1));
            unit = kotlin.Unit.INSTANCE;
        } else {
            // Any state other than CheckInRequest or CheckInSuccess throws b6.h_2.
            if (!(state instanceof CheckInSuccess)) {
                throw new b6.h_2();
            }
            // Picks the first EventType entry whose data field b equals eventDetail's type. With a
            // null eventDetail nothing matches and o stays null.
            Iterator<EventType> it = EventType.getEntries().iterator();
            Object o = null;
            while (true) {
                if (it.hasNext()) {
                    Object next = it.next();
                    EventType it2 = (EventType) next;
                    EventDetailData ev = this.eventDetail;
                    if (ev != null && it2.getData().b == ev.getType()) {
                        o = next;
                        break;
                    }
                } else {
                    break;
                }
            }
            // When nothing matches, the route falls back to EventType.QA, for example when the
            // detail type is a value that no entry's b holds.
            EventType eventType = (EventType) o;
            NavHostController navHostController = this.navigator;
            navHostController.f();
            // The success route carries the resolved type together with the data taken from the
            // CheckInSuccess state.
            navHostController.navigate(new RootRoute.EventSuccess(eventType == null ? EventType.QA : eventType, ((CheckInSuccess) state).getData()), (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
            unit = kotlin.Unit.INSTANCE;
        }
        return unit;
    }
}
