package g1;

import com.calvilix.common.bean.ResLogin;
import com.calvilix.common.bean.ResSysInit;
import com.calvilix.common.bean.ResSysResume;
import com.calvilix.common.bean.SyncStatus;
import com.calvilix.lib.network.bean.CommonResult;

import io.reactivex.rxjava3.core.g0_2;

import n4.k_2;
import n4.l_2;

import u4.o_2;

public interface SystemApi {
    /**
     * Initialize system.
     */
    @k_2
    @o_2("/sys/init")
    @u4.e_2
    g0_2<CommonResult<ResSysInit>> initSystem(@u4.c("pushToken") @l_2 String pushToken);


    /**
     * Login.
     */
    @k_2
    @o_2("/sys/login")
    @u4.e_2
    g0_2<CommonResult<ResLogin>> login(@u4.c("phone") @l_2 String phone, @u4.c("vCode") @l_2 String vCode, @u4.c("inviteCode") @l_2 String inviteCode, @u4.c("areaCode") @l_2 String areaCode);


    /**
     * Request a verify code for the phone number.
     */
    @k_2
    @o_2("/sys/vcode")
    @u4.e_2
    g0_2<CommonResult<Object>> sendVerifyCode(@u4.c("phone") @k_2 String phone, @u4.c("areaCode") @k_2 String areaCode);


    /**
     * Query sync status.
     */
    @k_2
    @o_2("/sync/status")
    g0_2<CommonResult<SyncStatus>> syncStatus();

    /**
     * Get token for uploading.
     */
    @k_2
    @o_2("/sys/uptoken")
    @u4.e_2
    g0_2<CommonResult<String>> uploadToken(@u4.c("key") @l_2 String key, @u4.c("uId") @l_2 String uId);

    /**
     * Delete account.
     */
    @o_2("/sys/deleteAccount")
    @k_2
    g0_2<CommonResult<Object>> deleteAccount();

    /**
     * Resume system.
     */
    @o_2("/sys/resume")
    @k_2
    g0_2<CommonResult<ResSysResume>> resumeSystem();

    /**
     * Default-argument helpers; each set bit in the mask selects the default value for that argument.
     *
     * @see SystemApi#uploadToken(String, String)
     */
    final class DefaultImpls {
        public static g0_2 uploadToken(SystemApi systemApi, String key, String uId, int mask2, Object handler) {
            // Every helper in this class throws on a non-null handler, so callers pass null.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: token");
            }
            // Bit 1 sends key as an empty string and bit 2 does the same for uId. Mask 3 sends
            // both empty.
            return systemApi.uploadToken((mask2 & 1) != 0 ? "" : key, (mask2 & 2) != 0 ? "" : uId);
        }

        public static g0_2 login(SystemApi systemApi, String phone, String vCode, String inviteCode, String areaCode, int mask2, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sysLogin");
            }
            // Bits 1, 2 and 4 send phone, vCode and inviteCode as empty strings, and bit 8 sends
            // areaCode "+86". For example, mask 12 keeps phone and vCode, sends an empty
            // inviteCode, and sends areaCode "+86".
            return systemApi.login((mask2 & 1) != 0 ? "" : phone, (mask2 & 2) != 0 ? "" : vCode, (mask2 & 4) != 0 ? "" : inviteCode, (mask2 & 8) != 0 ? "+86" : areaCode);
        }

        public static g0_2 sendVerifyCode(SystemApi systemApi, String phone, String areaCode, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sysVCode");
            }
            // Only bit 2 is checked, so phone is always passed as given. The areaCode default
            // "+86" is the same one login uses.
            return systemApi.sendVerifyCode(phone, (mask & 2) != 0 ? "+86" : areaCode);
        }

        public static g0_2 initSystem(SystemApi systemApi, String pushToken, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: init");
            }
            // Bit 1 replaces pushToken with an empty string. Otherwise the given value, null
            // included, is sent.
            return systemApi.initSystem((mask & 1) != 0 ? "" : pushToken);
        }
    }
}
