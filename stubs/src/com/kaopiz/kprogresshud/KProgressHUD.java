// Stand-in for the KProgressHUD library's com.kaopiz.kprogresshud.KProgressHUD: hands on to the
// platform's horizontal android.app.ProgressDialog, whose message shows the label.
package com.kaopiz.kprogresshud;

import android.app.ProgressDialog;
import android.content.Context;

public class KProgressHUD {

    ProgressDialog dialog;

    KProgressHUD(Context context) {
        dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setMaxProgress(int max) {
        dialog.setMax(max);
        return this;
    }

    // The platform dialog keeps its own shape.
    public KProgressHUD setCornerRadius(float radius) {
        return this;
    }

    // The platform dialog never closes by itself when full, which is what the caller asks (false).
    public KProgressHUD setAutoDismiss(boolean autoDismiss) {
        return this;
    }

    // The platform dialog keeps its own animation.
    public KProgressHUD setAnimationSpeed(int scale) {
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    public KProgressHUD setDimAmount(float dimAmount) {
        dialog.getWindow().setDimAmount(dimAmount);
        return this;
    }

    public KProgressHUD setLabel(String label) {
        dialog.setMessage(label);
        return this;
    }

    public void setProgress(int progress) {
        dialog.setProgress(progress);
    }

    public KProgressHUD show() {
        dialog.show();
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
