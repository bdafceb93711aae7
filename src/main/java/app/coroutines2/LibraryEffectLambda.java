/*
 * Zero-argument click action that starts a picker coroutine in the given scope. Kind 0 launches
 * OpenLibraryPicker and any other kind launches OpenVolumePicker; both get the view model and
 * navigator. invoke returns Unit at once without waiting for the picker.
 */
package app.coroutines2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import androidx.navigation.NavHostController;

public final class LibraryEffectLambda implements Function0 {
   public final int kind;
   public final CoroutineScope scope;
   public final BookViewModel viewModel;
   public final NavHostController navigator;

   public LibraryEffectLambda(CoroutineScope scope, BookViewModel viewModel, NavHostController navigator, int kind) {
      this.kind = kind;
      this.scope = scope;
      this.viewModel = viewModel;
      this.navigator = navigator;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            OpenLibraryPicker libraryPicker = new OpenLibraryPicker(this.viewModel, this.navigator, null);
            // Launched with an empty extra context and default start, the coroutine runs under the
            // scope's own context, and cancelling that scope cancels it.
            kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, libraryPicker);
            break;
         }
         default: {
            OpenVolumePicker volumePicker = new OpenVolumePicker(this.viewModel, this.navigator, null);
            kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, volumePicker);
            break;
         }
      }

      return Unit.INSTANCE;
   }
}
