/*
 * Packs about thirty unrelated one-argument callbacks behind a single Function1 type. The selector
 * fixed at construction picks the branch. invoke casts its argument to the type that branch
 * expects and returns the result of one static call. Callbacks cover Compose drawing and
 * semantics, sheet and drawer state, carousel state, call signalling descriptions, Room DAO
 * connection work, navigation pop-up options and chat list item keys. The instance holds no state
 * beyond the selector, so one object can be invoked any number of times.
 */
package unnamed;

import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.draganddrop.CacheDrawScopeDragShadowCallback;
import androidx.compose.foundation.gestures.BringIntoViewSpec_androidKt;
import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.material.BottomDrawerState;
import androidx.compose.material.BottomDrawerValue;
import androidx.compose.material.BottomSheetScaffoldKt;
import androidx.compose.material.BottomSheetState;
import androidx.compose.material.BottomSheetValue;
import androidx.compose.material3.BottomAppBarState;
import androidx.compose.material3.ButtonGroupKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.SheetValue;
import androidx.compose.material3.carousel.CarouselKt;
import androidx.compose.material3.carousel.CarouselPagerState;
import androidx.compose.material3.carousel.CarouselState;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.navigation.PopUpToBuilder;
import androidx.sqlite.SQLiteConnection;

import cu.android.chatapp.CallHistoryDao_Impl;
import cu.android.chatapp.ChatDao_Impl;
import cu.android.chatapp.data.remote.CallManager;
import cu.android.chatapp.data.remote.xmpp.jingle.IceCandidate;
import cu.android.chatapp.data.remote.xmpp.jingle.PayloadType;
import cu.android.chatapp.ui.conversation.CallBubblesKt;
import cu.android.chatapp.ui.models.ChatUiModel;
import cu.android.chatapp.ui.navigation.ChatAppState;
import cu.android.chatapp.ui.screens.chat.list.ChatListScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DispatchFunction implements Function1 {
    /**
     * Chooses the branch on every invoke. Callers must pair each selector with an argument of the
     * matching type, or the cast throws ClassCastException.
     */
    public final int selector;

    public DispatchFunction(int i) {
        this.selector = i;
    }

    public final Object invoke(Object obj) {
        Object obj2;
        // Some branches return directly and others assign obj2 and break. Both ways return exactly
        // the static call's result, so moving a case between the two styles changes nothing.
        switch (this.selector) {
            // Takes a Long, so a boxed long must be passed; an Integer fails the cast.
            case 0:
                obj2 = BasicTextKt.d((Long) obj);
                break;
            case 1:
                ContentDrawScope contentDrawScope = (ContentDrawScope) obj;
                obj2 = BorderKt.b(contentDrawScope);
                break;
            case 2:
                List list = (List) obj;
                obj2 = BottomAppBarState.Companion.b(list);
                break;
            case 3:
                obj2 = BottomDrawerState.a((BottomDrawerValue) obj);
                break;
            // Cases 4 and 6 both cast to the material BottomSheetValue, while case 5 takes the
            // material3 SheetValue. Mixing the two enum families between these selectors throws.
            case 4:
                return BottomSheetScaffoldKt.b((BottomSheetValue) obj);
            case 5:
                return androidx.compose.material3.BottomSheetScaffoldKt.e((SheetValue) obj);
            case 6:
                return BottomSheetState.c((BottomSheetValue) obj);
            case 7:
                CompositionLocalAccessorScope compositionLocalAccessorScope = (CompositionLocalAccessorScope) obj;
                return BringIntoViewSpec_androidKt.a(compositionLocalAccessorScope);
            case 8:
                obj2 = ButtonGroupKt.i((Long) obj);
                break;
            case 9:
                obj2 = ButtonGroupKt.c((Long) obj);
                break;
            case 10:
                obj2 = ButtonKt.p((SemanticsPropertyReceiver) obj);
                break;
            case 11:
                obj2 = androidx.compose.material.ButtonKt.a((SemanticsPropertyReceiver) obj);
                break;
            case 12:
                obj2 = ButtonKt.j((SemanticsPropertyReceiver) obj);
                break;
            case 13:
                ContentDrawScope contentDrawScope2 = (ContentDrawScope) obj;
                obj2 = CacheDrawScopeDragShadowCallback.a(contentDrawScope2);
                break;
            case 14:
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                obj2 = CallBubblesKt.setButtonRole(semanticsPropertyReceiver);
                break;
            // Selectors 15 and 16 run call-history DAO work on a SQLiteConnection supplied by the
            // caller. The first marks missed calls read and the second counts them, judging by the
            // method names.
            case 15:
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                return CallHistoryDao_Impl.executeMarkAllMissedRead(sQLiteConnection);
            case 16:
                SQLiteConnection sQLiteConnection2 = (SQLiteConnection) obj;
                return CallHistoryDao_Impl.executeCountMissed(sQLiteConnection2);
            // Selectors 17 to 19 turn Jingle payload types and ICE candidates into descriptions
            // through CallManager. 17 and 18 both take a PayloadType but call different
            // describers.
            case 17:
                return CallManager.describeJingleContentsAlt((PayloadType) obj);
            case 18:
                PayloadType payloadType = (PayloadType) obj;
                return CallManager.describeJingleContents(payloadType);
            case 19:
                IceCandidate iceCandidate = (IceCandidate) obj;
                return CallManager.describeIceCandidate(iceCandidate);
            case 20:
                SemanticsPropertyReceiver semanticsPropertyReceiver2 = (SemanticsPropertyReceiver) obj;
                obj2 = CarouselKt.e(semanticsPropertyReceiver2);
                break;
            case 21:
                SemanticsPropertyReceiver semanticsPropertyReceiver3 = (SemanticsPropertyReceiver) obj;
                obj2 = CarouselKt.f(semanticsPropertyReceiver3);
                break;
            case 22:
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                obj2 = CarouselKt.b(placementScope);
                break;
            case 23:
                List list2 = (List) obj;
                obj2 = CarouselPagerState.g(list2);
                break;
            case 24:
                List list3 = (List) obj;
                obj2 = CarouselState.a(list3);
                break;
            case 25:
                // Passes the navigation PopUpToBuilder to ChatAppState.configureSaveState so its
                // pop-up options are set in one place.
                obj2 = ChatAppState.configureSaveState((PopUpToBuilder) obj);
                break;
            case 26:
                SQLiteConnection sQLiteConnection3 = (SQLiteConnection) obj;
                return ChatDao_Impl.runConnectionStatement(sQLiteConnection3);
            case 27:
                SQLiteConnection sQLiteConnection4 = (SQLiteConnection) obj;
                return ChatDao_Impl.runConnectionQuery(sQLiteConnection4);
            // Selectors 26 and 27 delegate chat DAO statement and query work on the given
            // connection to ChatDao_Impl.
            case 28:
                obj2 = ChatListScreenKt.chatItemKey((ChatUiModel) obj);
                break;
            // Handles 29 and every other value outside 0–28, including negatives, so a mistyped
            // selector runs chatItemContentType instead of failing. Case 28 gives the key for the
            // same ChatUiModel.
            default:
                obj2 = ChatListScreenKt.chatItemContentType((ChatUiModel) obj);
                break;
        }
        // Only the branches that break reach this return.
        return obj2;
    }
}
