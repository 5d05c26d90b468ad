package g1;

import com.calvilix.common.bean.ResPayNew;
import com.calvilix.lib.network.bean.CommonResult;

import io.reactivex.rxjava3.core.g0_2;

import n4.k_2;

import u4.o_2;

/**
 * Unlike the other interfaces in this package, these paths have no leading slash.
 */
public interface PayApi {
    /**
     * new pay.
     */
    @k_2
    @o_2("pay/new")
    @u4.e_2
    g0_2<CommonResult<ResPayNew>> createPay(@u4.c("money") float money, @u4.c("pType") int pType, @u4.c("type") int type);


    /**
     * Query the result of an order by orderId. pType is sent under the same key as in createPay.
     */
    @k_2
    @o_2("pay/result")
    @u4.e_2
    g0_2<CommonResult<Object>> queryPayResult(@u4.c("orderId") long orderId, @u4.c("pType") int pType);

    /**
     * Default-argument helpers; each set bit in the mask selects the default value for that argument.
     *
     * @see PayApi#createPay(float, int, int)
     */
    final class DefaultImpls {
        /**
         * money is never defaulted. Bit 2 sends pType 0 and bit 4 sends type 0, so mask 6 sends
         * both as 0.
         */
        public static g0_2 createPay(PayApi payApi, float money, int pType, int type, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: newPay");
            }
            return payApi.createPay(money, (mask & 2) != 0 ? 0 : pType, (mask & 4) != 0 ? 0 : type);
        }
        /**
         * Bit 2 sends pType 0. orderId (bit 1) is never defaulted.
         */
        public static g0_2 queryPayResult(PayApi payApi, long orderId, int pType, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: payResult");
            }
            return payApi.queryPayResult(orderId, (mask & 2) != 0 ? 0 : pType);
        }
    }
}
