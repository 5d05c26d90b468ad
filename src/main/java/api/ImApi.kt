package api

import com.calvilix.common.bean.im.Chat
import com.calvilix.lib.network.bean.CommonResult
import com.calvilix.lib.network.bean.Page
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Private message sync.
 */
interface ImApi {

    /**
     * Messages to and from the user since the cursor in the paging map (the last page's pageKey to
     * pageValue), grouped by chat; an empty map starts from the first message.
     */
    @POST("/im/sync")
    @FormUrlEncoded
    fun syncChat(@FieldMap params: Map<String, String> = HashMap()): Observable<CommonResult<Page<Chat>>>
}
