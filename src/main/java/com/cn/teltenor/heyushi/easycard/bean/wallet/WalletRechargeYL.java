/*
 * Recharge response whose pay object lists merchant, order, date, time, amount, commodity,
 * signature, URL, version, risk and remote address fields, all as strings.
 */
package com.cn.teltenor.heyushi.easycard.bean.wallet;

/**
 * 个人充值银联
 */
public class WalletRechargeYL {
    public String code;
    public String msg;
    public WalletRecharge_Data data;
    public class WalletRecharge_Data{
        public String  pay_type;//1到2的拼接
        public Pay pay;
    }
    /**
     * Field names start with capitals, so any code that maps keys to fields by name must use these
     * exact spellings.
     */
    public class Pay{
        public String BusiType;
        public String MerId;
        public String MerOrderNo;
        public String TranDate;
        public String TranTime;
        public String OrderAmt;
        public String CommodityMsg;
        public String Signature;
        public String MerBgUrl;
        public String Version;
        public String RiskData;
        public String RemoteAddr;
    }


}
