/*
 * Downloads a URL into a given file through Retrofit, either as an Observable or as a blocking
 * call. The async path enqueues the fetch, and DownloadCallback relays the outcome to the emitter.
 * A successful body is written by RxFileUtil and emitted as one File followed by completion, while
 * transport failures and non-2xx responses become errors. The blocking path runs the same request
 * on the calling thread and writes the body with FileUtils.writeBody.
 */
package com.calvilix.lib.utils

import android.annotation.SuppressLint
import com.calvilix.lib.network.ConverterFactory
import com.calvilix.lib.network.NetworkConfig
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * 类说明：
 * 文件下载类
 *
 */
object FileDownloader {
    private fun startDownload(url: String, file: File, emitter: ObservableEmitter<File>) {
        // 获取一个Retrofit实例
        val retrofit = getRetrofit()
        // 获取RetrofitService
        val fetchApi = retrofit.create(DownloadApi::class.java)

        // 获取下载的文件
        val fileCall = fetchApi.fetch(url)

        fileCall.enqueue(
            DownloadCallback(
                emitter,
                file
            )
        )
    }

    /**
     * 开始下载
     */
    fun download(file: File, url: String): Observable<File> {
        // Nothing is requested until subscription, and every subscriber starts its own download
        // into the same file.
        return Observable.create { emitter -> startDownload(url, file, emitter) }
    }

    /**
     * 开始下载
     */
    fun downloadSync(file: File, url: String): File? {
        // 获取一个Retrofit实例
        val retrofit = getRetrofit()
        // 获取RetrofitService
        val fetchApi = retrofit.create(DownloadApi::class.java)

        // 获取下载的文件
        val fileCall = fetchApi.fetch(url)
        val response = fileCall.execute()

        // Null covers both a non-2xx status and a failed write inside writeBody. Network errors
        // from execute surface as exceptions instead.
        return if (response.isSuccessful) {
            FileUtils.writeBody(file,response.body()!!)
        } else {
            null
        }
    }

    /**
     * Builds a new OkHttpClient and Retrofit on every call, with the base URL taken from
     * NetworkConfig.host.
     */
    fun getRetrofit(): Retrofit {
        val client = OkHttpClient()
            .newBuilder()
            .connectTimeout(30, TimeUnit.SECONDS) //设置连接超时时间
            .readTimeout(20, TimeUnit.SECONDS) //设置读取超时时间
            .build()

        return Retrofit
            .Builder()
            .baseUrl(NetworkConfig.host)
            .addConverterFactory(ConverterFactory.create())
            .client(client)
            .build()
    }

    class DownloadCallback(private val emitter: ObservableEmitter<File>, private val file: File) : Callback<ResponseBody> {
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            // tryOnError drops the error quietly if the subscriber has already disposed, instead
            // of routing it to the global RxJava error handler.
            emitter.tryOnError(t)
        }

        @SuppressLint("CheckResult")
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            if (response.isSuccessful) {
                RxFileUtil.downloadFile(file, response.body()!!)
                    .subscribe(SuccessConsumer(emitter), ErrorConsumer(emitter))
            } else {
                // A non-2xx status becomes an IOException carrying the HTTP reason phrase.
                emitter.tryOnError(IOException(response.message()))
            }
        }

        class SuccessConsumer(private val emitter: ObservableEmitter<File>) : Consumer<File> {

            override fun accept(result: File) {
                emitter.onNext(result)
                emitter.onComplete()
            }
        }

        class ErrorConsumer(private val emitter: ObservableEmitter<File>) : Consumer<Throwable> {
            override fun accept(result: Throwable) {
                emitter.tryOnError(result)
            }
        }
    }
}
