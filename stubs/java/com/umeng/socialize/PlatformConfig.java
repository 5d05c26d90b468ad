// Stand-in for Umeng share (com.umeng.socialize), which is not served here. Keeps the app ids
// and keys the app sets for each platform.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class PlatformConfig {
    /** One entry per platform the app configured. */
    public static final Map<SHARE_MEDIA, Platform> configs = new EnumMap<>(SHARE_MEDIA.class);

    public static class Platform {
        public final SHARE_MEDIA media;
        public String appid;
        public String appkey;
        public String fileProvider;

        Platform(SHARE_MEDIA media) {
            this.media = media;
        }

        public SHARE_MEDIA getName() {
            return media;
        }
    }

    private PlatformConfig() {
    }

    private static synchronized Platform platform(SHARE_MEDIA media) {
        Platform p = configs.get(media);
        if (p == null) {
            p = new Platform(media);
            configs.put(media, p);
        }
        return p;
    }

    public static void setWeixin(String appId, String appSecret) {
        for (SHARE_MEDIA m : new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE}) {
            Platform p = platform(m);
            p.appid = appId;
            p.appkey = appSecret;
        }
    }

    public static void setWXFileProvider(String authority) {
        platform(SHARE_MEDIA.WEIXIN).fileProvider = authority;
        platform(SHARE_MEDIA.WEIXIN_CIRCLE).fileProvider = authority;
    }

    public static void setQQZone(String appId, String appKey) {
        for (SHARE_MEDIA m : new SHARE_MEDIA[]{SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE}) {
            Platform p = platform(m);
            p.appid = appId;
            p.appkey = appKey;
        }
    }

    public static void setQQFileProvider(String authority) {
        platform(SHARE_MEDIA.QQ).fileProvider = authority;
        platform(SHARE_MEDIA.QZONE).fileProvider = authority;
    }
}
