/*
 * Shows a non-cancelable choice of three payment rows and reports the label text of the row
 * tapped. onCreateDialog ties each row layout to its own text view. A tap closes the dialog and
 * passes that text view's current string to the callback. The setter stores a title and items,
 * while the three row labels come from the layout.
 */
package com.cn.teltenor.heyushi.easycard.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;

public class ShowDilogPayListFragment extends DialogFragment {
    INetCallBack mINetCallBack;
    String[] items;
    String title;
    Context context;
    /**
     * Must run before the dialog is shown, because the click handlers call mINetCallBack without a
     * null check.
     */
    public void setOnLoginInforCompleted(INetCallBack mINetCallBack, Context mcontext, String title, String[] items) {
        this.mINetCallBack = mINetCallBack;
        this.context=mcontext;
        this.title = title;
        this.items = items;
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder bulder = new AlertDialog.Builder(getActivity());
        LayoutInflater layoutin = getActivity().getLayoutInflater();
        View view = layoutin.inflate(R.layout.show_paylist_fragment, null);
        LinearLayout line_api=(LinearLayout)view.findViewById(R.id.line_api);
        LinearLayout line_wx=(LinearLayout)view.findViewById(R.id.line_wx);
        LinearLayout line_yl=(LinearLayout)view.findViewById(R.id.line_yl);
        final TextView text_api=(TextView)view.findViewById(R.id.text_api);
        final TextView  text_wx=(TextView)view.findViewById(R.id.text_wx);
        final  TextView  text_yl=(TextView)view.findViewById(R.id.text_yl);
        final Dialog dialog = new Dialog(getActivity(), R.style.share_DialogTransparenttran);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false); // 外部点击无效
        dialog.setCancelable(false); // 设置为false ，按返回键不能退出
        // The three listeners differ only in which label they read. With outside touches and back
        // disabled, these rows are the only way out that this code attaches.
        line_api.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
                // The result is whatever text the label displays when tapped, so changing the
                // label text in the layout changes the value the caller receives.
                mINetCallBack.success(text_api.getText().toString());
            }
        });
        line_wx.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
                mINetCallBack.success(text_wx.getText().toString());
            }
        });
        line_yl.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
                mINetCallBack.success(text_yl.getText().toString());
            }
        });
        return dialog;
    }
}
