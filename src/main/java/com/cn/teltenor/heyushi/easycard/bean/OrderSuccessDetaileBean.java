/*
 * Maps the response for an order's stored review: code, message and one Data record of scores,
 * text and images.
 */
package com.cn.teltenor.heyushi.easycard.bean;

public class OrderSuccessDetaileBean {


    /**
     * code : 100
     * data : {"id":"8","order_id":"19071018145701779","merchant_id":"156","user_id":"24","score_1":"1","score_2":"2","score_3":"3","score_4":"4","score_level":"1","comment_content":"文件内容","comment_images":["url1","url2"],"add_time":"1562743007","is_del":"1"}
     * msg : 获取成功
     */

    public int code;
    public Data data;
    public String msg;


    public class Data {
        /**
         * id : 8
         * order_id : 19071018145701779
         * merchant_id : 156
         * user_id : 24
         * score_1 : 1
         * score_2 : 2
         * score_3 : 3
         * score_4 : 4
         * score_level : 1
         * comment_content : 文件内容
         * comment_images : ["url1","url2"]
         * add_time : 1562743007
         * is_del : 1
         */

        public String id;
        public String order_id;
        public String merchant_id;
        public String user_id;
        /**
         * Four scores and the level arrive as strings such as 1 to 4, so convert them before
         * averaging.
         */
        public String score_1;
        public String score_2;
        public String score_3;
        public String score_4;
        public String score_level;
        public String comment_content;
        /**
         * add_time is epoch seconds as text, like 1562743007, not a formatted date.
         */
        public String add_time;
        public String is_del;
        /**
         * The only array field, so check for null and length before indexing.
         */
        public String[] comment_images;


    }
}
