/*
 * Collects invoice details for an order, then forwards them with the order to PayOrderActivity.
 * initViews copies the order values from the launching intent and, when the "have_record" value
 * read through Tools.getYiZhengParam is "1", refills the form from the invoice values saved under
 * the same keys. It then starts an asynchronous area-list request for the region picker. onClick
 * swaps labels, hints and visible sections as the header or invoice type changes. The submit
 * handler validates the form in a fixed order, saving each accepted value through
 * Tools.updateXinDuSp, then opens the payment screen and finishes.
 */
package com.cn.teltenor.heyushi.easycard.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.AreaBeanList;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.AreaBeanSingle;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.utils.PopWindowEvent;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.cn.teltenor.heyushi.easycard.view.ShowAreaSelectActivity;
import com.cn.teltenor.heyushi.easycard.wxapi.PayOrderActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：发票信息
 */

public class OrderBillActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.checkpaypersional)
    CheckBox checkpaypersional;
    @BindView(R.id.checkpayunit)
    CheckBox checkpayunit;
    @BindView(R.id.text_name)
    TextView text_name;
    @BindView(R.id.company_name)
    EditText company_name;
    @BindView(R.id.line_company)
    LinearLayout line_company;
    @BindView(R.id.text_companypersonal_num)
    TextView text_companypersonal_num;
    @BindView(R.id.orderSubitBut)
    TextView orderSubitBut;
    @BindView(R.id.img_more)
    TextView img_more;
    @BindView(R.id.companypersonl_num)
    EditText companypersonl_num;
    @BindView(R.id.personl_phone)
    EditText personl_phone;
    @BindView(R.id.personl_email)
    EditText personl_email;
    @BindView(R.id.GeneralInvoice)
    RadioButton GeneralInvoice;
    @BindView(R.id.ElectronicInvoice)
    RadioButton ElectronicInvoice;
    @BindView(R.id.specialInvoice)
    RadioButton specialInvoice;
    @BindView(R.id.no)
    RadioButton no;
    @BindView(R.id.one)
    RadioButton one;
    @BindView(R.id.two)
    RadioButton two;
    @BindView(R.id.chose)
    LinearLayout chose;
    @BindView(R.id.company_address)
    EditText company_address;
    @BindView(R.id.company_number)
    EditText company_number;
    @BindView(R.id.company_bank)
    EditText company_bank;
    @BindView(R.id.company_banknum)
    EditText company_banknum;
    @BindView(R.id.personl_loc)
    TextView personl_loc;
    @BindView(R.id.personl_address)
    EditText personl_address;
    @BindView(R.id.text_company_address)
    TextView text_company_address;
    @BindView(R.id.text_company_number)
    TextView text_company_number;
    @BindView(R.id.text_company_bank)
    TextView text_company_bank;
    @BindView(R.id.text_company_banknum)
    TextView text_company_banknum;
    @BindView(R.id.text_personl_loc)
    TextView text_personl_loc;
    @BindView(R.id.text_personl_address)
    TextView text_personl_address;

    /**
     * Assigned only by the submit handler; when "no" is checked it is left untouched, so null or
     * the value from an earlier validated tap is what gets forwarded.
     */
    private String invoice_type;//发票类型	string	普通发票,电子普通发票,增值税专用发票
    private String invoice_head;//发票抬头	string	单位,个人
    private String content_type;//发票内容	string	商品明细,商品类型,不开发票
    private String[] mProvinceDatas;
    /**
     * Hold the saved values read in initViews; they only seed the form fields and are never read
     * back on submit.
     */
    private String address,location,bankNumber,bankAccount,registrationCall,registration;
    private String e_mail,phone,invoice_number,invoice_name,invoice_head1,invoice_type1,content_type1,have_record;
    /**
     * Copied from the launching intent and forwarded unchanged into the PayOrderActivity bundle.
     */
    private String order_id,order_index,order_price,order_type;

    /**
     * Stays null until the getAreaAndId request succeeds; the region field's click handler checks
     * this before opening the picker.
     */
    AreaBeanList AreaBeans;
    /**
     * Last area returned by the picker; its three name parts become the region field text.
     */
    AreaBeanSingle proviceSingle;
    /**
     * Passed with AreaBeans and mProvinceDatas to ShowProvinceOther each time the picker opens.
     */
    protected Map<String, String[]> mCitisDatasMap = new HashMap<String, String[]>();
    protected Map<String, String[]> mDistrictDatasMap = new HashMap<String, String[]>();


    @Override
    public int getLayoutId() {
        // Hides the soft keyboard when the screen opens, so the first EditText does not pull it up
        // on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return R.layout.orderbillview;
    }

    @Override
    protected void initViews() {
        title.setText("发票信息");
        img_more.setText("发票须知");
        Intent intent=getIntent();
        // Any of these extras may be null if the caller did not set them; they are passed on
        // as-is.
        order_id=intent.getStringExtra("order_id");
        order_type=intent.getStringExtra("order_type");
        order_price=intent.getStringExtra("order_price");
        order_index=intent.getStringExtra("order_index");
        // Restores only when the stored flag is exactly "1"; null or any other value leaves every
        // field at its layout default.
        have_record = Tools.getYiZhengParam(this,"have_record");
        if(have_record!=null){
            if (have_record.equals("1")){
                invoice_type1 = Tools.getYiZhengParam(this,"invoice_type1");
                if (invoice_type1!=null){
                    // The null check is needed because switching on a null String throws; a stored
                    // value matching none of the three cases leaves all type buttons unchecked.
                    switch (invoice_type1){
                        case "普通发票":GeneralInvoice.setChecked(true);break;
                        case "电子普通发票":ElectronicInvoice.setChecked(true);break;
                        case "增值税专用发票":specialInvoice.setChecked(true);break;
                    }
                }
                invoice_head1 = Tools.getYiZhengParam(this,"invoice_head1");
                if (invoice_head1!=null){
                    // Maps the stored header text to 0 for personal or 1 for company; anything
                    // else stays -1 and the second switch leaves both boxes as laid out.
                    int i = -1;
                    switch (invoice_head1){
                        case "个人":i=0;break;
                        case "单位":i=1;break;
                        default:
                    }
                    switch (i){
                        // Mirrors the personal branch of onClick, but without setting the name
                        // hint.
                        case 0:
                            checkpayunit.setChecked(false);
                            checkpaypersional.setChecked(true);
                            text_name.setText("* 姓名");
                            line_company.setVisibility(View.GONE);
                            break;
                        case 1:
                            checkpayunit.setChecked(true);
                            checkpaypersional.setChecked(false);
                            text_name.setText("* 单位名称");
                            line_company.setVisibility(View.VISIBLE);
                            break;
                        default:
                    }
                }
                invoice_name = Tools.getYiZhengParam(this,"invoice_name");
                company_name.setText(invoice_name);

                // Each remaining restore writes a field only when its stored value is non-null, so
                // a missing key keeps the layout's empty field.
                invoice_number = Tools.getYiZhengParam(this,"invoice_number");
                if (invoice_number!=null){
                    companypersonl_num.setText(invoice_number);
                }
                phone = Tools.getYiZhengParam(this,"phone");
                if (phone!=null){
                    personl_phone.setText(phone);
                }
                e_mail = Tools.getYiZhengParam(this,"e_mail");
                if (e_mail!=null){
                    personl_email.setText(e_mail);
                }
                content_type1 = Tools.getYiZhengParam(this,"content_type1");
                // Logs the restored content value at error level, including the text "null" when
                // nothing was stored.
                Log.e("--content_type1",""+content_type1);
                // Only "商品明细" and "商品类型" select a content option. Any other stored value leaves
                // all three unchecked.
                if (content_type1!=null){
                    if (content_type1.equals("商品明细")){
                        one.setChecked(true);
                    }else if (content_type1.equals("商品类型")){
                        two.setChecked(true);
                    }
                }
                registration = Tools.getYiZhengParam(this,"registration");
                if (registration!=null){
                    company_address.setText(registration);
                }
                registrationCall = Tools.getYiZhengParam(this,"registrationCall");
                if (registrationCall!=null){
                    company_number.setText(registrationCall);
                }
                bankAccount = Tools.getYiZhengParam(this,"bankAccount");
                if (bankAccount!=null){
                    company_bank.setText(bankAccount);
                }
                bankNumber = Tools.getYiZhengParam(this,"bankNumber");
                if (bankNumber!=null){
                    company_banknum.setText(bankNumber);
                }
                // Restores the region picker's TextView directly, so submit can accept it without
                // the area list having loaded.
                location = Tools.getYiZhengParam(this,"location");
                if (location!=null){
                    personl_loc.setText(location);
                }
                // The detailed address is stored under "invoice_address" but bundled as "address"
                // on submit.
                address = Tools.getYiZhengParam(this,"invoice_address");
                if (address!=null){
                    personl_address.setText(address);
                }
            }
        }
        // Runs after the restore, so a tap on the region field before the response arrives only
        // shows the loading toast.
        getAreaAndId();
    }

    @Override
    protected void initListener() {
        //多选--个人or单位
        checkpaypersional.setOnClickListener(this);
        // Both header boxes and the three invoice-type buttons are routed to this activity's
        // onClick; the other views get their own listeners below.
        checkpayunit.setOnClickListener(this);

        //发票类型
        specialInvoice.setOnClickListener(this);
        GeneralInvoice.setOnClickListener(this);
        ElectronicInvoice.setOnClickListener(this);
        //选择地址
        personl_loc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AreaBeans is filled only by the success callback of getAreaAndId; if the request
                // failed it stays null and every tap shows this toast.
                if(AreaBeans ==null){
                    UIHelper.showToast(OrderBillActivity.this,"数据加载中，稍后再试");
                }else{
                    getDataArea();
                }
            }
        });

        img_back.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without saving, so only values from an earlier completed submit are
                // restored next time.
                OrderBillActivity.this.finish();
            }
        });

        // Checks run in order: type and content (unless "no" is checked), name, taxpayer number
        // for companies, phone, email, then the six address and bank fields. A failing check
        // returns with a toast, but values accepted before it have already been saved.
        orderSubitBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发票内容
                if (!no.isChecked()) {
                    //发票类型
                    if (!GeneralInvoice.isChecked() && !ElectronicInvoice.isChecked() && !specialInvoice.isChecked()) {
                        UIHelper.showToast(OrderBillActivity.this, "请选择发票类型");
                        return;
                    }
                    // The checks run one after another, so if more than one button reads as
                    // checked, the later one wins.
                    if (GeneralInvoice.isChecked()) {
                        invoice_type = "普通发票";
                    }
                    if (ElectronicInvoice.isChecked()) {
                        invoice_type = "电子普通发票";
                    }
                    if (specialInvoice.isChecked()) {
                        invoice_type = "增值税专用发票";
                    }
                    //发票抬头
                    if (checkpaypersional.isChecked()) {
                        invoice_head = "个人";
                    } else if (checkpayunit.isChecked()) {
                        invoice_head = "单位";
                    }
                    //发票内容
                    if (!no.isChecked() && !one.isChecked() && !two.isChecked()) {
                        UIHelper.showToast(OrderBillActivity.this, "请选择发票内容");
                        return;
                    }
                    if (no.isChecked()) {
                        content_type = "不开发票";
                    }
                    if (one.isChecked()) {
                        content_type = "商品明细";
                    }
                    if (two.isChecked()) {
                        content_type = "商品类型";
                    }
                } else {
                    content_type = "不开发票";
                }
                //以下为必须填项
                Intent intent=new Intent(OrderBillActivity.this,PayOrderActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("order_id",order_id);
                bundle.putString("order_type",order_type);
                bundle.putString("order_price",order_price);
                bundle.putString("order_index",order_index);

                // Set before any field is validated, so even a submit stopped by a later check
                // makes the next opening restore the saved values.
                Tools.updateXinDuSp(OrderBillActivity.this,"have_record","1");

                bundle.putString("invoice_type",invoice_type);
                // May save null when "no" was checked and no type was chosen before.
                Tools.updateXinDuSp(OrderBillActivity.this,"invoice_type1",invoice_type);

                bundle.putString("invoice_head",invoice_head);
                Tools.updateXinDuSp(OrderBillActivity.this,"invoice_head1",invoice_head);

                // The name or company name is required for every invoice type; when empty, control
                // jumps to the final else and nothing after this is saved.
                if (!StringUtils.isEmpty(company_name.getText().toString())){
                    bundle.putString("invoice_name",company_name.getText().toString());
                    Tools.updateXinDuSp(OrderBillActivity.this,"invoice_name",company_name.getText().toString());
                    // Company headers require a taxpayer number. For a personal header it is
                    // optional: an empty field is neither bundled nor saved, so the earlier saved
                    // number stays and is restored next time.
                    if ("单位".equals(invoice_head)){//单位
                        if (StringUtils.isEmpty(companypersonl_num.getText().toString())){
                            UIHelper.showToast(OrderBillActivity.this,"请输入纳税人识别号");
                            return;
                        }
                        bundle.putString("invoice_number",companypersonl_num.getText().toString());
                        Tools.updateXinDuSp(OrderBillActivity.this,"invoice_number",companypersonl_num.getText().toString());
                    }else {//个人
                        if (!StringUtils.isEmpty(companypersonl_num.getText().toString())){
                            bundle.putString("invoice_number", companypersonl_num.getText().toString());
                            Tools.updateXinDuSp(OrderBillActivity.this,"invoice_number",companypersonl_num.getText().toString());
                        }
                    }

                    // Phone and then email are required whatever the header or type; the first
                    // empty one stops the submit.
                    if (!StringUtils.isEmpty(personl_phone.getText().toString())){
                        bundle.putString("phone",personl_phone.getText().toString());
                        Tools.updateXinDuSp(OrderBillActivity.this,"phone",personl_phone.getText().toString());
                    }else {
                        UIHelper.showToast(OrderBillActivity.this,"请输入收票人手机");
                        return;
                    }

                    if(!StringUtils.isEmpty(personl_email.getText().toString())){
                        bundle.putString("e_mail",personl_email.getText().toString());
                        Tools.updateXinDuSp(OrderBillActivity.this,"e_mail",personl_email.getText().toString());
                    }else{
                        UIHelper.showToast(OrderBillActivity.this,"请输入收票人电子邮件");
                        return;
                    }

                    // Saved under "content_type1", the key initViews reads to re-check "one" or
                    // "two".
                    bundle.putString("content_type",content_type);
                    Tools.updateXinDuSp(OrderBillActivity.this,"content_type1",content_type);

                    // A special invoice needs all six fields, checked in this order. For example,
                    // with address and phone filled but bank empty, the address and phone are
                    // saved, the bank toast shows, and the bank account is never reached.
                    if ("增值税专用发票".equals(invoice_type)){
                        if (!StringUtils.isEmpty(company_address.getText().toString())){
                            bundle.putString("registration", company_address.getText().toString());
                            Tools.updateXinDuSp(OrderBillActivity.this,"registration",company_address.getText().toString());
                        }else {
                            UIHelper.showToast(OrderBillActivity.this,"请输入注册地址");
                            return;
                        }
                        if (!StringUtils.isEmpty(company_number.getText().toString())) {
                            bundle.putString("registrationCall",company_number.getText().toString());
                            Tools.updateXinDuSp(OrderBillActivity.this,"registrationCall",company_number.getText().toString());
                        }else{
                            UIHelper.showToast(OrderBillActivity.this,"请输入注册电话");
                            return;
                        }
                        if (!StringUtils.isEmpty(company_bank.getText().toString())) {
                            bundle.putString("bankAccount",company_bank.getText().toString());
                            Tools.updateXinDuSp(OrderBillActivity.this,"bankAccount",company_bank.getText().toString());
                        }else{
                            UIHelper.showToast(OrderBillActivity.this,"请输入开户银行");
                            return;
                        }

                        if(!StringUtils.isEmpty(company_banknum.getText().toString())) {
                            bundle.putString("bankNumber",company_banknum.getText().toString());
                            Tools.updateXinDuSp(OrderBillActivity.this,"bankNumber",company_banknum.getText().toString());
                        }else{
                            UIHelper.showToast(OrderBillActivity.this,"请输入银行账号");
                            return;
                        }

                        // personl_loc is a TextView filled by the area picker or by restore, not
                        // typed in, so it is empty until one of those sets it.
                        if (!StringUtils.isEmpty(personl_loc.getText().toString())){
                            bundle.putString("location", personl_loc.getText().toString());
                            Tools.updateXinDuSp(OrderBillActivity.this,"location",personl_loc.getText().toString());
                        }else{
                            UIHelper.showToast(OrderBillActivity.this,"请输入所在地区");
                            return;
                        }
                        if (!StringUtils.isEmpty(personl_address.getText().toString())){
                            bundle.putString("address", personl_address.getText().toString());
                            Tools.updateXinDuSp(OrderBillActivity.this,"invoice_address",personl_address.getText().toString());
                        }else{
                            UIHelper.showToast(OrderBillActivity.this,"请输入详细地址");
                            return;
                        }
                    }else{
                        if (!StringUtils.isEmpty(company_address.getText().toString())){
                            bundle.putString("registration", company_address.getText().toString());
                            Tools.updateXinDuSp(OrderBillActivity.this,"registration",company_address.getText().toString());
                        }
                        if (!StringUtils.isEmpty(company_number.getText().toString())) {
                            bundle.putString("registrationCall",company_number.getText().toString());
                            Tools.updateXinDuSp(OrderBillActivity.this,"registrationCall",company_number.getText().toString());
                        }
                        if (!StringUtils.isEmpty(company_bank.getText().toString())) {
                            bundle.putString("bankAccount",company_bank.getText().toString());
                            Tools.updateXinDuSp(OrderBillActivity.this,"bankAccount",company_bank.getText().toString());
                        }

                        if(!StringUtils.isEmpty(company_banknum.getText().toString())) {
                            bundle.putString("bankNumber",company_banknum.getText().toString());
                            Tools.updateXinDuSp(OrderBillActivity.this,"bankNumber",company_banknum.getText().toString());
                        }
                        if (!StringUtils.isEmpty(personl_loc.getText().toString())){
                            bundle.putString("location", personl_loc.getText().toString());
                            Tools.updateXinDuSp(OrderBillActivity.this,"location",personl_loc.getText().toString());
                        }
                        if (!StringUtils.isEmpty(personl_address.getText().toString())){
                            bundle.putString("address", personl_address.getText().toString());
                            Tools.updateXinDuSp(OrderBillActivity.this,"invoice_address",personl_address.getText().toString());
                        }
                    }
                }else{
                    UIHelper.showToast(OrderBillActivity.this,"请输入个人姓名或单位名称");
                    return;
                }
                // "ac" is always sent as "2". Finishing after startActivity keeps Back on the
                // payment screen from returning here.
                bundle.putString("ac","2");
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        });

        img_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the invoice notes dialog; all three callbacks are empty, so closing it
                // changes nothing here.
                PopWindowEvent event = new PopWindowEvent();
                event.showDateBillNotesDialog(OrderBillActivity.this, new INetCallBack() {
                    @Override
                    public void success(Object value) {

                    }

                    @Override
                    public void fail(Object value) {

                    }

                    @Override
                    public void complete(Object value) {

                    }
                });

            }
        });
    }

    /**
     * Empty; the area data is requested from initViews instead.
     */
    @Override
    public void initDatas() {

    }

    @Override
    public void onClick(View v) {
        // Handles the two header boxes, which are kept mutually exclusive by hand, and the three
        // invoice-type buttons; any other view falls to default.
        switch (v.getId()) {
            // A personal header hides the company-only block and relabels the name field. The
            // block holds the taxpayer number, which submit then treats as optional.
            case R.id.checkpaypersional:
                checkpaypersional.setChecked(true);
                checkpayunit.setChecked(false);
                line_company.setVisibility(View.GONE);
                text_name.setText("* 姓名");
                company_name.setHint("输入姓名");
                break;
            case R.id.checkpayunit:
                checkpaypersional.setChecked(false);
                checkpayunit.setChecked(true);
                line_company.setVisibility(View.VISIBLE);
                text_name.setText("* 单位名称");
                company_name.setHint("输入单位名称");
                break;
            // General and electronic invoices set identical labels and hints: no "* " marks and
            // "（选填）" hints, matching the optional branch of the submit handler.
            case R.id.GeneralInvoice:
                chose.setVisibility(View.VISIBLE);
                text_company_address.setText("注册地址");
                text_company_number.setText("注册电话");
                text_company_bank.setText("开户银行");
                text_company_banknum.setText("银行帐号");
                text_personl_loc.setText("所在地区");
                text_personl_address.setText("详细地址");
                company_address.setHint("输入注册地址（选填）");
                company_number.setHint("输入注册电话（选填）");
                company_bank.setHint("输入开户银行（选填）");
                company_banknum.setHint("输入银行帐号（选填）");
                personl_loc.setHint("请选择（选填）");
                personl_address.setHint("输入详细地址（选填）");
                break;
            case R.id.ElectronicInvoice:
                chose.setVisibility(View.VISIBLE);
                text_company_address.setText("注册地址");
                text_company_number.setText("注册电话");
                text_company_bank.setText("开户银行");
                text_company_banknum.setText("银行帐号");
                text_personl_loc.setText("所在地区");
                text_personl_address.setText("详细地址");
                company_address.setHint("输入注册地址（选填）");
                company_number.setHint("输入注册电话（选填）");
                company_bank.setHint("输入开户银行（选填）");
                company_banknum.setHint("输入银行帐号（选填）");
                personl_loc.setHint("请选择（选填）");
                personl_address.setHint("输入详细地址（选填）");
                break;
            // The "* " marks match the six fields the submit handler requires for this type. It
            // shows the company block and relabels the name field, but changes neither header box,
            // so invoice_head on submit still follows whichever box is checked.
            case R.id.specialInvoice:
                chose.setVisibility(View.GONE);
                line_company.setVisibility(View.VISIBLE);
                text_name.setText("* 单位名称");
                company_name.setHint("输入单位名称");
                text_company_address.setText("* 注册地址");
                text_company_number.setText("* 注册电话");
                text_company_bank.setText("* 开户银行");
                text_company_banknum.setText("* 银行帐号");
                text_personl_loc.setText("* 所在地区");
                text_personl_address.setText("* 详细地址");
                company_address.setHint("输入注册地址");
                company_number.setHint("输入注册电话");
                company_bank.setHint("输入开户银行");
                company_banknum.setHint("输入银行帐号");
                personl_loc.setHint("请选择");
                personl_address.setHint("输入详细地址");
                break;
            default:
                break;
        }
    }

    /**
     * Opens the province, city and district picker over the loaded area list and the region field.
     * On success it joins the three names with no separator, e.g. "广东省", "深圳市" and "南山区" become
     * "广东省深圳市南山区", which submit reads as the location.
     */
    private void getDataArea(){
        ShowAreaSelectActivity show = new ShowAreaSelectActivity(this);
        show.ShowProvinceOther(AreaBeans, mProvinceDatas, mCitisDatasMap, mDistrictDatasMap, personl_loc, new INetCallBack() {
            @Override
            public void success(Object value) {
                // Assumes the picker returns an AreaBeanSingle; any other type would throw
                // ClassCastException here.
                proviceSingle= (AreaBeanSingle) value;
                personl_loc.setText(proviceSingle.ProvinceName+ proviceSingle.CityName+proviceSingle.DistrictName);
            }

            @Override
            public void fail(Object value) {

            }

            @Override
            public void complete(Object value) {

            }
        });

    }
    /**
     * 省市区请求
     */
    private void getAreaAndId() {
        // Fetches the area list once per screen creation; nothing retries it, so after a failure
        // the region picker stays unavailable until the activity is reopened.
        SerivceFactory serivce = new SerivceFactory(this);
        serivce.getAreaAndId(new INetCallBack() {
            @Override
            public void success(Object value) {
                // Storing the list here is what lets the region field's click handler open the
                // picker.
                AreaBeans = (AreaBeanList) value;
            }

            @Override
            public void fail(Object value) {
                // The failure value is cast to AreaBeanList and its msg shown; "" + msg shows the
                // text "null" when msg is null.
                AreaBeanList user = (AreaBeanList) value;
                UIHelper.showToast(OrderBillActivity.this, "" + user.msg);
            }

            @Override
            public void complete(Object value) {
            }
        });
    }
}
