/*
 * Turns a stored pair of objects and two int masks into a two-argument function that the compose
 * runtime calls back. invoke switches on kind, casts target and model to the types that kind
 * expects, and forwards them with the Composer from the first argument to one screen function. The
 * constructors fix the kind and its payload together, so a kind paired with other types fails at
 * the casts in invoke with ClassCastException.
 */
package app.coroutines2;

import app.base.CoroutineHolder;
import app.borrow.BorrowScreens;
import borrow.BorrowViewModel;
import app.dispatch.SessionState;
import app.event2.EventScreen;
import app.events.EventViewModel;
import app.invoice2.InvoiceDetailScreens;
import app.invoice2.InvoiceViewModel;
import kotlin.jvm.functions.Function2;
import app.library.action.LibraryItemComposables;
import app.library.action.LibraryRecordComposables;
import app.measure.MeasureSpec;
import runtime.ComposeEffects;
import androidx.compose.runtime.Composer;
import app.venue.VenueScreens;
import app.venue.VenueViewModel;

import com.sytenix.mapping.view.DoubleXY;
import com.sytenix.toolkit.geoviewcompose.GeoViewScope;

import kotlin.Unit;

import app.ui5.SelectionPanelKt;

import tw.gov.dordador.imc.newtaipay.model.VenueType;
import tw.gov.dordador.imc.newtaipay.ui.library.borrow.BookBorrowType;
import tw.gov.dordador.imc.newtaipay.ui.library.reserve.record.BookReserveRecordType;

public final class LibraryActionLambda implements Function2 {
   /**
    * Branch selector for invoke: 0 to 5 each pick one screen, and every other value falls through
    * to the borrow list.
    */
   public final int kind;
   /**
    * Most kinds set bit 0 here (flags | 1) before ComposeEffects.updateChangedFlags. Kind 4 passes
    * it unchanged as eventDetail's leading int, and kind 2 passes it first to GeoViewScope.j.
    */
   public final int flags;
   public final int defaults;
   public final Object target;
   public final Object model;

   /**
    * Builds the kind 2 instance; both ints and both objects reach GeoViewScope.j unchanged.
    */
   public LibraryActionLambda(int first, int second, DoubleXY point, Function2 content) {
      this.kind = 2;
      this.flags = first;
      this.defaults = second;
      this.target = point;
      this.model = content;
   }

   /**
    * Builds the kind 4 instance; value is stored in flags and becomes eventDetail's leading int,
    * and defaults stays the last argument.
    */
   public LibraryActionLambda(int value, String text, EventViewModel model, int changed, int defaults) {
      this.kind = 4;
      this.flags = value;
      this.target = text;
      this.model = model;
      this.defaults = defaults;
   }

   public LibraryActionLambda(Object target, CoroutineHolder model, int flags, int defaults, int kind) {
      this.kind = kind;
      this.target = target;
      this.model = model;
      this.flags = flags;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      switch (this.kind) {
         case 0: {
            String text = (String) this.target;
            BookViewModel viewModel = (BookViewModel) this.model;
            Composer composer = (Composer) obj;
            // Example: flags 4 becomes 4 | 1 = 5 before updateChangedFlags, so bit 0 of that input
            // is always set.
            SelectionPanelKt.selectionPanel(text, viewModel, composer, ComposeEffects.updateChangedFlags(this.flags | 1), this.defaults);
            return Unit.INSTANCE;
         }
         case 1: {
            BookReserveRecordType type = (BookReserveRecordType) this.target;
            LibraryItemComposables viewModel = (LibraryItemComposables) this.model;
            Composer composer = (Composer) obj;
            LibraryRecordComposables.recordList(type, viewModel, composer, ComposeEffects.updateChangedFlags(this.flags | 1), this.defaults);
            return Unit.INSTANCE;
         }
         case 2: {
            DoubleXY point = (DoubleXY) this.target;
            Function2 content = (Function2) this.model;
            // Only this branch reads obj2. Both arguments arrive as SessionState and MeasureSpec
            // rather than a Composer, and the call's own result is returned instead of Unit.
            SessionState sessionState = (SessionState) obj;
            MeasureSpec measureSpec = (MeasureSpec) obj2;
            return GeoViewScope.j(this.flags, this.defaults, point, content, sessionState, measureSpec);
         }
         case 3: {
            String text = (String) this.target;
            InvoiceViewModel viewModel = (InvoiceViewModel) this.model;
            Composer composer = (Composer) obj;
            InvoiceDetailScreens.invoiceDetail(text, viewModel, composer, ComposeEffects.updateChangedFlags(this.flags | 1), this.defaults);
            return Unit.INSTANCE;
         }
         case 4: {
            String text = (String) this.target;
            EventViewModel viewModel = (EventViewModel) this.model;
            Composer composer = (Composer) obj;
            // The mask starts from the constant 1 because flags carries eventDetail's leading int.
            // For flags 7 the call is eventDetail(7, text, viewModel, composer,
            // updateChangedFlags(1), defaults).
            int updated = ComposeEffects.updateChangedFlags(1);
            EventScreen.eventDetail(this.flags, text, viewModel, composer, updated, this.defaults);
            return Unit.INSTANCE;
         }
         case 5: {
            VenueType venueType = (VenueType) this.target;
            VenueViewModel viewModel = (VenueViewModel) this.model;
            Composer composer = (Composer) obj;
            VenueScreens.venueList(venueType, viewModel, composer, ComposeEffects.updateChangedFlags(this.flags | 1), this.defaults);
            return Unit.INSTANCE;
         }
         default: {
            // Reached by kind 6 and by any kind outside 0 to 5, so such a kind needs borrow types
            // in target and model.
            BookBorrowType borrowType = (BookBorrowType) this.target;
            BorrowViewModel viewModel = (BorrowViewModel) this.model;
            Composer composer = (Composer) obj;
            BorrowScreens.borrowList(borrowType, viewModel, composer, ComposeEffects.updateChangedFlags(this.flags | 1), this.defaults);
            return Unit.INSTANCE;
         }
      }
   }
}
