/*
 * Drives the event list's loading and its filter snapshot, with kind choosing the branch. Kind 0
 * starts a load coroutine. Any kind above 1 copies the live filter states into plain fields and
 * sets pageState to true. Kind 1 writes those fields back into the states, so a save has to come
 * before a restore for the restore to mean anything.
 */
package app.event;

import app.core.y_2;
import app.core.z_2;


import kotlin.Unit;


import java.util.Collection;

import tw.gov.dordador.imc.newtaipay.model.AgencyParam;
import tw.gov.dordador.imc.newtaipay.model.EventPrizeType;
import tw.gov.dordador.imc.newtaipay.model.SortType;

public final class EventLoadAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final EventListViewModel viewModel;

    public EventLoadAction(EventListViewModel eventListViewModel, int i) {
        this.kind = i;
        this.viewModel = eventListViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                EventListViewModel eventListViewModel = this.viewModel;
                // The coroutine runs in the view model's own scope, so its lifetime is tied to the
                // view model and not to the caller.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(eventListViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EventLoadSuspend(eventListViewModel, null, 1));
                break;
            case 1:
                // Restores the filter state saved by the default branch
                EventListViewModel eventListViewModel2 = this.viewModel;
                eventListViewModel2.agencyState.setValue(eventListViewModel2.agency);
                y_2 observableList = eventListViewModel2.selectedParams;
                // Clearing first makes selectedParams equal the saved snapshot instead of
                // appending it to the current items, which would leave duplicates.
                observableList.clear();
                observableList.addAll((Collection) eventListViewModel2.pendingResults);
                eventListViewModel2.sortState.setValue(eventListViewModel2.sortType);
                eventListViewModel2.prizeTypeState.setValue(eventListViewModel2.prizeType);
                eventListViewModel2.hasPrizeState.setValue(eventListViewModel2.hasPrize);
                break;
            default:
                // Saves the current filter state
                EventListViewModel eventListViewModel3 = this.viewModel;
                Object value = eventListViewModel3.agencyState.getValue();
                eventListViewModel3.agency = (AgencyParam) value;
                y_2 observableList2 = eventListViewModel3.selectedParams;
                // getClass() throws a NullPointerException here if selectedParams is null, before
                // the snapshot is taken.
                observableList2.getClass();
                eventListViewModel3.pendingResults = z_2.g(observableList2).c;
                eventListViewModel3.sortType = (SortType) eventListViewModel3.sortState.getValue();
                eventListViewModel3.prizeType = (EventPrizeType) eventListViewModel3.prizeTypeState.getValue();
                eventListViewModel3.hasPrize = (Boolean) eventListViewModel3.hasPrizeState.getValue();
                // Set only when saving, after every field is copied, so pageState turns true only
                // once the snapshot is complete.
                eventListViewModel3.pageState.setValue(Boolean.TRUE);
                break;
        }
        return Unit.INSTANCE;
    }
}
