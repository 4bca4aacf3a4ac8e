package cu.android.chatapp.data.repository;

import cu.android.chatapp.data.local.dao.PollDao;
import cu.android.chatapp.data.remote.xmpp.StructuredMessageSender;
import cu.android.chatapp.data.remote.xmpp.SurveyIqGateway;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a PollRepositoryImpl from a poll DAO, a survey IQ gateway and the structured message
 * sender. None of them is resolved until get is called.
 */
public final class PollRepositoryImpl_Factory implements Factory<PollRepositoryImpl> {
  private final Provider<PollDao> pollDaoProvider;

  private final Provider<SurveyIqGateway> surveyIqServiceProvider;

  private final Provider<StructuredMessageSender> structuredMessageSenderProvider;

  private PollRepositoryImpl_Factory(Provider<PollDao> pollDaoProvider,
      Provider<SurveyIqGateway> surveyIqServiceProvider,
      Provider<StructuredMessageSender> structuredMessageSenderProvider) {
    this.pollDaoProvider = pollDaoProvider;
    this.surveyIqServiceProvider = surveyIqServiceProvider;
    this.structuredMessageSenderProvider = structuredMessageSenderProvider;
  }

  @Override
  public PollRepositoryImpl get() {
    // Each call asks all three providers again, so the DAO, gateway and sender are shared only if
    // those providers share them.
    return newInstance(pollDaoProvider.get(), surveyIqServiceProvider.get(), structuredMessageSenderProvider.get());
  }

  public static PollRepositoryImpl_Factory create(Provider<PollDao> pollDaoProvider,
      Provider<SurveyIqGateway> surveyIqServiceProvider,
      Provider<StructuredMessageSender> structuredMessageSenderProvider) {
    return new PollRepositoryImpl_Factory(pollDaoProvider, surveyIqServiceProvider, structuredMessageSenderProvider);
  }

  public static PollRepositoryImpl newInstance(PollDao pollDao,
      SurveyIqGateway surveyIqService, StructuredMessageSender structuredMessageSender) {
    return new PollRepositoryImpl(pollDao, surveyIqService, structuredMessageSender);
  }
}
