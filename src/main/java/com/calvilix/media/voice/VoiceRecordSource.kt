/*
 * Each call builds a new cold Observable of RecordEvent; its create block only keeps the
 * subscriber's emitter in a local variable.
 */
package com.calvilix.media.voice

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import java.io.File

object VoiceRecordSource {

    fun createRecording(file: File): Observable<RecordEvent> {
        var emit: ObservableEmitter<RecordEvent>? = null
        val observable = Observable.create<RecordEvent> {
            emit = it
        }

        return observable
    }
}
