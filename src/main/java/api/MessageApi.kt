package api

import com.calvilix.common.bean.im.Chat
import com.calvilix.lib.network.bean.CommonResult
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Sending private messages.
 */
interface MessageApi {

    /**
     * Send a message. content is the text, or the upload key for images, voice and video. The
     * answer is the chat with the message as stored (mId given, localMId echoed).
     */
    @POST("/im/send")
    @FormUrlEncoded
    fun send(
        @Field("toUId") toUId: String,
        @Field("localMId") localMId: Long,
        @Field("type") type: Int,
        @Field("content") content: String,
        @Field("duration") duration: Int,
        @Field("width") width: Int,
        @Field("height") height: Int,
        @Field("rId") rId: Long
    ): Observable<CommonResult<Chat>>

    /**
     * Recall a message sent within the last two minutes.
     */
    @POST("/im/recall")
    @FormUrlEncoded
    fun recall(@Field("mId") mId: Long): Observable<CommonResult<Any>>
}
