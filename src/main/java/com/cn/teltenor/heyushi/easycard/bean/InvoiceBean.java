/*
 * Holds invoice details as public String fields, covering bank, contact, order and user
 * identifiers, and can be written with Java serialization.
 */
package com.cn.teltenor.heyushi.easycard.bean;

import java.io.Serializable;

/**
 * 发票
 */
public class InvoiceBean implements Serializable {
	
		public String  bankAccount;
		public String  phone;
		public String  address;
		public String  head;
		public String  type;
		public String  id;
		public String  registration;
		public String  registrationCall;
		public String  bankNumber;
		public String number;
		public String location;
		public String content_type;
		public String is_third_party;
		public String order_id;
		public String e_mail;

	    public String user_id;

	    public String name;

}
