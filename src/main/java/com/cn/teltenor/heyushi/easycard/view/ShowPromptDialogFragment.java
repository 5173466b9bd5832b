/*
 * Shows a prompt with a title, a message and two buttons, filled from values the setter stores
 * before the fragment is shown. onCreateDialog inflates the layout, copies the stored message and
 * title into it, and wires the buttons. OK closes the dialog and reports success with an empty
 * string, while cancel only closes it. Touches outside the content do not close it, so taps on the
 * buttons decide how it ends.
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

public class ShowPromptDialogFragment extends DialogFragment {
	INetCallBack mINetCallBack;
	String text ;
	String title;
    /**
     * Stores the callback, message and title. They are read only in onCreateDialog, so calling
     * this after the dialog exists changes nothing on screen.
     */
    public void setOnLoginInforCompleted(INetCallBack mINetCallBack, String textl,String title){
        this.mINetCallBack = mINetCallBack;
        this.text = textl;
		this.title = title;
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog=null;
        AlertDialog.Builder mbuilder=new AlertDialog.Builder(getActivity());
        LayoutInflater layoutInflater=getActivity().getLayoutInflater();
        View view=layoutInflater.inflate(R.layout.show_promp_fragment,null);
		TextView tv_dialog_detele = (TextView) view.findViewById(R.id.tv_dialog_detele);
        Button btn_cancael=(Button) view.findViewById(R.id.btn_cancael);
        Button btn_ok=(Button) view.findViewById(R.id.btn_ok);
        TextView dialogtitle=(TextView) view.findViewById(R.id.dialogtitle);

        dialog=new Dialog(getActivity(),R.style.activity_DialogTransparent);

		// Any message that StringUtils.isEmpty rejects is written as an explicit empty string, so
		// the view never keeps text from the layout.
		if (!StringUtils.isEmpty(text)) {
			tv_dialog_detele.setText(text);
		} else {
			tv_dialog_detele.setText("");
		}
		dialogtitle.setText(title);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
		final Dialog finalDialog = dialog;
		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finalDialog.dismiss();
				// With no callback set, OK behaves like cancel and simply closes the dialog.
				if(mINetCallBack!=null){
					mINetCallBack.success("");
				}
			}
		});
        // Cancel reports nothing to the caller, so a caller cannot tell cancel apart from the
        // dialog never being answered.
        btn_cancael.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialog.dismiss();
            }
        });

        return dialog;
    }
}
