/*
 * Serializable record for one staff member: id, nickname, phone, avatar, and an online flag stored
 * as a string.
 */
package com.cn.teltenor.heyushi.easycard.bean.serivcebean;

import java.io.Serializable;

public class Staffes  implements Serializable {
    public String user_id;//	员工ID
    public String nickname; //员工昵称
    public String phone; //员工电话
    public String avatar;  //员工头像
    public String isOnlion; //是否在线0:不在线1:在线
}
