/*
 * Turns the recharge stages that the controller reports into UI on the wallet page, which is
 * reached through owner. One ProgressDialog is reused for every stage: start, ready and retry each
 * dismiss it if it is up, replace its message and show it again. Errors close it and become a
 * toast or a notice that stays up. On success the user's info is requested again, and both of the
 * request's callbacks are given this listener so they can reach the page.
 */
package com.jalvato.xiche.page;

import android.app.ProgressDialog;

import com.jalvato.net.App;
import com.jalvato.xiche.account.RechargeController;
import com.jalvato.xiche.account.RechargeListener;
import com.jalvato.xiche.account.UserApi;
import com.jalvato.xiche.lib.view.CustomDialog;

/**
 * Drives one shared progress dialog through the recharge stages that RechargeListener reports.
 */
class WalletRechargeListener implements RechargeListener {
    final WalletRechargeClick owner;

    /**
     * Handed in by the owner and kept for the whole recharge, so every stage changes the same
     * window instead of opening a new one.
     */
    final ProgressDialog dialog;

    WalletRechargeListener(WalletRechargeClick owner, ProgressDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onStart() {
        dialog.setMessage("\u6b63\u5728\u751f\u6210\u5145\u503c\u8ba2\u5355...");
        dialog.show();
    }

    @Override
    public void onError(int code) {
        // The dialog is checked before dismissing, so an error that comes before onStart, or after
        // the dialog was already closed, leaves nothing to close.
        if (dialog.isShowing())
            dialog.dismiss();
        // From here on "dialog" means this local notice. The progress dialog field was already
        // dismissed above.
        CustomDialog dialog;
        // Codes -1, -3 and -4 show a toast and -2 shows a notice. Any other code only dismisses
        // the progress dialog.
        switch (code) {
            case -1:
                owner.page.showToast("\u751f\u6210\u5145\u503c\u8ba2\u5355\u51fa\u73b0\u95ee\u9898\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                break;

            case -3:
                owner.page.showToast("\u5145\u503c\u5931\u8d25");
                break;

            case -2:
                // For -2 the message stays up until tapped instead of fading like a toast.
                dialog = new CustomDialog(App.context);
                // DialogDismissClick gets both this listener and the new notice, which lets the
                // button close the notice it belongs to.
                dialog.setTitleText("\u63d0\u793a")
                        .setContentText("\u6682\u65f6\u65e0\u6cd5\u83b7\u53d6\u5230\u5145\u503c\u7ed3\u679c\u3002\u53ef\u80fd\u652f\u4ed8\u5df2\u6210\u529f\u4f46\u670d\u52a1\u5668\u672a\u5165\u8d26\uff0c\u8bf7\u7a0d\u540e\u68c0\u67e5\u8d26\u6237\u4f59\u989d\u6216\u8054\u7cfb\u5ba2\u670d\u3002")
                        .setPositiveButton("\u786e\u5b9a", new DialogDismissClick(this,dialog))
                        .show();
                break;

            case -4:
                owner.page.showToast("\u5145\u503c\u5df2\u53d6\u6d88");
                break;
        }
    }

    @Override
    public void onReady(RechargeController controller) {
        // The order-building message is taken down before the text changes, so the dialog is shown
        // again with only the channel message.
        if (dialog.isShowing())
            dialog.dismiss();
        // payType 0 picks the first label and every other value picks the second.
        String channelName = controller.payType == 0 ? "\u652f\u4ed8\u5b9d" : "\u5fae\u4fe1";
        dialog.setMessage("\u53d1\u9001\u8bf7\u6c42\u5230" + channelName);
        dialog.show();
    }

    @Override
    public void onRetry() {
        // A retry shows the same dialog again with a checking message, so a user who waited
        // through the ready stage still sees progress.
        if (dialog.isShowing())
            dialog.dismiss();
        dialog.setMessage("\u6b63\u5728\u68c0\u67e5\u5145\u503c\u7ed3\u679c...");
        dialog.show();
    }

    /**
     * Both outcomes of the user-info call end with the same toast. Only RechargeQueryCallback also
     * updates the balance label.
     */
    @Override
    public void onSuccess() {
        // The first callback is RechargeQueryCallback and the second is RechargeDoneCallback; the
        // argument order decides which one handles which outcome of getUserInfo.
        UserApi.getUserInfo(
                new RechargeQueryCallback(this)
                , new RechargeDoneCallback(this)
        );
    }

}
