/*
 * Gives a one-argument function whose behavior is fixed by a selector chosen at construction.
 * invoke casts its argument to the type the selected case expects and returns that case's result.
 * The argument types span navigation builders, image painter state, file paths, SQLite
 * connections, semantics receivers, a JSON builder, backdrop values, a Context and text layout
 * results. Because selector is final, one instance always runs the same case.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.text.BasicSecureTextFieldKt;
import androidx.compose.foundation.text.BasicSecureTextField_androidKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material.BackdropScaffoldState;
import androidx.compose.material.BackdropValue;
import androidx.compose.material3.BadgeKt;
import androidx.compose.material3.internal.BasicEdgeToEdgeDialog_androidKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.RulerScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;

import coil.compose.AsyncImagePainter;

import cu.android.chatapp.AttachmentDao_Impl;
import cu.android.chatapp.di.AuthEndpointModule;
import cu.android.chatapp.ui.components.AttachmentMenuKt;
import cu.android.chatapp.ui.conversation.AttachmentBubblesKt;
import cu.android.chatapp.ui.navigation.AppNavHostKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

public final class MultiLambdaDispatcher implements Function1 {
    /**
     * Values 0 to 28 choose named cases. Any other value, negatives included, runs the default
     * BasicTextFieldKt.c call.
     */
    public final int selector;

    public MultiLambdaDispatcher(int selector) { this.selector = selector; }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        // Passing the wrong argument type for the chosen selector throws ClassCastException at the
        // cast, before the target is reached.
        switch (this.selector) {
            // Cases 0 to 9 take either a PopUpToBuilder or a NavOptionsBuilder depending on the
            // case. Passing the other builder type fails the cast.
            case 0: result = AppNavHostKt.configurePopUpTo2((PopUpToBuilder) obj); break;
            case 1: result = AppNavHostKt.configureLoginOptions((NavOptionsBuilder) obj); break;
            case 2: result = AppNavHostKt.configureSingleTop((NavOptionsBuilder) obj); break;
            case 3: result = AppNavHostKt.authGraphPopUpTo((PopUpToBuilder) obj); break;
            case 4: result = AppNavHostKt.configurePopUpTo((PopUpToBuilder) obj); break;
            case 5: result = AppNavHostKt.configureHomeOptions((NavOptionsBuilder) obj); break;
            case 6: result = AppNavHostKt.configureAuthenticatedPopUpTo((PopUpToBuilder) obj); break;
            case 7: result = AppNavHostKt.configureAuthenticatedOptions((NavOptionsBuilder) obj); break;
            case 8: result = AppNavHostKt.configureAuthGraphOptions((NavOptionsBuilder) obj); break;
            case 9: result = AppNavHostKt.authenticatedPopUpTo((PopUpToBuilder) obj); break;
            // Case 10 expects an AsyncImagePainter.State from the Coil image library.
            case 10: result = AsyncImagePainter.a((AsyncImagePainter.State) obj); break;
            case 11: result = AttachmentBubblesKt.fileExists((String) obj); break;
            // Case 12 hands a SQLiteConnection to AttachmentDao_Impl.rawGetLocalPending and
            // returns whatever that call returns.
            case 12: result = AttachmentDao_Impl.rawGetLocalPending((SQLiteConnection) obj); break;
            case 13: result = AttachmentMenuKt.menuSemantics((SemanticsPropertyReceiver) obj); break;
            case 14: result = AuthEndpointModule.configureJson((JsonBuilder) obj); break;
            case 15: result = AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.d((SupportSQLiteDatabase) obj); break;
            case 16: result = BackdropScaffoldKt.d((BackdropValue) obj); break;
            case 17: result = BackdropScaffoldKt.j((BackdropValue) obj); break;
            case 18: result = BackdropScaffoldState.a((BackdropValue) obj); break;
            case 19: result = BadgeKt.f((RulerScope) obj); break;
            case 20: result = BasicEdgeToEdgeDialog_androidKt.c((SemanticsPropertyReceiver) obj); break;
            // Only the class lookup runs, so a null argument throws NullPointerException.
            // Otherwise the case returns Unit without calling anything else.
            case 21: ((TextLayoutResult) obj).getClass(); return Unit.INSTANCE;
            case 22: ((Offset) obj).unbox_impl(); throw null;
            case 23: ((Offset) obj).unbox_impl(); throw null;
            case 24: result = BasicSecureTextFieldKt.b((SemanticsPropertyReceiver) obj); break;
            case 25: result = BasicSecureTextField_androidKt.b((Context) obj); break;
            case 26: result = BasicTextFieldKt.t((TextLayoutResult) obj); break;
            case 27: result = BasicTextFieldKt.y((TextLayoutResult) obj); break;
            case 28: result = BasicTextFieldKt.o((TextLayoutResult) obj); break;
            default: result = BasicTextFieldKt.c((TextLayoutResult) obj); break;
        }
        // Cases 21, 22 and 23 leave invoke before this return. Every other path sets result and
        // breaks out of the switch.
        return result;
    }
}
