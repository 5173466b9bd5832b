/*
 * Shows the notes_dialog_fragment layout with its own texts, scrolled to the top. Its image button
 * dismisses the dialog and reports success("") when a callback is set. An outside touch or the
 * back key closes the dialog without reporting.
 */
package com.cn.teltenor.heyushi.easycard.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;

public class ShowBillNotesDialogFragment extends DialogFragment {
    INetCallBack mINetCallBack;
    Context context;

    /**
     * Call this before the dialog is shown. If the callback is not set, tapping the button only
     * dismisses the dialog.
     */
    public void setOnLoginInforCompleted(INetCallBack mINetCallBack, Context context) {
        this.mINetCallBack = mINetCallBack;
        this.context = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.notes_dialog_fragment, null);
        ScrollView scroll = (ScrollView) view.findViewById(R.id.notesscrollview);
        // Resets the scroll so the notes open at their beginning.
        scroll.smoothScrollTo(0, 0);
        ImageView chatabout = (ImageView) view.findViewById(R.id.btn_ok);
        final Dialog dialog = new Dialog(getActivity(), R.style.share_DialogTransparenttran);
        dialog.setContentView(view);
        // Cancelling is allowed here, so closing is not limited to the button. Only the button
        // reaches the callback.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        chatabout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then reports, and only when a callback has been set.
                dialog.dismiss();
                if (mINetCallBack != null) {
                    mINetCallBack.success("");
                }
            }
        });

        return dialog;
    }
}
