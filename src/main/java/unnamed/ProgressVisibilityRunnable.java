/*
 * Posts visibility changes for a ContentLoadingProgressBar: kind 0 hides the bar and any other
 * kind shows it.
 */
package unnamed;

import androidx.core.widget.ContentLoadingProgressBar;

public final class ProgressVisibilityRunnable implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ ContentLoadingProgressBar progressBar;

    /**
     * Each instance is bound to one bar and one direction, so hiding and showing need separate
     * instances with different kinds.
     */
    public /* synthetic */ ProgressVisibilityRunnable(ContentLoadingProgressBar contentLoadingProgressBar, int i) {
        this.kind = i;
        this.progressBar = contentLoadingProgressBar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both branches read the bar's static field c before changing visibility; only the
        // visibility call affects the bar.
        switch (this.kind) {
            case 0:
                int i = ContentLoadingProgressBar.c;
                // View.GONE
                this.progressBar.setVisibility(8);
                return;
            default:
                int i2 = ContentLoadingProgressBar.c;
                System.currentTimeMillis();
                // View.VISIBLE
                this.progressBar.setVisibility(0);
                return;
        }
    }
}
