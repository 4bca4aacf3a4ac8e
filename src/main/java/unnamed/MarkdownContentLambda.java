/*
 * Stores one of two argument sets so a composable call can be replayed once Compose supplies a
 * Composer and an Integer. The first constructor captures a markdown body string with its text
 * color, style and mention click handler. The second captures a color, a style, an array of
 * provided values and a content lambda. Both shapes share the payload and function fields under
 * general types, and invoke casts them back by id.
 */
package unnamed;

import androidx.compose.material3.internal.ProvideContentColorTextStyleKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.ui.text.TextStyle;

import cu.android.chatapp.ui.conversation.MarkdownBodyKt;

import java.io.Serializable;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MarkdownContentLambda implements Function2 {
    // 0 renders markdown text, anything else provides content color and text style
    public final int caseId;
    public final long color;
    public final TextStyle textStyle;
    /**
     * Holds a String for id 0 and a ProvidedValue array for id 1. Both are Serializable, the
     * common type that lets one field hold either.
     */
    public final Serializable payload;
    /**
     * Holds a Function1 mention handler for id 0 or a Function2 content lambda for id 1, typed as
     * their common Function supertype.
     */
    public final Function function;
    public final int changed;

    public MarkdownContentLambda(String bodyText, long textColor, TextStyle bodyStyle, Function1 onUserMentionClick, int changed) {
        this.caseId = 0;
        this.payload = bodyText;
        this.color = textColor;
        this.textStyle = bodyStyle;
        this.function = onUserMentionClick;
        this.changed = changed;
    }

    /**
     * This constructor sets id 1, so invoke treats the payload as the ProvidedValue array.
     */
    public MarkdownContentLambda(long j, TextStyle textStyle, ProvidedValue[] providedValueArr, Function2 function2, int i) {
        this.caseId = 1;
        this.color = j;
        this.textStyle = textStyle;
        this.payload = providedValueArr;
        this.function = function2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (this.caseId) {
            case 0:
                // Only the constructors set the id and the fields are final, so the casts here
                // always match what was stored.
                return MarkdownBodyKt.renderMarkdownBodyText((String) this.payload, this.color, this.textStyle, (Function1) this.function, this.changed, (Composer) o, (Integer) o2);
            default:
                return ProvideContentColorTextStyleKt.a(this.color, this.textStyle, (ProvidedValue[]) this.payload, (Function2) this.function, this.changed, (Composer) o, (Integer) o2);
        }
    }
}
