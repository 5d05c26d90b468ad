package com.calvilix.media.voice

import android.net.Uri
import com.calvilix.lib.AppContext
import com.calvilix.lib.utils.FileUtils
import com.calvilix.lib.utils.Location
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.h2_2
import com.google.android.exoplayer2.source.i_2
import com.google.android.exoplayer2.source.p_2
import com.google.android.exoplayer2.source.u0_2
import com.google.android.exoplayer2.t2_2
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.cache.t_2
import com.google.android.exoplayer2.upstream.r_2
import com.google.android.exoplayer2.util.b1_2
import com.google.android.exoplayer2.w_2
import com.google.android.exoplayer2.y_2
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * Methods taking an id act only when it equals currentId, so callers holding an older id cannot
 * control a newer source.
 */
class AudioPlayer {

    companion object {
        const val audioKey = "audio_key"
        val instance: AudioPlayer by lazy { AudioPlayer() }

        /**
         * Equal to the seed in computeId, so the starting id is that of an empty url list.
         */
        val defaultPlayerId = 188518006
        val trackSelector = DefaultTrackSelector(AppContext.application)
        val renderersFactory = w_2()

        // A player id is the seed xor-ed with the hash of every url.
        fun computeId( urls: List<String?>):Int{
            // For one url the id is 188518006 xor url.hashCode(). Null entries hash to 0 and leave
            // it unchanged, order does not matter, and a url listed twice cancels out.
            val hashCode = urls.fold(188518006, { acc, s -> acc.xor(s.hashCode()) })
            return hashCode
        }

        val databaseProvider = y_2(AppContext.application)

        val bandwidthMeter = DefaultBandwidthMeter.Builder(AppContext.application).build()

        val dataSourceFactory = r_2(AppContext.application,b1_2.u0(AppContext.application, "voicePlayer"), bandwidthMeter)

        val okHttpClient: OkHttpClient = OkHttpClient().newBuilder().j0(30, TimeUnit.SECONDS).k(7, TimeUnit.SECONDS).build()

        val okHttpDataSourceFactory: com.google.android.exoplayer2.ext.okhttp.c = com.google.android.exoplayer2.ext.okhttp.c(okHttpClient, b1_2.u0(AppContext.application, "voicePlayer"), bandwidthMeter)

        /**
         * 2 * 1024 * 1024 = 2,097,152.
         */
        val cacheEvictor = com.google.android.exoplayer2.upstream.cache.r_2(2 * 1024 * 1024.toLong())

        val simpleCache = t_2(FileUtils.instance.getFile("voice_cache", Location.CACHE), cacheEvictor)

        val cacheDataSourceFactory = com.google.android.exoplayer2.upstream.cache.c(simpleCache,okHttpDataSourceFactory,3)

        val extractorsFactory: DefaultExtractorsFactory = DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true)

    }

    var player: t2_2 = t2_2
            .b_2(AppContext.application, databaseProvider)
            .S(trackSelector)
            .I(renderersFactory)
            .build()

    var currentId: Int = defaultPlayerId

    fun addListener(eventListener: h2_2.f_2){
        player.f0(eventListener)
    }

    fun play(id: Int){
        if ( id != currentId){
            return
        }
        player.k0(true)
    }

    fun seekTo(position: Long){
        player.C(position)
    }

    fun setVolume(volume: Float){
        player.d(volume)
    }

    fun stop(id: Int){
        if ( id != currentId){
            return
        }
        player.stop()
    }

    fun removeListener(eventListener: h2_2.f_2){
        player.h1(eventListener)
    }

    fun getCurrentPosition() = player.currentPosition

    fun getDuration() = player.duration

    fun isCurrent(id: Int): Boolean {
        return id == currentId
    }

    fun isPaused(id: Int): Boolean{
        return id == currentId && !player.T0()
    }

    fun isPlaying(id: Int): Boolean{
        return (id == currentId) && (player.e() == 3) && player.T0() && player.y0() == 0
    }

    fun pause(id: Int){
        if ( id != currentId){
            return
        }
        player.k0(false)
    }

    fun playUrl(url: String?, repeat: Boolean = false) {
        // A null or blank url does nothing, keeping currentId and the current source.
        if (url.isNullOrBlank()) {
            return
        }
        // currentId is set before the source is prepared, so isCurrent for this url is true at
        // once.
        currentId = computeId(listOf(url))
        val playlistMediaSource = i_2()
        val mediaSource: u0_2
        // Anything starting with "http", including https, goes through the cached OkHttp factory.
        // Any other uri uses dataSourceFactory.
        mediaSource = if (url.startsWith("http")) {
            u0_2.b_2(cacheDataSourceFactory, extractorsFactory).f(Uri.parse(url))
        } else {
            val uri = Uri.parse(url)
            u0_2.b_2(dataSourceFactory, extractorsFactory).f(uri)
        }
        playlistMediaSource.U(mediaSource)
        // With repeat, the playlist source is wrapped before it is handed to the player.
        if (repeat) {
            val repeatSource = p_2(playlistMediaSource)
            player.u0(repeatSource)
        } else {
            player.u0(playlistMediaSource)
        }
        player.k0(true)
    }

}
