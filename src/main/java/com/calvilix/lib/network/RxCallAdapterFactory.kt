/*
 * Wraps RxJava3CallAdapterFactory so each Observable from a Retrofit service subscribes on the IO
 * scheduler and delivers on the Android main thread. Any error is turned into a fallback response
 * body. create() builds the factory with those two schedulers.
 */
package com.calvilix.lib.network

import com.calvilix.lib.utils.JsonUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

class RxCallAdapterFactory(
    private val subscribeScheduler: Scheduler,
    private val observerScheduler: Scheduler
) : CallAdapter.Factory() {
    private var rxJava3Factory = RxJava3CallAdapterFactory.create()
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // When the RxJava3 factory declines a return type, returning null lets Retrofit try its
        // next factory.
        val delegate = rxJava3Factory.get(returnType, annotations, retrofit) as CallAdapter<Observable<Any>, Observable<Any>>?
            ?: return null
        return RxCallAdapter(delegate)
    }

    inner class RxCallAdapter<R : Any, T : Any>(delegateAdapter: CallAdapter<Observable<R>, Observable<T>>) :
        CallAdapter<Observable<R>, Observable<T>> {
        private var delegate = delegateAdapter

        override fun responseType(): Type {
            return delegate.responseType()
        }

        override fun adapt(call: Call<Observable<R>>): Observable<T> {
            return delegate.adapt(call)
                .subscribeOn(subscribeScheduler)
                .observeOn(observerScheduler)
                .onErrorReturn {
                    val type = delegate.responseType()
                    JsonUtils.fromJsonType("{\"error\":{\"errno\":-1,\"errmsg\":\"未知错误\",\"usermsg\":\"\"}}", type)!!
                }
        }
    }

    companion object {
        fun create(): RxCallAdapterFactory {
            val subscribeScheduler = Schedulers.io()
            val observerScheduler = AndroidSchedulers.mainThread()
            return RxCallAdapterFactory(subscribeScheduler, observerScheduler)
        }
    }
}
