package g1;

import com.calvilix.common.bean.Contribution;
import com.calvilix.common.bean.DreamBo;
import com.calvilix.common.bean.Moment;
import com.calvilix.common.bean.ResCommentLiked;
import com.calvilix.common.bean.ResCommented;
import com.calvilix.common.bean.ResDreamLiked;
import com.calvilix.common.bean.ResFollowed;
import com.calvilix.common.bean.ResMomentLiked;
import com.calvilix.common.bean.Score;
import com.calvilix.common.bean.User;
import com.calvilix.lib.network.bean.CommonResult;
import com.calvilix.lib.network.bean.Page;

import io.reactivex.rxjava3.core.g0_2;

import java.util.HashMap;
import java.util.Map;

import n4.k_2;
import n4.l_2;

import u4.o_2;

/**
 * User resource.
 */
public interface UserApi {


    /**
     * Block a user.
     */
    @k_2
    @o_2("/u/black")
    @u4.e_2
    g0_2<CommonResult<Object>> blockUser(@u4.c("blackUId") @k_2 String blackUId);


    /**
     * Query blacklist.
     */
    @k_2
    @o_2("/u/blacklist")
    @u4.e_2
    g0_2<CommonResult<Page<User>>> listBlacklist(@u4.d_2 @l_2 Map<String, String> params);


    /**
     * Returns pages of ResCommented, the same element type listMomentComments returns, but from a
     * separate path.
     */
    @k_2
    @o_2("/u/commentedlist")
    @u4.e_2
    g0_2<CommonResult<Page<ResCommented>>> listCommentedItems(@u4.d_2 @l_2 Map<String, String> params);

    /**
     * Dream contributions list.
     */
    @k_2
    @o_2("/u/contributionlist")
    @u4.e_2
    g0_2<CommonResult<Page<Contribution>>> listContributions(@u4.d_2 @l_2 Map<String, String> params);

    /**
     * Remove block for the blocked user.
     */
    @k_2
    @o_2("/u/delblack")
    @u4.e_2
    g0_2<CommonResult<Object>> unblockUser(@u4.c("blackUId") @k_2 String blackUId);

    /**
     * Remove follow for another user.
     */
    @k_2
    @o_2("/u/delfollow")
    @u4.e_2
    g0_2<CommonResult<Object>> unfollowUser(@u4.c("followedUId") @k_2 String followedUId);

    /**
     * Set user not disturb state.
     */
    @k_2
    @o_2("/u/notdisturb")
    @u4.e_2
    g0_2<CommonResult<Object>> setNotDisturb(@u4.c("notdisturb") boolean notDistrub);

    /**
     * Send user feedback/suggestion.
     */
    @k_2
    @o_2("/u/feedback")
    @u4.e_2
    g0_2<CommonResult<Object>> sendFeedback(@u4.c("content") @k_2 String content);

    /**
     * Report another user.
     */
    @k_2
    @o_2("/u/report")
    @u4.e_2
    g0_2<CommonResult<Object>> reportUser(@u4.c("reportUId") @k_2 String reportUId, @u4.c("source") int source);

    /**
     * Query the specified user profile.
     */
    @k_2
    @o_2("/u/profile")
    @u4.e_2
    g0_2<CommonResult<User>> getUserProfile(@u4.c("yUId") @k_2 String yUId);


    /**
     * Pagination query moments list the specified user posted.
     */
    @k_2
    @o_2("/u/momentlist")
    @u4.e_2
    g0_2<CommonResult<Page<Moment>>> listMoments(@u4.c("yUId") @k_2 String yUId, @u4.d_2 @l_2 Map<String, String> params);

    /**
     * Query score list.
     */
    @k_2
    @o_2("/u/scorelist")
    @u4.e_2
    g0_2<CommonResult<Page<Score>>> listScores(@u4.d_2 @l_2 Map<String, String> params);

    /**
     * Query dream follow list.
     */
    @k_2
    @o_2("/u/dreamfollowlist")
    @u4.e_2
    g0_2<CommonResult<Page<DreamBo>>> listFollowedDreams(@u4.d_2 @l_2 Map<String, String> params);

    /**
     * Query dream liked list.
     */
    @k_2
    @o_2("/u/likeddreamlist")
    @u4.e_2
    g0_2<CommonResult<Page<ResDreamLiked>>> listLikedDreams(@u4.d_2 @l_2 Map<String, String> params);


    /**
     * Query moment follow list.
     */
    @k_2
    @o_2("/u/momnetfollowlist")
    @u4.e_2
    g0_2<CommonResult<Page<Moment>>> listFollowedMoments(@u4.d_2 @l_2 Map<String, String> params);

    /**
     * Query moment liked list.
     */
    @k_2
    @o_2("/u/likedmomentlist")
    @u4.e_2
    g0_2<CommonResult<Page<ResMomentLiked>>> listLikedMoments(@u4.d_2 @l_2 Map<String, String> params);

    /**
     * Query user follow list.
     */
    @k_2
    @o_2("/u/userfollowlist")
    @u4.e_2
    g0_2<CommonResult<Page<User>>> listFollowing(@u4.d_2 @l_2 Map<String, String> params);

    /**
     * Query liked comment list of moment.
     */
    @k_2
    @o_2("/u/likedmomentcommentlist")
    @u4.e_2
    g0_2<CommonResult<Page<ResCommentLiked>>> listLikedMomentComments(@u4.d_2 @l_2 Map<String, String> params);

    /**
     * Query liked comment list of dream.
     */
    @k_2
    @o_2("/u/likeddreamcommentlist")
    @u4.e_2
    g0_2<CommonResult<Page<ResCommentLiked>>> listLikedDreamComments(@u4.d_2 @l_2 Map<String, String> params);

    /**
     * Query commented list of moment.
     */
    @k_2
    @o_2("/u/momentcommentedlist")
    @u4.e_2
    g0_2<CommonResult<Page<ResCommented>>> listMomentComments(@u4.d_2 @l_2 Map<String, String> params);

    /**
     * Pagination query dreams list of the specified user.
     */
    @k_2
    @o_2("/u/dreamlist")
    @u4.e_2
    g0_2<CommonResult<Page<DreamBo>>> listDreams(@u4.c("yUId") @k_2 String yUId, @u4.d_2 @l_2 Map<String, String> params);

    /**
     * Pagination query user followed list.
     */
    @k_2
    @o_2("/u/userfollowedlist")
    @u4.e_2
    g0_2<CommonResult<Page<User>>> listFollowers(@u4.d_2 @l_2 Map<String, String> params);

    /**
     * Query dream followed list.
     */
    @k_2
    @o_2("/u/dreamfollowedlist")
    @u4.e_2
    g0_2<CommonResult<Page<ResFollowed>>> listDreamFollowers(@u4.d_2 @l_2 Map<String, String> params);

    /**
     * Exchange dream contributions.
     */
    @k_2
    @o_2("/u/exchange")
    @u4.e_2
    g0_2<CommonResult<Object>> exchangeContribution(@u4.c("contribution") int contribution);

    /**
     * Follow another user.
     */
    @k_2
    @o_2("/u/follow")
    @u4.e_2
    g0_2<CommonResult<Object>> followUser(@u4.c("followedUId") @k_2 String followedUId);

    /**
     * Update user profile.
     */
    @k_2
    @o_2("/u/update")
    @u4.e_2
    g0_2<CommonResult<User>> updateUser(
            @u4.c("portraitKey") @l_2 String portraitKey,
            @u4.c("nickName") @l_2 String nickName,
            @u4.c("sex") @l_2 Integer sex,
            @u4.c("position") @l_2 String position,
            @u4.c("birthday") @l_2 String birthday,
            @u4.c("freeMoney") @l_2 Integer freeMoney,
            @u4.c("career") @l_2 String career,
            @u4.c("city") @l_2 String city,
            @u4.c("uId") @l_2 String uId
    );

    /**
     * Default-argument helpers; each set bit in the mask selects the default value for that argument.
     *
     * @see UserApi#listBlacklist(Map)
     */
    final class DefaultImpls {

        /**
         * In each single-map helper, bit 1 selects a new empty HashMap for that call, so no two
         * requests share a map and the caller's map, null or not, is dropped. With the bit clear
         * the given map is used as is, null included.
         */
        public static g0_2 listBlacklist(UserApi userApi, Map map, int mask, Object handler) {
            // Every helper in this class throws on a non-null handler. The message names the last
            // segment of the endpoint path.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: blacklist");
            }
            return userApi.listBlacklist((mask & 1) != 0 ? new HashMap() : map);
        }

        public static g0_2 listCommentedItems(UserApi userApi, Map map, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: commentedlist");
            }
            return userApi.listCommentedItems((mask & 1) != 0 ? new HashMap() : map);
        }

        public static g0_2 listContributions(UserApi userApi, Map map, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: contributionlist");
            }
            return userApi.listContributions((mask & 1) != 0 ? new HashMap() : map);
        }

        public static g0_2 listDreamFollowers(UserApi userApi, Map map, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: dreamfollowedlist");
            }
            return userApi.listDreamFollowers((mask & 1) != 0 ? new HashMap() : map);
        }

        public static g0_2 listFollowedDreams(UserApi userApi, Map map, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: dreamfollowlist");
            }
            return userApi.listFollowedDreams((mask & 1) != 0 ? new HashMap() : map);
        }

        /**
         * yUId holds bit 1 and is never defaulted, so the map is bit 2 here. Passing mask 1 would
         * leave the map unchanged.
         */
        public static g0_2 listDreams(UserApi userApi, String yUId, Map map, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: dreamlist");
            }
            return userApi.listDreams(yUId, (mask & 2) != 0 ? new HashMap() : map);
        }

        public static g0_2 exchangeContribution(UserApi userApi, int contribution, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: exchange");
            }
            // Bit 1 sends a contribution of 1, unlike the 0 used by the other numeric defaults in
            // this package. When the bit is set, the value passed in is ignored.
            return userApi.exchangeContribution((mask & 1) != 0 ? 1 : contribution);
        }

        public static g0_2 listLikedDreamComments(UserApi userApi, Map map, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: likeddreamcommentlist");
            }
            return userApi.listLikedDreamComments((mask & 1) != 0 ? new HashMap() : map);
        }

        public static g0_2 listLikedDreams(UserApi userApi, Map map, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: likeddreamlist");
            }
            return userApi.listLikedDreams((mask & 1) != 0 ? new HashMap() : map);
        }

        public static g0_2 listLikedMomentComments(UserApi userApi, Map map, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: likedmomentcommentlist");
            }
            return userApi.listLikedMomentComments((mask & 1) != 0 ? new HashMap() : map);
        }

        public static g0_2 listLikedMoments(UserApi userApi, Map map, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: likedmomentlist");
            }
            return userApi.listLikedMoments((mask & 1) != 0 ? new HashMap() : map);
        }

        public static g0_2 listMomentComments(UserApi userApi, Map map, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: momentcommentedlist");
            }
            return userApi.listMomentComments((mask & 1) != 0 ? new HashMap() : map);
        }

        /**
         * As in listDreams, the map is bit 2 because yUId takes bit 1.
         */
        public static g0_2 listMoments(UserApi userApi, String yUId, Map map, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: momentlist");
            }
            return userApi.listMoments(yUId, (mask & 2) != 0 ? new HashMap() : map);
        }

        public static g0_2 listFollowedMoments(UserApi userApi, Map map, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: momnetfollowlist");
            }
            return userApi.listFollowedMoments((mask & 1) != 0 ? new HashMap() : map);
        }

        public static g0_2 reportUser(UserApi userApi, String reportUId, int source, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: report");
            }
            // Bit 2 sends source 0. reportUId (bit 1) is never defaulted.
            return userApi.reportUser(reportUId, (mask & 2) != 0 ? 0 : source);
        }

        public static g0_2 listScores(UserApi userApi, Map map, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: scorelist");
            }
            return userApi.listScores((mask & 1) != 0 ? new HashMap() : map);
        }

        /**
         * The nine parameters map to bits 1 through 256 in declaration order: portraitKey 1,
         * nickName 2, sex 4, position 8, birthday 16, freeMoney 32, career 64, city 128, uId 256.
         * Every default is null. For example, mask 5 sends portraitKey and sex as null and keeps
         * the other seven, and mask 511 sends all nine as null.
         */
        public static g0_2 updateUser(UserApi userApi, String portraitKey, String nickName, Integer sex, String position, String birthday, Integer freeMoney, String career, String city, String uId, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: update");
            }
            // Each ternary tests a single bit, so their order must stay aligned with the parameter
            // order of updateUser. Moving a parameter without moving its bit changes which field
            // is nulled.
            return userApi.updateUser((mask & 1) != 0 ? null : portraitKey, (mask & 2) != 0 ? null : nickName, (mask & 4) != 0 ? null : sex, (mask & 8) != 0 ? null : position, (mask & 16) != 0 ? null : birthday, (mask & 32) != 0 ? null : freeMoney, (mask & 64) != 0 ? null : career, (mask & 128) != 0 ? null : city, (mask & 256) != 0 ? null : uId);
        }


        public static g0_2 listFollowers(UserApi userApi, Map map, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: userfollowedlist");
            }
            return userApi.listFollowers((mask & 1) != 0 ? new HashMap() : map);
        }

        public static g0_2 listFollowing(UserApi userApi, Map map, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: userfollowlist");
            }
            return userApi.listFollowing((mask & 1) != 0 ? new HashMap() : map);
        }
    }
}
