/*
 * Carries a thickness and a colour into a Kotlin Function1 that draws with them. invoke passes the
 * two stored values and the incoming scope to a draw function chosen by variant. Variant 0 expects
 * a ContentDrawScope and goes to AttachmentBubblesKt.drawTintOverlay. Any other value expects a
 * DrawScope, with 1 going to DividerKt.b and every other value to DividerKt.e.
 */
package unnamed;

import androidx.compose.material3.DividerKt;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import cu.android.chatapp.ui.conversation.AttachmentBubblesKt;

import kotlin.jvm.functions.Function1;

public final class DrawLambda implements Function1 {
    // Selects which draw function invoke calls.
    public final int variant;
    public final float thickness;
    public final long color;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                ContentDrawScope drawWithContent = (ContentDrawScope) obj;
                return AttachmentBubblesKt.drawTintOverlay(this.thickness, this.color, drawWithContent);
            case 1:
                DrawScope drawLine = (DrawScope) obj;
                return DividerKt.b(this.thickness, this.color, drawLine);
            default:
                DrawScope drawLine2 = (DrawScope) obj;
                return DividerKt.e(this.thickness, this.color, drawLine2);
        }
    }

    public DrawLambda(float f, long j, int i) {
        this.variant = i;
        this.thickness = f;
        this.color = j;
    }
}
