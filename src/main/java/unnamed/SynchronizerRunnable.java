/*
 * Runs one of two static RenderSynchronizer helpers on a captured synchronizer: selector 0 runs a,
 * and any other value runs c.
 */
package unnamed;

import org.webrtc.RenderSynchronizer;

public final class SynchronizerRunnable implements Runnable {
    public final int selector;
    public final RenderSynchronizer synchronizer;

    /**
     * Holds the synchronizer reference for the life of the Runnable, so each run acts on the same
     * object.
     */
    public SynchronizerRunnable(RenderSynchronizer renderSynchronizer, int selector) {
        this.selector = selector;
        this.synchronizer = renderSynchronizer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.selector) {
            case 0:
                RenderSynchronizer.a(this.synchronizer);
                return;
            default:
                RenderSynchronizer.c(this.synchronizer);
                return;
        }
    }
}
