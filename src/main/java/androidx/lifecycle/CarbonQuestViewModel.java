/*
 * Supplies an owner's default creation extras and view-model provider factory.
 */
package androidx.lifecycle;

import extras.ViewModelScope;

public interface CarbonQuestViewModel {
    ViewModelScope getDefaultViewModelCreationExtras();

    ViewModelFactory getDefaultViewModelProviderFactory();
}
