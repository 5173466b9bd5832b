/*
 * Recharge response whose pay object carries app id, partner id, prepay id, nonce, timestamp and
 * signature, all as strings.
 */
package com.cn.teltenor.heyushi.easycard.bean.wallet;

/**
 * 个人充值微信
 */
public class WalletRechargeWx {
    public String  code;
    public String msg;
    public WalletRecharge_Data data;
    public class WalletRecharge_Data{
        public String  pay_type;//1到2的拼接
        public Pay pay;
    }
    /**
     * A non-static inner class, so creating one needs an enclosing WalletRechargeWx instance.
     */
    public class Pay{
        public String appid;
        public String partnerid;
        public String prepayid;
        public String noncestr;
        public String timestamp;
        public String sign;
    }


}
