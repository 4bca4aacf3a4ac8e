/*
 * A no-argument lambda that returns the result of ToggleButtonShapes.a, b or c applied to the held
 * shapes. Selector 0 picks a, 1 picks b, and any other value picks c.
 */
package unnamed;

import androidx.compose.material3.ToggleButtonShapes;

import kotlin.jvm.functions.Function0;

public final class ToggleShapesSwitchFunction0 implements Function0 {
  public final int selector;
  public final ToggleButtonShapes shapes;

  public ToggleShapesSwitchFunction0(ToggleButtonShapes shapes, int selector) {
    this.selector = selector;
    this.shapes = shapes;
  }

  @Override
  public final Object invoke() {
    int selector = this.selector;
    ToggleButtonShapes shapes = this.shapes;
    // Nothing is cached, so every invocation calls the chosen target again.
    switch (selector) {
      case 0:
        return ToggleButtonShapes.a(shapes);
      case 1:
        return ToggleButtonShapes.b(shapes);
      default:
        return ToggleButtonShapes.c(shapes);
    }
  }
}
