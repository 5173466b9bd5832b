/*
 * Shows a closable two-choice dialog from an inflated layout. The agree button closes it and
 * reports success, and the refuse text closes it and reports fail, each with an empty string. The
 * setter stores the callback that both click handlers read later. If no callback was set, both
 * choices only close the dialog. Closing by touching outside calls neither callback method.
 */
package com.cn.teltenor.heyushi.easycard.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;

public class ShowLoginSecrectDialogFragment extends DialogFragment {
	INetCallBack mINetCallBack;
    Context context;
    /**
     * Call this before the dialog is shown, since the handlers wired in onCreateDialog read the
     * stored callback at click time.
     */
    public void setOnLoginInforCompleted(INetCallBack mINetCallBack, Context context){
        this.mINetCallBack = mINetCallBack;
        this.context=context;
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog=null;
        AlertDialog.Builder mbuilder=new AlertDialog.Builder(getActivity());
        LayoutInflater layoutInflater=getActivity().getLayoutInflater();
        View view=layoutInflater.inflate(R.layout.loginsecrect_dialog_fragment,null);
        Button agree = (Button) view.findViewById(R.id.agree);
		TextView refuse = (TextView) view.findViewById(R.id.refuse);

        dialog=new Dialog(getActivity(),R.style.share_DialogTransparenttran);
        dialog.setContentView(view);
        // A touch outside the content closes the dialog without reaching either handler, so
        // callers get no success or fail call in that case.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
		// This final copy lets the anonymous listeners capture the dialog; the local variable is
		// assigned twice, so it cannot be captured itself.
		final Dialog finalDialog = dialog;


        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalDialog.dismiss();
                // The guard lets the dialog work without a listener; the tap then only dismisses
                // it.
                if (mINetCallBack != null) {
                    mINetCallBack.success("");
                }
            }
        });
		// Refusing is a plain TextView rather than a Button, but any view accepts a click
		// listener, so it behaves like the agree button with the opposite result.
		refuse.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finalDialog.dismiss();
				if (mINetCallBack != null) {
					mINetCallBack.fail("");
				}
			}
		});

        return dialog;
    }
}
