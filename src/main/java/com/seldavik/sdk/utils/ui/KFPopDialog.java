/*
 * An AlertDialog whose message is the given email after a fixed prefix. The positive button has no
 * listener, so it only dismisses.
 */
package com.seldavik.sdk.utils.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 客服弹窗，显示客服邮箱
 */
public class KFPopDialog extends AlertDialog {

    public KFPopDialog(Context context, String email) {
        super(context);
        setTitle("联系客服");
        setMessage("客服邮箱：" + email);
        setButton(BUTTON_POSITIVE, "确定", (DialogInterface.OnClickListener) null);
    }
}
