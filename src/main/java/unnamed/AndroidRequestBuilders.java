/*
 * Static helpers that build Android ad-services and signals requests from fixed zero or null
 * arguments, and apply one setter each to job and text-layout builders. The class holds no fields,
 * and no method depends on another.
 */
package unnamed;

import android.adservices.adselection.ReportEventRequest;
import android.adservices.adselection.ReportImpressionRequest;
import android.adservices.signals.UpdateSignalsRequest;
import android.app.job.JobInfo;
import android.text.StaticLayout;

public abstract class AndroidRequestBuilders {
    public static ReportEventRequest.Builder newEventRequestBuilder() {
        // All four constructor arguments are zero or null, so the caller must set any real values
        // on the returned builder.
        return new ReportEventRequest.Builder(0L, null, null, 0);
    }

    public static ReportEventRequest.Builder withNullInputEvent(ReportEventRequest.Builder builder) {
        // The builder is passed in and not created here, so the null input event applies to
        // whatever the caller has already set on it.
        return builder.setInputEvent(null);
    }

    public static ReportImpressionRequest newImpressionRequest() {
        return new ReportImpressionRequest(0L);
    }

    public static UpdateSignalsRequest.Builder newSignalsUpdateBuilder() {
        return new UpdateSignalsRequest.Builder(null);
    }

    public static void noOpFirst() {
    }

    public static void applyTraceTag(JobInfo.Builder builder, String traceTag) {
        builder.setTraceTag(traceTag);
    }

    public static void disableBoundsForWidth(StaticLayout.Builder builder) {
        // Passing false turns off glyph-bounds width measurement for any layout built afterwards
        // from this builder.
        builder.setUseBoundsForWidth(false);
    }

    public static void noOpSecond() {
    }
}
