/*
 * Static wrappers that each make one Android ad services, picture-in-picture or view call. The
 * with* methods take a builder, call one setter with null or 0L and return what the setter
 * returns, so they chain after the new*Builder factories. The content sensitivity pair switches a
 * view between forced-sensitive and automatic.
 */
package unnamed;

import android.adservices.adselection.AdSelectionFromOutcomesConfig;
import android.adservices.adselection.GetAdSelectionDataRequest;
import android.adservices.adselection.PersistAdSelectionResultRequest;
import android.adservices.customaudience.FetchAndJoinCustomAudienceRequest;
import android.app.PictureInPictureUiState;
import android.view.View;

/**
 * Static helpers around ad services request builders, picture-in-picture state and view content
 * sensitivity.
 */
public abstract class AdSelectionBuilders {

  /**
   * Chaining example: withSeller(withAdSelectionId(newPersistResultBuilder())) builds up one
   * request builder. Each helper passes on whatever its setter returns, so call order only decides
   * which field is written first.
   */
  public static PersistAdSelectionResultRequest.Builder withAdSelectionResult(
      final PersistAdSelectionResultRequest.Builder builder) {
    return builder.setAdSelectionResult(null);
  }

  public static FetchAndJoinCustomAudienceRequest.Builder withExpirationTime(
      final FetchAndJoinCustomAudienceRequest.Builder builder) {
    return builder.setExpirationTime(null);
  }

  public static FetchAndJoinCustomAudienceRequest.Builder withUserBiddingSignals(
      final FetchAndJoinCustomAudienceRequest.Builder builder) {
    return builder.setUserBiddingSignals(null);
  }

  public static PersistAdSelectionResultRequest.Builder newPersistResultBuilder() {
    return new PersistAdSelectionResultRequest.Builder();
  }

  public static PersistAdSelectionResultRequest.Builder withAdSelectionId(
      final PersistAdSelectionResultRequest.Builder builder) {
    // The setter takes a primitive long, so the placeholder here is 0L rather than null.
    return builder.setAdSelectionId(0L);
  }

  public static FetchAndJoinCustomAudienceRequest.Builder newFetchAndJoinBuilder() {
    return new FetchAndJoinCustomAudienceRequest.Builder(null);
  }

  public static FetchAndJoinCustomAudienceRequest.Builder withName(
      final FetchAndJoinCustomAudienceRequest.Builder builder) {
    return builder.setName(null);
  }

  public static void newAdSelectionFromOutcomesConfigBuilder() {
    new AdSelectionFromOutcomesConfig.Builder();
  }

  public static void checkTransitioningToPip(final PictureInPictureUiState state) {
    state.isTransitioningToPip();
  }

  public static void setContentSensitive(final View view) {
    view.setContentSensitivity(View.CONTENT_SENSITIVITY_SENSITIVE);
  }

  public static PersistAdSelectionResultRequest.Builder withSeller(
      final PersistAdSelectionResultRequest.Builder builder) {
    return builder.setSeller(null);
  }

  public static FetchAndJoinCustomAudienceRequest.Builder withActivationTime(
      final FetchAndJoinCustomAudienceRequest.Builder builder) {
    return builder.setActivationTime(null);
  }

  public static void newGetAdSelectionDataRequestBuilder() {
    new GetAdSelectionDataRequest.Builder();
  }

  public static void clearContentSensitive(final View view) {
    // This restores AUTO, not CONTENT_SENSITIVITY_NOT_SENSITIVE. After clearing, the platform
    // decides sensitivity again instead of the view being forced to count as non-sensitive.
    view.setContentSensitivity(View.CONTENT_SENSITIVITY_AUTO);
  }
}
