/*
 * Defers one of two static MultiParagraphIntrinsics helpers behind a Function0. invoke passes the
 * captured intrinsics to b when kind is 0 and to a for any other kind, and returns the helper's
 * result.
 */
package unnamed;

import androidx.compose.ui.text.MultiParagraphIntrinsics;

import kotlin.jvm.functions.Function0;

public final class ParagraphIntrinsicsLambda
implements Function0 {
    public final int kind;
    public final MultiParagraphIntrinsics intrinsics;

    public ParagraphIntrinsicsLambda(MultiParagraphIntrinsics multiParagraphIntrinsics, int kind) {
        this.kind = kind;
        this.intrinsics = multiParagraphIntrinsics;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        MultiParagraphIntrinsics multiParagraphIntrinsics = this.intrinsics;
        switch (kind) {
            case 0: {
                return MultiParagraphIntrinsics.b(multiParagraphIntrinsics);
            }
        }
        return MultiParagraphIntrinsics.a(multiParagraphIntrinsics);
    }
}
