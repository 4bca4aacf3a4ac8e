package cu.android.chatapp.data.repository;

import cu.android.chatapp.data.local.dao.PollDao;
import cu.android.chatapp.data.remote.xmpp.SurveyIqGateway;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a PollRepositoryImpl from a poll DAO and a survey IQ gateway. Neither dependency is
 * resolved until get is called.
 */
public final class PollRepositoryImpl_Factory implements Factory<PollRepositoryImpl> {
  private final Provider<PollDao> pollDaoProvider;

  private final Provider<SurveyIqGateway> surveyIqServiceProvider;

  private PollRepositoryImpl_Factory(Provider<PollDao> pollDaoProvider,
      Provider<SurveyIqGateway> surveyIqServiceProvider) {
    this.pollDaoProvider = pollDaoProvider;
    this.surveyIqServiceProvider = surveyIqServiceProvider;
  }

  @Override
  public PollRepositoryImpl get() {
    // Each call asks both providers again, so the DAO and gateway are shared only if those
    // providers share them.
    return newInstance(pollDaoProvider.get(), surveyIqServiceProvider.get());
  }

  public static PollRepositoryImpl_Factory create(Provider<PollDao> pollDaoProvider,
      Provider<SurveyIqGateway> surveyIqServiceProvider) {
    return new PollRepositoryImpl_Factory(pollDaoProvider, surveyIqServiceProvider);
  }

  public static PollRepositoryImpl newInstance(PollDao pollDao,
      SurveyIqGateway surveyIqService) {
    return new PollRepositoryImpl(pollDao, surveyIqService);
  }
}
