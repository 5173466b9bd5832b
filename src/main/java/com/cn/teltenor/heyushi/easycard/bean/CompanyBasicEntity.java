/*
 * Stores a company's basic registration, capital and invoicing details as seventeen private String
 * fields reached through getters and setters. The only constructor takes all seventeen values at
 * once, so there is no empty constructor and every instance is built with every field supplied,
 * though any argument may be null. It implements Serializable, so an instance can go through Java
 * serialization, and since every field is a String this needs no extra work.
 */
package com.cn.teltenor.heyushi.easycard.bean;

import java.io.Serializable;

/**
 * 公司基本信息
 */
public class CompanyBasicEntity implements Serializable {
	/**
	 * 公司名
	 */
	private String company_name;
	/**
	 * 省市区
	 */
	private String provice;
	/**
	 * 所处行业
	 */
	private String hangye;
	/**
	 * 成立日期
	 */
	private String create_date;
	/**
	 * 公司注册资金
	 */
	private String regist_price;
	/**
	 * 实收资本
	 */
	private String real_price;
	/**
	 * 注册号
	 */
	private String regist_num;
	/**
	 * 营业执照
	 */
	private String lience_image;
	/**
	 * 公司类型
	 */
	private String company_type;
	/**
	 * 经营范围
	 */
	private String scope;
	/**
	 * 公司简介
	 */
	private String intro;
	/**
	 * 开票账号
	 */
	private String tax_type;

	/**
	 * 发票用途
	 */
	private String for_invoice;

	/**
	 * 开户许可证
	 */
	private String bank_num;

	/**
	 * 发票种类
	 */
	private String invoice_type;

	/**
	 * 发票纳税人编号
	 */
	private String invoice_num;

	/**
	 * 法定代表人
	 */
	private String legalperson;



	/**
	 * Accessors store and return values unchanged, with no trimming, validation or defaulting, so
	 * null or empty strings pass straight through.
	 */
	public String getCompany_name() {
		return company_name;
	}

	public void setCompany_name(String company_name) {
		this.company_name = company_name;
	}

	public String getProvice() {
		return provice;
	}

	public void setProvice(String provice) {
		this.provice = provice;
	}

	public String getHangye() {
		return hangye;
	}

	public void setHangye(String hangye) {
		this.hangye = hangye;
	}

	/**
	 * The date stays a raw String; nothing here parses or checks its format.
	 */
	public String getCreate_date() {
		return create_date;
	}

	public void setCreate_date(String create_date) {
		this.create_date = create_date;
	}

	/**
	 * Capital amounts are kept as text, so callers must parse them before doing arithmetic.
	 */
	public String getRegist_price() {
		return regist_price;
	}

	public void setRegist_price(String regist_price) {
		this.regist_price = regist_price;
	}

	public String getReal_price() {
		return real_price;
	}

	public void setReal_price(String real_price) {
		this.real_price = real_price;
	}

	public String getRegist_num() {
		return regist_num;
	}

	public void setRegist_num(String regist_num) {
		this.regist_num = regist_num;
	}

	public String getLience_image() {
		return lience_image;
	}

	public void setLience_image(String lience_image) {
		this.lience_image = lience_image;
	}

	public String getCompany_type() {
		return company_type;
	}

	public void setCompany_type(String company_type) {
		this.company_type = company_type;
	}

	public String getScope() {
		return scope;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	/**
	 * Invoice-related values come as a group here: for_invoice, invoice_type and invoice_num, with
	 * the tax_type and bank_num accessors further down.
	 */
	public String getFor_invoice() {
		return for_invoice;
	}

	public void setFor_invoice(String for_invoice) {
		this.for_invoice = for_invoice;
	}

	public String getInvoice_type() {
		return invoice_type;
	}

	public void setInvoice_type(String invoice_type) {
		this.invoice_type = invoice_type;
	}

	public String getInvoice_num() {
		return invoice_num;
	}

	public void setInvoice_num(String invoice_num) {
		this.invoice_num = invoice_num;
	}

	public String getLegalperson() {
		return legalperson;
	}

	public void setLegalperson(String legalperson) {
		this.legalperson = legalperson;
	}

	/**
	 * Accessor order differs from field order, which has no effect on behaviour.
	 */
	public String getTax_type() {
		return tax_type;
	}

	public void setTax_type(String tax_type) {
		this.tax_type = tax_type;
	}

	public String getBank_num() {
		return bank_num;
	}

	public void setBank_num(String bank_num) {
		this.bank_num = bank_num;
	}

	/**
	 * Parameters follow the field declaration order exactly; because all seventeen are String,
	 * swapping two arguments still compiles and silently stores values in the wrong fields, so
	 * match positions carefully, for example the eleventh argument is intro and the twelfth is
	 * tax_type.
	 */
	public CompanyBasicEntity(String company_name, String provice, String hangye, String create_date, String regist_price, String real_price, String regist_num, String lience_image, String company_type, String scope, String intro, String tax_type, String for_invoice, String bank_num, String invoice_type, String invoice_num, String legalperson) {
		this.company_name = company_name;
		this.provice = provice;
		this.hangye = hangye;
		this.create_date = create_date;
		this.regist_price = regist_price;
		this.real_price = real_price;
		this.regist_num = regist_num;
		this.lience_image = lience_image;
		this.company_type = company_type;
		this.scope = scope;
		this.intro = intro;
		this.tax_type = tax_type;
		this.for_invoice = for_invoice;
		this.bank_num = bank_num;
		this.invoice_type = invoice_type;
		this.invoice_num = invoice_num;
		this.legalperson = legalperson;
	}
}
