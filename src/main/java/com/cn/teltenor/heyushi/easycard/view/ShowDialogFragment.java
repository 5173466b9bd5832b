/*
 * Shows a simple confirmation dialog whose only outcome reported to the caller is a press of the
 * OK button. setOnLoginInforCompleted may supply a callback beforehand. The dialog can also be
 * closed by touching outside it, pressing back or tapping the layout itself, and none of these
 * notifies the callback.
 */
package com.cn.teltenor.heyushi.easycard.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;

public class ShowDialogFragment extends DialogFragment {
    INetCallBack mINetCallBack;
    public void setOnLoginInforCompleted(INetCallBack mINetCallBack) {
        this.mINetCallBack = mINetCallBack;
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder bulder = new AlertDialog.Builder(getActivity());
        LayoutInflater layoutin = getActivity().getLayoutInflater();
        View view = layoutin.inflate(R.layout.show_dialog_fragment, null);
        Button btn_cancle = (Button) view.findViewById(R.id.btn_ok);
        final Dialog dialog = new Dialog(getActivity(), R.style.activity_DialogTransparent);//dialog的风格
        dialog.setContentView(view);  //这里的view就是刚刚引用的那个布局
        dialog.setCanceledOnTouchOutside(true); // 外部点击可取消
        dialog.setCancelable(true); // 按返回键可退出
        view.setOnClickListener(new View.OnClickListener() { // 点击布局取消对话框
            public void onClick(View v) {
                // Uses cancel() rather than dismiss(), so any cancel listener on the dialog runs
                // as well as the dismissal.
                dialog.cancel();
            }
        });
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                // The callback is optional here. If it was never set, OK just closes the dialog;
                // otherwise it receives an empty string.
                if(mINetCallBack!=null){
                    mINetCallBack.success("");
                }
            }
        });
        return dialog;
    }
}
