/*
 * Packs thirty stateless two-argument calls behind one Function2, chosen by variant, its only
 * field. Most branches take a SaverScope and a value for Compose text, scroll, search bar,
 * selection, sheet or slider saving. Others take a Composer and an int, a StyleStateKey and a
 * StyleState, a String and a Boolean, or a KClass and a list of type arguments for a serializer
 * lookup. Any variant above 28, or below 0, reaches StyleStateKt.a.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.style.StyleState;
import androidx.compose.foundation.style.StyleStateKey;
import androidx.compose.foundation.style.StyleStateKt;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.EmojiSupportMatch;
import androidx.compose.ui.text.PlatformParagraphStyle;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.Savers_androidKt;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextLinkStyles;
import androidx.compose.ui.text.UrlAnnotation;
import androidx.compose.ui.text.style.LineBreak;
import androidx.compose.ui.text.style.TextMotion;

import cu.android.chatapp.ui.share.ShareTargetScreenKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersCacheKt;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.SerializerCache;
import kotlinx.serialization.modules.SerializersModuleKt;

public final class SaverDispatcher implements Function2 {
    // selects which call invoke forwards to
    public final int variant;

    /**
     * variant is the only state, so two instances with the same variant behave identically.
     */
    public SaverDispatcher(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return SaversKt.H((SaverScope) obj, (UrlAnnotation) obj2);
            case 1:
                return SaversKt.j((SaverScope) obj, (SpanStyle) obj2);
            case 2:
                return SaversKt.s((SaverScope) obj, (TextLinkStyles) obj2);
            case 3:
                return Savers_androidKt.d((SaverScope) obj, (PlatformParagraphStyle) obj2);
            case 4:
                return Savers_androidKt.i((SaverScope) obj, (EmojiSupportMatch) obj2);
            case 5:
                return Savers_androidKt.g((SaverScope) obj, (LineBreak) obj2);
            case 6:
                return Savers_androidKt.e((SaverScope) obj, (TextMotion) obj2);
            case 7:
                return Savers_androidKt.c((SaverScope) obj, (TextMotion.Linearity) obj2);
            case 8:
                return ScrollState.b((SaverScope) obj, (ScrollState) obj2);
            case 9:
                // Variants 9, 10, 17 and 18 read obj as a Composer and unbox obj2 as an Integer,
                // unlike the saver branches around them.
                return SearchBarKt.z((Composer) obj, ((Integer) obj2).intValue());
            case 10:
                return SearchBarKt.V((Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return ((SearchBarState.Companion) null).a((SaverScope) obj, (SearchBarState) obj2);
            case 12:
                return ((SearchBarState.Companion) null).c((SaverScope) obj, (SearchBarState) obj2);
            case 13:
                return SelectionRegistrarImpl.d((SaverScope) obj, (SelectionRegistrarImpl) obj2);
            case 14:
                KClass kClass = (KClass) obj;
                List list = (List) obj2;
                SerializerCache serializerCache = SerializersCacheKt.a;
                // The serializer list and kClass are built the same way in variant 15. The two
                // branches differ only in the TypeArgumentsLambda variant and in the final step.
                ArrayList serializers = SerializersKt.e(SerializersModuleKt.a, list, true);
                // The lambda receives the raw type-argument list and variant 6. Whatever
                // SerializersKt.a returns, including null, goes straight back to the caller.
                return SerializersKt.a(kClass, serializers, new TypeArgumentsLambda(list, 6));
            case 15:
                KClass kClass2 = (KClass) obj;
                List list2 = (List) obj2;
                SerializerCache serializerCache2 = SerializersCacheKt.a;
                ArrayList serializers2 = SerializersKt.e(SerializersModuleKt.a, list2, true);
                KSerializer serializer = SerializersKt.a(kClass2, serializers2, new TypeArgumentsLambda(list2, 7));
                // Only a non-null serializer is passed to BuiltinSerializersKt.b. A failed lookup
                // returns null instead of calling it.
                if (serializer != null) {
                    return BuiltinSerializersKt.b(serializer);
                }
                return null;
            case 16:
                // obj2 is unboxed as a Boolean, so a null value throws NullPointerException.
                return ShareTargetScreenKt.onTargetSelectionChange((String) obj, ((Boolean) obj2).booleanValue());
            case 17:
                return SheetDefaultsKt.x((Composer) obj, ((Integer) obj2).intValue());
            case 18:
                return SheetDefaultsKt.o((Composer) obj, ((Integer) obj2).intValue());
            case 19:
                return ((SheetState.Companion) null).d((SaverScope) obj, (SheetState) obj2);
            case 20:
                return ((SliderState.Companion) null).b((SaverScope) obj, (SliderState) obj2);
            case 21:
                // Variants 21 to 28 and the default all take a StyleStateKey and a StyleState.
                // They differ only in the StyleStateKt method called.
                return StyleStateKt.i((StyleStateKey) obj, (StyleState) obj2);
            case 22:
                return StyleStateKt.g((StyleStateKey) obj, (StyleState) obj2);
            case 23:
                return StyleStateKt.h((StyleStateKey) obj, (StyleState) obj2);
            case 24:
                return StyleStateKt.c((StyleStateKey) obj, (StyleState) obj2);
            case 25:
                return StyleStateKt.b((StyleStateKey) obj, (StyleState) obj2);
            case 26:
                return StyleStateKt.d((StyleStateKey) obj, (StyleState) obj2);
            case 27:
                return StyleStateKt.f((StyleStateKey) obj, (StyleState) obj2);
            case 28:
                return StyleStateKt.e((StyleStateKey) obj, (StyleState) obj2);
            default:
                return StyleStateKt.a((StyleStateKey) obj, (StyleState) obj2);
        }
    }
}
