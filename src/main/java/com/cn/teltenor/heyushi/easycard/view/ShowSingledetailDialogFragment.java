/*
 * Shows a detail dialog with a title, a message and four clickable views. The setter stores the
 * callback, text and title, and onCreateDialog reads them once. btn_ok closes the dialog and
 * reports success. btn_cancael closes it and reports fail. The onItemClick layout and btn_close
 * only close it. Each report passes an empty string and is made only when a callback was set.
 * Unlike the other prompts, touches outside the content close this dialog. Cancelable is left at
 * its default, so closing by either of those ways reaches no callback.
 */
package com.cn.teltenor.heyushi.easycard.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;

public class ShowSingledetailDialogFragment extends DialogFragment {
	INetCallBack mINetCallBack;
	String text ;
	String title;
    /**
     * Must be called before showing, since text, title and callback are applied only while the
     * dialog is being built.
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
        View view=layoutInflater.inflate(R.layout.show_singledetail_fragment,null);
		TextView tv_dialog_detele = (TextView) view.findViewById(R.id.tv_dialog_detele);
        // Here the ok and cancel controls are TextViews, not Buttons; only their click listeners
        // matter.
        TextView btn_cancael=(TextView) view.findViewById(R.id.btn_cancael);
        TextView btn_ok=(TextView) view.findViewById(R.id.btn_ok);
        TextView dialogtitle=(TextView) view.findViewById(R.id.dialogtitle);
        TextView btn_close=(TextView) view.findViewById(R.id.btn_close);
        LinearLayout onItemClick=(LinearLayout) view.findViewById(R.id.onItemClick);

        dialog=new Dialog(getActivity(),R.style.activity_DialogTransparent);

		// Message text that StringUtils.isEmpty rejects is replaced with an explicit empty string.
		if (!StringUtils.isEmpty(text)) {
			tv_dialog_detele.setText(text);
		} else {
			tv_dialog_detele.setText("");
		}
		dialogtitle.setText(title);
        dialog.setContentView(view);
        // Outside touches close the dialog, which skips both success and fail, just like the close
        // view and the item area.
        dialog.setCanceledOnTouchOutside(true);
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
		// Tapping the onItemClick container only dismisses the dialog. A tap on a child view that
		// has its own listener is handled by that child instead.
		onItemClick.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finalDialog.dismiss();
			}
		});
        // Cancel dismisses first and then reports fail when a callback exists, so the caller
        // learns of the refusal.
        btn_cancael.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialog.dismiss();
				if(mINetCallBack!=null){
					mINetCallBack.fail("");
				}
            }
        });
		// btn_close differs from cancel in that it reports nothing.
		btn_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finalDialog.dismiss();
			}
		});

        return dialog;
    }
}
