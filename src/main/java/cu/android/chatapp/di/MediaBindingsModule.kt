/*
 * Maps the audio playback, voice recording and media ingest interfaces to their Android and
 * default implementations as singletons in the app-wide graph.
 */
package cu.android.chatapp.di

import cu.android.chatapp.data.audio.AndroidAudioPlayer
import cu.android.chatapp.data.audio.AndroidVoiceRecorder
import cu.android.chatapp.data.transfer.ingest.DefaultMediaIngestService
import cu.android.chatapp.data.transfer.ingest.MediaIngestService
import cu.android.chatapp.domain.media.AudioPlayer
import cu.android.chatapp.domain.media.VoiceRecorder
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class MediaBindingsModule {

    @Binds
    @Singleton
    abstract fun bindAudioPlayer(impl: AndroidAudioPlayer): AudioPlayer

    @Binds
    @Singleton
    abstract fun bindVoiceRecorder(impl: AndroidVoiceRecorder): VoiceRecorder

    @Binds
    @Singleton
    abstract fun bindMediaIngestService(impl: DefaultMediaIngestService): MediaIngestService
}
