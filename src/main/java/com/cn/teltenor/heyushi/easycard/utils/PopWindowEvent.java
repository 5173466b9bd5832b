/*
 * Opens the app's pop-ups and dialogs and routes each user choice back to the caller. One method
 * inflates a drop-down menu whose two rows start other screens. Most others create a dialog
 * fragment, show it through the activity's fragment manager under one shared tag, then register an
 * INetCallBack with the data the dialog needs. Each registered callback forwards the dialog's
 * success, and in some methods its failure, to the caller's own callback, sometimes passing an
 * empty string instead of the dialog's value. The two share methods turn the choice the dialog
 * reports into a call to ShareUtils, and the date picker writes the chosen date into a TextView.
 */
package com.cn.teltenor.heyushi.easycard.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.bean.FragmentListEntity;
import com.cn.teltenor.heyushi.easycard.bean.SerivceProductDetailBean;
import com.cn.teltenor.heyushi.easycard.bean.ServiceProductBean;
import com.cn.teltenor.heyushi.easycard.bean.ShareBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.AgmentDataDetailBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.Staffes;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.TypeListBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.ui.main.MainActivity;
import com.cn.teltenor.heyushi.easycard.ui.other.ComplaintProposalActivity;
import com.cn.teltenor.heyushi.easycard.view.CustomPopWindow;
import com.cn.teltenor.heyushi.easycard.view.SendMsgDialogFragment;
import com.cn.teltenor.heyushi.easycard.view.SendMsgTxDialogFragment;
import com.cn.teltenor.heyushi.easycard.view.SendMsgYuETxDialogFragment;
import com.cn.teltenor.heyushi.easycard.view.ShareDialogFragment;
import com.cn.teltenor.heyushi.easycard.view.ShowAddKFDialogFragment;
import com.cn.teltenor.heyushi.easycard.view.ShowAgentListDialogFragment;
import com.cn.teltenor.heyushi.easycard.view.ShowAreaListDialogFragment;
import com.cn.teltenor.heyushi.easycard.view.ShowBZJNotesDialogFragment;
import com.cn.teltenor.heyushi.easycard.view.ShowBeiZhuDialogFragment;
import com.cn.teltenor.heyushi.easycard.view.ShowBillNotesDialogFragment;
import com.cn.teltenor.heyushi.easycard.view.ShowChatListFragment;
import com.cn.teltenor.heyushi.easycard.view.ShowChatListFragment1;
import com.cn.teltenor.heyushi.easycard.view.ShowChatListFragmentService;
import com.cn.teltenor.heyushi.easycard.view.ShowDilogDoubleListFragment;
import com.cn.teltenor.heyushi.easycard.view.ShowDilogListFragment;
import com.cn.teltenor.heyushi.easycard.view.ShowDilogListStandsButtonFragment;
import com.cn.teltenor.heyushi.easycard.view.ShowDilogListStandsFragment;
import com.cn.teltenor.heyushi.easycard.view.ShowDilogPayListFragment;
import com.cn.teltenor.heyushi.easycard.view.ShowGFDialogFragment;
import com.cn.teltenor.heyushi.easycard.view.ShowLoginSecrectDialogFragment;
import com.cn.teltenor.heyushi.easycard.view.ShowPromptDialogFragment;
import com.cn.teltenor.heyushi.easycard.view.ShowPromptDialogFragment1;
import com.cn.teltenor.heyushi.easycard.view.ShowPromptDialogFragment_Agree;
import com.cn.teltenor.heyushi.easycard.view.ShowSingledetailDialogFragment;
import com.cn.teltenor.heyushi.easycard.view.ShowSystemMsgialogFragment;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class PopWindowEvent {
    /**
     * Instance fields reassigned on every showPopBottom call, so they only ever point at the rows
     * of the most recently inflated menu; the static methods below never touch them.
     */
    LinearLayout msg,homepager;


    /**
     * Shows the menu as a drop-down under the anchor view; each row's click listener dismisses the
     * window before starting its screen, so the menu is not left open over the new screen.
     */
    public void showPopBottom(final Context context, View mButton1)
    {
        // The view is inflated without a parent because the popup window, not an existing layout,
        // hosts it; the row lookups below search this view rather than the activity.
        final View view=LayoutInflater.from(context).inflate(R.layout.pop_layoutmore,null);

        //在创建的时候切记赋值给变量popWindow,这个对象是弹出Popupwindow的标志.
        final CustomPopWindow popWindow=new CustomPopWindow.PopupWindowBuilder(context).setView(view)
                .setFocusable(true)
                .setOutsideTouchable(true)//externally touchable.
                .create();
        // A zero x and y offset places the menu flush against the anchor's bottom-left corner.
        popWindow.showAsDropDown(mButton1, 0, 0);
        //xoff, yoff basing on the position of the chosen anchor view.

        msg = (LinearLayout) view.findViewById(R.id.msginformation);
        // Both rows must exist in the inflated layout, otherwise setOnClickListener below throws a
        // NullPointerException.
        homepager=(LinearLayout) view.findViewById(R.id.skipshouye);
        // The popWindow reference is final so both anonymous listeners can capture it and dismiss
        // the same window instance they belong to.
        msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dissmiss();
                Intent intent2 = new Intent(context, ComplaintProposalActivity.class);
                Bundle bundle2 = new Bundle();
                // The target screen reads its mode from the "id" extra; this row always sends the
                // string "5", not an int, so the receiver must read it with getString.
                bundle2.putString("id", "5");
                intent2.putExtras(bundle2);
                context.startActivity(intent2);

            }
        });
        homepager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This row also dismisses the popup before starting MainActivity.
                popWindow.dissmiss();
                // SkipActivityUtils does the start itself; this row passes no extras, unlike the
                // other row.
                SkipActivityUtils.skipActivity(context, MainActivity.class);
            }
        });
    }

    /**
     * Opens the share-target dialog for a link. When the dialog reports a choice, the key it
     * passes selects the platform, and the bean's url, title, name and logo become the shared web
     * page, with the app icon as fallback image.
     */
    public void ShareDialogFragment(final Activity context, final ShareBean bean){
        ShareDialogFragment dialog = new ShareDialogFragment();
        // Every fragment dialog in this class is shown under the same "donateSuccessDialog" tag,
        // so a lookup by tag finds only whichever one was added last.
        dialog.show(context.getFragmentManager(), "donateSuccessDialog");
        // The callback is registered right after show; show only commits a fragment transaction,
        // so registration runs on the main thread before that transaction is executed. The bean is
        // also handed to the dialog itself.
        dialog.setOnLoginInforCompleted(new INetCallBack() {
            @Override
            public void success(Object s) {

                // The dialog's result is matched as a string. A null result would throw here, and
                // any key other than the four below falls through and shares nothing.
                switch (s.toString()){
                    // Each case differs only in the SHARE_MEDIA target: "qq" goes to QQ, "weixin"
                    // to WEIXIN, "sina" to SINA and "pyq" to WEIXIN_CIRCLE.
                    case "qq":


                        ShareUtils.shareWeb(context, bean.url, bean.title, bean.name, bean.logo, R.mipmap.logo_lan, SHARE_MEDIA
                                .QQ);
                        break;
                    case "weixin":


                       ShareUtils.shareWeb(context, bean.url, bean.title, bean.name, bean.logo, R.mipmap.logo_lan, SHARE_MEDIA
                                .WEIXIN);
                        break;
                    case "sina":


                        ShareUtils.shareWeb(context, bean.url, bean.title, bean.name, bean.logo, R.mipmap.logo_lan, SHARE_MEDIA
                                .SINA);
                        break;
                    case "pyq":


                        ShareUtils.shareWeb(context, bean.url, bean.title, bean.name, bean.logo, R.mipmap.logo_lan, SHARE_MEDIA
                                .WEIXIN_CIRCLE);
                        break;

                }

            }

            // Failure and completion reported by the share dialog are ignored; no caller callback
            // exists here to notify.
            @Override
            public void fail(Object s) {

            }

            @Override
            public void complete(Object s) {

            }
        }, bean);
    }

    /**
     * Same share dialog as above, but shares the given bitmap as an image with fixed title and
     * description text and an empty third string; the dialog receives null instead of a bean.
     */
    public void ShareDialogFragment1(final Activity context, final Bitmap bitmap){
        ShareDialogFragment dialog = new ShareDialogFragment();
        dialog.show(context.getFragmentManager(), "donateSuccessDialog");
        dialog.setOnLoginInforCompleted(new INetCallBack() {
            @Override
            public void success(Object s) {

                // Same four keys as the link share; an unrecognised key shares nothing.
                switch (s.toString()){
                    case "qq":


                        ShareUtils.sharePic(context,  bitmap, "易证分享app","好友向你分享了一个二维码","",R.mipmap.logo_lan, SHARE_MEDIA
                                .QQ);
                        break;
                    case "weixin":


                        ShareUtils.sharePic(context,  bitmap, "易证分享app","好友向你分享了一个二维码","",R.mipmap.logo_lan, SHARE_MEDIA
                                .WEIXIN);
                        break;
                    case "sina":


                        ShareUtils.sharePic(context,  bitmap, "易证分享app","好友向你分享了一个二维码","",R.mipmap.logo_lan, SHARE_MEDIA
                                .SINA);
                        break;
                    case "pyq":


                        ShareUtils.sharePic(context,  bitmap, "易证分享app","好友向你分享了一个二维码","",R.mipmap.logo_lan, SHARE_MEDIA
                                .WEIXIN_CIRCLE);
                        break;

                }

            }

            @Override
            public void fail(Object s) {

            }

            @Override
            public void complete(Object s) {

            }
        }, null);
    }


    /**
     * Shows a list of staff entries with a title and passes whatever the dialog reports as success
     * straight to the caller, unchanged.
     */
    public void ShowChatListFragment(final Activity context, List<AgmentDataDetailBean.staffes> data_Agentstaffes,String title,final INetCallBack callBack){
        ShowChatListFragment dialog = new ShowChatListFragment();
        dialog.show(context.getFragmentManager(), "donateSuccessDialog");
        // The activity is passed along with the callback, the staff list and the title; this
        // dialog's failure and completion never reach the caller.
        dialog.setOnLoginInforCompleted(context
        , new INetCallBack() {
            @Override
            public void success(Object s) {
                // The caller's callBack must be non-null, or the dialog's success call throws here
                // rather than when this method runs.
                callBack.success(s);
            }

            @Override
            public void fail(Object s) {

            }

            @Override
            public void complete(Object s) {

            }
        }, data_Agentstaffes,title);
    }


    /**
     * Identical flow to ShowChatListFragment, but the list holds the staff type from the service
     * product detail bean and opens a different dialog class.
     */
    public void ShowChatListFragmentService(final Activity context, List<SerivceProductDetailBean.staffes> data_Agentstaffes,String title,final INetCallBack callBack){
        ShowChatListFragmentService dialog = new ShowChatListFragmentService();
        dialog.show(context.getFragmentManager(), "donateSuccessDialog");
        dialog.setOnLoginInforCompleted(context
                , new INetCallBack() {
                    @Override
                    public void success(Object s) {
                        callBack.success(s);
                    }

                    @Override
                    public void fail(Object s) {

                    }

                    @Override
                    public void complete(Object s) {

                    }
                }, data_Agentstaffes,title);
    }

    /**
     * Identical flow again, for the standalone Staffes type and its own dialog class.
     */
    public void ShowChatListFragment1(final Activity context, List<Staffes> data_Agentstaffes, String title, final INetCallBack callBack){
        ShowChatListFragment1 dialog = new ShowChatListFragment1();
        dialog.show(context.getFragmentManager(), "donateSuccessDialog");
        dialog.setOnLoginInforCompleted(context
                , new INetCallBack() {
                    @Override
                    public void success(Object s) {
                        callBack.success(s);
                    }

                    @Override
                    public void fail(Object s) {

                    }

                    @Override
                    public void complete(Object s) {

                    }
                }, data_Agentstaffes,title);
    }

    /**
     * Shows a prompt dialog with the given text and title; on success the caller receives an empty
     * string, not the dialog's value, so it can only learn that the prompt was confirmed.
     */
    public void ShowDeteleDialogFragment(final Activity context, String text, String title, final INetCallBack callBack){
        ShowPromptDialogFragment dialog = new ShowPromptDialogFragment();
        dialog.show(context.getFragmentManager(), "donateSuccessDialog");
        dialog.setOnLoginInforCompleted(new INetCallBack() {
            @Override
            public void success(Object s) {
                // The dialog's own value s is discarded; callers must not rely on the argument
                // they get.
                callBack.success("");
            }

            @Override
            public void fail(Object s) {

            }

            @Override
            public void complete(Object s) {

            }
        },text,title );
    }

    /**
     * Same as ShowDeteleDialogFragment but uses the second prompt dialog class; the caller still
     * gets only an empty string on success.
     */
    public void ShowDeteleDialogFragment1(final Activity context, String text, String title, final INetCallBack callBack){
        ShowPromptDialogFragment1 dialog = new ShowPromptDialogFragment1();
        dialog.show(context.getFragmentManager(), "donateSuccessDialog");
        dialog.setOnLoginInforCompleted(new INetCallBack() {
            @Override
            public void success(Object s) {
                callBack.success("");
            }

            @Override
            public void fail(Object s) {

            }

            @Override
            public void complete(Object s) {

            }
        },text,title );
    }


    /**
     * Same prompt dialog class and flow as ShowDeteleDialogFragment; only the text and title
     * passed by the caller differ.
     */
    public void ShowRZDialogFragment(final Activity context, String text, String title, final INetCallBack callBack){
        ShowPromptDialogFragment dialog = new ShowPromptDialogFragment();
        dialog.show(context.getFragmentManager(), "donateSuccessDialog");
        dialog.setOnLoginInforCompleted(new INetCallBack() {
            @Override
            public void success(Object s) {
                callBack.success("");
            }

            @Override
            public void fail(Object s) {

            }

            @Override
            public void complete(Object s) {

            }
        },text,title );
    }

    /**
     * Again the shared prompt dialog: text and title in, empty string out on success, failure
     * ignored.
     */
    public void ShowSHENSUFragment(final Activity context, String text, String title, final INetCallBack callBack){
        ShowPromptDialogFragment dialog = new ShowPromptDialogFragment();
        dialog.show(context.getFragmentManager(), "donateSuccessDialog");
        dialog.setOnLoginInforCompleted(new INetCallBack() {
            @Override
            public void success(Object s) {
                callBack.success("");
            }

            @Override
            public void fail(Object s) {

            }

            @Override
            public void complete(Object s) {

            }
        },text,title );
    }





    /**
     * Opens a message-entry dialog that takes no input data; the dialog's success value is
     * forwarded to the caller unchanged, so the caller receives whatever the dialog produces.
     */
    public void SendMsgDialogFragment(final Activity context,  final INetCallBack callBack){
        SendMsgDialogFragment dialog = new SendMsgDialogFragment();
        dialog.show(context.getFragmentManager(), "donateSuccessDialog");
        dialog.setOnLoginInforCompleted(new INetCallBack() {
            @Override
            public void success(Object s) {
                callBack.success(s);
            }

            @Override
            public void fail(Object s) {

            }

            @Override
            public void complete(Object s) {

            }
        });
    }

    /**
     * Same forwarding pattern as SendMsgDialogFragment with a different dialog class; failure and
     * completion are dropped.
     */
    public void SendMsgTxDialogFragment(final Activity context, final INetCallBack callBack){
        SendMsgTxDialogFragment dialog = new SendMsgTxDialogFragment();
        dialog.show(context.getFragmentManager(), "donateSuccessDialog");
        dialog.setOnLoginInforCompleted(new INetCallBack() {
            @Override
            public void success(Object s) {
                callBack.success(s);
            }

            @Override
            public void fail(Object s) {

            }

            @Override
            public void complete(Object s) {

            }
        });
    }

    /**
     * Shows a detail dialog with an empty text and a fixed title. Unlike most wrappers, it
     * forwards failure as well as success.
     */
    public void SingleNeedOrCompanyDialogFragment(final Activity context, final INetCallBack callBack){
        ShowSingledetailDialogFragment dialog = new ShowSingledetailDialogFragment();
        dialog.show(context.getFragmentManager(), "donateSuccessDialog");
        dialog.setOnLoginInforCompleted(new INetCallBack() {
            @Override
            public void success(Object s) {
                // Success reaches the caller as an empty string; the dialog's value is not passed
                // on.
                callBack.success("");
            }

            @Override
            public void fail(Object s) {
                // Failure forwards the dialog's own value, so the caller can tell the two outcomes
                // apart and also read the failure payload.
                callBack.fail(s);
            }

            @Override
            public void complete(Object s) {

            }
        },"","提示信息" );
    }


    /**
     * Same forwarding pattern as the other message dialogs, using its own dialog class; only
     * success reaches the caller.
     */
    public void SendMsgYuEDialogFragment(final Activity context,  final INetCallBack callBack){
        SendMsgYuETxDialogFragment dialog = new SendMsgYuETxDialogFragment();
        dialog.show(context.getFragmentManager(), "donateSuccessDialog");
        dialog.setOnLoginInforCompleted(new INetCallBack() {
            @Override
            public void success(Object s) {
                callBack.success(s);
            }

            @Override
            public void fail(Object s) {

            }

            @Override
            public void complete(Object s) {

            }
        });
    }



    /**
     * Agree-or-decline prompt: both outcomes are forwarded, each as an empty string, so the caller
     * tells them apart only by which method is called.
     */
    public void ShowIsAgreeDialogFragment(final Activity context, String text, String title, final INetCallBack callBack){
        ShowPromptDialogFragment_Agree dialog = new ShowPromptDialogFragment_Agree();
        dialog.show(context.getFragmentManager(), "donateSuccessDialog");
        dialog.setOnLoginInforCompleted(new INetCallBack() {
            @Override
            public void success(Object s) {
                // The dialog's value is replaced with an empty string.
                callBack.success("");
            }

            @Override
            public void fail(Object s) {
                // Failure is also reduced to an empty string, so no detail from the dialog reaches
                // the caller.
                callBack.fail("");
            }

            @Override
            public void complete(Object s) {

            }
        },text,title );
    }


    /**
     * Shows an area picker built from the province array and the two maps that the dialog looks up
     * city and district arrays from; the dialog's success value is forwarded unchanged.
     */
    public void ShowAreaListDialog(final Activity context, String mProvinceDatas[], Map<String, String[]> mCitisDatasMap,Map<String, String[]> mDistrictDatasMap,final INetCallBack callBack){

        ShowAreaListDialogFragment dialog = new ShowAreaListDialogFragment();
        dialog.show(context.getFragmentManager(), "donateSuccessDialog");

        // The three data sets and the activity are passed after the callback; this dialog's
        // argument order differs from the list dialogs below.
        dialog.setOnLoginInforCompleted(  new INetCallBack() {
            @Override
            public void success(Object s) {
                callBack.success(s);
            }

            @Override
            public void fail(Object s) {

            }

            @Override
            public void complete(Object s) {

            }
        }, mProvinceDatas, mCitisDatasMap, mDistrictDatasMap,context);






    }

    /**
     * Shows the product list dialog through an explicit fragment transaction and forwards the
     * selection the dialog reports as success.
     */
    public void ShowAgentDilogList(final Activity context, List<ServiceProductBean.Product> AgentCompanyProduct,final INetCallBack callBack){

        ShowAgentListDialogFragment dialog = new ShowAgentListDialogFragment();
        // setCancelable(true) lets back presses and outside taps close the dialog; in that case no
        // callback is made from this code.
        dialog.setCancelable(true);

        FragmentTransaction ft = context.getFragmentManager().beginTransaction();
        // Passing the transaction lets show add the fragment and commit it in one step, the same
        // effect as passing the fragment manager.
        dialog.show(ft, "donateSuccessDialog");
        dialog.setOnLoginInforCompleted(  new INetCallBack() {
            @Override
            public void success(Object s) {
                callBack.success(s);
            }

            @Override
            public void fail(Object s) {
            }

            @Override
            public void complete(Object s) {
            }
        }, context, AgentCompanyProduct);






    }

    /** 开票说明对话框
     * @param context
     */
    public static void showDateBillNotesDialog(final Activity context,final INetCallBack callBack) {

        // Static, like the methods after it, so it can be called without a PopWindowEvent
        // instance; only the activity is passed to the dialog, which has no other input.
        ShowBillNotesDialogFragment mdialog=new ShowBillNotesDialogFragment();
        mdialog.setCancelable(true);
        FragmentTransaction ft=context.getFragmentManager().beginTransaction();
        mdialog.show(ft, "donateSuccessDialog");
        mdialog.setOnLoginInforCompleted(  new INetCallBack() {
            @Override
            public void success(Object s) {
                    // Any value the dialog passes is replaced by an empty string, and failure and
                    // completion are dropped.
                    callBack.success("");
            }

            @Override
            public void fail(Object s) {
            }

            @Override
            public void complete(Object s) {
            }
        },context);

    }


    /**
     * Shows the privacy-style dialog and forwards both outcomes as empty strings, so the caller
     * only learns which button path was taken.
     */
    public static void login_secrect(   final Activity context,final INetCallBack callBack) {

        ShowLoginSecrectDialogFragment mdialog=new ShowLoginSecrectDialogFragment();
        mdialog.setCancelable(true);
        FragmentTransaction ft=context.getFragmentManager().beginTransaction();
        mdialog.show(ft, "donateSuccessDialog");
        mdialog.setOnLoginInforCompleted(  new INetCallBack() {
            @Override
            public void success(Object s) {
                // Success and the failure below both send "", so the caller must branch on which
                // method is called, not on its argument.
                callBack.success("");
            }

            @Override
            public void fail(Object s) {
                // Unlike the notes dialogs, failure is forwarded here too.
                callBack.fail("");
            }

            @Override
            public void complete(Object s) {
            }
        },context);

    }

    /**
     * Same pattern as the notes dialogs: only success is forwarded, and always as an empty string.
     */
    public static void showGFDialog(final Activity context, final INetCallBack callBack) {

        ShowGFDialogFragment mdialog=new ShowGFDialogFragment();
        mdialog.setCancelable(true);
        FragmentTransaction ft=context.getFragmentManager().beginTransaction();
        mdialog.show(ft, "donateSuccessDialog");
        mdialog.setOnLoginInforCompleted(  new INetCallBack() {
            @Override
            public void success(Object s) {
                callBack.success("");
            }

            @Override
            public void fail(Object s) {
            }

            @Override
            public void complete(Object s) {
            }
        },context);

    }

    /** 保证说明对话框
     * @param context
     */
    public static void showDateBZJNotesDialog(final Activity context,final INetCallBack callBack) {

        // Same flow as showDateBillNotesDialog with a different dialog class; failure and
        // completion never reach the caller.
        ShowBZJNotesDialogFragment mdialog=new ShowBZJNotesDialogFragment();
        mdialog.setCancelable(true);
        FragmentTransaction ft=context.getFragmentManager().beginTransaction();
        mdialog.show(ft, "donateSuccessDialog");
        mdialog.setOnLoginInforCompleted(  new INetCallBack() {
            @Override
            public void success(Object s) {
                callBack.success("");
            }

            @Override
            public void fail(Object s) {
            }

            @Override
            public void complete(Object s) {
            }
        },context);

    }

    /**
     * Shows a titled single list built from the string array and forwards the dialog's success
     * value, typically the selection, unchanged.
     */
    public static void ShowDilogListFragment(final Activity context,String title, String [] items, final INetCallBack callBack ){

      ShowDilogListFragment dialog = new ShowDilogListFragment();
        dialog.setCancelable(true);

        FragmentTransaction ft = context.getFragmentManager().beginTransaction();
        dialog.show(ft, "donateSuccessDialog");
        // Failure and completion from this list dialog are ignored.
        dialog.setOnLoginInforCompleted(  new INetCallBack() {
            @Override
            public void success(Object s) {
                callBack.success(s);
            }

            @Override
            public void fail(Object s) {
            }

            @Override
            public void complete(Object s) {
            }
        }, context,title,items);



    }

    /**
     * Same as ShowDilogListFragment but with the payment list dialog class; arguments are passed
     * in the same order.
     */
    public static void ShowDilogPayList(final Activity context,String title, String [] items, final INetCallBack callBack ){

        ShowDilogPayListFragment dialog = new ShowDilogPayListFragment();
        dialog.setCancelable(true);

        FragmentTransaction ft = context.getFragmentManager().beginTransaction();
        dialog.show(ft, "donateSuccessDialog");
        dialog.setOnLoginInforCompleted(  new INetCallBack() {
            @Override
            public void success(Object s) {
                callBack.success(s);
            }

            @Override
            public void fail(Object s) {
            }

            @Override
            public void complete(Object s) {
            }
        }, context,title,items);



    }



    /**
     * Like the single list, but the dialog also receives the company type list before the title
     * and items.
     */
    public static void ShowDilogDoubleListFragment(final Activity context,List<TypeListBean.CompanyType> mdats, String title, String [] items, final INetCallBack callBack ){

        ShowDilogDoubleListFragment dialog = new ShowDilogDoubleListFragment();
        dialog.setCancelable(true);

        FragmentTransaction ft = context.getFragmentManager().beginTransaction();
        dialog.show(ft, "donateSuccessDialog");
        dialog.setOnLoginInforCompleted(  new INetCallBack() {
            @Override
            public void success(Object s) {
                callBack.success(s);
            }

            @Override
            public void fail(Object s) {
            }

            @Override
            public void complete(Object s) {
            }
        }, context,mdats,title,items);



    }


    /**
     * Shows a list of FragmentListEntity items with a title and forwards success unchanged; the
     * price argument is not handed to the dialog.
     */
    public static void ShowDilogListStandsFragment(final Activity context,String title, String price, List<FragmentListEntity> items, final INetCallBack callBack ){

        ShowDilogListStandsFragment dialog = new ShowDilogListStandsFragment();
        dialog.setCancelable(true);

        FragmentTransaction ft = context.getFragmentManager().beginTransaction();
        dialog.show(ft, "donateSuccessDialog");
        dialog.setOnLoginInforCompleted(  new INetCallBack() {
            @Override
            public void success(Object s) {
                callBack.success(s);
            }

            @Override
            public void fail(Object s) {
            }

            @Override
            public void complete(Object s) {
            }
        }, context,title,items);



    }

    /**
     * Same inputs as ShowDilogListStandsFragment but with the button variant, which also forwards
     * failure.
     */
    public static void ShowDilogListStandsFragmentButton(final Activity context,String title, String price, List<FragmentListEntity> items, final INetCallBack callBack ){

        ShowDilogListStandsButtonFragment dialog = new ShowDilogListStandsButtonFragment();
        dialog.setCancelable(true);

        FragmentTransaction ft = context.getFragmentManager().beginTransaction();
        dialog.show(ft, "donateSuccessDialog");
        dialog.setOnLoginInforCompleted(  new INetCallBack() {
            @Override
            public void success(Object s) {
                callBack.success(s);
            }

            @Override
            public void fail(Object s) {
                // Failure passes the dialog's own value through, not an empty string.
                callBack.fail(s);
            }

            @Override
            public void complete(Object s) {
            }
        }, context,title,items);

    }


    /**
     * Opens a date picker seeded from the calendar's year, month and day. Calendar.MONTH and the
     * picker both count months from zero, so the month is passed without adjusting; the calendar
     * itself is not updated by the choice.
     */
    public static void showDatePickerDialog(  Activity activity, int themeResId, final TextView tv, Calendar calendar, final INetCallBack back) {
        // 直接创建一个DatePickerDialog对话框实例，并将它显示出来

        new DatePickerDialog   (activity,themeResId,new DatePickerDialog.OnDateSetListener() {
            // 绑定监听器(How the parent is notified that the date is set.)
        @Override
        public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth) {

                // monthOfYear is zero-based, so one is added before display: January arrives as 0
                // and is shown as 1. Parts are not zero-padded, so day 5 of January appears as
                // year-1-5, not year-01-05.
                tv.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                   // The TextView is always updated; the callback is optional and receives the
                   // same string.
                   if(back!=null){
                       back.success(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                   }
            }

        }
                // 设置初始日期
                , calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)
                , calendar.get(Calendar.DAY_OF_MONTH)).show();



    }




    /**
     * Shows a note entry dialog with text and title and forwards the dialog's success value
     * unchanged, presumably the entered note.
     */
    public void addBeiZhu(final Activity context, String text, String title, final INetCallBack callBack){
        ShowBeiZhuDialogFragment dialog = new ShowBeiZhuDialogFragment();
        dialog.show(context.getFragmentManager(), "donateSuccessDialog");
        dialog.setOnLoginInforCompleted(new INetCallBack() {
            @Override
            public void success(Object s) {
                // Only success reaches the caller; failure and completion are dropped.
                callBack.success(s);
            }

            @Override
            public void fail(Object s) {

            }

            @Override
            public void complete(Object s) {

            }
        },text,title );
    }


    /**
     * Shows a single-text dialog and reports both outcomes to the caller as empty strings.
     */
    public void addKF(final Activity context, String text,final INetCallBack callBack){
        ShowAddKFDialogFragment dialog = new ShowAddKFDialogFragment();
        dialog.show(context.getFragmentManager(), "donateSuccessDialog");
        dialog.setOnLoginInforCompleted(new INetCallBack() {
            @Override
            public void success(Object s) {
                // The dialog's value is replaced by an empty string on success, and on failure
                // below as well.
                callBack.success("");
            }

            @Override
            public void fail(Object s) {
                callBack.fail("");
            }

            @Override
            public void complete(Object s) {

            }
        },text );
    }


    /**
     * Same as addKF with the system message dialog: text in, success and failure each forwarded as
     * an empty string.
     */
    public void systemMsg(final Activity context, String text,final INetCallBack callBack){
        ShowSystemMsgialogFragment dialog = new ShowSystemMsgialogFragment();
        dialog.show(context.getFragmentManager(), "donateSuccessDialog");
        dialog.setOnLoginInforCompleted(new INetCallBack() {
            @Override
            public void success(Object s) {
                callBack.success("");
            }

            @Override
            public void fail(Object s) {
                // Failure is forwarded too, so a caller's fail method must be ready to run even
                // though it receives no detail.
                callBack.fail("");
            }

            @Override
            public void complete(Object s) {

            }
        },text );
    }



}
