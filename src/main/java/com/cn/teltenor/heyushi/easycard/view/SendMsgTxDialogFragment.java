/*
 * Shows a non-cancelable dialog for requesting and entering a verification code, sending scene
 * "101". A button tap calls getVerificationCode. A "200" reply starts the 60-second TimeCount,
 * which locks the request button and counts down its label. While the trimmed input is exactly six
 * characters and a callback is set, OK replaces cancel and verifyCode holds the input. OK
 * dismisses and passes verifyCode to success; cancel only dismisses. The callback must be set
 * through setOnLoginInforCompleted before showing.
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

public class SendMsgTxDialogFragment extends DialogFragment {

    /**
     * Target for the entered code; when null, OK is never shown, so no code can be submitted.
     */
    INetCallBack mINetCallBack;
    /**
     * Built in onCreateDialog, started only on a "200" reply, and cancelled when the view is
     * destroyed.
     */
    TimeCount time;
    Button buttonYanZhenma;
    /**
     * Null until a six-character code has been typed with a callback present.
     */
    String verifyCode = null;
    EditText code;

    public void setOnLoginInforCompleted(INetCallBack mINetCallBack) {
        this.mINetCallBack = mINetCallBack;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // 60000 ms with a 1000 ms interval; integer division in onTick turns 7300 ms left into
        // "(7)".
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

        // The transparent-style Dialog is constructed directly around the inflated view.
        final Dialog dialog = new Dialog(getActivity(), R.style.activity_DialogTransparent);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        // With both the Dialog and the fragment non-cancelable, back presses and outside taps
        // cannot close it; only OK or cancel can.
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
                // Evaluated on each edit by rereading the field. Six characters after trimming
                // reveal OK; any other count, including zero or seven, restores cancel, so
                // deleting one digit hides OK again.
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
                // The dialog closes before success is called with the stored code.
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
        // Stops the countdown so its callbacks no longer update buttonYanZhenma after the view is
        // gone.
        if (time != null) {
            time.cancel();
        }
        super.onDestroyView();
    }

    private void getVerificationCode() {
        Map<String, Object> paramMap = new HashMap<>();

        // The only parameter sent; "101" is what sets this dialog's request apart from the other
        // code dialogs here.
        paramMap.put("scene", "101");
        new SerivceFactory(getActivity()).getBankVerificationCode(paramMap, new INetCallBack() {
            @Override
            public void success(Object o) {
                // The reply is cast to VerificationCode; only getCode() equal to "200" starts the
                // timer and shows the message.
                VerificationCode mPackingInfoBean = (VerificationCode) o;
                if (mPackingInfoBean.getCode().equals("200")) {
                    time.start();
                    UIHelper.showToast(getActivity(), "" + mPackingInfoBean.getMsg());
                }
            }

            @Override
            public void fail(Object o) {
                // "" + turns a null message into the text "null" instead of throwing.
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
            // Fires after the full 60 seconds: restores the retry label and makes the button
            // clickable again.
            buttonYanZhenma.setText("重新获取");
            buttonYanZhenma.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Kept unclickable on each tick, so a repeat request cannot be sent before the
            // countdown ends.
            buttonYanZhenma.setClickable(false);
            buttonYanZhenma.setText("(" + millisUntilFinished / 1000 + ")重新获取");
        }
    }

}
