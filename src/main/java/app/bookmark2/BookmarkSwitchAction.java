/*
 * Zero-argument callback that keeps three untyped slots and reads them according to step. Step 0
 * runs a callback and then forwards the selected bookmark's id. Step 1 and the default branch
 * launch dialog coroutines with a scope, a dialog queue and a view model. Step 2 builds a
 * GeoprocessingElementLambda and step 3 calls a two-argument function; only these two return
 * something other than Unit. The constructor checks nothing, so slots whose types do not match the
 * casts for the chosen step fail with ClassCastException on invoke.
 */
package app.bookmark2;

import app.animation.AnimationState;
import app.bookmark3.BookmarkViewModel;
import app.booklist.BookListViewModel;
import app.camera.FragmentHost;
import app.dialogs.DialogQueue;
import app.flow4.ScriptParser;
import app.mailtype.CarrierNoticeContinuation;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import maps.compose.GeodatabaseElementLambda;
import maps.compose.GeoprocessingElementLambda;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import tw.gov.dordador.imc.newtaipay.model.BookmarkItem;

public final class BookmarkSwitchAction implements Function0 {
    public final int step;
    /**
     * The type and meaning of first, second and third depend entirely on step; the casts in each
     * branch define them.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public BookmarkSwitchAction(Object first, Object second, Object third, int step) {
        this.step = step;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.step) {
            case 0:
                Function0 function0 = (Function0) this.first;
                Function1 function1 = (Function1) this.second;
                State composeState = (MutableState) this.third;
                // Runs before the state is read, so any change this callback makes to the selected
                // item is seen by the read below.
                function0.invoke();
                BookmarkItem bookmarkItem = (BookmarkItem) composeState.getValue();
                String id = bookmarkItem != null ? bookmarkItem.getId() : null;
                // A missing selection or a null id is passed on as an empty string, so function1
                // never receives null.
                if (id == null) {
                    id = "";
                }
                function1.invoke(id);
                return Unit.INSTANCE;
            case 1:
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                DialogQueue dialogQueue = (DialogQueue) this.second;
                BookmarkViewModel bookmarkViewModel = (BookmarkViewModel) this.third;
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FragmentHost(dialogQueue, bookmarkViewModel, null, 9));
                return Unit.INSTANCE;
            case 2:
                // Returns the newly built object instead of Unit, so the caller receives it.
                return new GeoprocessingElementLambda(((GeodatabaseElementLambda) this.first).value, (Function2) this.second, this.third);
            case 3:
                return (ScriptParser) ((Function2) this.first).invoke((kotlin.coroutines.CoroutineContext) this.second, (AnimationState) this.third);
            default:
                CoroutineScope coroutineScope2 = (CoroutineScope) this.first;
                DialogQueue dialogQueue2 = (DialogQueue) this.second;
                BookListViewModel bookListViewModel = (BookListViewModel) this.third;
                kotlinx.coroutines.BuildersKt.launch(coroutineScope2, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CarrierNoticeContinuation(dialogQueue2, bookListViewModel, null, 7));
                return Unit.INSTANCE;
        }
    }
}
