/*
 * Maps each domain repository and XMPP gateway interface to the concrete class behind it, so
 * callers depend only on interfaces. @Binds methods have no body: Dagger builds the implementation
 * in its usual way and hands it out under the interface type. None of these bindings carries a
 * scope, so whether injection sites share an instance depends on how each implementation class is
 * scoped. Several targets are services, a helper, a dispatcher or a data store rather than Impl
 * classes, and each must still implement the interface it is bound to.
 */
package cu.android.chatapp.di

import cu.android.chatapp.data.local.datastore.RecentSearchesDataStore
import cu.android.chatapp.data.remote.xmpp.IqGateway
import cu.android.chatapp.data.remote.xmpp.IqHelper
import cu.android.chatapp.data.remote.xmpp.IqUserDomainResolver
import cu.android.chatapp.data.remote.xmpp.RealIqUserDomainResolver
import cu.android.chatapp.data.remote.xmpp.StructuredMessageDispatcher
import cu.android.chatapp.data.remote.xmpp.StructuredMessageSender
import cu.android.chatapp.data.remote.xmpp.SurveyIqGateway
import cu.android.chatapp.data.remote.xmpp.SurveyIqService
import cu.android.chatapp.data.remote.xmpp.UserInfoIqGateway
import cu.android.chatapp.data.remote.xmpp.UserInfoIqService
import cu.android.chatapp.data.remote.xmpp.VersionUpdateInfoGateway
import cu.android.chatapp.data.remote.xmpp.VersionUpdateInfoService
import cu.android.chatapp.data.repository.AuthRepositoryImpl
import cu.android.chatapp.data.repository.AvatarUploadRepositoryImpl
import cu.android.chatapp.data.repository.ChatRepositoryImpl
import cu.android.chatapp.data.repository.ContactRepositoryImpl
import cu.android.chatapp.data.repository.GlobalSearchRepositoryImpl
import cu.android.chatapp.data.repository.GroupChatRepositoryImpl
import cu.android.chatapp.data.repository.PollRepositoryImpl
import cu.android.chatapp.data.repository.ProfileRepositoryImpl
import cu.android.chatapp.data.repository.ReminderRepositoryImpl
import cu.android.chatapp.data.repository.UserInfoRepositoryImpl
import cu.android.chatapp.data.repository.XmppRepositoryImpl
import cu.android.chatapp.domain.repository.AuthRepository
import cu.android.chatapp.domain.repository.AvatarUploadRepository
import cu.android.chatapp.domain.repository.ChatRepository
import cu.android.chatapp.domain.repository.ContactRepository
import cu.android.chatapp.domain.repository.GlobalSearchRepository
import cu.android.chatapp.domain.repository.GroupChatRepository
import cu.android.chatapp.domain.repository.PollRepository
import cu.android.chatapp.domain.repository.ProfileRepository
import cu.android.chatapp.domain.repository.RecentSearchesRepository
import cu.android.chatapp.domain.repository.ReminderRepository
import cu.android.chatapp.domain.repository.UserInfoRepository
import cu.android.chatapp.domain.repository.XmppRepository

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module that binds repository interfaces to implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {
    
    /**
     * Dagger must be able to construct AuthRepositoryImpl, which must implement AuthRepository.
     */
    @Binds
    abstract fun bindAuthRepository(
        authRepositoryImpl: AuthRepositoryImpl
    ): AuthRepository
    
    /**
     * Chat callers receive ChatRepositoryImpl through the ChatRepository interface.
     */
    @Binds
    abstract fun bindChatRepository(
        chatRepositoryImpl: ChatRepositoryImpl
    ): ChatRepository
    
    /**
     * Contact lookups go through ContactRepositoryImpl.
     */
    @Binds
    abstract fun bindContactRepository(
        contactRepositoryImpl: ContactRepositoryImpl
    ): ContactRepository
    
    /**
     * Group chat operations are served by GroupChatRepositoryImpl.
     */
    @Binds
    abstract fun bindGroupChatRepository(
        groupChatRepositoryImpl: GroupChatRepositoryImpl
    ): GroupChatRepository

    /**
     * XmppRepository requests resolve to XmppRepositoryImpl.
     */
    @Binds
    abstract fun bindXmppRepository(
        xmppRepositoryImpl: XmppRepositoryImpl
    ): XmppRepository
    
    /**
     * Global search requests are served by GlobalSearchRepositoryImpl.
     */
    @Binds
    abstract fun bindGlobalSearchRepository(
        globalSearchRepositoryImpl: GlobalSearchRepositoryImpl
    ): GlobalSearchRepository

    /**
     * Reminder access goes through ReminderRepositoryImpl.
     */
    @Binds
    abstract fun bindReminderRepository(
        reminderRepositoryImpl: ReminderRepositoryImpl
    ): ReminderRepository

    /**
     * PollRepository resolves to PollRepositoryImpl.
     */
    @Binds
    abstract fun bindPollRepository(
        pollRepositoryImpl: PollRepositoryImpl
    ): PollRepository

    /**
     * User info requests are served by UserInfoRepositoryImpl.
     */
    @Binds
    abstract fun bindUserInfoRepository(
        userInfoRepositoryImpl: UserInfoRepositoryImpl
    ): UserInfoRepository

    /**
     * The survey gateway is served directly by the IQ service class, with no repository layer in
     * between.
     */
    @Binds
    abstract fun bindSurveyIqGateway(
        surveyIqService: SurveyIqService
    ): SurveyIqGateway

    /**
     * UserInfoIqService provides the user-info IQ gateway.
     */
    @Binds
    abstract fun bindUserInfoIqGateway(
        userInfoIqService: UserInfoIqService
    ): UserInfoIqGateway

    /**
     * Version update info is fetched through VersionUpdateInfoService.
     */
    @Binds
    abstract fun bindVersionUpdateInfoGateway(
        versionUpdateInfoService: VersionUpdateInfoService
    ): VersionUpdateInfoGateway

    /**
     * The data store class itself serves as the recent-searches repository, so it must implement
     * RecentSearchesRepository.
     */
    @Binds
    abstract fun bindRecentSearchesRepository(
        recentSearchesDataSource: RecentSearchesDataStore
    ): RecentSearchesRepository

    /**
     * ProfileRepository resolves to ProfileRepositoryImpl.
     */
    @Binds
    abstract fun bindProfileRepository(
        profileRepositoryImpl: ProfileRepositoryImpl
    ): ProfileRepository

    /**
     * IqHelper is exposed as the general IqGateway.
     */
    @Binds
    abstract fun bindIqGateway(
        iqHelper: IqHelper
    ): IqGateway

    /**
     * Avatar uploads go through AvatarUploadRepositoryImpl.
     */
    @Binds
    abstract fun bindAvatarUploadRepository(
        avatarUploadRepositoryImpl: AvatarUploadRepositoryImpl
    ): AvatarUploadRepository

    /**
     * The dispatcher is what callers get when they ask for a StructuredMessageSender.
     */
    @Binds
    abstract fun bindStructuredMessageSender(
        structuredMessageDispatcher: StructuredMessageDispatcher
    ): StructuredMessageSender

    /**
     * This method is internal, yet it still adds the resolver binding to the singleton graph.
     */
    @Binds
    internal abstract fun bindIqUserDomainResolver(
        realResolver: RealIqUserDomainResolver
    ): IqUserDomainResolver
}
