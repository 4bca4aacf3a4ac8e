/*
 * Collects many stateless one-argument callbacks from unrelated parts of the app into one
 * Function1 whose only state is kind. invoke casts its argument to whatever the chosen target
 * expects and returns that target's result. Targets include graphics-layer and semantics
 * receivers, animated content transforms, a theme composition local, media helpers and message
 * database helpers run against a SQLiteConnection. Casts happen at call time, so an argument of
 * the wrong type for a given kind fails with ClassCastException only when invoke runs, not at
 * construction.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.MenuKt;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.sqlite.SQLiteConnection;

import cu.android.chatapp.MessageDao_Impl;
import cu.android.chatapp.MessageFtsDao_Impl;
import cu.android.chatapp.data.transfer.execute.MediaOrchestrator;
import cu.android.chatapp.data.transfer.storage.MediaStoragePaths;
import cu.android.chatapp.ui.components.MessageInputBarKt;
import cu.android.chatapp.ui.components.bar.MainBottomBarKt;
import cu.android.chatapp.ui.components.bar.MainTopBarKt;
import cu.android.chatapp.ui.conversation.MarkdownBody;
import cu.android.chatapp.ui.conversation.MarkdownBodyKt;
import cu.android.chatapp.ui.shell.MainAppScaffoldKt;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/** Shared lambda class; {@code kind} selects which call {@link #invoke} makes. */
public final class DispatchingLambda implements Function1<Object, Object> {
    /**
     * The named cases cover kind 0 through 28; any value outside that range, including negatives,
     * falls to the default branch.
     */
    public final int kind;

    public DispatchingLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        // The numeric kind values that callers pass are bound to these cases, so renumbering or
        // reordering them changes which function an existing instance calls.
        switch (kind) {
            case 0: return MainAppScaffoldKt.echoIndex((Integer) p1);
            case 1: return MainBottomBarKt.disableClip((GraphicsLayerScope) p1);
            case 2: return MainBottomBarKt.passThroughCount((Integer) p1);
            case 3: return MainBottomBarKt.identityInt((Integer) p1);
            case 4: return MainBottomBarKt.applyNavPillShape((GraphicsLayerScope) p1);
            case 5: return MainTopBarKt.standardHeadingSemantics((SemanticsPropertyReceiver) p1);
            case 6: return MainTopBarKt.callActionContentTransform((AnimatedContentTransitionScope) p1);
            case 7: return MainTopBarKt.headingSemantics((SemanticsPropertyReceiver) p1);
            case 8: return MainTopBarKt.flipHorizontally((GraphicsLayerScope) p1);
            case 9: return MarkdownBodyKt.isLinkSpan((MarkdownBody.StyleSpan) p1);
            case 10: return MaterialTheme.a((CompositionLocalAccessorScope) p1);
            case 11: return MediaOrchestrator.transformEntry((Map.Entry) p1);
            case 12: return MediaStoragePaths.formatByte((Byte) p1);
            case 13: return MenuKt.G((SemanticsPropertyReceiver) p1);
            case 14: return MenuKt.i((SemanticsPropertyReceiver) p1);
            case 15: return MenuKt.r((SemanticsPropertyReceiver) p1);
            // Kinds 16 to 27 each take a SQLiteConnection and delegate to a MessageDao_Impl or
            // MessageFtsDao_Impl helper, so the caller must supply the connection; this class does
            // no connection handling of its own.
            case 16: return MessageDao_Impl.runChatPreviews((SQLiteConnection) p1);
            case 17: return MessageDao_Impl.runDeleteAllMessages((SQLiteConnection) p1);
            case 18: return MessageDao_Impl.runLastMessageTimestamp((SQLiteConnection) p1);
            case 19: return MessageDao_Impl.runFailedOutgoingMessages((SQLiteConnection) p1);
            case 20: return MessageFtsDao_Impl.countEligibleMessages((SQLiteConnection) p1);
            case 21: return MessageFtsDao_Impl.clearFtsStatement((SQLiteConnection) p1);
            case 22: return MessageFtsDao_Impl.queryAllFtsRows((SQLiteConnection) p1);
            case 23: return MessageFtsDao_Impl.populateFtsFromMap((SQLiteConnection) p1);
            case 24: return MessageFtsDao_Impl.countFtsRows((SQLiteConnection) p1);
            case 25: return MessageFtsDao_Impl.countMappedDocs((SQLiteConnection) p1);
            case 26: return MessageFtsDao_Impl.populateDocMap((SQLiteConnection) p1);
            case 27: return MessageFtsDao_Impl.clearDocMapRows((SQLiteConnection) p1);
            case 28: return MessageInputBarKt.fadeContentTransform((AnimatedContentTransitionScope) p1);
            // The default branch catches every kind from 29 up and every negative value, and casts
            // the argument to String, so an unexpected kind with a non-String argument throws
            // ClassCastException.
            default: return MessageInputBarKt.acceptStringNoOp((String) p1);
        }
    }
}
