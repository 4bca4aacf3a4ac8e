package cu.android.chatapp.data.remote.xmpp.extdisco;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

// Configures the JSON builder used when fetching extdisco data
public final class ExtdiscoFetchBuilder implements Function1 {
  /**
   * The argument must be a JsonBuilder, otherwise the cast throws ClassCastException.
   */
  @Override
  public final Object invoke(Object obj) {
    ((JsonBuilder) obj).setIgnoreUnknownKeys(true);
    return Unit.INSTANCE;
  }
}
