/*
 * Shows a cancelable share picker and reports the choice through an INetCallBack. Each of the four
 * target rows dismisses the dialog and calls success with a fixed key string: "qq", "weixin",
 * "sina" or "pyq". The cancel button dismisses and calls fail with an empty string. The caller
 * passes the callback and a ShareBean to setOnLoginInforCompleted before showing the dialog.
 */
package com.cn.teltenor.heyushi.easycard.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.bean.ShareBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;

/**
 * <b>分享dialog<b>
 */
public class ShareDialogFragment extends DialogFragment {

    /**
     * May be null; taps then still dismiss, but nothing is reported.
     */
    INetCallBack mINetCallBack;
    ShareBean bean;
    public void setOnLoginInforCompleted(INetCallBack mINetCallBack,ShareBean bean) {
        this.mINetCallBack = mINetCallBack;
        this.bean = bean;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.shrea_dialog_fragment, null);

        Button btn_cancle = (Button) view
                .findViewById(R.id.btn_cancal);
        LinearLayout umeng_socialize_qqLayout = (LinearLayout) view
                .findViewById(R.id.umeng_socialize_qqLayout);
        LinearLayout umeng_socialize_wechatLayout = (LinearLayout) view
                .findViewById(R.id.umeng_socialize_wechatLayout);
        LinearLayout umeng_socialize_sinaLayout = (LinearLayout) view
                .findViewById(R.id.umeng_socialize_sinaLayout);
        LinearLayout umeng_socialize_pyqLayout = (LinearLayout) view
                .findViewById(R.id.umeng_socialize_pyqLayout);

        // Built directly around the inflated view with the share style.
        final Dialog dialog = new Dialog(getActivity(), R.style.share_DialogTransparent);
        dialog.setContentView(view);
        // Unlike the code dialogs, outside taps and the back key close this one, and those paths
        // call neither success nor fail.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Cancel goes to fail with "" so the caller can tell it apart from a chosen
                // target, which always arrives through success.
                dialog.dismiss();
                if (mINetCallBack != null) {
                    mINetCallBack.fail("");
                }
            }
        });
        umeng_socialize_qqLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (mINetCallBack != null) {
                    // The key is a plain string that the callback must compare exactly; each row
                    // always dismisses before reporting.
                    mINetCallBack.success("qq");
                }
            }
        });
        umeng_socialize_wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (mINetCallBack != null) {
                    mINetCallBack.success("weixin");
                }
            }
        });
        umeng_socialize_sinaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (mINetCallBack != null) {
                    mINetCallBack.success("sina");
                }
            }
        });
        umeng_socialize_pyqLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (mINetCallBack != null) {
                    // "pyq" is the fourth key; a new target needs its own row, listener and key.
                    mINetCallBack.success("pyq");
                }
            }
        });

        return dialog;
    }


}
