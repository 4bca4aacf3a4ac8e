/*
 * Forwards one argument to a static call chosen by the int given to the constructor, casting it to
 * that call's parameter type first. The thirty targets span message input bar helpers, an outbox
 * key, message retraction and search DAO queries on a SQLiteConnection, bottom sheet helpers from
 * both material libraries, paragraph info, preference entries, and navigation controller, back
 * stack, deep link and graph helpers.
 */
package unnamed;

import android.content.Context;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material.ModalBottomSheetValue;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.ModalBottomSheet_androidKt;
import androidx.compose.material3.SheetValue;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.MultiParagraphKt;
import androidx.compose.ui.text.ParagraphInfo;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.AnimBuilder;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavControllerViewModelKt;
import androidx.navigation.NavDeepLinkBuilder;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;
import androidx.navigation.compose.NavBackStackEntryProviderKt;
import androidx.navigation.internal.NavBackStackEntryImpl;
import androidx.navigation.internal.NavControllerImpl;
import androidx.sqlite.SQLiteConnection;

import cu.android.chatapp.MessageRetractionDao_Impl;
import cu.android.chatapp.MessageSearchDao_Impl;
import cu.android.chatapp.data.repository.MessageOutbox;
import cu.android.chatapp.ui.components.MessageInputBarKt;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Single-argument function that forwards its argument to the call selected by {@code kind}.
 */
public final class NavigationFunctionDispatcher implements Function1 {
    /**
     * Read only by invoke; values 0 to 28 match a case and all others fall to the NavGraphBuilder
     * branch.
     */
    public final int kind;

    public NavigationFunctionDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        switch (kind) {
            case 0:
                // Kinds 0 to 2 go to message input bar helpers; 1 and 2 expect a boxed Integer,
                // and any other argument type fails the cast.
                return MessageInputBarKt.tweenFadeContentTransform((AnimatedContentTransitionScope) item);
            case 1:
                return MessageInputBarKt.identityIntZero((Integer) item);
            case 2:
                return MessageInputBarKt.identityIntOne((Integer) item);
            case 3:
                return MessageOutbox.outboxKey((String) item);
            case 4:
                // Kinds 4 and 5 need a SQLiteConnection supplied by the caller; this class holds
                // none of its own.
                return MessageRetractionDao_Impl.queryDeleteAll((SQLiteConnection) item);
            case 5:
                return MessageSearchDao_Impl.queryFtsRowCount((SQLiteConnection) item);
            case 6:
                // Kinds 6 to 10 mix material3 and material bottom sheet helpers; kind 8 names the
                // material package in full because the simple name ModalBottomSheetKt is imported
                // from material3.
                return ModalBottomSheetKt.e((SheetValue) item);
            case 7:
                return ModalBottomSheetKt.h((SemanticsPropertyReceiver) item);
            case 8:
                return androidx.compose.material.ModalBottomSheetKt.n((ModalBottomSheetValue) item);
            case 9:
                return ModalBottomSheetState.c((ModalBottomSheetValue) item);
            case 10:
                return ModalBottomSheet_androidKt.b((SemanticsPropertyReceiver) item);
            case 11:
                return MultiParagraphKt.a((ParagraphInfo) item);
            case 12:
                // Kind 12 takes a raw Map.Entry, so the entry's key and value types are not
                // checked here, only by the target.
                return MutablePreferences.a((Map.Entry) item);
            case 13:
                // Kinds 13, 14 and 24 all take CreationExtras but reach three different navigation
                // helpers.
                return NavBackStackEntryImpl.a((CreationExtras) item);
            case 14:
                return NavBackStackEntryProviderKt.a((CreationExtras) item);
            case 15:
                // Kinds 15 to 17 are static NavController methods taking an animation builder, a
                // pop-up-to builder and a Context respectively.
                return NavController.f((AnimBuilder) item);
            case 16:
                return NavController.d((PopUpToBuilder) item);
            case 17:
                return NavController.a((Context) item);
            case 18:
                // Kinds 18 to 23 go to NavControllerImpl with a back stack entry, destination or
                // options builder, depending on the kind.
                return NavControllerImpl.d((NavBackStackEntry) item);
            case 19:
                return NavControllerImpl.j((NavDestination) item);
            case 20:
                return NavControllerImpl.k((NavDestination) item);
            case 21:
                return NavControllerImpl.m((NavDestination) item);
            case 22:
                return NavControllerImpl.e((NavBackStackEntry) item);
            case 23:
                return NavControllerImpl.l((NavOptionsBuilder) item);
            case 24:
                return NavControllerViewModelKt.a((CreationExtras) item);
            case 25:
                return NavDeepLinkBuilder.b((Context) item);
            case 26:
                return NavDeepLinkBuilder.a((Context) item);
            case 27:
                return ((NavDestination.Companion) null).a((NavDestination) item);
            case 28:
                return ((NavGraph.Companion) null).a((NavDestination) item);
            default:
                return NavGraphBuilder.a((NavDestination) item);
        }
    }
}
