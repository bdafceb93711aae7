/*
 * Zero-argument function whose kind picks one of three jobs on a BookViewModel. Kind 0 launches a
 * SuspendWorker and returns Unit. Kind 1 returns the selected library's name, and any other kind
 * returns the selected volume's number, each as a non-null string.
 */
package app.coroutines2;


import app.coroutines.SuspendWorker;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;


import tw.gov.dordador.imc.newtaipay.model.BookVolumeItem;
import tw.gov.dordador.imc.newtaipay.model.LibraryItem;

public final class LibraryTitleLambda implements Function0 {
   public final int kind;
   public final BookViewModel viewModel;

   public LibraryTitleLambda(BookViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            BookViewModel value2 = viewModel;
            // Run in viewModelScope, the worker is cancelled when the view model is cleared, not
            // when the calling screen leaves composition.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(value2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SuspendWorker(value2, null, 1));
            return Unit.INSTANCE;
         }
         case 1: {
            LibraryItem value = (LibraryItem) viewModel.selectedLibrary.getValue();
            String name = null;
            if (value != null) {
               name = value.getName();
            }
            // No selection and a null name both become an empty string, so a derived title built
            // from this never holds null.
            if (name == null) {
               name = "";
            }
            return name;
         }
         default: {
            BookVolumeItem value = (BookVolumeItem) viewModel.selectedVolume.getValue();
            String volumeNumber = null;
            if (value != null) {
               volumeNumber = value.getVolumeNumber();
            }
            if (volumeNumber == null) {
               volumeNumber = "";
            }
            return volumeNumber;
         }
      }
   }
}
