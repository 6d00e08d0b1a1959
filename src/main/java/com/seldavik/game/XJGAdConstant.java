/*
 * Holds the shared string keys and settings that the game and its ad SDK use. Two enums give each
 * SDK action and each ad kind a fixed string key, read back through a getter. Static strings hold
 * the SDK app credentials and the full class names of the game's entry and health activities.
 * Because those activities are named by strings and not by class references, renaming or moving
 * either activity means changing its string here as well.
 */
package com.seldavik.game;

public class XJGAdConstant {

    /**
     * Each constant's key is its own name in lower case, so SHOW_BANNER_AD gives "show_banner_ad"
     * from getSDKAction.
     */
    public enum SDKAction {
        EXIT_GAME("exit_game"),
        JUMP_SERVICE_PRIVACY("jump_service_privacy"),
        JUMP_SERVICE_EMAIL("jump_service_email"),
        JUMP_LEISURE_SUBJECT("jump_leisure_subject"),
        SHOW_BANNER_AD("show_banner_ad"),
        SHOW_NATIVE_BANNER_AD("show_native_banner_ad"),
        SHOW_INTERSTITIAL_AD("show_interstitial_ad"),
        SHOW_NATIVE_INTERSTITIAL_AD("show_native_interstitial_ad"),
        HIDE_BANNER_AD("hide_banner_ad"),
        HIDE_NATIVE_BANNER_AD("hide_native_banner_ad"),
        HIDE_NATIVE_INTERSTITIAL_AD("hide_native_interstitial_ad"),
        SHOW_REWARDED_VIDEO_AD("show_rewarded_video_ad");

        /**
         * Set once by the constructor and never changed afterwards.
         */
        final String action;

        SDKAction(String action) {
            this.action = action;
        }

        public String getSDKAction() {
            return action;
        }
    }

    /**
     * Follows the same pattern as SDKAction, so REWARD_VIDEO gives "reward_video" from getAdType.
     */
    public enum AdType {
        BANNER("banner"),
        NATIVE_BANNER("native_banner"),
        INTERSTITIAL("interstitial"),
        NATIVE_INTERSTITIAL("native_interstitial"),
        INTERSTITIAL_VIDEO("interstitial_video"),
        REWARD_VIDEO("reward_video");

        final String value;

        AdType(String value) {
            this.value = value;
        }

        public String getAdType() {
            return value;
        }
    }

    /**
     * 小米appId
     */
    public static final String APP_ID = "YOUR_APP_ID";

    /**
     * 小米appKey
     */
    public static final String APP_KEY = "YOUR_APP_KEY";

    /**
     * 友盟
     */
    public static final String UM_APP_KEY = "";

    //游戏主入口类名
    public final static String MAIN_CLASS_NAME = "com.seldavik.game.activity.AndroidLauncher";

    //健康系统类名
    public final static String HEALTH_CLASS_NAME = "com.seldavik.game.activity.HealthActivity";

}
