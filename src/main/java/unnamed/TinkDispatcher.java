/*
 * One class implements nine callback interfaces from Tink, Compose and Room, and a final selector
 * decides which static call each interface method makes. Each method reads selector on its own and
 * has its own recognised values. For example, parseKey uses the AES-GCM-SIV parser for 10 but the
 * AES-SIV parser for any unlisted value. The static helpers each throw a standard exception, some
 * with a message or cause taken from their arguments, and none returns normally.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.room.support.AutoCloser;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.AesGcmSivKey;
import com.google.crypto.tink.aead.AesGcmSivKeyManager;
import com.google.crypto.tink.aead.AesGcmSivParameters;
import com.google.crypto.tink.aead.internal.AesGcmProtoSerialization;
import com.google.crypto.tink.aead.internal.AesGcmSiv;
import com.google.crypto.tink.aead.internal.AesGcmSivProtoSerialization;
import com.google.crypto.tink.daead.AesSivKey;
import com.google.crypto.tink.daead.AesSivKeyManager;
import com.google.crypto.tink.daead.AesSivParameters;
import com.google.crypto.tink.daead.internal.AesSivProtoSerialization;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;

import java.io.EOFException;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ConcurrentModificationException;

public final class TinkDispatcher implements KeyParser.KeyParsingFunction, AesGcmSiv.ThrowingSupplier, TinkBugException.ThrowingSupplier, PrimitiveConstructor.PrimitiveConstructionFunction, ParametersSerializer.ParametersSerializationFunction, ParametersParser.ParametersParsingFunction, KeySerializer.KeySerializationFunction, Arrangement.SpacingAlignmentCalculator, AutoCloser.Watch {
    /**
     * Read by every interface method except align and getMillis. Each of those methods maps a few
     * values to named calls and sends the rest to a default.
     */
    public final int selector;

    public static void throwConcurrentModification() { throw new ConcurrentModificationException(); }
    /**
     * limit and bytesContent are joined into the message by string concatenation, so a null
     * content appears as the text null.
     */
    public static void throwEofNotFound(long limit, Object bytesContent) throws EOFException { throw new EOFException("\\n not found: limit=" + limit + " content=" + bytesContent + "\u2026"); }
    public static void throwAssertion(Object message) { throw new AssertionError(message); }
    /**
     * The message comes first and currentValue is appended after it. For example, message "count="
     * with 5 gives "count=5".
     */
    public static void throwIllegalState(Object currentValue, String message) { throw new IllegalStateException(new StringBuilder(message).append(currentValue).toString()); }
    public static void throwIllegalArgument(String message) { throw new IllegalArgumentException(message); }
    public static void throwIllegalArgumentCause(Throwable cause) { throw new IllegalArgumentException(cause); }
    /**
     * Calls toString on params, so a null argument raises NullPointerException rather than
     * InvalidAlgorithmParameterException.
     */
    public static void throwInvalidParameter(AlgorithmParameters params) throws InvalidAlgorithmParameterException { throw new InvalidAlgorithmParameterException("can't handle parameter " + params.toString()); }
    public static void throwAssertionEmpty() { throw new AssertionError(); }
    /**
     * Going by the code rather than the parameter names, suffix leads and message is appended
     * after it.
     */
    public static void throwNumberFormat(Object message, String suffix) { throw new NumberFormatException(new StringBuilder(suffix).append(message).toString()); }
    public static void throwEof() throws EOFException { throw new EOFException(); }

    public TinkDispatcher(int selector) { this.selector = selector; }

    @Override
    public Key parseKey(Serialization serialization, SecretKeyAccess token) {
        // 0 parses with AesGcmProtoSerialization, 10 with AesGcmSivProtoSerialization, and every
        // other value with AesSivProtoSerialization. The cast to ProtoKeySerialization throws
        // ClassCastException for other serialization types.
        switch (this.selector) {
            case 0: return AesGcmProtoSerialization.d((ProtoKeySerialization) serialization, token);
            case 10: return AesGcmSivProtoSerialization.b((ProtoKeySerialization) serialization, token);
            default: return AesSivProtoSerialization.a((ProtoKeySerialization) serialization, token);
        }
    }

    @Override
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        // Only 5 builds an AES-GCM-SIV primitive. Every other selector casts the key to AesSivKey,
        // so an AesGcmSivKey with any other selector fails that cast.
        switch (this.selector) {
            case 5: return com.google.crypto.tink.aead.subtle.AesGcmSiv.create((AesGcmSivKey) key);
            default: return AesSivKeyManager.a((AesSivKey) key);
        }
    }

    @Override
    public Object get() {
        // One get method serves both ThrowingSupplier interfaces. Selectors 1, 2, 3, 4, 6 and 12
        // have named suppliers, and all others use AesSivKeyManager.b.
        switch (this.selector) {
            case 1: return com.google.crypto.tink.aead.subtle.AesGcmSiv.a();
            case 2: return AesGcmSivKeyManager.e();
            case 3: return AesGcmSivKeyManager.b();
            case 4: return AesGcmSivKeyManager.d();
            case 6: return AesGcmSivKeyManager.c();
            case 12: return AesSivKeyManager.c();
            default: return AesSivKeyManager.b();
        }
    }

    /**
     * Ignores selector and always delegates to Arrangement.e with the given size and direction.
     */
    @Override
    public int align(int size, LayoutDirection layoutDirection) { return Arrangement.e(size, layoutDirection); }

    /**
     * Also ignores selector and returns the value of AutoCloser.a.
     */
    @Override
    public long getMillis() { return AutoCloser.a(); }

    @Override
    public Parameters parseParameters(Serialization serialization) {
        // The cast happens before the switch, so every selector needs a
        // ProtoParametersSerialization here.
        ProtoParametersSerialization proto = (ProtoParametersSerialization) serialization;
        // 8 picks the AES-GCM-SIV parameters parser, and any other value picks the AES-SIV one.
        switch (this.selector) {
            case 8: return AesGcmSivProtoSerialization.a(proto);
            default: return AesSivProtoSerialization.b(proto);
        }
    }

    @Override
    public Serialization serializeKey(Key key, SecretKeyAccess token) {
        // 9 serializes an AesGcmSivKey. Other values cast the key to AesSivKey first.
        switch (this.selector) {
            case 9: return AesGcmSivProtoSerialization.c((AesGcmSivKey) key, token);
            default: return AesSivProtoSerialization.c((AesSivKey) key, token);
        }
    }

    @Override
    public Serialization serializeParameters(Parameters parameters) {
        // 7 expects AesGcmSivParameters, and every other value expects AesSivParameters.
        switch (this.selector) {
            case 7: return AesGcmSivProtoSerialization.d((AesGcmSivParameters) parameters);
            default: return AesSivProtoSerialization.d((AesSivParameters) parameters);
        }
    }
}
