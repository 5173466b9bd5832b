package com.cn.teltenor.heyushi.easycard.bean;

public class SuggesttionEntity {

    /**
     * key : string
     * city : string
     * address : string
     * uid : string
     * tag : string
     * district : string
     * pt : {"longitudeE6":"string","latitude":"string","latitudeE6":"string","longitude":"string"}
     */

    public String key;
    public String city;
    public String address;
    public String uid;
    public String tag;
    public String district;
    /**
     * pt holds the coordinates, all as text; parse them before use.
     */
    public PT pt;

    /**
     * Latitude and longitude each come in two forms, plain and E6, and all four are strings.
     */
    public class PT {
        /**
         * longitudeE6 : string
         * latitude : string
         * latitudeE6 : string
         * longitude : string
         */

        public String longitudeE6;
        public String latitude;
        public String latitudeE6;
        public String longitude;
    }
}
