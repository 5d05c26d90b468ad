/*
 * Runs blocking file and media work inside RxJava Observables built with Observable.create,
 * subscribed on the io scheduler and observed on the Android main thread. Nothing runs until the
 * returned Observable is subscribed, and the work repeats for each subscriber. Results arrive as
 * one emitted value, as onError, or as -1 for some failures.
 */
package com.calvilix.lib.utils

import android.media.MediaPlayer
import android.net.Uri
import androidx.annotation.CheckResult
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.ResponseBody
import java.io.File
import java.io.IOException
import java.nio.charset.Charset

object RxFileUtil {
    /**
     * Creates missing parent directories, deletes any existing file and creates a new empty one,
     * so old contents never survive. Exceptions are printed and forwarded to onError.
     */
    @CheckResult
    fun createFile(path: String, location: Location = Location.EXTERN): Observable<File> {
        return Observable.create<File> { emitter ->
            try {
                val file = FileUtils.getFile(path, location)
                if (!file.parentFile.exists()) {
                    file.parentFile.mkdirs()
                }
                if (file.exists()) file.delete()
                if (!file.exists()) file.createNewFile()
                emitter.onNext(file)
            } catch (e: Exception) {
                e.printStackTrace()
                emitter.onError(e)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun deleteFile(file: File): Observable<Int> {
        return Observable.create<Int> { emitter ->
            try {
                file.delete()
            } catch (e: Exception) {
                emitter.onNext(-1)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Uses a MediaPlayer only to read the duration in milliseconds, which is valid after the
     * synchronous prepare. Any failure emits -1 instead of an error, and finally releases the
     * player on both paths.
     */
    fun getAudioDuration(audio: File): Observable<Int> {
        return Observable.create<Int> { emitter ->
            var mediaPlayer: MediaPlayer? = null
            try {
                mediaPlayer = MediaPlayer()
                mediaPlayer.setDataSource(Uri.fromFile(audio).toString())
                mediaPlayer.prepare()
                emitter.onNext(mediaPlayer.duration)
            } catch (e: Exception) {
                emitter.onNext(-1)
            } finally {
                mediaPlayer?.release()
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun readText(file: File): Observable<String> {
        return Observable.create<String> { emitter ->
            emitter.onNext(FileUtils.md5(file) ?: "")
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * A null result from FileUtils.writeBody becomes an IOException. tryOnError drops it instead
     * of throwing when the subscriber has already disposed.
     */
    @CheckResult
    fun downloadFile(file: File, body: ResponseBody): Observable<File> {
        return Observable.create<File> { emitter ->
            val result = FileUtils.writeBody(file, body)
            if (result != null) {
                emitter.onNext(result)
            } else {
                emitter.tryOnError(IOException("file create error"))
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Replaces the whole file with the string in the given charset, by default the platform one,
     * and emits the same File.
     */
    @CheckResult
    fun writeText(file: File, string: String, charset: Charset = Charset.defaultCharset()): Observable<File> {
        return Observable.create<File> { emitter ->
            try {
                file.writeText(string, charset)
                emitter.onNext(file)
            } catch (e: Exception) {
                e.printStackTrace()
                emitter.onError(e)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Overwrites rather than appends the bytes; errors are printed before reaching onError.
     */
    @CheckResult
    fun writeBytes(file: File, byteArray: ByteArray): Observable<File> {
        return Observable.create<File> { emitter ->
            try {
                file.writeBytes(byteArray)
                emitter.onNext(file)
            } catch (e: Exception) {
                e.printStackTrace()
                emitter.onError(e)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
