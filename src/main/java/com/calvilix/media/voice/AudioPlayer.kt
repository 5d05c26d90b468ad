/*
 * Plays one voice clip at a time through an ExoPlayer and identifies that clip by an id computed
 * from its url. playUrl sets currentId, builds a media source and starts playback. Remote http
 * urls are read through an OkHttp-backed disk cache and other urls through the default data
 * source, and the source is optionally looped. play, pause, stop and the state queries take an id
 * and act only when it matches currentId, so a caller holding an older id cannot control the clip
 * started later. The companion builds the cache, factories and player settings once, and every
 * instance shares them.
 */
package com.calvilix.media.voice

import android.net.Uri
import com.calvilix.lib.AppContext
import com.calvilix.lib.utils.FileUtils
import com.calvilix.lib.utils.Location
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * Each instance owns its own player but uses the companion's shared cache and factories; instance
 * is the lazily created shared one.
 */
class AudioPlayer {

    /**
     * Everything here is built on first use of AudioPlayer and relies on AppContext.application
     * being available by then.
     */
    companion object {
        const val audioKey = "audio_key"
        /**
         * lazy creates the shared player once, thread-safely; instanceLazy returns that same
         * object.
         */
        val instance: AudioPlayer by lazy { AudioPlayer() }
        val instanceLazy: AudioPlayer get() = instance

        /**
         * Seed for computeId and the starting value of currentId.
         */
        val defaultPlayerId = 188518006
        val trackSelector = DefaultTrackSelector(AppContext.application)
        val loadControl = DefaultLoadControl()

        // A player id is the seed xor-ed with the hash of every url.
        fun computeId( urls: List<String?>):Int{
            // For one url the id is defaultPlayerId xor url.hashCode(). Null entries hash to 0 and leave
            // it unchanged, order does not matter, and a url listed twice cancels out.
            return urls.fold(defaultPlayerId, { acc, s -> acc.xor(s.hashCode()) })
        }

        val renderersFactory = DefaultRenderersFactory(AppContext.application)

        val bandwidthMeter = DefaultBandwidthMeter.Builder(AppContext.application).build()

        val dataSourceFactory = DefaultDataSourceFactory(AppContext.application, Util.getUserAgent(AppContext.application, "voicePlayer"), bandwidthMeter)

        /**
         * Connections give up after 7 seconds, reads after 30 seconds.
         */
        val okHttpClient: OkHttpClient = OkHttpClient().newBuilder().readTimeout(30, TimeUnit.SECONDS).connectTimeout(7, TimeUnit.SECONDS).build()

        val okHttpDataSourceFactory: OkHttpDataSourceFactory = OkHttpDataSourceFactory(okHttpClient, Util.getUserAgent(AppContext.application, "voicePlayer"), bandwidthMeter)

        /**
         * The disk cache holds at most 2 * 1024 * 1024 bytes, which is 2 MiB, and evicts the least
         * recently used entries first.
         */
        val cacheEvictor = LeastRecentlyUsedCacheEvictor(2 * 1024 * 1024.toLong())

        /**
         * SimpleCache locks its folder, so only one instance may use voice_cache in a process;
         * creating it once in the companion keeps to that.
         */
        val simpleCache = SimpleCache(FileUtils.instance.getFile("voice_cache", Location.CACHE), cacheEvictor)

        /**
         * Reads hit the cache first and fetch misses through the OkHttp data source.
         */
        val cacheDataSourceFactory = CacheDataSourceFactory(simpleCache,okHttpDataSourceFactory,3)

        /**
         * Constant-bitrate seeking lets seekTo work on streams without a seek table by estimating
         * positions from the bitrate.
         */
        val extractorsFactory: DefaultExtractorsFactory = DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true)

    }

    var player: SimpleExoPlayer = SimpleExoPlayer
            .Builder(AppContext.application, renderersFactory)
            .setTrackSelector(trackSelector)
            .setLoadControl(loadControl)
            .build()

    /**
     * Id of the clip last given to playUrl; before that it equals defaultPlayerId, which computeId
     * also returns for an empty list.
     */
    var currentId: Int = defaultPlayerId

    fun addListener(eventListener: Player.EventListener){
        player.addListener(eventListener)
    }

    /**
     * Only resumes the prepared clip; it does not prepare a new one.
     */
    fun play(id: Int){
        if ( id != currentId){
            return
        }
        player.playWhenReady = true
    }

    fun seekTo(position: Long){
        player.seekTo(position)
    }

    fun setVolume(volume: Float){
        player.volume = volume
    }

    fun stop(id: Int){
        if ( id != currentId){
            return
        }
        // After stop the player must be prepared again, so playing resumes only through playUrl.
        player.stop()
    }

    fun removeListener(eventListener: Player.EventListener){
        player.removeListener(eventListener)
    }

    fun getCurrentPosition() = player.currentPosition

    fun getDuration() = player.duration

    fun isCurrent(id: Int): Boolean {
        return id == currentId
    }

    fun isPaused(id: Int): Boolean{
        // Checks the play request alone, so a current clip that is buffering or ended still counts
        // as paused when playWhenReady is false.
        return id == currentId && !player.playWhenReady
    }

    fun isPlaying(id: Int): Boolean{
        // Stricter than the negation of isPaused: the player's state and suppression reason must
        // also match these values.
        return (id == currentId) && (player.playbackState == 3) && player.playWhenReady && player.playbackSuppressionReason == 0
    }

    fun pause(id: Int){
        if ( id != currentId){
            return
        }
        player.playWhenReady = false
    }

    fun playUrl(url: String?, repeat: Boolean = false) {
        // A null or blank url is ignored and leaves currentId and the current playback untouched.
        if (url.isNullOrBlank()) {
            return
        }
        // currentId changes before preparing, so calls made with the previous clip's id are
        // ignored from here on.
        currentId = computeId(listOf(url))
        val playlistMediaSource = ConcatenatingMediaSource()
        val mediaSource: ProgressiveMediaSource
        // Only urls starting with http, which includes https, go through the cache; other uris use
        // the default data source.
        mediaSource = if (url.startsWith("http")) {
            ProgressiveMediaSource.Factory(cacheDataSourceFactory, extractorsFactory).createMediaSource(Uri.parse(url))
        } else {
            val uri = Uri.parse(url)
            ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(uri)
        }
        playlistMediaSource.addMediaSource(mediaSource)
        if (repeat) {
            // Without a count, LoopingMediaSource repeats indefinitely.
            val repeatSource = LoopingMediaSource(playlistMediaSource)
            player.prepare(repeatSource)
        } else {
            player.prepare(playlistMediaSource)
        }
        // Preparing replaces whatever was playing, and playback starts once the new source is
        // ready.
        player.playWhenReady = true
    }

}
