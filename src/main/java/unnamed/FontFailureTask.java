/*
 * Defers one call that carries an int until run. Kind 0 reports a font retrieval failure with that
 * int to a FontCallback, and any other kind hands target and the int to SurfaceTextureHelper.f.
 */
package unnamed;

import androidx.core.content.res.ResourcesCompat;

import org.webrtc.SurfaceTextureHelper;

public final class FontFailureTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    public FontFailureTask(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // The target's type must match kind, or run throws ClassCastException.
            case 0:
                ((ResourcesCompat.FontCallback) this.target).onFontRetrievalFailed(this.value);
                return;
            default:
                SurfaceTextureHelper.f((SurfaceTextureHelper) this.target, this.value);
                return;
        }
    }
}
