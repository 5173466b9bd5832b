/*
 * Response listing bank cards, each with a bank name, account, type and id, all as strings.
 */
package com.cn.teltenor.heyushi.easycard.bean.wallet;

import java.util.List;

/**
 * 我的银行卡列表
 */
public class MyBankListBean {


    public int code;
    public String msg;
    public List<Data> data;
    public class Data{
        //银行名称
        public String bank_name;
        //银行账号
        public String bank_account;
        //银行类型
        public String bank_type;
        //银行ID
        public String bank_id;

    }
}
