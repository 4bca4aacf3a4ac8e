/*
 * A Runnable that, when run, does one of two things with the held activity, picked by the selector
 * fixed at construction.
 */
package unnamed;

import androidx.activity.ComponentActivity;

public final class ActivitySwitchRunnable implements Runnable {
  public final int selector;
  public final ComponentActivity activity;

  public ActivitySwitchRunnable(ComponentActivity activity, int selector) {
    this.selector = selector;
    this.activity = activity;
  }

  @Override
  public final void run() {
    int selector = this.selector;
    ComponentActivity activity = this.activity;
    // Selector 0 passes the activity to ComponentActivity.d; every other value, such as 1 or -1,
    // invalidates the activity's menu.
    switch (selector) {
      case 0:
        ComponentActivity.d(activity);
        return;
      default:
        int i = ComponentActivity.a;
        activity.invalidateMenu();
        return;
    }
  }
}
