/*
 * Declares Retrofit form-encoded POST calls for payment: createPay starts a payment for an amount
 * and returns a ResPayNew, and queryPayResult asks for an order's outcome by its orderId.
 */
package g1

import com.calvilix.common.bean.ResPayNew
import com.calvilix.lib.network.bean.CommonResult
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PayApi {
    /**
     * new pay. pType: 0 Alipay, 1 WeChat.
     */
    @POST("pay/new")
    @FormUrlEncoded
    fun createPay(
        @Field("money") money: Float,
        @Field("pType") pType: Int = 0,
        @Field("type") type: Int = 0
    ): Observable<CommonResult<ResPayNew>>

    /**
     * pType defaults to 0 here as in createPay, so an order created with another pType needs that
     * value passed again.
     */
    @POST("pay/result")
    @FormUrlEncoded
    fun queryPayResult(
        @Field("orderId") orderId: Long,
        @Field("pType") pType: Int = 0
    ): Observable<CommonResult<Any>>
}
