/*
 * Gathers static one-line wrappers over Android platform APIs for view translation, network
 * requests, text selection and outcome receivers. The translation helpers read and write the value
 * under the same "android:text" key, so text set with setTranslationText is read back under the
 * key getTranslationText uses.
 */
package unnamed;

import android.net.NetworkRequest;
import android.os.OutcomeReceiver;
import android.view.autofill.AutofillId;
import android.view.textclassifier.TextSelection;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationCallback;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

public abstract class ViewTranslationHelper {
    public static TranslationResponseValue getTranslationText(ViewTranslationResponse response) {
        return response.getValue("android:text");
    }

    /**
     * Casts without checking, so passing an object that is not a ViewTranslationCallback throws
     * ClassCastException; asOutcomeReceiver behaves the same way.
     */
    public static ViewTranslationCallback asTranslationCallback(Object cb) {
        return (ViewTranslationCallback) cb;
    }

    public static ViewTranslationRequest.Builder newTranslationRequest(AutofillId id, long sessionId) {
        return new ViewTranslationRequest.Builder(id, sessionId);
    }

    public static void noOp() {
        // Intentionally empty.
    }

    /**
     * Mutates the given builder in place and returns nothing, so the caller keeps building with
     * its own reference; enableTextClassification works the same way on its request builder.
     */
    public static void enableOtherUidNetworks(NetworkRequest.Builder builder) {
        builder.setIncludeOtherUidNetworks(true);
    }

    public static void enableTextClassification(TextSelection.Request.Builder request) {
        request.setIncludeTextClassification(true);
    }

    public static OutcomeReceiver asOutcomeReceiver(Object receiver) {
        return (OutcomeReceiver) receiver;
    }

    public static void setTranslationText(ViewTranslationRequest.Builder request, TranslationRequestValue text) {
        request.setValue("android:text", text);
    }
}
