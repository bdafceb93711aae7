/*
 * Packs the arguments of one of two composable calls so they can run later through
 * invoke(composer, changed). One constructor fills the slots for a page indicator (kind 0), and
 * the other fills them for a quiz screen (kind 1). The three Object slots hold different types for
 * each kind. invoke casts them back before it calls ParkingPageSection.renderPageIndicator or
 * EventQuizKt.QuizScreen with the given Composer.
 */
package app.banner;

import app.event3.EventQuizKt;
import app.event3.EventState;

import app.ui5.ParkingPageSection;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import s1.v_2;

import tw.gov.dordador.imc.newtaipay.ui.event.EventType;

public final class ComposableInvoker implements Function2 {

    /**
     * Holds the page index for kind 0 and the leading int argument of QuizScreen for kind 1.
     */
    public final int flags;

    // 0 = renderPageIndicator (v_2, int, Modifier, Function1)
    // 1 = QuizScreen          (int, EventType, List, EventState)
    public final int kind;

    public final Object first;   // v_2 | EventType
    public final Object second;  // Modifier | List
    public final Object third;   // Function1 content | EventState
    /**
     * Change mask captured at construction; invoke uses this value, not its own second argument.
     */
    public final int changed;
    public final int changedRest;

    public ComposableInvoker(int flags, EventType eventType, List events, EventState eventQuiz, int changed, int changedRest) {
        this.kind = 1;
        this.flags = flags;
        this.first = eventType;
        this.second = events;
        this.third = eventQuiz;
        this.changed = changed;
        this.changedRest = changedRest;
    }

    public ComposableInvoker(v_2 state, int index, Modifier modifier, Function1 content, int changed, int changedRest) {
        this.kind = 0;
        this.flags = index;
        this.first = state;
        this.second = modifier;
        this.third = content;
        this.changed = changed;
        this.changedRest = changedRest;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                v_2 state = (v_2) first;
                Modifier modifier = (Modifier) second;
                Function1 content   = (Function1) third;
                Composer c = (Composer) composer;
                // The stored mask, with its lowest bit set, goes through updateChangedFlags;
                // changedRest is passed on unchanged.
                int mask = runtime.ComposeEffects.updateChangedFlags(this.changed | 1);
                ParkingPageSection.renderPageIndicator(state, flags, modifier, content, c, mask, changedRest);
                break;
            }
            default: {
                EventType eventType = (EventType) first;
                List events     = (List) second;
                EventState eventState = (EventState) third;
                Composer c = (Composer) composer;
                int mask = runtime.ComposeEffects.updateChangedFlags(this.changed | 1);
                EventQuizKt.QuizScreen(flags, eventType, events, eventState, c, mask, changedRest);
                break;
            }
        }
        return Unit.INSTANCE;
    }

}
