/*
 * Shows a non-cancelable dialog for requesting and entering a verification code, sending scene
 * "102". A tap on the request button calls getVerificationCode. A "200" reply starts the 60-second
 * TimeCount, which disables that button and shows the seconds left. The text watcher shows OK in
 * place of cancel while the trimmed input is exactly six characters and a callback exists, and
 * copies the input into verifyCode. OK dismisses and calls success with verifyCode; cancel only
 * dismisses. setOnLoginInforCompleted must run before showing.
 */
package com.cn.teltenor.heyushi.easycard.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.VerificationCode;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;

import java.util.HashMap;
import java.util.Map;

public class SendMsgYuETxDialogFragment extends DialogFragment {

    /**
     * Receives verifyCode on OK; if never set, the OK button stays hidden.
     */
    INetCallBack mINetCallBack;
    /**
     * Created per dialog in onCreateDialog, started on a successful request, and cancelled in
     * onDestroyView.
     */
    TimeCount time;
    Button buttonYanZhenma;
    /**
     * Remains null until six characters have been entered with a callback set.
     */
    String verifyCode = null;
    EditText code;

    public void setOnLoginInforCompleted(INetCallBack mINetCallBack) {
        this.mINetCallBack = mINetCallBack;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // 60000 ms total, 1000 ms steps; onTick shows whole seconds, so 30900 ms left reads
        // "(30)".
        time = new TimeCount(60000, 1000);//构造CountDownTimer对象
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View view = getActivity().getLayoutInflater().inflate(R.layout.sendmsg_fragment, null);
        TextView dialogdeletebtn = (TextView) view
                .findViewById(R.id.tv_dialog_detele);

        Button btn_cancael = (Button) view
                .findViewById(R.id.btn_cancael);
        Button btn_ok = (Button) view
                .findViewById(R.id.btn_ok);
        TextView dialogtitle = (TextView) view
                .findViewById(R.id.dialogtitle);
        buttonYanZhenma = (Button) view.findViewById(R.id.buttonYanZhenma);
        code =(EditText) view.findViewById(R.id.code);

        // The dialog is constructed directly around the inflated view using the transparent style.
        final Dialog dialog = new Dialog(getActivity(), R.style.activity_DialogTransparent);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        // The Dialog and the fragment are both non-cancelable, so only OK or cancel can close it.
        dialog.setCancelable(false);
        setCancelable(false);


        buttonYanZhenma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                getVerificationCode();
            }
        });
        code.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change using the field's current text: exactly six characters
                // after trimming swaps in OK; any other length swaps cancel back, so OK disappears
                // as soon as the input changes away from six.
                if (code.getText().toString().trim().length() == 6) {
                    if (mINetCallBack != null) {
                        verifyCode = code.getText().toString().trim();
                        btn_ok.setVisibility(View.VISIBLE);
                        btn_cancael.setVisibility(View.GONE);
                    }
                } else {
                    btn_ok.setVisibility(View.GONE);
                    btn_cancael.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the dialog, then reports the stored code if a callback exists.
                dialog.dismiss();
                if (mINetCallBack != null) {
                    mINetCallBack.success(verifyCode);
                }
            }
        });
        btn_cancael.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        return dialog;
    }
    @Override
    public void onDestroyView() {
        // Ends the countdown so it stops updating a button whose view is being destroyed.
        if (time != null) {
            time.cancel();
        }
        super.onDestroyView();
    }

    private void getVerificationCode() {
        Map<String, Object> paramMap = new HashMap<>();

        // "102" is the single parameter and the only difference in this dialog's request from the
        // other code dialogs.
        paramMap.put("scene", "102");
        new SerivceFactory(getActivity()).getBankVerificationCode(paramMap, new INetCallBack() {
            @Override
            public void success(Object o) {
                // The timer and toast run only when the cast VerificationCode reports "200"; other
                // codes show nothing.
                VerificationCode mPackingInfoBean = (VerificationCode) o;
                if (mPackingInfoBean.getCode().equals("200")) {
                    time.start();
                    UIHelper.showToast(getActivity(), "" + mPackingInfoBean.getMsg());
                }
            }

            @Override
            public void fail(Object o) {
                // "" + prints "null" for a missing message rather than failing.
                VerificationCode errorBean = (VerificationCode) o;
                UIHelper.showToast(getActivity(), "" + errorBean.getMsg());
            }

            @Override
            public void complete(Object o) {

            }
        });
    }

    /* 定义一个倒计时的内部类 */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Called when the 60 seconds expire: restores the retry text and re-enables the
            // button.
            buttonYanZhenma.setText("重新获取");
            buttonYanZhenma.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Disabled on each tick, so the request cannot be repeated mid-countdown.
            buttonYanZhenma.setClickable(false);
            buttonYanZhenma.setText("(" + millisUntilFinished / 1000 + ")重新获取");
        }
    }

}
