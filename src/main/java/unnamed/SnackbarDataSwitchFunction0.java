/*
 * A no-argument callback that passes the held SnackbarData to SnackbarHostKt.c when the selector
 * is 0, or to SnackbarKt.g for any other value, and returns that call's result.
 */
package unnamed;

import androidx.compose.material.SnackbarData;
import androidx.compose.material.SnackbarHostKt;
import androidx.compose.material.SnackbarKt;

import kotlin.jvm.functions.Function0;

public final class SnackbarDataSwitchFunction0 implements Function0 {
  public final int selector;
  public final SnackbarData data;

  public SnackbarDataSwitchFunction0(SnackbarData data, int selector) {
    this.selector = selector;
    this.data = data;
  }

  @Override
  public final Object invoke() {
    int selector = this.selector;
    SnackbarData data = this.data;
    switch (selector) {
      case 0:
        return SnackbarHostKt.c(data);
      default:
        return SnackbarKt.g(data);
    }
  }
}
