package g1;

import com.calvilix.common.bean.Moment;
import com.calvilix.lib.network.bean.CommonResult;
import com.calvilix.lib.network.bean.Page;

import io.reactivex.rxjava3.core.g0_2;

import java.util.HashMap;
import java.util.Map;

import n4.k_2;
import n4.l_2;

import u4.o_2;

public interface MomentApi {

    /**
     * Add new moment.
     */
    @k_2
    @o_2("/moment/add")
    @u4.e_2
    g0_2<CommonResult<Object>> addMoment(@u4.c("content") @l_2 String content,
            @u4.c("imagesKey") @l_2 String imagesKey, @u4.c("status") int status);

    /**
     * Delete like for moment.
     */
    @k_2
    @o_2("/moment/dellike")
    @u4.e_2
    g0_2<CommonResult<Object>> deleteMomentLike(@u4.c("momentId") long momentId);

    /**
     * Delete moment.
     */
    @k_2
    @o_2("/moment/del")
    @u4.e_2
    g0_2<CommonResult<Object>> deleteMoment(@u4.c("momentId") long momentId);

    /**
     * Like moment.
     */
    @k_2
    @o_2("/moment/like")
    @u4.e_2
    g0_2<CommonResult<Object>> likeMoment(@u4.c("momentId") long momentId, @u4.c("likedUId") @k_2 String likedUId);

    /**
     * Pagination query recommended moments list.
     */
    @k_2
    @o_2("/moment/recommendlist")
    @u4.e_2
    g0_2<CommonResult<Page<Moment>>> listRecommendedMoments(@u4.d_2 @l_2 Map<String, String> params);

    /**
     * Report moment.
     */
    @k_2
    @o_2("/moment/report")
    @u4.e_2
    g0_2<CommonResult<Object>> reportMoment(@u4.c("momentId") long momentId);

    /**
     * Update moment.
     */
    @k_2
    @o_2("/moment/update")
    @u4.e_2
    g0_2<CommonResult<Object>> updateMomentStatus(@u4.c("momentId") long momentId, @u4.c("status") int status);

    /**
     * Default-argument helpers; each set bit in the mask selects the default value for that argument.
     *
     * @see MomentApi#listRecommendedMoments(Map)
     */
    final class DefaultImpls {

        /**
         * Bit 1 is the only parameter, the params map. With it set, a new empty HashMap replaces
         * whatever was passed, including null. With it clear, the caller's map goes through
         * unchanged, even when it is null.
         */
        public static g0_2 listRecommendedMoments(MomentApi momentApi, Map map, int mask, Object handler) {
            // A non-null handler always throws, so callers pass null.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: recommendlist");
            }
            return momentApi.listRecommendedMoments((mask & 1) != 0 ? new HashMap() : map);
        }
    }
}
