/*
 * Starts app screens through Intents, and several of them first check a login flag that Tools
 * reads and converts from the "is_login" key. When that flag is false, most gated methods send the
 * user to LoginActivity with a toast, while the wallet method only shows a toast. Extras travel
 * either as a Bundle of strings or as single extras. Most launches add FLAG_ACTIVITY_NEW_TASK so
 * they can be started from a non-Activity Context.
 */
package com.cn.teltenor.heyushi.easycard.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cn.teltenor.heyushi.easycard.ui.detail.QICCActivity;
import com.cn.teltenor.heyushi.easycard.ui.login.LoginActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.MyWalletActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.chat.ui.RecyclerViewChatActivity;

import java.io.Serializable;
import java.util.Map;

public class SkipActivityUtils {

    public static void skipActivityIsLogin(Context con, Class nameClass) {
        // Only a true result opens nameClass; otherwise LoginActivity opens instead and nameClass
        // is never started.
        boolean isLogin = Tools.getStringFormatBoolean(Tools.getYiZhengParam(con,"is_login"));
        if (isLogin) {
            Intent intent = new Intent(con, nameClass);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            con.startActivity(intent);
        }else {
            Intent intent = new Intent(con, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            UIHelper.showToast(con,"请先登录!");
            con.startActivity(intent);
        }
    }

    /**
     * Redirects to LoginActivity with the same toast the gated methods show, without reading the
     * login flag.
     */
    public static void skipActivityLogin(Context con) {
            Intent intent = new Intent(con, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            UIHelper.showToast(con,"请先登录!");
            con.startActivity(intent);
    }
    public static void skipActivity(Context con, Class nameClass) {
        Intent intent = new Intent(con, nameClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        con.startActivity(intent);
    }
    /**
     * 跳转到QICCActivity并传递id和registId
     */
    public static void skipActivityQiCCActivity(Context con,String id,String registId) {
            // Passes id and registId as string extras under exactly those keys, which QICCActivity
            // has to read back by the same names; no launch flags are set here.
            Intent intent = new Intent(con, QICCActivity.class);
            Bundle bundle =new Bundle();
            bundle.putString("id",id);
            bundle.putString("registId",registId);
            intent.putExtras(bundle);
            con.startActivity(intent);
    }
    /**
     * 根据登录状态及聊天类型跳转到聊天页面
     */
     public static void skipActivityRecyclerViewChatActivity(Context con,String toid,String toname,String SingleOrGroup,String state_order,String is_third_party) {
             // A logged-in user always gets the extras toUserid, toalias and SingleOrGroup; the
             // state_order extra is derived below from the chat type rather than copied from the
             // argument.
             boolean isLogin = Tools.getStringFormatBoolean(Tools.getYiZhengParam(con,"is_login"));
             if (isLogin) {
                 Intent intent = new Intent(con, RecyclerViewChatActivity.class);
                 Bundle bundle = new Bundle();
                 bundle.putString("toUserid",toid);
                 bundle.putString("toalias",toname);
                 bundle.putString("SingleOrGroup",SingleOrGroup);//是单聊还是群聊
                 // SingleOrGroup must be non-null because equals is called on it. Any value other
                 // than "Single" is treated as a group chat: is_third_party "1" gives state_order
                 // "0", while any other value or null gives "1", and is_third_party is copied as
                 // it is. A single chat gets state_order "0" and no is_third_party extra.
                 if (!SingleOrGroup.equals("Single")){//不等于单聊 是群聊
                     if (is_third_party!=null){
                         if (is_third_party.equals("1")){
                             bundle.putString("is_third_party",is_third_party);
                             bundle.putString("state_order","0");
                         }else {
                             bundle.putString("is_third_party",is_third_party);
                             bundle.putString("state_order","1");
                         }
                     }else {
                         bundle.putString("is_third_party",is_third_party);//为 null
                         bundle.putString("state_order","1");
                     }
                 }else {
                     bundle.putString("state_order","0");
                 }

                 intent.putExtras(bundle);
                 con.startActivity(intent);
             }else{
                     Intent intent = new Intent(con, LoginActivity.class);
                     intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                     UIHelper.showToast(con,"请先登录!");
                     con.startActivity(intent);
                 }

    }

    /**
     * 页面跳转我的钱包
     */
    public static void skipActivityMyWalletActivity(Context con,String wallet_num) {
            // Unlike the other gated methods, a logged-out user only gets a toast and stays on the
            // current screen.
            boolean isLogin = Tools.getStringFormatBoolean(Tools.getYiZhengParam(con,"is_login"));
            if (isLogin) {
                Intent intent = new Intent(con, MyWalletActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("wallet_num",wallet_num);
                intent.putExtras(bundle);
                con.startActivity(intent);
            }else {
                UIHelper.showToast(con,"请先登录");
            }
    }



    /**将Map集合作为Serializable传递给下一个Activity*/
    public static void skipActivityMap(Context con,Class nameClass,Map<String,Object> myMap) {
            // The whole map goes under the key "message" as one Serializable extra, so the cast
            // throws ClassCastException if the Map implementation is not Serializable, and the
            // receiver reads it back with getSerializableExtra.
            Intent intent = new Intent(con, nameClass);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            intent.putExtra("message",  (Serializable) myMap);
            con.startActivity(intent);
    }
    /**传值之后进行判断是否登录*/
    public static void skipActivityIsLoginData(Context con, Class nameClass, String type, String data, int code ) {
        // type and data are added as string extras only on the logged-in path; the login redirect
        // carries neither.
        boolean isLogin = Tools.getStringFormatBoolean(Tools.getYiZhengParam(con,"is_login"));
        if (isLogin) {//登录状态
            Intent intent = new Intent(con, nameClass);
            intent.putExtra("type", type);
            intent.putExtra("data", data);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            con.startActivity(intent);
        }else {
            Intent intent = new Intent(con, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            UIHelper.showToast(con,"请先登录!");
            con.startActivity(intent);
        }
    }

}
