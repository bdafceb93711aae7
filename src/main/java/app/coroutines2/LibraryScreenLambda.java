/*
 * Composable content for one selector field, taking the Composer and an Integer change mask. Each
 * pass it remembers a derived title state built from LibraryTitleLambda and resolves a label
 * string. It also remembers a click handler built from LibraryEffectLambda, then hands all three
 * to FormFields.selectField. When the mask says nothing changed, it skips the group instead.
 */
package app.coroutines2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavHostController;
import app.resources.CommonStrings;
import app.resources.StringResources4;
import runtime.ComposeEffects;
import androidx.compose.runtime.Composer;
import app.runtime.ComposerDefaults;
import androidx.compose.runtime.Composer;
import app.runtime.EmptyMarker;
import app.runtime.StateHolder;
import kotlinx.coroutines.CoroutineScope;
import app.text.TextResource;
import app.ui5.StringResolver;
import app.widgets.FormFields;

public final class LibraryScreenLambda implements Function2 {
   public final int kind;
   public final CoroutineScope scope;
   public final BookViewModel viewModel;
   public final NavHostController navigator;

   public LibraryScreenLambda(CoroutineScope scope, BookViewModel viewModel, NavHostController navigator, int kind) {
      this.kind = kind;
      this.scope = scope;
      this.viewModel = viewModel;
      this.navigator = navigator;
   }

   // kind 0 renders the volume selector, any other kind the library selector
   @Override
   public final Object invoke(Object obj, Object obj2) {
      int kind = this.kind;
      Composer composer = (Composer) obj;
      int changed = (Integer) obj2;
      switch (kind) {
         case 0: {
            // Rendering is turned off only when the low two bits of changed equal 2: changed 2
            // gives false, while 0, 1 or 3 give true.
            boolean shouldRender = (changed & 3) != 2;
            int flags = changed & 1;
            Composer composerImpl = (Composer) composer;
            if (composerImpl.shouldExecute(flags, shouldRender)) {
               Object state = composerImpl.rememberedValue();
               BookViewModel viewModel = this.viewModel;
               EmptyMarker empty = ComposerDefaults.empty;
               // An empty marker in the slot means the first composition, so the derived title
               // state is built only then. It is not keyed, so later passes keep it even if
               // viewModel changes.
               if (state == empty) {
                  state = ComposeEffects.derivedState(new LibraryTitleLambda(viewModel, 2));
                  composerImpl.updateRememberedValue(state);
               }
               StateHolder title = (StateHolder) state;
               String label = StringResolver.resolve((TextResource) StringResources4.volumeLabel.getValue(), composerImpl, 0);
               CoroutineScope scope = this.scope;
               // The non-short-circuit | runs every changed() call on each pass, so the comparison
               // slots for scope, viewModel and navigator are always consumed in the same order;
               // || would skip later checks after a true.
               boolean scopeChanged = composerImpl.changed(scope) | composerImpl.changed(viewModel);
               NavHostController navigator = this.navigator;
               boolean invalid = scopeChanged | composerImpl.changed(navigator);
               Object onClick = composerImpl.rememberedValue();
               // The handler is rebuilt when scope, viewModel or navigator differs from the last
               // pass, or on first composition. Kind 1 makes it open the volume picker.
               if (invalid || onClick == empty) {
                  onClick = new LibraryEffectLambda(scope, viewModel, navigator, 1);
                  composerImpl.updateRememberedValue(onClick);
               }
               FormFields.selectField(title, null, label, (Function0) onClick, composerImpl, 6);
            } else {
               composerImpl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         default: {
            boolean shouldRender = (changed & 3) != 2;
            int flags = changed & 1;
            Composer composerImpl = (Composer) composer;
            if (composerImpl.shouldExecute(flags, shouldRender)) {
               Object state = composerImpl.rememberedValue();
               BookViewModel viewModel = this.viewModel;
               EmptyMarker empty = ComposerDefaults.empty;
               if (state == empty) {
                  // Kind 1 of LibraryTitleLambda yields the selected library's name, or an empty
                  // string.
                  state = ComposeEffects.derivedState(new LibraryTitleLambda(viewModel, 1));
                  composerImpl.updateRememberedValue(state);
               }
               StateHolder title = (StateHolder) state;
               String label = StringResolver.resolve((TextResource) CommonStrings.libraryLabel.getValue(), composerImpl, 0);
               CoroutineScope scope = this.scope;
               boolean scopeChanged = composerImpl.changed(scope) | composerImpl.changed(viewModel);
               NavHostController navigator = this.navigator;
               boolean invalid = scopeChanged | composerImpl.changed(navigator);
               Object onClick = composerImpl.rememberedValue();
               if (invalid || onClick == empty) {
                  // Kind 0 makes the handler open the library picker, the counterpart of the
                  // volume branch above.
                  onClick = new LibraryEffectLambda(scope, viewModel, navigator, 0);
                  composerImpl.updateRememberedValue(onClick);
               }
               FormFields.selectField(title, null, label, (Function0) onClick, composerImpl, 6);
            } else {
               composerImpl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
      }
   }
}
