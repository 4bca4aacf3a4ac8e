/*
 * Captures a subject, a long tint and a float fraction. It forwards them, with the scope, composer
 * and int that Compose supplies, to either the avatar image content or the transfer button icon
 * content. The constructor used decides which.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.Composer;

import coil.compose.SubcomposeAsyncImageScope;

import cu.android.chatapp.ui.components.AvatarKt;
import cu.android.chatapp.ui.components.TransferButtonKt;
import cu.android.chatapp.ui.components.TransferVisual;
import cu.android.chatapp.ui.models.AvatarUiState;

import kotlin.jvm.functions.Function3;

public final class AvatarTransferContent implements Function3 {
    public final float fraction;
    public final long tint;
    /**
     * Only the constructors set this, to 0 for the avatar form and 1 for the transfer form, so the
     * default branch in invoke serves only kind 0.
     */
    public final int kind;
    /**
     * Holds an AvatarUiState for kind 0 and an Animatable for kind 1, and invoke casts it back
     * according to kind.
     */
    public final Object subject;

    public AvatarTransferContent(AvatarUiState subject, long tint, float fraction) {
        this.kind = 0;
        this.subject = subject;
        this.tint = tint;
        this.fraction = fraction;
    }

    public AvatarTransferContent(Animatable subject, float fraction, long tint) {
        this.kind = 1;
        this.subject = subject;
        this.fraction = fraction;
        this.tint = tint;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3) {
        switch (this.kind) {
            default: {
                return AvatarKt.avatarImageContent((AvatarUiState) subject, tint, fraction, (SubcomposeAsyncImageScope) p1, (Composer) p2, (int) p3);
            }
            case 1: {
                return TransferButtonKt.transferIconContent((Animatable)subject, fraction, tint, (TransferVisual) p1, (Composer) p2, (int) p3);
            }
        }
    }
}
