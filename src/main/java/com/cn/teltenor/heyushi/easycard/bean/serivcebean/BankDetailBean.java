package com.cn.teltenor.heyushi.easycard.bean.serivcebean;

public class BankDetailBean {

    /**
     * code : 1
     * msg : success
     * data : {"bank_id":"string","bank_name":"string","bank_account":"string","bank_account_last":"string","branch":"string","bank_type":"string","username":"string"}
     */

    public int code;
    public String msg;
    public BankDetail data;

    /**
     * All seven fields are text, matching the sample above.
     */
    public class BankDetail {
        /**
         * bank_id : string
         * bank_name : string
         * bank_account : string
         * bank_account_last : string
         * branch : string
         * bank_type : string
         * username : string
         */

        public String bank_id;
        public String bank_name;
        public String bank_account;
        /**
         * bank_account_last arrives as its own field next to bank_account; both are strings.
         */
        public String bank_account_last;
        public String branch;
        public String bank_type;
        public String username;
    }
}
