/*
 * Shows the details of one invoice in read-only text views. initViews reads an InvoiceBean from
 * the intent extra "invoice", turns its coded type, head and content_type strings into fixed
 * labels, and copies its remaining text fields into the bound views as they are. The views are
 * injected through the @BindView fields, and the back button closes the screen.
 */
package com.cn.teltenor.heyushi.easycard.ui.order;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.InvoiceBean;

public class OrderBillDetailActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.companyname)
    TextView companyname;
    @BindView(R.id.personl_num)
    TextView personl_num;
    @BindView(R.id.regist_address)
    TextView regist_address;
    @BindView(R.id.regist_phone)
    TextView regist_phone;
    @BindView(R.id.bank)
    TextView bank;
    @BindView(R.id.bank_num)
    TextView bank_num;
    @BindView(R.id.personl_phone)
    TextView personl_phone;
    @BindView(R.id.personl_email)
    TextView personl_email;
    @BindView(R.id.personl_address)
    TextView personl_address;
    @BindView(R.id.bill_content)
    TextView bill_content;
    @BindView(R.id.personl_addressd)
    TextView personl_addressd;
    @BindView(R.id.img_more)
    TextView img_more;


    /**
     * Set in initViews from the intent; its type, head and content_type fields are compared with
     * equals() there, so they must be non-null.
     */
    InvoiceBean invoiceBean;

    @Override
    public int getLayoutId() {
        // Keeps the soft keyboard hidden when the window gains focus; every bound view on this
        // screen is a TextView or ImageView.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return R.layout.orderbilldetaileview;
    }

    @Override
    protected void initViews() {
        title.setText("发票信息详情");
        img_more.setVisibility(View.GONE);
        // The extra must have been put as a Serializable InvoiceBean, or the cast fails.
        invoiceBean = (InvoiceBean) this.getIntent().getSerializableExtra("invoice");
        // The status label is a fixed text and does not depend on the bean.
        status.setText("已开发票");
        // Codes "1", "2" and "3" each pick one label; for example type "2" sets the second label,
        // and any other code leaves the view with its layout text.
        if (invoiceBean.type.equals("1")) {
            type.setText("普通发票");
        } else if (invoiceBean.type.equals("2")) {
            type.setText("电子发票");
        } else if (invoiceBean.type.equals("3")) {
            type.setText("增值专用");
        }

        // head "1" and "2" pick the two header labels; any other value leaves the header
        // untouched.
        if (invoiceBean.head.equals("1")) {
            header.setText("个人");
        } else {
            if (invoiceBean.head.equals("2")) {
                header.setText("单位");
            }
        }

        // These fields are shown exactly as received, with no formatting or checks.
        companyname.setText(invoiceBean.name);
        personl_num.setText(invoiceBean.number);
        regist_address.setText(invoiceBean.registration);
        regist_phone.setText(invoiceBean.registrationCall);
        bank.setText(invoiceBean.bankAccount);
        bank_num.setText(invoiceBean.bankNumber);
        personl_phone.setText(invoiceBean.phone);
        personl_email.setText(invoiceBean.e_mail);
        personl_address.setText(invoiceBean.location);
        personl_addressd.setText(invoiceBean.address);
        // Same pattern as head: "1" or "2" picks a label, and other values set nothing.
        if (invoiceBean.content_type.equals("1")) {
            bill_content.setText("商品明细");
        } else {
            if (invoiceBean.content_type.equals("2")) {
                bill_content.setText("商品类型");
            }
        }
    }

    @Override
    protected void initListener() {
        // Back only finishes this activity; nothing is returned to the caller.
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void onClick(View v) {

    }
}
