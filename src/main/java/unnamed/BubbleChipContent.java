/*
 * Captures the full argument list of either a video message bubble or a chip composable, so it can
 * run later as a Kotlin Function2 with the composer and change flags. The constructor chosen sets
 * the mode. The eleven shared fields are reused with different types in each mode, so invoke casts
 * them back per branch. Neither branch stores its own changed-flags integer; only the runtime's
 * changed value is forwarded.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import coil.request.ImageRequest;

import cu.android.chatapp.ui.components.TransferUiState;
import cu.android.chatapp.ui.conversation.AttachmentBubblesKt;
import cu.android.chatapp.ui.conversation.AttachmentRow;
import cu.android.chatapp.ui.models.MessageStatus;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BubbleChipContent implements Function2 {

    // 0 renders an attachment bubble, 1 a chip; the shared fields hold different values per mode
    public final int mode;
    public final Object shapeOrColors;
    public final float dimension;
    public final Object requestOrLabel;
    public final Object textOrStyle;
    public final boolean enabled;
    public final boolean selected;
    public final Function callback;
    public final Object rowOrLeadingIcon;
    public final Object statusOrArrangement;
    public final Object transferOrPadding;
    public final Object captionOrTrailingIcon;

    /**
     * Mode 0 constructor: the shape, request, text, row, status, transfer state and caption are
     * stored in order, and the Function1 callback goes into the general Function field.
     */
    public BubbleChipContent(RoundedCornerShape shape, float dimension, ImageRequest imageRequest, String text, boolean enabled, boolean selected, Function1 callback, AttachmentRow attachmentRow, MessageStatus messageStatus, TransferUiState transferUiState, String caption) {
        this.mode = 0;
        this.shapeOrColors = shape;
        this.dimension = dimension;
        this.requestOrLabel = imageRequest;
        this.textOrStyle = text;
        this.enabled = enabled;
        this.selected = selected;
        this.callback = callback;
        this.rowOrLeadingIcon = attachmentRow;
        this.statusOrArrangement = messageStatus;
        this.transferOrPadding = transferUiState;
        this.captionOrTrailingIcon = caption;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.mode) {
            case 0:
                // The row, status, transfer state and caption fields are read back in constructor
                // order, so the bubble receives its arguments exactly as they were captured.
                return AttachmentBubblesKt.videoMessageBubbleContent((RoundedCornerShape) this.shapeOrColors, this.dimension, (ImageRequest) this.requestOrLabel, (String) this.textOrStyle, this.enabled, this.selected, (Function1) this.callback, (AttachmentRow) this.rowOrLeadingIcon, (MessageStatus) this.statusOrArrangement, (TransferUiState) this.transferOrPadding, (String) this.captionOrTrailingIcon, (Composer) composer, ((Integer) changed).intValue());
            default:
                // For the chip the call order is colors, enabled, selected, label, text style,
                // then captionOrTrailingIcon, callback and rowOrLeadingIcon, which in this mode
                // hold content, leading icon and trailing icon, followed by dimension, arrangement
                // and padding.
                return ChipKt.n((SelectableChipColors) this.shapeOrColors, this.enabled, this.selected, (Function2) this.requestOrLabel, (TextStyle) this.textOrStyle, (Function2) this.captionOrTrailingIcon, (Function2) this.callback, (Function2) this.rowOrLeadingIcon, this.dimension, (Arrangement.Horizontal) this.statusOrArrangement, (PaddingValues) this.transferOrPadding, (Composer) composer, ((Integer) changed).intValue());
        }
    }

    /**
     * Mode 1 constructor: content is stored in captionOrTrailingIcon, leadingIcon in callback and
     * trailingIcon in rowOrLeadingIcon, so the field names do not match what they hold here; keep
     * this mapping in step with the chip branch of invoke.
     */
    public BubbleChipContent(SelectableChipColors colors, boolean enabled, boolean selected, Function2 label, TextStyle textStyle, Function2 content, Function2 leadingIcon, Function2 trailingIcon, float dimension, Arrangement.Horizontal horizontal, PaddingValues paddingValues) {
        this.mode = 1;
        this.shapeOrColors = colors;
        this.enabled = enabled;
        this.selected = selected;
        this.requestOrLabel = label;
        this.textOrStyle = textStyle;
        this.captionOrTrailingIcon = content;
        this.callback = leadingIcon;
        this.rowOrLeadingIcon = trailingIcon;
        this.dimension = dimension;
        this.statusOrArrangement = horizontal;
        this.transferOrPadding = paddingValues;
    }
}
