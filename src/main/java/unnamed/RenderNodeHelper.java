package unnamed;

import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RenderNode;
import android.text.TextPaint;
import android.view.Window;

/**
 * Static helper methods for RenderNode, text run cursor and window operations.
 */
public abstract class RenderNodeHelper {

  // ---------- RenderNode Property Helpers ----------

  /** Set pivot X on RenderNode. */
  public static void setPivotX(final RenderNode node, final float value) {
    node.setPivotX(value);
  }

  /** Set pivot Y on RenderNode. */
  public static void setPivotY(final RenderNode node, final float value) {
    node.setPivotY(value);
  }

  /** Set camera distance on RenderNode. */
  public static void setCameraDistance(final RenderNode node, final float value) {
    node.setCameraDistance(value);
  }

  /** Set elevation on RenderNode. */
  public static void setElevation(final RenderNode node, final float value) {
    node.setElevation(value);
  }

  /** Get text run cursor using CURSOR_BEFORE. */
  public static int nextTextRunCursor(
      final TextPaint paint,
      final CharSequence text,
      final int contextEnd,
      final int offset) {
    // The context always starts at 0 and the run direction is always left-to-right, whatever the
    // text. Offset must lie within 0..contextEnd. CURSOR_BEFORE yields the valid cursor position
    // before offset.
    return paint.getTextRunCursor(
        text,
        0,
        contextEnd,
        false, // LTR
        offset,
        TextPaint.CURSOR_BEFORE);
  }

  // ---------- RenderNode Factory and Operations ----------

  /** Create graphics layer RenderNode. */
  public static RenderNode createGraphicsLayer() {
    // Every call returns a new, separate node. The name is only a debug label and is shared by all
    // of them.
    return new RenderNode("graphicsLayer");
  }

  /** Set alpha on RenderNode. */
  public static void setAlpha(final RenderNode node, final float value) {
    node.setAlpha(value);
  }

  /** Set outline on RenderNode. */
  public static void setOutline(final RenderNode node, final Outline outline) {
    node.setOutline(outline);
  }

  /** Enable compositing layer on RenderNode. */
  public static void enableCompositingLayer(final RenderNode node, final Paint paint) {
    // The paint's alpha, color filter or blend mode is applied when the offscreen layer is
    // composited back.
    node.setUseCompositingLayer(true, paint);
  }

  /** Set clip to bounds on RenderNode. */
  public static void setClipToBounds(final RenderNode node, final boolean clip) {
    node.setClipToBounds(clip);
  }

  /** Disable status bar contrast enforcement. */
  public static void disableStatusBarContrastEnforcement(final Window window) {
    // The system no longer adds a contrast scrim behind a transparent status bar.
    window.setStatusBarContrastEnforced(false);
  }

  /** Get text run cursor using CURSOR_AFTER. */
  public static int previousTextRunCursor(
      final TextPaint paint,
      final CharSequence text,
      final int contextEnd,
      final int offset) {
    // Same fixed context and LTR direction as nextTextRunCursor. CURSOR_AFTER yields the valid
    // cursor position after offset.
    return paint.getTextRunCursor(
        text,
        0,
        contextEnd,
        false, // LTR
        offset,
        TextPaint.CURSOR_AFTER);
  }

  /** Enable overlapping rendering on RenderNode. */
  public static void enableOverlappingRendering(final RenderNode node) {
    // With this true, alpha is applied to the node as a whole, which may need an offscreen buffer.
    node.setHasOverlappingRendering(true);
  }

  /** Set scale X on RenderNode. */
  public static void setScaleX(final RenderNode node, final float value) {
    node.setScaleX(value);
  }

  /** Disable compositing layer on RenderNode. */
  public static void disableCompositingLayer(final RenderNode node, final Paint paint) {
    node.setUseCompositingLayer(false, paint);
  }

  /** Set clip to outline on RenderNode. */
  public static void setClipToOutline(final RenderNode node, final boolean clip) {
    node.setClipToOutline(clip);
  }

  /** Disable overlapping rendering on RenderNode. */
  public static void disableOverlappingRendering(final RenderNode node) {
    // With this false, alpha may be applied to each draw separately, skipping the offscreen
    // buffer.
    node.setHasOverlappingRendering(false);
  }

  /** Set scale Y on RenderNode. */
  public static void setScaleY(final RenderNode node, final float value) {
    node.setScaleY(value);
  }

  /** Reset pivot on RenderNode. */
  public static void resetPivot(final RenderNode node) {
    // Clears any explicit pivot so the node falls back to pivoting around its center.
    node.resetPivot();
  }

  /** Set rotation X on RenderNode. */
  public static void setRotationX(final RenderNode node, final float value) {
    node.setRotationX(value);
  }

  /** Disable clip to bounds on RenderNode. */
  public static void disableClipToBounds(final RenderNode node) {
    node.setClipToBounds(false);
  }
}
