/*
 * Shows a non-cancelable dialog for requesting and entering a verification code. The request
 * button calls getVerificationCode. On a "200" reply it starts a 60-second TimeCount that locks
 * the button and shows the remaining seconds. A TextWatcher shows OK in place of cancel once the
 * trimmed input is exactly six characters, and stores it in verifyCode. OK dismisses and hands
 * verifyCode to the callback's success; cancel only dismisses. setOnLoginInforCompleted must be
 * called before showing, or OK never appears.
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

/**
 * <b>发送短信验证码<b>
 * <p>
 */
public class SendMsgDialogFragment extends DialogFragment {

    /**
     * Receives the entered code through success; while it is null the text watcher never reveals
     * OK.
     */
    INetCallBack mINetCallBack;
    /**
     * Created in onCreateDialog, started only after a successful request, and cancelled in
     * onDestroyView.
     */
    TimeCount time;
    Button buttonYanZhenma;
    /**
     * Holds the last six-character input; stays null until one has been typed with a callback set.
     */
    String verifyCode = null;
    EditText code;

    public void setOnLoginInforCompleted(INetCallBack mINetCallBack) {
        this.mINetCallBack = mINetCallBack;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // 60000 ms total with ticks every 1000 ms; onTick divides by 1000, so for example 42500 ms
        // left shows "(42)".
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

        // The dialog is built directly from the inflated view with the transparent style.
        final Dialog dialog = new Dialog(getActivity(), R.style.activity_DialogTransparent);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        // Both the Dialog and the fragment are made non-cancelable, so back presses and outside
        // taps do nothing and only the two buttons close it.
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
                // Re-checked on every edit from the field's own text: exactly six characters after
                // trimming shows OK and hides cancel. Any other length, such as five or seven,
                // switches back. Leading and trailing spaces do not count toward the six.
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
                // Dismisses first, then reports; nothing is reported if the callback was cleared.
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
        // Cancelling stops onTick and onFinish from touching buttonYanZhenma once the view is torn
        // down.
        if (time != null) {
            time.cancel();
        }
        super.onDestroyView();
    }

    private void getVerificationCode() {
        Map<String, Object> paramMap = new HashMap<>();

        // The only request parameter; this dialog sends "103", while the other two code dialogs in
        // this package send "101" and "102".
        paramMap.put("scene", "103");
        new SerivceFactory(getActivity()).getBankVerificationCode(paramMap, new INetCallBack() {
            @Override
            public void success(Object o) {
                // Assumes the service delivers a VerificationCode. The timer and toast run only
                // when getCode() equals "200", so any other code ends silently.
                VerificationCode mPackingInfoBean = (VerificationCode) o;
                if (mPackingInfoBean.getCode().equals("200")) {
                    time.start();
                    UIHelper.showToast(getActivity(), "" + mPackingInfoBean.getMsg());
                }
            }

            @Override
            public void fail(Object o) {
                // "" + turns a null message into the text "null" rather than throwing.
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
            // Runs once the 60 seconds have passed: restores the retry label and lets the button
            // be pressed again.
            buttonYanZhenma.setText("重新获取");
            buttonYanZhenma.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Disabled on every tick, so taps during the countdown cannot send a second request.
            buttonYanZhenma.setClickable(false);
            buttonYanZhenma.setText("(" + millisUntilFinished / 1000 + ")重新获取");
        }
    }

}
