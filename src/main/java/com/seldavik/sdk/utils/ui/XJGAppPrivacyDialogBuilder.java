/*
 * Shows the agreement dialog on the given Activity and routes each button to the callback. Nothing
 * is stored here, so saving the user's answer is left to the callback.
 */
package com.seldavik.sdk.utils.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * 首次启动的用户协议与隐私政策弹窗，返回键和点击外部都不能关闭
 */
public class XJGAppPrivacyDialogBuilder {

    public static void showPrivacyDialog(Activity activity, final XJGAppPrivacyPolicyCallback callback) {
        new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage("欢迎来到本游戏！请您在使用前仔细阅读《用户协议》和《隐私政策》。"
                        + "我们会按照协议收集和使用提供游戏服务、广告所必需的信息。"
                        + "点击“同意”即表示您已阅读并同意上述协议。")
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // An AlertDialog button closes the dialog by itself, so neither callback
                        // has to dismiss it.
                        callback.userAgreesToPrivacyPolicy();
                    }
                })
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.userDisagreesWithPrivacyPolicy();
                    }
                })
                .show();
        // Called right after show returns, so it always comes before either button answer.
        callback.privacyPolicyShown();
    }
}
