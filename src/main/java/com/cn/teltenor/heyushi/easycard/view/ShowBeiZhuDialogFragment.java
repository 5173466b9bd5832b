/*
 * Asks for a free-text note in a dialog that cannot be cancelled by an outside touch or the back
 * key. OK dismisses the dialog and passes the EditText content to success. Cancel only dismisses,
 * so the caller receives no outcome.
 */
package com.cn.teltenor.heyushi.easycard.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;

public class ShowBeiZhuDialogFragment extends DialogFragment {
    INetCallBack mINetCallBack;
    String text, title;

    /**
     * Must run before onCreateDialog, which reads the callback when the dialog is built. With a
     * null callback, OK only dismisses the dialog.
     */
    public void setOnLoginInforCompleted(INetCallBack mINetCallBack, String text, String title) {
        this.mINetCallBack = mINetCallBack;
        this.text = text;
        this.title = title;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.show_beizhu_fragment, null);
        TextView view1 = (TextView) view.findViewById(R.id.tv_dialog_detele);
        Button btn_cancael = (Button) view.findViewById(R.id.btn_cancael);
        Button btn_ok = (Button) view.findViewById(R.id.btn_ok);
        // Declared final so the OK listener can read it. The text is taken at the moment of the
        // tap, not when the dialog is built.
        final EditText dialogtitle = (EditText) view.findViewById(R.id.et_task_place);
        final Dialog dialog = new Dialog(getActivity(), R.style.activity_DialogTransparent);
        dialog.setContentView(view);
        // With outside-touch and back-key cancelling turned off, the two buttons are the only ways
        // to close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (mINetCallBack != null) {
                    mINetCallBack.success(dialogtitle.getText().toString());
                }
            }
        });

        // Cancel reports nothing to the callback, so a caller cannot tell a cancel from a dialog
        // that is still open.
        btn_cancael.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        return dialog;
    }
}
