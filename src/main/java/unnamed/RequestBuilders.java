/*
 * Static helpers that each create one Android platform builder or make one setter call on a given
 * builder; the class is abstract with only static members, so its methods are called on the class
 * itself.
 */
package unnamed;

import android.app.job.JobInfo;
import android.net.NetworkRequest;
import android.text.StaticLayout;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextSelection;

public abstract class RequestBuilders {
    public static TextClassificationContext.Builder newTextClassificationContextBuilder(String str, String str2) {
        return new TextClassificationContext.Builder(str, str2);
    }

    public static TextSelection.Request.Builder newTextSelectionRequestBuilder(CharSequence charSequence, int i12, int i13) {
        return new TextSelection.Request.Builder(charSequence, i12, i13);
    }

    public static void noOp() {}

    /**
     * Always passes true, so this helper cannot clear the flag.
     */
    public static void setImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }

    public static void setRequiredNetwork(JobInfo.Builder builder, NetworkRequest request) {
        builder.setRequiredNetwork(request);
    }

    public static void setUseLineSpacingFromFallbacks(StaticLayout.Builder builder, boolean useFallbacks) {
        builder.setUseLineSpacingFromFallbacks(useFallbacks);
    }

    public static void emptyStub() {}

    /**
     * Makes the same setRequiredNetwork call as setRequiredNetwork above, so either helper gives
     * the same result.
     */
    public static void applyRequiredNetwork(JobInfo.Builder builder, NetworkRequest request) {
        builder.setRequiredNetwork(request);
    }
}
