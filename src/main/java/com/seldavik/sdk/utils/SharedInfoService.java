/*
 * Wraps one private SharedPreferences file holding the agreement flag, the login flag and a cached
 * services config string. getInstance builds a new wrapper on every call. All wrappers use the
 * same file through the application context, so a value one writes is seen by the others.
 */
package com.seldavik.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用的本地存储：协议同意、登录状态与服务配置缓存
 */
public class SharedInfoService {

    private static final String PREFS_NAME = "xjg_shared_info";
    private static final String KEY_AGREE_PROTOCOL = "is_agree_protocol";
    private static final String KEY_LOGIN = "is_login";
    private static final String KEY_SERVICES_CONFIG = "services_config";

    private final SharedPreferences sp;

    private SharedInfoService(Context context) {
        // Going through the application context means a passed-in Activity is not held by the
        // wrapper.
        sp = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static SharedInfoService getInstance(Context context) {
        return new SharedInfoService(context);
    }

    public boolean getIsAgreeProtocol() {
        return sp.getBoolean(KEY_AGREE_PROTOCOL, false);
    }

    public void setIsAgreeProtocol(boolean isAgreeProtocol) {
        // apply writes to disk in the background, but reads in this process already see the new
        // value.
        sp.edit().putBoolean(KEY_AGREE_PROTOCOL, isAgreeProtocol).apply();
    }

    public void setIsLogin(boolean isLogin) {
        sp.edit().putBoolean(KEY_LOGIN, isLogin).apply();
    }

    public String getServicesConfig() {
        // An empty string, not null, means no config has been cached.
        return sp.getString(KEY_SERVICES_CONFIG, "");
    }

    public void setServicesConfig(String servicesConfig) {
        sp.edit().putString(KEY_SERVICES_CONFIG, servicesConfig).apply();
    }
}
