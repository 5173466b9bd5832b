/*
 * Shows a confirmation dialog with a text body and two buttons, and reports the user's choice
 * through an INetCallBack. The caller passes the callback and body text to
 * setOnLoginInforCompleted before the fragment builds its dialog in onCreateDialog. The OK button
 * dismisses the dialog and then calls success(""). The cancel button calls fail("") and then
 * dismisses.
 */
package com.cn.teltenor.heyushi.easycard.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;

public class ShowAddKFDialogFragment extends DialogFragment {
    INetCallBack mINetCallBack;
    String text, title;

    /**
     * Stores the callback and body text that onCreateDialog reads, so it must run before the
     * dialog is created. With a null callback, both buttons only dismiss the dialog.
     */
    public void setOnLoginInforCompleted(INetCallBack mINetCallBack, String text) {
        this.mINetCallBack = mINetCallBack;
        this.text = text;
        this.title = title;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.show_addkf_fragment, null);
        TextView text_content = (TextView) view.findViewById(R.id.text_content);
        Button btn_cancael = (Button) view.findViewById(R.id.btn_cancael);
        Button btn_ok = (Button) view.findViewById(R.id.btn_ok);
        final Dialog dialog = new Dialog(getActivity(), R.style.activity_DialogTransparent);
        // Null or empty text, as StringUtils.isEmpty judges it, leaves the body blank.
        if (!StringUtils.isEmpty(text)) {
            text_content.setText(text);
        } else {
            text_content.setText("");
        }

        dialog.setContentView(view);
        // Turning off outside-touch and back-key cancelling leaves the two buttons as the only way
        // to close the dialog. Each button reports an outcome when a callback is set.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (mINetCallBack != null) {
                    mINetCallBack.success("");
                }

            }
        });

        btn_cancael.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mINetCallBack != null) {
                    mINetCallBack.fail("");
                }
                dialog.dismiss();
            }
        });

        return dialog;
    }
}
