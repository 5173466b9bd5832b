/*
 * Shows the wallet balance handed in by the caller and opens the bill, bzj, bank card and cash
 * screens. The bzj value handed in also decides whether its row appears.
 */
package com.cn.teltenor.heyushi.easycard.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.MyBZJActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.WalletCashActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.WalletMyBankCardListActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.WalletMyBillActivity;
import com.cn.teltenor.heyushi.easycard.utils.SkipActivityUtils;
import com.cn.teltenor.heyushi.easycard.view.FontTextView;

public class MyWalletActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.myBillLayout)
    LinearLayout myBillLayout;

    @BindView(R.id.myBZJLayout)
    LinearLayout myBZJLayout;

    @BindView(R.id.myBankCardLayout)
    LinearLayout myBankCardLayout;

    @BindView(R.id.CashLayout)
    LinearLayout CashLayout;

    @BindView(R.id.myWalletPrice)
    FontTextView myWalletPrice;

    /**
     * Both are read from the launching intent's extras in initListener and passed on to the bzj
     * and cash screens.
     */
    private String wallet_num,bzj;
    @Override
    public int getLayoutId() {
        return R.layout.mywalletview;
    }

    @Override
    protected void initViews() {
        title.setText("我的钱包");
    }
    @Override
    protected void initListener() {
        img_back.setOnClickListener(this);
        CashLayout.setOnClickListener(this);
        myBZJLayout.setOnClickListener(this);
        myBillLayout.setOnClickListener(this);
        myBankCardLayout.setOnClickListener(this);
        // The intent must carry extras with a bzj string. An empty string hides the bzj row, any
        // other value shows it, and wallet_num becomes the balance text.
        wallet_num = getIntent().getExtras().getString("wallet_num");
        bzj = getIntent().getExtras().getString("bzj");
        if(bzj.equals("")){
            myBZJLayout.setVisibility(View.GONE);
        }else{
            myBZJLayout.setVisibility(View.VISIBLE);
        }
        myWalletPrice.setText(wallet_num);
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.myBillLayout:
                // The bill and bank-card screens get no extras and open through
                // SkipActivityUtils.skipActivityIsLogin, unlike the two rows that build their own
                // intents.
                SkipActivityUtils.skipActivityIsLogin(this,WalletMyBillActivity.class);
                break;
            case R.id.myBZJLayout:
                // Forwards the bzj string under the same key it arrived with.
                Intent intent3 = new Intent(this,MyBZJActivity.class);
                Bundle bundle3 = new Bundle();
                bundle3.putString("bzj",bzj);
               intent3.putExtras(bundle3);
                startActivity(intent3);
                break;
            case R.id.myBankCardLayout:
                SkipActivityUtils.skipActivityIsLogin(this,WalletMyBankCardListActivity.class);
                break;
            case R.id.CashLayout:
                // The cash screen receives the wallet balance under the key bzj, along with type
                // "1". This screen then finishes, so pressing back on the cash screen does not
                // return here.
                Intent intent4 = new Intent(this,WalletCashActivity.class);
                Bundle bundle4 = new Bundle();
                bundle4.putString("bzj",wallet_num);
                bundle4.putString("type","1");
                intent4.putExtras(bundle4);
                startActivity(intent4);
                finish();
                break;
        }
    }
}
