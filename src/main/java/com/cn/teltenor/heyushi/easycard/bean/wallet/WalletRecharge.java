/*
 * Recharge response whose pay field is a single string, and whose code is a String rather than an
 * int.
 */
package com.cn.teltenor.heyushi.easycard.bean.wallet;

/**
 * 个人充值
 */
public class WalletRecharge {
    public String code;
    public String msg;
    public WalletRecharge_Data data;
    public class WalletRecharge_Data{
        public String  pay_type;//1到2的拼接
        public String pay;
    }


}
