/*
 * Binds one object and one int into a Kotlin Function1 and, on invoke, passes them with the
 * argument to one of seven bodies chosen by variant. Every case except 1 passes straight through
 * to a static function. Case 1 applies a new text field value to a RichTextState only when its
 * text is no longer than index. Any variant above 5 or below 0 goes to SnapshotStateList.b.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.layout.NestedPrefetchScope;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.room.AmbiguousColumnResolver;

import com.mohamedrejeb.richeditor.model.RichTextState;

import cu.android.chatapp.ui.components.OtpBoxesKt;
import cu.android.chatapp.ui.screens.poll.CreatePollScreenKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IndexedLambda implements Function1 {
    // Selects which body invoke runs.
    public final int variant;
    public final Object target;
    public final int index;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return AmbiguousColumnResolver.a((ArrayList) this.target, this.index, (List) obj);
            case 1:
                TextFieldValue newValue = (TextFieldValue) obj;
                RichTextState richTextState = (RichTextState) this.target;
                int i = this.index;
                // getClass() throws NullPointerException on a null value before the RichTextState
                // is touched.
                newValue.getClass();
                CharSequence text = newValue.getText();
                // Here index works as a length cap. With index 4, a value whose text is "abcd" is
                // applied and "abcde" is dropped, and the case returns Unit either way.
                if (text.length() <= i) {
                    richTextState.J(newValue);
                }
                return Unit.INSTANCE;
            case 2:
                return CreatePollScreenKt.updateOption$lambda$7((SnapshotStateList) this.target, this.index, (String) obj);
            case 3:
                return LazyGridState.b((LazyGridState) this.target, this.index, (NestedPrefetchScope) obj);
            case 4:
                return LazyListState.d((LazyListState) this.target, this.index, (NestedPrefetchScope) obj);
            case 5:
                return OtpBoxesKt.emitDigitsLimited$lambda$2(this.index, (String) obj, (Function1) this.target);
            default:
                return SnapshotStateList.b(this.index, (Collection) this.target, (List) obj);
        }
    }

    /**
     * The two constructors differ only in argument order and set the same fields, so either one
     * can build any variant.
     */
    public IndexedLambda(int i, Object obj, int i2) {
        this.variant = i2;
        this.index = i;
        this.target = obj;
    }

    public IndexedLambda(Object obj, int i, int i2) {
        this.variant = i2;
        this.target = obj;
        this.index = i;
    }
}
