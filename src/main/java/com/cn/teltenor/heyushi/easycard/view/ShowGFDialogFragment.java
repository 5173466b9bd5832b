/*
 * Shows a closable dialog built from an inflated layout that holds a scrollable notes area and an
 * image button. The setter stores a callback, which must be set before the image is tapped because
 * the click handler calls it directly. Tapping the image closes the dialog and then reports
 * success with an empty string.
 */
package com.cn.teltenor.heyushi.easycard.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;

public class ShowGFDialogFragment extends DialogFragment {
	INetCallBack mINetCallBack;
    Context context;
    public void setOnLoginInforCompleted(INetCallBack mINetCallBack, Context context){
        this.mINetCallBack = mINetCallBack;
        this.context=context;
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog=null;
        AlertDialog.Builder mbuilder=new AlertDialog.Builder(getActivity());
        LayoutInflater layoutInflater=getActivity().getLayoutInflater();
        View view=layoutInflater.inflate(R.layout.gf_dialog_fragment,null);
		ScrollView scroll = (ScrollView) view.findViewById(R.id.notesscrollview);
		// Puts the notes area back at its top-left origin, so the content starts from its
		// beginning.
		scroll.smoothScrollTo(0, 0);
		ImageView chatabout = (ImageView) view.findViewById(R.id.btn_ok);

        // A plain Dialog with a custom style is returned rather than one from the builder, so the
        // inflated view is the dialog's whole content.
        dialog=new Dialog(getActivity(),R.style.share_DialogTransparenttran);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
		// The dialog variable is assigned twice, so the listener cannot capture it; this final
		// copy gives the anonymous class a reference it may capture.
		final Dialog finalDialog = dialog;

		chatabout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The dialog is dismissed before the callback runs, so it is already closing by
				// the time any follow-up work starts.
				finalDialog.dismiss();
				mINetCallBack.success("");
			}
		});

        return dialog;
    }
}
