package cu.android.chatapp.di

import com.google.gson.Gson

import cu.android.chatapp.data.local.datastore.UserPreferencesDataStore
import cu.android.chatapp.data.remote.auth.AuthDataSource
import cu.android.chatapp.data.remote.auth.AuthService
import cu.android.chatapp.data.remote.auth.BaseDataSource
import cu.android.chatapp.data.remote.auth.NullOnEmptyConverterFactory
import cu.android.chatapp.data.remote.auth.ProtobufConverterFactoryV2

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()

    /**
     * One client is shared by Retrofit and by the upload gateway and data source. Connect, read
     * and write each time out after 30 seconds.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(userPrefs: UserPreferencesDataStore): OkHttpClient {
        // Logger discards every message; logging is switched off
        val loggingInterceptor = HttpLoggingInterceptor { }.apply {
            level = HttpLoggingInterceptor.Level.NONE
        }
        val apiHost = (System.getProperty("chatapp.api.baseUrl") ?: "https://api.service.example/")
            .toHttpUrlOrNull()?.host

        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor)
            .addInterceptor { chain ->
                val request = chain.request()
                // encodedPath is the percent-encoded path without the query. On the API host, a
                // substring match means any path that contains one of these pieces gets the token.
                val path = request.url.encodedPath
                val needsAuth = request.url.host == apiHost && (path.contains("todus") ||
                                path.contains("users/me") ||
                                path.contains("v2/todus"))

                // header() replaces any User-Agent that is already set on the request.
                val builder = request.newBuilder()
                    .header("User-Agent", "Messenger Auth")

                // Inject JWT automatically for every authenticated endpoint
                if (needsAuth) {
                    // Interceptors run synchronously, so the first emitted token is read by
                    // blocking. Any failure yields null, and the request still goes out.
                    val token = runBlocking {
                        try { userPrefs.jwtToken.first() } catch (e: Throwable) { null }
                    }
                    // A null or blank token leaves out the Authorization header rather than
                    // sending an empty one.
                    if (!token.isNullOrBlank()) {
                        builder.header("Authorization", "Bearer $token")
                    }
                }

                chain.proceed(builder.build())
            }
            .retryOnConnectionFailure(true)
            .build()
    }

    /**
     * Retrofit asks converter factories in the order they were added, so the earlier ones take
     * precedence. Gson accepts any type, so it has to stay last. The system property
     * `chatapp.api.baseUrl` points the app at another sign-in service (a local one in tests).
     */
    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(System.getProperty("chatapp.api.baseUrl") ?: "https://api.service.example/")
            .client(okHttpClient)
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(ProtobufConverterFactoryV2.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    @Provides
    @Singleton
    fun provideAuthService(retrofit: Retrofit): AuthService =
        retrofit.create(AuthService::class.java)

    @Provides
    @Singleton
    fun provideBaseDataSource(): BaseDataSource = BaseDataSource()

    @Provides
    @Singleton
    fun provideAuthDataSource(
        authService: AuthService,
        baseDataSource: BaseDataSource
    ): AuthDataSource = AuthDataSource(authService, baseDataSource)
}
