/*
 * Supplies CountryRepository instances built from an Android Context and a Gson instance, each
 * taken from its own provider. create only stores the two providers; get resolves both and hands
 * them to newInstance, which calls the repository constructor.
 */
package cu.android.chatapp.data.geo;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CountryRepository_Factory implements Factory<CountryRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  @SuppressWarnings("deprecation")
  private CountryRepository_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CountryRepository get() {
    // Context is resolved before Gson, matching the constructor's parameter order.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static CountryRepository_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new CountryRepository_Factory(contextProvider, gsonProvider);
  }

  public static CountryRepository newInstance(Context context, Gson gson) {
    return new CountryRepository(context, gson);
  }
}
