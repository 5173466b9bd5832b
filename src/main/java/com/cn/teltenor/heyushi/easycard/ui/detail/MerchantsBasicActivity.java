/*
 * Displays one company's registration, tax and invoice details from a CompanyBasicEntity that the
 * launching Intent carries under the key "user". initViews casts that extra into the entity field
 * and copies each value into a bound view. initListener makes the back arrow finish the page and
 * makes a tap on lience_image open the same image, loaded from the entity, in a dialog. The entity
 * field is the only state the two share, so the image listener depends on initViews having stored
 * it.
 */
package com.cn.teltenor.heyushi.easycard.ui.detail;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.CompanyBasicEntity;
import com.cn.teltenor.heyushi.easycard.utils.image.GlideLoader;
import com.cn.teltenor.heyushi.easycard.view.XDGlide;

public class MerchantsBasicActivity extends BaseActivity {
    @BindView(R.id.company_name)
    TextView company_name;
    @BindView(R.id.provice)
    TextView provice;
    @BindView(R.id.hangye)
    TextView hangye;
    @BindView(R.id.create_date)
    TextView create_date;
    @BindView(R.id.regist_price)
    TextView regist_price;
    @BindView(R.id.real_price)
    TextView real_price;
    @BindView(R.id.regist_num)
    TextView regist_num;
    @BindView(R.id.lience_image)
    ImageView lience_image;
    @BindView(R.id.company_type)
    TextView company_type;
    @BindView(R.id.scope)
    TextView scope;
    @BindView(R.id.intro)
    TextView intro;
    @BindView(R.id.tax_type)
    TextView tax_type;
    @BindView(R.id.for_invoice)
    TextView for_invoice;
    @BindView(R.id.bank_num)
    TextView bank_num;
    @BindView(R.id.invoice_type)
    TextView invoice_type;
    @BindView(R.id.invoice_num)
    TextView invoice_num;
    @BindView(R.id.legalperson)
    TextView legalperson;
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.img_back)
    ImageView img_back;
    
    /**
     * Set in initViews and read again by the lience_image click listener; it stays null until
     * initViews has run.
     */
    CompanyBasicEntity entity;
	@Override
	public int getLayoutId() {
		return R.layout.activity_merchantsbasic;
	}

	@Override
	public void initDatas() {
	}

	@Override
	protected void initViews() {
		title.setText("商家自传信息");
		// The extra must be present and must be a CompanyBasicEntity. With no extra the cast
		// yields null, and the first getter call below throws NullPointerException.
		entity=(CompanyBasicEntity)getIntent().getSerializableExtra("user");
		// Two leading spaces separate each value from its label. A null getter result is
		// concatenated as the text "  null".
		company_name.setText("  "+entity.getCompany_name());
		provice.setText("  "+entity.getProvice());
		hangye.setText("  "+entity.getHangye());
		create_date.setText("  "+entity.getCreate_date());
		regist_price.setText("  "+entity.getRegist_price());
		real_price.setText("  "+entity.getReal_price());
		regist_num.setText("  "+entity.getRegist_num());
		new GlideLoader().displayImage(this, entity.getLience_image(), lience_image);
		company_type.setText("  "+entity.getCompany_type());
		scope.setText(entity.getScope());
		intro.setText(entity.getIntro());
		tax_type.setText("  "+entity.getTax_type());
		// Only the exact string "1" shows 是 (yes), and "0" or any other value shows 否 (no). A null
		// value throws because equals is called on it.
		if(entity.getFor_invoice().equals("1")){
			for_invoice.setText("  是");
		}else{
			for_invoice.setText("  否");

		}

		if(entity.getBank_num().equals("1")){
			bank_num.setText("  是");
		}else{
			bank_num.setText("  否");

		}

		invoice_type.setText("  "+entity.getInvoice_type());
		// Appends the unit 份, so an invoice_num of "5" shows as "  5份".
		invoice_num.setText("  "+entity.getInvoice_num()+"份");
		legalperson.setText("  "+entity.getLegalperson());
	}
	
	@Override
	protected void initListener() {
		
		img_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});


		lience_image.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Inflated without a parent because the dialog supplies its own container through
				// setView.
				View imgEntryView = LayoutInflater.from(MerchantsBasicActivity.this).inflate(R.layout.dialog_photo_entry, null);
				final AlertDialog dialog = new AlertDialog.Builder(MerchantsBasicActivity.this).create();
				ImageView img1 = (ImageView)imgEntryView.findViewById(R.id.large_image);
				// The dialog reloads the image from the entity's URL and shows the placeholder
				// while it loads.
				XDGlide.load(MerchantsBasicActivity.this,entity.getLience_image()).placeholder(R.mipmap.imageselector_photo).into(img1);
				dialog.setView(imgEntryView); // 自定义dialog
				dialog.show();
				// 点击布局文件（也可以理解为点击大图）后关闭dialog，这里的dialog不需要按钮
				imgEntryView.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						dialog.cancel();
					}
				});
			}
		});
	}

}
