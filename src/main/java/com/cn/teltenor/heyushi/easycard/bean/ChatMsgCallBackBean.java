package com.cn.teltenor.heyushi.easycard.bean;

    /**
     * 离线消息产品咨询的模型
     */
    public class ChatMsgCallBackBean {


        /**
         *       "type": 7,
         *         "mode": "single",
         *
         *         "room_id": "874",
         *
         *         "access_id": "yiqi",
         *         "ext_data": {
         *         "server_id": "1788",
         *         "tindex": "1376"
         *          },
         */

        public String Msg;


    }
