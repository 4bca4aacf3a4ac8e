/*
 * Runs one of four AndroidComposeView routines on the stored view, chosen by kind: 0 and 1 call
 * the class's own b and c, 2 calls the companion's b, and any other kind calls the companion's c.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

public final class ViewRunnable implements Runnable {
  public final int kind;
  public final AndroidComposeView view;

  public ViewRunnable(AndroidComposeView androidComposeView, int n) {
    this.kind = n;
    this.view = androidComposeView;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      default: {
        AndroidComposeView.Companion.c(this.view);
        return;
      }
      case 2: {
        AndroidComposeView.Companion.b(this.view);
        return;
      }
      case 1: {
        AndroidComposeView.c(this.view);
        return;
      }
      case 0: 
    }
    AndroidComposeView.b(this.view);
  }
}
