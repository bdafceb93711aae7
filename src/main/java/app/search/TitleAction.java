/*
 * Gives five behaviours over SearchViewModel state, chosen by $case. Cases 0 to 2 return the title
 * of the SelectionData held in categoryOptions, libraryOptions or libraryOptionData. Case 3 copies
 * the selected values into those option fields and into titleKeyword, then sets isExpanded to
 * true. Any other case copies the option values back into keyword and the selected fields, then
 * launches a SuspendWorker in the view-model scope. Together, case 3 and the default case form a
 * round trip of copy out, edit, and copy back.
 */
package app.search;


import app.coroutines.SuspendWorker;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionData;

public final class TitleAction implements Function0 {
    public final /* synthetic */ int $case;
    public final SearchViewModel owner;

    public /* synthetic */ TitleAction(SearchViewModel searchViewModel, int i) {
        this.$case = i;
        this.owner = searchViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.$case;
        SearchViewModel searchViewModel = this.owner;
        switch (i) {
            case 0:
                // The value is cast with no null check, so it must be a non-null SelectionData or
                // getTitle throws.
                return ((SelectionData) searchViewModel.categoryOptions.getValue()).getTitle();
            case 1:
                return ((SelectionData) searchViewModel.libraryOptions.getValue()).getTitle();
            case 2:
                return ((SelectionData) searchViewModel.libraryOptionData.getValue()).getTitle();
            case 3:
                // Seeds the option fields from the current selection, so editing starts from the
                // values already in use.
                searchViewModel.titleKeyword.setValue(searchViewModel.keyword.getValue());
                searchViewModel.libraryOptions.setValue(searchViewModel.selectedLibrary.getValue());
                searchViewModel.libraryOptionData.setValue(searchViewModel.selectedLibraryData.getValue());
                searchViewModel.categoryOptions.setValue(searchViewModel.selectedCategory.getValue());
                searchViewModel.isExpanded.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                // Every field is set before the launch, so the values are already in place when
                // the worker starts.
                searchViewModel.keyword.setValue(searchViewModel.titleKeyword.getValue());
                searchViewModel.selectedLibrary.setValue(searchViewModel.libraryOptions.getValue());
                searchViewModel.selectedLibraryData.setValue(searchViewModel.libraryOptionData.getValue());
                searchViewModel.selectedCategory.setValue(searchViewModel.categoryOptions.getValue());
                // The worker runs in viewModelScope, so it is cancelled when the view model is
                // cleared; 11 is passed as given.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(searchViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SuspendWorker(searchViewModel, null, 11));
                return Unit.INSTANCE;
        }
    }
}
