/*
 * Implements many unrelated one-argument functions in a single class, with selector choosing the
 * behaviour on each invoke. Selectors 0 to 5 are character tests that return a Boolean. Selector
 * 10 renders a map entry as JSON-style text, and 28 finds the Activity behind the composition's
 * context. The rest cast the argument and forward it to one call. The argument must match the type
 * the chosen case casts to, or a ClassCastException is thrown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.activity.compose.LocalActivityKt;
import androidx.compose.foundation.lazy.LazyListMeasureKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest;
import androidx.compose.material3.ListItemKt;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.input.ImeAction;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.paging.CombinedLoadStates;
import androidx.paging.ItemSnapshotListFlow;

import cu.android.chatapp.data.remote.xmpp.jingle.JingleSdpMapper;
import cu.android.chatapp.data.remote.xmpp.jingle.PayloadType;
import cu.android.chatapp.data.remote.xmpp.jingle.PayloadTypeParameter;
import cu.android.chatapp.ui.shell.MainAppScaffoldKt;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.internal.StringOpsKt;

public final class MultiTypeMapper implements Function1 {
    /**
     * Fixed at construction. Any value outside 0 to 28, including negatives, falls through to the
     * default case.
     */
    public final int selector;

    public MultiTypeMapper(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.selector;
        // Starts as true and is cleared by the character cases when their test fails.
        boolean result = true;
        switch (i) {
            // Cases 0 and 1 give identical results, as do cases 3 and 4, so either number of a
            // pair behaves the same.
            case 0:
                char character = ((Character) obj).charValue();
                if (character != '-') {
                    result = false;
                }
                return Boolean.valueOf(result);
            case 1:
                char character2 = ((Character) obj).charValue();
                if (character2 != '-') {
                    result = false;
                }
                return Boolean.valueOf(result);
            case 2:
                char character3 = ((Character) obj).charValue();
                // Accepts the letter T in either case and nothing else.
                if (character3 != 'T' && character3 != 't') {
                    result = false;
                }
                return Boolean.valueOf(result);
            case 3:
                return Boolean.valueOf(((Character) obj).charValue() == ':');
            case 4:
                return Boolean.valueOf(((Character) obj).charValue() == ':');
            case 5:
                char character4 = ((Character) obj).charValue();
                // Passes only '0' to '9', because ':' is the character right after '9' and the
                // half-open range excludes it. '7' gives true, while ':' and '/' give false.
                if ('0' > character4 || character4 >= ':') {
                    result = false;
                }
                return Boolean.valueOf(result);
            case 6:
                return ItemSnapshotListFlow.a((CombinedLoadStates) obj);
            case 7:
                return JingleSdpMapper.toUpperFingerprint((String) obj);
            case 8:
                return JingleSdpMapper.payloadTypeIdText((PayloadType) obj);
            case 9:
                return JingleSdpMapper.parameterToSdp((PayloadTypeParameter) obj);
            case 10:
                Map.Entry entry = (Map.Entry) obj;
                // Throws NullPointerException for a null entry before any output is built.
                entry.getClass();
                String str = (String) entry.getKey();
                JsonElement jsonElement = (JsonElement) entry.getValue();
                StringBuilder sb = new StringBuilder();
                // The key is written quoted, followed by a colon and the element's own string
                // form. Key a with a number element 1 gives "a":1.
                StringOpsKt.printQuoted(sb, str);
                return sb.append(':').append(jsonElement).toString();
            case 11:
                // Cases 11 to 27 each cast the argument to the type their call expects and return
                // that call's result directly.
                return LazyGridIntervalContent.g((LazyGridItemSpanScope) obj);
            case 12:
                return LazyGridMeasureKt.c((Placeable.PlacementScope) obj);
            case 13:
                return LazyGridState.d((List) obj);
            case 14:
                return LazyGridStateKt.d((Integer) obj);
            case 15:
                return LazyGridStateKt.b((Integer) obj);
            case 16:
                return LazyListMeasureKt.c((Placeable.PlacementScope) obj);
            case 17:
                return LazyListScope.a((Integer) obj);
            case 18:
                return LazyListState.a((List) obj);
            case 19:
                return LazyStaggeredGridMeasureKt.c((Placeable.PlacementScope) obj);
            case 20:
                return LazyStaggeredGridState.b((List) obj);
            case 21:
                return LegacyTextFieldState.d((TextFieldValue) obj);
            case 22:
                return LegacyTextInputMethodRequest.c((List) obj);
            case 23:
                return LegacyTextInputMethodRequest.b((ImeAction) obj);
            case 24:
                return ListItemKt.J((SemanticsPropertyReceiver) obj);
            case 25:
                return ListItemKt.p((SemanticsPropertyReceiver) obj);
            case 26:
                return androidx.compose.material.ListItemKt.f((SemanticsPropertyReceiver) obj);
            case 27:
                return ListItemKt.M((SemanticsPropertyReceiver) obj);
            case 28:
                CompositionLocalAccessorScope compositionLocalAccessorScope = (CompositionLocalAccessorScope) obj;
                ProvidableCompositionLocal compositionLocal = LocalActivityKt.a;
                // Reads the context provided to the composition, which may be a chain of wrappers
                // around an Activity.
                Context context = (Context) compositionLocalAccessorScope.getCurrentValue(AndroidCompositionLocals_androidKt.getLocalContext());
                // Unwrap context wrappers until an Activity is found
                while (true) {
                    if (context instanceof ContextWrapper) {
                        // Activity is itself a ContextWrapper, so this check has to sit inside the
                        // wrapper branch and run before unwrapping. Otherwise the Activity would
                        // be skipped in favour of its base context.
                        if (context instanceof Activity) {
                            return (Activity) context;
                        }
                        context = ((ContextWrapper) context).getBaseContext();
                    } else {
                        // A context that is not a wrapper, including null, ends the walk with no
                        // Activity found.
                        return null;
                    }
                }
            default:
                // Casts the argument to Integer, so every selector value without its own case must
                // be given an Integer.
                return MainAppScaffoldKt.echoCount((Integer) obj);
        }
    }
}
