/*
 * Static helpers for Android ad-services and input-method builders. Factory methods create
 * DeletionRequest and CustomAudience builders, and each with* method sets one DeletionRequest
 * field and returns the same builder for chaining. Two further methods forward straight to
 * InputMethodManager and CursorAnchorInfo.Builder.
 */
package unnamed;

import android.adservices.customaudience.CustomAudience;
import android.adservices.customaudience.JoinCustomAudienceRequest;
import android.adservices.customaudience.LeaveCustomAudienceRequest;
import android.adservices.measurement.DeletionRequest;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

/**
 * Declared abstract while every member is static, so it is used only through the class name and
 * never as an instance.
 */
public abstract class AdRequestBuilders {

    /**
     * Each with* helper passes a fixed value (0 or null) instead of taking one from the caller, so
     * chaining them onto newDeletionRequestBuilder() gives the same settings every time.
     */
    public static DeletionRequest.Builder withDeletionMode(DeletionRequest.Builder dc) {
        return dc.setDeletionMode(0);
    }

    public static DeletionRequest.Builder withMatchBehavior(DeletionRequest.Builder dc) {
        return dc.setMatchBehavior(0);
    }

    public static DeletionRequest.Builder withStart(DeletionRequest.Builder dc) {
        return dc.setStart(null);
    }

    public static DeletionRequest.Builder withEnd(DeletionRequest.Builder dc) {
        return dc.setEnd(null);
    }

    public static DeletionRequest.Builder withDomainUris(DeletionRequest.Builder dc) {
        return dc.setDomainUris(null);
    }

    public static DeletionRequest.Builder withOriginUris(DeletionRequest.Builder dc) {
        return dc.setOriginUris(null);
    }

    public static void acceptStylusHandwritingDelegation(InputMethodManager manager, View view) {
        manager.acceptStylusHandwritingDelegation(view);
    }

    /**
     * The four floats reach the builder in the order given, which is the left, top, right, bottom
     * order the Android call expects.
     */
    public static void addVisibleLineBounds(CursorAnchorInfo.Builder builder, float f, float f1, float f2, float f3) {
        builder.addVisibleLineBounds(f, f1, f2, f3);
    }

    public static CustomAudience.Builder newCustomAudienceBuilder() {
        return new CustomAudience.Builder();
    }

    public static void newJoinRequestBuilder() {
        new JoinCustomAudienceRequest.Builder();
    }

    public static void newLeaveRequestBuilder() {
        new LeaveCustomAudienceRequest.Builder();
    }

    public static DeletionRequest.Builder newDeletionRequestBuilder() {
        return new DeletionRequest.Builder();
    }
}
