/*
 * Combines two roles. The static helpers each build a message and throw one specific exception,
 * none of them returns normally, so a call site can raise an error in a single call. The instance
 * methods implement several library callback interfaces: two do nothing, two cast their argument
 * and pass it to a library function, and three choose a library function by mode.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsHeightCalculator;
import androidx.compose.foundation.layout.WindowInsetsSizeKt;
import androidx.compose.foundation.layout.WindowInsetsWidthCalculator;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.customview.poolingcontainer.PoolingContainerListener;
import androidx.work.impl.model.WorkSpec;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.aead.XAesGcmKey;
import com.google.crypto.tink.aead.internal.XAesGcm;
import com.google.crypto.tink.internal.PrimitiveConstructor;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.util.List;
import java.util.NoSuchElementException;

import org.bouncycastle.crypto.DataLengthException;

/**
 * Several single-method interfaces share one class. mode only matters in calculate and isIncluded;
 * apply, constructPrimitive, onSchedule and onRelease ignore it.
 */
public final class ThrowingHelpers implements TextInclusionStrategy, TransportScheduleCallback, PoolingContainerListener, WindowInsetsWidthCalculator, WindowInsetsHeightCalculator, Function, PrimitiveConstructor.PrimitiveConstructionFunction {
  /**
   * mode is compared against 3, 4, 21 and 23; any other value takes each method's default branch.
   */
  public final int mode;

  public ThrowingHelpers(int mode) {
    this.mode = mode;
  }

  public static void throwNoSuchElement() {
    throw new NoSuchElementException();
  }

  /**
   * For example, 0 gives the message "0 is not a valid field number.".
   */
  public static void throwInvalidFieldNumber(int fieldNumber) {
    throw new IllegalArgumentException(fieldNumber + " is not a valid field number.");
  }

  /**
   * The code is cast to char, so code 120 at index 7 gives "Failed writing x at index 7".
   */
  public static void throwWriteIndexError(int code, int index) {
    throw new ArrayIndexOutOfBoundsException("Failed writing " + (char) code + " at index " + index);
  }

  /**
   * Gives the same message as throwWriteIndexError but takes the index as a long, for values
   * beyond int range.
   */
  public static void throwWriteIndexErrorLong(int code, long index) {
    throw new ArrayIndexOutOfBoundsException("Failed writing " + (char) code + " at index " + index);
  }

  /**
   * Appends value to the caller's builder, which changes it, and throws with the whole accumulated
   * text; a builder holding "bad size " plus 5 gives "bad size 5".
   */
  public static void throwAppendIntError(int value, StringBuilder builder) {
    builder.append(value);
    String message = builder.toString();
    throw new IllegalArgumentException(message.toString());
  }

  /**
   * If obj is null this throws NullPointerException instead, because toString is called on it.
   */
  public static void throwRuntimeFromObject(Object obj) {
    throw new RuntimeException(obj.toString());
  }

  public static void throwIndexOutOfBounds(String message) {
    throw new IndexOutOfBoundsException(message);
  }

  /**
   * Joins prefix, first and second with no separators: prefix "x=" with 1 and 2 gives "x=12".
   */
  public static void throwIllegalArgumentWith2(String prefix, Object first, Object second) {
    String message = new StringBuilder(prefix).append(first).append(second).toString();
    throw new IllegalArgumentException(message);
  }

  public static void throwIllegalArgumentWith3(String prefix, Object first, Object second, Object third) {
    throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).toString());
  }

  public static void throwIllegalArgumentWith4(String prefix, Object first, Object second, Object third, Object fourth) {
    String message = new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString();
    throw new IllegalArgumentException(message.toString());
  }

  public static void throwRuntimeWithCause(String message, Throwable cause) {
    throw new RuntimeException(message, cause);
  }

  /**
   * String.format fills the placeholders from args, and a malformed format throws an
   * IllegalFormatException before the index error is built.
   */
  public static void throwFormattedIndexError(String format, Object[] args) {
    String message = String.format(format, args);
    throw new ArrayIndexOutOfBoundsException(message);
  }

  /**
   * As in throwAppendIntError, the caller's builder is changed before the throw.
   */
  public static void throwAppendIllegalArgument(StringBuilder builder, Object first, Object second) {
    builder.append(first);
    builder.append(second);
    String message = builder.toString();
    throw new IllegalArgumentException(message);
  }

  public static void throwIllegalStateWithCause(Throwable cause) {
    throw new IllegalStateException(cause);
  }

  public static void throwWriteIndexMessage(int code, int index) {
    String message = "Failed writing " + (char) code + " at index " + index;
    throw new ArrayIndexOutOfBoundsException(message);
  }

  public static void throwNoSuchElementWithMessage(String message) {
    throw new NoSuchElementException(message);
  }

  /**
   * This helper and throwInvalidKey declare checked exceptions that callers must handle; the
   * exception thrown by throwDataLength is unchecked.
   */
  public static void throwGeneralSecurity(String message) throws GeneralSecurityException {
    throw new GeneralSecurityException(message);
  }

  public static void throwDataLength(String message) {
    throw new DataLengthException(message);
  }

  public static void throwInvalidKey(String message) throws InvalidKeyException {
    throw new InvalidKeyException(message);
  }

  /** The schedule callback of a send that waits for no outcome: the result is dropped. */
  @Override
  public void onSchedule(Exception error) {
  }

  /** The pooling listener holds nothing, so a release has nothing to free. */
  @Override
  public void onRelease() {
  }

  /**
   * Casts the argument to List, so any other type throws ClassCastException, and returns the
   * result of WorkSpec.a.
   */
  @Override
  public Object apply(Object obj) {
    return WorkSpec.a((List) obj);
  }

  /**
   * In this two-argument overload, mode 23 calls WindowInsetsSizeKt.b and every other mode, such
   * as 22, calls WindowInsetsSizeKt.a.
   */
  @Override
  public int calculate(WindowInsets insets, Density density) {
    switch (mode) {
      case 23:
        return WindowInsetsSizeKt.b(insets, density);
      default:
        return WindowInsetsSizeKt.a(insets, density);
    }
  }

  /**
   * Accepts only an XAesGcmKey; any other Key fails the cast with ClassCastException rather than
   * GeneralSecurityException.
   */
  @Override
  public Object constructPrimitive(Key key) throws GeneralSecurityException {
    XAesGcmKey xaesKey = (XAesGcmKey) key;
    return XAesGcm.create(xaesKey);
  }

  @Override
  public boolean isIncluded(Rect rect, Rect other) {
    // Mode 3 picks Companion.c and mode 4 picks Companion.a; any other mode, such as 21, uses
    // Companion.b.
    switch (mode) {
      case 3:
        return TextInclusionStrategy.Companion.c(rect, other);
      case 4:
        return TextInclusionStrategy.Companion.a(rect, other);
      default:
        return TextInclusionStrategy.Companion.b(rect, other);
    }
  }

  /**
   * This overload checks for mode 21 rather than 23, so an instance with mode 21 calls
   * WindowInsetsSizeKt.c here but WindowInsetsSizeKt.a in the two-argument overload.
   */
  @Override
  public int calculate(WindowInsets insets, LayoutDirection direction, Density density) {
    switch (mode) {
      case 21:
        return WindowInsetsSizeKt.c(insets, direction, density);
      default:
        return WindowInsetsSizeKt.d(insets, direction, density);
    }
  }
}
