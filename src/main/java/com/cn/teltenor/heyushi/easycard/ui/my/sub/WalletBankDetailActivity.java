/*
 * Shows one bank card's account number, bank name and card type, and lets the user unbind the card
 * after confirming and entering a code. initListener reads the 'way' extra. The value "business"
 * hides the unbind button and loads details through myBankdetail; any other value reads bank_id
 * and loads through getBankDetail. Both success paths fill the same text views, skip empty fields,
 * and tint the card container by matching substrings of the bank name. Unbinding chains three
 * steps: a confirm dialog, then SendMsgDialogFragment, whose success value goes to cancleBind as
 * the code.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.Bean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.BankDetailBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.utils.PopWindowEvent;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public class WalletBankDetailActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.backCardNumbertv)
    TextView CardNumber;
    @BindView(R.id.trueNametv)
    TextView trueNametv;
    @BindView(R.id.backName)
    TextView backName;
    @BindView(R.id.backCardType)
    TextView backCardType;
    @BindView(R.id.backCardNumber)
    TextView backCardNumber;
    @BindView(R.id.cancle_bind)
    Button cancle_bind;
    @BindView(R.id.onItemClick)
    LinearLayout onItemClick;
    /**
     * Read from the intent only outside business mode; cancleBind sends it to the server.
     */
    private String bank_id;
    private String list0;
    private String way;

    @Override
    public int getLayoutId() {
        return R.layout.wallectbankdetailview;
    }

    @Override
    protected void initViews() {
        title.setText("银行卡详情");
    }

    @Override
    protected void initListener() {
        // The caller must pass a 'way' extra. equals is called on it, so a missing extra throws
        // NullPointerException.
        way = getIntent().getStringExtra("way");

        if(way.equals("business")){
            // With the button GONE it cannot be clicked, so in business mode cancleBind is never
            // reached while bank_id is unset.
            cancle_bind.setVisibility(View.GONE);
            getCardDetaile();
        }else{
            bank_id = getIntent().getStringExtra("bank_id");
            list0 = getIntent().getStringExtra("list");
            getCardDetail();
        }

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        cancle_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String title = "解除绑定";
                String content = "解除后银行服务将不可用，\n您确定要解除吗？";
                // Only the dialog's success callback moves on to the code step. Its fail and
                // complete callbacks do nothing, so the card stays bound unless success is called.
                new PopWindowEvent().ShowDeteleDialogFragment( WalletBankDetailActivity.this, content, title, new INetCallBack() {
                    @Override
                    public void success(Object value) {// 请求成功的回调
                        getCode();
                    }
                    @Override
                    public void fail(Object value) {// 请求失败的回调

                    }

                    @Override
                    public void complete(Object value) {

                    }
                });
            }
        });
    }

    /**
     * Opens the PopWindowEvent code dialog and passes whatever its success callback delivers,
     * converted with toString, to cancleBind.
     */
    private void getCode() {

        new PopWindowEvent().SendMsgDialogFragment(this,new INetCallBack() {
            @Override
            public void success(Object value) {// 请求成功的回调
                cancleBind(value.toString());
            }

            @Override
            public void fail(Object value) {// 请求失败的回调

            }

            @Override
            public void complete(Object value) {
            }
        });
    }

    /**
     * Left empty: the detail request starts in initListener, once the 'way' extra has been read.
     */
    @Override
    public void initDatas() {

    }

    /**
     * Requests details for the card named by bank_id, which is the only entry in the parameter
     * map.
     */
    private void getCardDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("bank_id", bank_id);
        new SerivceFactory(this).getBankDetail(map,new INetCallBack() {
            @Override
            public void success(Object value) {// 请求成功的回调
                // Logs the raw reply as JSON through Gson before casting it.
                Logger.json(new Gson().toJson(value));

                BankDetailBean Bank = (BankDetailBean)value;

                // Each field is written only when non-empty, so a missing value leaves the
                // layout's default text. bank_account fills both CardNumber and backCardNumber.
                if(!StringUtils.isEmpty(Bank.data.bank_account)){
                    CardNumber.setText(Bank.data.bank_account);
                }

                if(!StringUtils.isEmpty(Bank.data.bank_name)){
                    backName.setText(Bank.data.bank_name);

                    // The checks run in order and stop at the first match. A name matching none of
                    // the four keeps the container's existing background.
                    if(Bank.data.bank_name.contains("工商银行")){
                        onItemClick.setBackgroundColor(getResources().getColor(R.color.gshang));
                    }else if(Bank.data.bank_name.contains("建设银行")){
                        onItemClick.setBackgroundColor(getResources().getColor(R.color.jshe));
                    }else if(Bank.data.bank_name.contains("农业银行")){
                        onItemClick.setBackgroundColor(getResources().getColor(R.color.nongye));
                    }else if(Bank.data.bank_name.contains("中国银行")){
                        onItemClick.setBackgroundColor(getResources().getColor(R.color.zg));
                    }
                }

                if(!StringUtils.isEmpty(Bank.data.bank_account)){
                    backCardNumber.setText(Bank.data.bank_account);
                }

                if(!StringUtils.isEmpty(Bank.data.bank_type)){
                    backCardType.setText(Bank.data.bank_type);
                }
            }
            @Override
            public void fail(Object value) {// 请求失败的回调
                Logger.json(new Gson().toJson(value));
                // The failure reply is also cast to BankDetailBean, and only its msg is shown.
                BankDetailBean Bank = (BankDetailBean)value;
                UIHelper.showToast(WalletBankDetailActivity.this, Bank.msg);
            }

            @Override
            public void complete(Object value) {
            }
        });
    }

    /**
     * Uses the same display logic as getCardDetail, but calls myBankdetail with an empty parameter
     * map instead of sending a bank_id.
     */
    private void getCardDetaile() {
        Map<String, Object> map = new HashMap<>();
        new SerivceFactory(this).myBankdetail(map,new INetCallBack() {
            @Override
            public void success(Object value) {// 请求成功的回调
                Logger.json(new Gson().toJson(value));

                BankDetailBean Bank = (BankDetailBean)value;

                if(!StringUtils.isEmpty(Bank.data.bank_account)){
                    CardNumber.setText(Bank.data.bank_account);
                }

                if(!StringUtils.isEmpty(Bank.data.bank_name)){
                    backName.setText(Bank.data.bank_name);
                    if(Bank.data.bank_name.contains("工商银行")){
                        onItemClick.setBackgroundColor(getResources().getColor(R.color.gshang));
                    }else if(Bank.data.bank_name.contains("建设银行")){
                        onItemClick.setBackgroundColor(getResources().getColor(R.color.jshe));
                    }else if(Bank.data.bank_name.contains("农业银行")){
                        onItemClick.setBackgroundColor(getResources().getColor(R.color.nongye));
                    }else if(Bank.data.bank_name.contains("中国银行")){
                        onItemClick.setBackgroundColor(getResources().getColor(R.color.zg));
                    }
                }
                if(!StringUtils.isEmpty(Bank.data.bank_account)){
                    backCardNumber.setText(Bank.data.bank_account);
                }

                if(!StringUtils.isEmpty(Bank.data.bank_type)){
                    backCardType.setText(Bank.data.bank_type);
                }
            }
            @Override
            public void fail(Object value) {// 请求失败的回调
                Logger.json(new Gson().toJson(value));
                BankDetailBean Bank = (BankDetailBean)value;
                UIHelper.showToast(WalletBankDetailActivity.this, Bank.msg);
            }

            @Override
            public void complete(Object value) {
            }
        });
    }

    /**
     * Sends bank_id and the entered code. On success it toasts the server message and finishes. On
     * failure it only toasts, so the detail screen stays open. Both replies are cast to the plain
     * Bean type.
     */
    private void cancleBind(String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("bank_id", bank_id);
        map.put("code", code);
        new SerivceFactory(this).cancleBind(map,new INetCallBack() {
            @Override
            public void success(Object value) {// 请求成功的回调
                Logger.json(new Gson().toJson(value));
                Bean Bank = (Bean)value;
                UIHelper.showToast(WalletBankDetailActivity.this, Bank.msg);
                finish();
            }
            @Override
            public void fail(Object value) {// 请求失败的回调
                Logger.json(new Gson().toJson(value));
                Bean Bank = (Bean)value;
                UIHelper.showToast(WalletBankDetailActivity.this, Bank.msg);
            }

            @Override
            public void complete(Object value) {
            }
        });
    }
}
