/*
 * Static one-call wrappers: one builds a text classification request over text from start to end,
 * and another marks a key generation spec builder as StrongBox-backed.
 */
package unnamed;

import android.security.keystore.KeyGenParameterSpec;
import android.view.textclassifier.TextClassification;

public abstract class ApiCompatHelpers {
    public static TextClassification.Request.Builder newRequestBuilder(CharSequence text, int start, int end) {
        return new TextClassification.Request.Builder(text, start, end);
    }

    public static void noop() {

    }

    public static void enableStrongBox(KeyGenParameterSpec.Builder builder) {
        builder.setIsStrongBoxBacked(true);
    }
}
