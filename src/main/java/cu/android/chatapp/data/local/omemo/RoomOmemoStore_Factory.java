/*
 * Supplies RoomOmemoStore instances built over an OmemoStoreDao and a TinkManager. The factory
 * holds one provider per dependency; get resolves the DAO first and the TinkManager second, then
 * constructs a new store through newInstance.
 */
package cu.android.chatapp.data.local.omemo;

import cu.android.chatapp.data.local.dao.OmemoStoreDao;
import cu.android.chatapp.data.local.datastore.TinkManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RoomOmemoStore_Factory implements Factory<RoomOmemoStore> {
  private final Provider<OmemoStoreDao> daoProvider;

  private final Provider<TinkManager> tinkProvider;

  @SuppressWarnings("deprecation")
  private RoomOmemoStore_Factory(Provider<OmemoStoreDao> daoProvider,
      Provider<TinkManager> tinkProvider) {
    this.daoProvider = daoProvider;
    this.tinkProvider = tinkProvider;
  }

  @Override
  public RoomOmemoStore get() {
    return newInstance(daoProvider.get(), tinkProvider.get());
  }

  public static RoomOmemoStore_Factory create(Provider<OmemoStoreDao> daoProvider,
      Provider<TinkManager> tinkProvider) {
    return new RoomOmemoStore_Factory(daoProvider, tinkProvider);
  }

  /**
   * Argument order must stay DAO then TinkManager to match the RoomOmemoStore constructor.
   */
  public static RoomOmemoStore newInstance(OmemoStoreDao dao, TinkManager tink) {
    return new RoomOmemoStore(dao, tink);
  }
}
