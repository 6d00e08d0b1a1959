/*
 * Gson target for the services config JSON, shaped like
 * {"orientation":"portrait","config":{"splash_id":""}}. Field names must equal the JSON keys,
 * underscores included, because Gson maps them by name. A key missing from the JSON leaves its
 * field null, so config and any id can be null.
 */
package com.seldavik.sdk;

/**
 * 服务配置：屏幕方向、客服邮箱、隐私协议与休闲专题地址及各广告位id
 */
public class XJGServicesParam {

    private String orientation;
    private String feedback;
    private String privacy;
    private String leisure_subject;
    private Config config;

    public String getOrientation() {
        return orientation;
    }

    public String getFeedback() {
        return feedback;
    }

    public String getPrivacy() {
        return privacy;
    }

    public String getLeisure_subject() {
        return leisure_subject;
    }

    public Config getConfig() {
        return config;
    }

    /**
     * The nested object under the config key holds one ad unit id per ad kind, and each is null
     * when its key is absent.
     */
    public static class Config {

        private String splash_id;
        private String banner_id;
        private String interstitial_id;
        private String interstitial_video_id;
        private String reward_video_id;

        public String getSplash_id() {
            return splash_id;
        }

        public String getBanner_id() {
            return banner_id;
        }

        public String getInterstitial_id() {
            return interstitial_id;
        }

        public String getInterstitial_video_id() {
            return interstitial_video_id;
        }

        public String getReward_video_id() {
            return reward_video_id;
        }
    }
}
