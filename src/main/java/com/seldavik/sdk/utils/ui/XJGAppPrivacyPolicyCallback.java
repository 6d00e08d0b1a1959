/*
 * Receives the agreement dialog's outcome; privacyPolicyShown always fires before either answer.
 */
package com.seldavik.sdk.utils.ui;

/**
 * 隐私协议弹窗的结果回调
 */
public interface XJGAppPrivacyPolicyCallback {

    void userAgreesToPrivacyPolicy();

    void userDisagreesWithPrivacyPolicy();

    void privacyPolicyShown();
}
