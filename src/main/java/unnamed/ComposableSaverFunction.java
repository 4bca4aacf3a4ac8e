/*
 * Bundles many two-argument lambdas into one Function2 class selected by an integer kind. Most
 * kinds pass a SaverScope and a component state to a saver function. Others forward a Composer and
 * an Integer to a stored composable, or pass a String and a CallType to the call list. Kind 11 is
 * the only one with logic of its own: it is a fold step that joins coroutine context elements into
 * one comma-separated string. Argument types must match the chosen kind, or the casts throw.
 */
package unnamed;

import androidx.compose.material.AnchoredDraggableState;
import androidx.compose.material.BackdropScaffoldState;
import androidx.compose.material.BottomDrawerState;
import androidx.compose.material.BottomSheetState;
import androidx.compose.material3.BottomAppBarState;
import androidx.compose.material3.ComposableSingletons$AppBarKt;
import androidx.compose.material3.carousel.CarouselPagerState;
import androidx.compose.material3.carousel.CarouselState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaverScope;

import cu.android.chatapp.domain.model.CallType;
import cu.android.chatapp.ui.screens.agenda.ComposableSingletons$AgendaScreenKt;
import cu.android.chatapp.ui.screens.call.list.CallListScreenKt;
import cu.android.chatapp.ui.screens.contact.add.ComposableSingletons$AddContactScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.about.ComposableSingletons$AboutScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.account.ComposableSingletons$AccountScreenKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Each instance is created with a constant kind, and callers must pass the argument pair that kind
 * expects.
 */
public final class ComposableSaverFunction implements Function2 {
    /**
     * Fixed at construction and used to pick the branch on every invoke.
     */
    public final int kind;

    public ComposableSaverFunction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Kinds 0 to 7, 9 and 10 take a SaverScope and a state object and return that
                // state's saved form.
                return ((AnchoredDraggableState.Companion) null).a((SaverScope) obj, (AnchoredDraggableState) obj2);
            case 1:
                return ((androidx.compose.foundation.gestures.AnchoredDraggableState.Companion) null).a((SaverScope) obj, (androidx.compose.foundation.gestures.AnchoredDraggableState) obj2);
            case 2:
                return ((androidx.compose.foundation.gestures.AnchoredDraggableState.Companion) null).b((SaverScope) obj, (androidx.compose.foundation.gestures.AnchoredDraggableState) obj2);
            case 3:
                return ((androidx.compose.foundation.gestures.AnchoredDraggableState.Companion) null).d((SaverScope) obj, (androidx.compose.foundation.gestures.AnchoredDraggableState) obj2);
            case 4:
                return ((BackdropScaffoldState.Companion) null).a((SaverScope) obj, (BackdropScaffoldState) obj2);
            case 5:
                return BottomAppBarState.Companion.a((SaverScope) obj, (BottomAppBarState) obj2);
            case 6:
                return ((BottomDrawerState.Companion) null).a((SaverScope) obj, (BottomDrawerState) obj2);
            case 7:
                return ((BottomSheetState.Companion) null).a((SaverScope) obj, (BottomSheetState) obj2);
            case 8:
                // The odd case out: a call id or name string and a CallType, not a saver pair.
                return CallListScreenKt.onCallSelected((String) obj, (CallType) obj2);
            case 9:
                return CarouselPagerState.h((SaverScope) obj, (CarouselPagerState) obj2);
            case 10:
                return CarouselState.c((SaverScope) obj, (CarouselState) obj2);
            case 11:
                // obj is the text accumulated so far and obj2 is the next element, which matches
                // the accumulator and element order of CoroutineContext.fold.
                String acc = (String) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                // On the first element the accumulator is empty, so no leading separator is
                // written. Folding A then B gives "A", then "A, B".
                if (acc.length() == 0) {
                    return element.toString();
                }
                // Each later element gets a comma and a space before it, and its toString is
                // applied by concatenation.
                return acc + ", " + element;
            case 12:
                // Kinds 12 and up take a Composer and an Integer and invoke a stored composable
                // lambda.
                return ComposableSingletons$AboutScreenKt.aboutLambda1((Composer) obj, (Integer) obj2);
            case 13:
                return ComposableSingletons$AccountScreenKt.accountLambda1((Composer) obj, (Integer) obj2);
            case 14:
                return ComposableSingletons$AddContactScreenKt.addContactLambda1((Composer) obj, (Integer) obj2);
            case 15:
                return ComposableSingletons$AddContactScreenKt.addContactLambda10((Composer) obj, (Integer) obj2);
            case 16:
                return ComposableSingletons$AddContactScreenKt.addContactLambda17((Composer) obj, (Integer) obj2);
            case 17:
                return ComposableSingletons$AddContactScreenKt.addContactLambda18((Composer) obj, (Integer) obj2);
            case 18:
                return ComposableSingletons$AgendaScreenKt.agendaLambda2((Composer) obj, (Integer) obj2);
            case 19:
                return ComposableSingletons$AppBarKt.i((Composer) obj, (Integer) obj2);
            case 20:
                return ComposableSingletons$AppBarKt.j((Composer) obj, (Integer) obj2);
            case 21:
                return ComposableSingletons$AppBarKt.u((Composer) obj, (Integer) obj2);
            case 22:
                return ComposableSingletons$AppBarKt.v((Composer) obj, (Integer) obj2);
            case 23:
                return ComposableSingletons$AppBarKt.s((Composer) obj, (Integer) obj2);
            case 24:
                return ComposableSingletons$AppBarKt.k((Composer) obj, (Integer) obj2);
            case 25:
                return ComposableSingletons$AppBarKt.c((Composer) obj, (Integer) obj2);
            case 26:
                return ComposableSingletons$AppBarKt.y((Composer) obj, (Integer) obj2);
            case 27:
                return ComposableSingletons$AppBarKt.m((Composer) obj, (Integer) obj2);
            case 28:
                return ComposableSingletons$AppBarKt.l((Composer) obj, (Integer) obj2);
            // Covers kind 30 and any other value not listed, including negatives.
            default:
                return ComposableSingletons$AppBarKt.p((Composer) obj, (Integer) obj2);
        }
    }
}
