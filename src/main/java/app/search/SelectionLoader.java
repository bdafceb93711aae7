/*
 * Opens one of three selection flows for the search screen by launching a coroutine in the given
 * scope and passing it the SearchViewModel and NavHostController. Case 0 launches
 * KeywordSelectionSuspend, case 1 launches LibrarySelectionSuspend, and any other value launches
 * SortSelectionSuspend. The library case first builds its list of choices from the view model's
 * current libraries. invoke returns Unit at once and does not wait for the coroutine.
 */
package app.search;


import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import androidx.navigation.NavHostController;

import tw.gov.dordador.imc.newtaipay.model.LibraryItem;
import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionData;

public final class SelectionLoader implements Function0 {
    public final /* synthetic */ int $case;
    public final CoroutineScope scope;
    public final NavHostController source;
    public final SearchViewModel owner;

    /**
     * This constructor always sets $case to 1, the case that builds the library list.
     */
    public SelectionLoader(SearchViewModel searchViewModel, CoroutineScope coroutineScope, NavHostController navHostController) {
        this.$case = 1;
        this.owner = searchViewModel;
        this.scope = coroutineScope;
        this.source = navHostController;
    }

    /**
     * $case 0 leads to the keyword launch, 1 to the library list and any other value to the sort
     * launch.
     */
    public /* synthetic */ SelectionLoader(CoroutineScope coroutineScope, SearchViewModel searchViewModel, NavHostController navHostController, int i) {
        this.$case = i;
        this.owner = searchViewModel;
        this.scope = coroutineScope;
        this.source = navHostController;
    }

    @Override
    public final Object invoke() {
        switch (this.$case) {
            case 0:
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> new KeywordSelectionSuspend(this.owner, this.source).invoke(completion));
                break;
            case 1:
                SearchViewModel searchViewModel = this.owner;
                // Libraries are read once, when invoke runs; each item is mapped into a new list,
                // so later changes to libraries do not alter the choices passed on.
                Iterable<LibraryItem> iterable = (List) searchViewModel.libraries.getValue();
                ArrayList arrayList = new ArrayList(hh.q_2.r(10, iterable));
                for (LibraryItem libraryItem : iterable) {
                    // Each LibraryItem becomes a SelectionData built from its name and id; the
                    // remaining arguments are passed as given.
                    arrayList.add(new SelectionData(libraryItem.getName(), libraryItem.getId(), null, false, 12, null));
                }
                // allLibrary goes in at index 0 so it always comes first; for example, libraries
                // [A, B] give [allLibrary, A, B].
                ArrayList mutableList = hh.p_2.x0(arrayList);
                mutableList.add(0, searchViewModel.allLibrary);
                // The lambda ignores its scope parameter and runs LibrarySelectionSuspend on the
                // prepared list with the completion continuation.
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> new LibrarySelectionSuspend(mutableList, this.owner, this.source).invoke(completion));
                break;
            default:
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> new SortSelectionSuspend(this.owner, this.source).invoke(completion));
                break;
        }
        return Unit.INSTANCE;
    }
}
