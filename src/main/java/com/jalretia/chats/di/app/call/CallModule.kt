/*
 * Builds the WebRTC call stack for injection: a shared EGL context, a configured
 * PeerConnectionFactory, three peer services, the media and RTC services, and the call repository
 * above them. All three PeerService bindings come from the same class and are told apart only by
 * the PeerAudio, PeerWebcam and PeerVideoIn qualifiers. The media service takes the audio and
 * webcam peers, while the RTC service takes all three plus the remote source and the socket
 * manager. PeerConnectionFactory.initialize has to run before a factory is built, and the factory
 * provider does this each time it is called.
 */
package com.jalretia.chats.di.app.call

import android.content.Context

import com.belterix.androidwebrtc.service.rtc.RtcMediaServiceImpl
import com.jalretia.chats.data.CallRepositoryImpl
import com.jalretia.chats.data.remote.call.CallApi
import com.jalretia.chats.data.remote.call.CallRemoteDataSource
import com.jalretia.chats.data.remote.call.CallRemoteDataSourceImpl
import com.jalretia.chats.data.services.call.peer.PeerService
import com.jalretia.chats.data.services.call.peer.PeerServiceImpl
import com.jalretia.chats.data.services.call.rtc.RtcMediaService
import com.jalretia.chats.data.services.call.rtc.RtcService
import com.jalretia.chats.data.services.call.rtc.RtcServiceImpl
import com.jalretia.chats.data.services.ws.WSManager
import com.jalretia.chats.domain.repositories.CallRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.DefaultVideoEncoderFactory
import org.webrtc.EglBase
import org.webrtc.PeerConnectionFactory
import org.webrtc.VideoDecoderFactory
import org.webrtc.VideoEncoderFactory

import retrofit2.Retrofit

@Module
class CallModule {

    /**
     * Singleton, so the encoder, the decoder and the media service all work against the same EGL
     * context.
     */
    @Provides
    @Singleton
    fun provideEglContext(): EglBase.Context {
        return EglBase.create().eglBaseContext
    }

    /**
     * Unscoped, so every injection runs initialize again and builds a new factory; each peer
     * service and the media service therefore receive separate factory instances.
     */
    @Provides
    fun peerConnectionFactory(
        @ApplicationContext context: Context,
        eglContext: EglBase.Context,
    ): PeerConnectionFactory {
        val encoderFactory: VideoEncoderFactory
        val decoderFactory: VideoDecoderFactory

        val options = PeerConnectionFactory.InitializationOptions.builder(context).apply {
            setEnableInternalTracer(true)
            setFieldTrials("WebRTC-H264HighProfile/Enabled/")
        }.createInitializationOptions()

        PeerConnectionFactory.initialize(options)

        // The two flags enable the Intel VP8 encoder and H.264 high profile, and the high profile
        // setting matches the field trial set above.
        encoderFactory = DefaultVideoEncoderFactory(eglContext, true, true)
        decoderFactory = DefaultVideoDecoderFactory(eglContext)

        return PeerConnectionFactory.builder().apply {
            setVideoEncoderFactory(encoderFactory)
            setVideoDecoderFactory(decoderFactory)
        }.createPeerConnectionFactory()
    }

    @Provides
    @Singleton
    @PeerAudio
    fun peerAudioService(factory: PeerConnectionFactory): PeerService {
        return PeerServiceImpl(factory)
    }

    @Provides
    @Singleton
    @PeerWebcam
    fun peerWebcamService(factory: PeerConnectionFactory): PeerService {
        return PeerServiceImpl(factory)
    }

    @Provides
    @Singleton
    @PeerVideoIn
    fun peerVideoInService(factory: PeerConnectionFactory): PeerService {
        return PeerServiceImpl(factory)
    }

    @Provides
    @Singleton
    fun rtcMediaService(
        @ApplicationContext context: Context,
        eglContext: EglBase.Context,
        factory: PeerConnectionFactory,
        @PeerAudio audioPeer: PeerService,
        @PeerWebcam webcamPeer: PeerService,
    ): RtcMediaService = RtcMediaServiceImpl(context, eglContext, factory, audioPeer, webcamPeer)

    /**
     * Creates the Retrofit implementation of CallApi from the injected Retrofit; unscoped, so each
     * injection gets a new proxy.
     */
    @Provides
    fun callApi(retrofit: Retrofit) : CallApi {
        return retrofit.create(CallApi::class.java)
    }

    @Provides
    fun callRemoteDataSource(callApi: CallApi): CallRemoteDataSource {
        return CallRemoteDataSourceImpl(callApi)
    }

    @Provides
    @Singleton
    fun rtcService(
        @PeerAudio audioPeer: PeerService,
        @PeerWebcam webcamPeer: PeerService,
        @PeerVideoIn videoInPeer: PeerService,
        callRemoteDataSource: CallRemoteDataSource,
        wsManager: WSManager,
    ): RtcService = RtcServiceImpl(audioPeer, webcamPeer, videoInPeer, callRemoteDataSource, wsManager)

    /**
     * The RTC and media services passed in are the singletons above, but the remote data source is
     * unscoped, so it is a separate instance from the one held by RtcService.
     */
    @Provides
    @Singleton
    fun callRepository(
        rtcService: RtcService,
        rtcMediaService: RtcMediaService,
        callRemoteDataSource: CallRemoteDataSource,
        wsManager: WSManager,
    ): CallRepository = CallRepositoryImpl(rtcService, rtcMediaService, callRemoteDataSource, wsManager)
}
