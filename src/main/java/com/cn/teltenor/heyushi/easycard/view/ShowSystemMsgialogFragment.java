/*
 * Shows a system message with OK and cancel buttons that cannot be closed any other way. The
 * setter stores a callback and the message content, and onCreateDialog copies the content into the
 * layout. OK dismisses the dialog and then reports success. Cancel first reports fail and then
 * dismisses it. Each report passes an empty string and happens only when a callback was set.
 */
package com.cn.teltenor.heyushi.easycard.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;

public class ShowSystemMsgialogFragment extends DialogFragment {
	INetCallBack mINetCallBack;
	String text ;
	String title;
    /**
     * Takes only the message content; the layout used here shows no title view.
     */
    public void setOnLoginInforCompleted(INetCallBack mINetCallBack, String content){
        this.mINetCallBack = mINetCallBack;
        this.text = content;
		this.title = title;
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog=null;
        AlertDialog.Builder mbuilder=new AlertDialog.Builder(getActivity());
        LayoutInflater layoutInflater=getActivity().getLayoutInflater();
        View view=layoutInflater.inflate(R.layout.show_systemmsg_fragment,null);
		TextView text_content = (TextView) view.findViewById(R.id.text_content);
        Button btn_cancael=(Button) view.findViewById(R.id.btn_cancael);
        Button btn_ok=(Button) view.findViewById(R.id.btn_ok);


        dialog=new Dialog(getActivity(),R.style.activity_DialogTransparent);

		// Content that StringUtils.isEmpty rejects is written as an empty string rather than left
		// as layout text.
		if (!StringUtils.isEmpty(text)) {
			text_content.setText(text);
		} else {
			text_content.setText("");
		}
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // DialogFragment applies its own cancelable flag to its dialog, so clearing it on the
        // fragment as well keeps back presses from closing the message.
        setCancelable(false);
		final Dialog finalDialog = dialog;
		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finalDialog.dismiss();
				if(mINetCallBack!=null){
					mINetCallBack.success("");
				}
			}
		});
        btn_cancael.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				// Here fail is reported before the dismiss, the reverse of the OK handler, so the
				// callback runs while the dialog is still showing.
				if(mINetCallBack!=null){
					mINetCallBack.fail("");
				}
                finalDialog.dismiss();
            }
        });

        return dialog;
    }
}
