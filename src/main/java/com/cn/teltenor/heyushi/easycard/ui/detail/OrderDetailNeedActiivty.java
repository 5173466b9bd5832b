/*
 * Shows one order's details, loaded from the server by order_id, and lets the user act on that
 * order. initViews reads the intent extras and calls getProductDetail. getProductDetail sends the
 * order_type "2" or "3" request, fills the views, keeps ids and flags in fields, and sets the text
 * and visibility of the refund, get_goods and get_goods1 buttons from order_status, is_refund,
 * is_comment and the appeal flag. onClick reads those buttons' current text to pick an action, so
 * each label written in getProductDetail must match a string tested in onClick exactly. Each
 * action either opens another screen with the order's extras or calls a request helper; four of
 * the five helpers close the screen on success.
 */
package com.cn.teltenor.heyushi.easycard.ui.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.Bean;
import com.cn.teltenor.heyushi.easycard.bean.InvoiceBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.CompanyInformationBean_H;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.CompanyInformationBean_N;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.ParamEntity;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.Remark;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.adapter.OrderDetailRemarkListAdapter;
import com.cn.teltenor.heyushi.easycard.ui.adapter.Order_picGrideViewAdapter;
import com.cn.teltenor.heyushi.easycard.ui.order.ApplyPriceActivity;
import com.cn.teltenor.heyushi.easycard.ui.order.OrderBillDetailActivity;
import com.cn.teltenor.heyushi.easycard.ui.order.OrderItemsListActivity;
import com.cn.teltenor.heyushi.easycard.ui.order.OrderSuccessActivity;
import com.cn.teltenor.heyushi.easycard.ui.order.OrderSuccessDetaileActivity;
import com.cn.teltenor.heyushi.easycard.ui.other.ComplaintProposalActivity;
import com.cn.teltenor.heyushi.easycard.utils.PopWindowEvent;
import com.cn.teltenor.heyushi.easycard.utils.SkipActivityUtils;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.ToolJsonArray;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.cn.teltenor.heyushi.easycard.view.FontTextView;
import com.cn.teltenor.heyushi.easycard.view.MyGridView;
import com.cn.teltenor.heyushi.easycard.wxapi.PayOrderActivity;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *需求订单的订单详情
 */
public class OrderDetailNeedActiivty extends BaseActivity implements View.OnClickListener {
    /**
     * ButterKnife fills each annotated field from the matching id in the layout when binding runs.
     * Until then the fields are null, so the code only touches them from initViews onward.
     */
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.gridview)
    MyGridView gridview;
    @BindView(R.id.gridview2)
    MyGridView gridview2;
    @BindView(R.id.order_sn)
    TextView order_sn;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.fb_date)
    TextView fb_date;
    @BindView(R.id.sercive_name)
    TextView sercive_name;
    @BindView(R.id.company_name)
    TextView company_name;
    @BindView(R.id.ins)
    TextView ins;
    /**
     * get_goods is the main action button. Its label is set per order state in getProductDetail,
     * and onClick reads that label back to decide between paying, confirming receipt and answering
     * a refund request.
     */
    @BindView(R.id.get_goods)
    TextView get_goods;
    /**
     * get_goods1 is the complaint button. Its label is either the complaint text or the
     * already-complained text, chosen from the appeal flag held in is_del.
     */
    @BindView(R.id.get_goods1)
    TextView get_goods1;
    /**
     * Every branch of the status switches in getProductDetail hides get_goods2, and onClick has no
     * case for it.
     */
    @BindView(R.id.get_goods2)
    TextView get_goods2;
    /**
     * refund is the secondary action button, not only for refunds. Depending on state, its label
     * asks for a refund, cancels, rates, shows the rating, adds a remark or files or withdraws a
     * complaint, and onClick matches on that label.
     */
    @BindView(R.id.refund)
    TextView refund;
    @BindView(R.id.chatfriend)
    Button chatfriend;
    /**
     * status and order_statusT always receive the same state from getProductDetail, in a longer
     * and a shorter wording, for example "订单已支付" and "已支付".
     */
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.realpay_price)
    FontTextView realpay_price;
    @BindView(R.id.sercive)
    TextView sercive;
    @BindView(R.id.order_status)
    TextView order_statusT;
    @BindView(R.id.fp_type)
    TextView fp_type;
    @BindView(R.id.showItemInformation)
    TextView showInformation;
    /**
     * head_line is shown for order_type "2" and hidden for "3" before the request is sent, so it
     * already has its final visibility while the response is pending.
     */
    @BindView(R.id.head_line)
    LinearLayout head_line;
    @BindView(R.id.tax_type)
    TextView tax_type;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.company_number)
    TextView company_number;
    @BindView(R.id.bianhao)
    TextView bianhao;
    @BindView(R.id.update_time)
    TextView update_time;
    @BindView(R.id.regist_price)
    TextView regist_price;
    @BindView(R.id.regist_money)
    TextView regist_money;
    @BindView(R.id.create_time)
    TextView create_time;
    /**
     * line_comsale and noline_comsale are swapped only when the project's server_id is "2". In
     * that case the company fields below are filled and noline_comsale is hidden.
     */
    @BindView(R.id.line_comsale)
    LinearLayout line_comsale;
    @BindView(R.id.noline_comsale)
    LinearLayout noline_comsale;
    /**
     * remarkRecyclerList is made visible and given an adapter only when the order response carries
     * a non-null remarks list. The order_type "3" path never touches it.
     */
    @BindView(R.id.remarkRecyclerList)
    RecyclerView remarkRecyclerList;
    @BindView(R.id.qicc)
    TextView qicc;
    /**
     * zuizong is hidden whenever remarks are present in an order_type "2" response.
     */
    @BindView(R.id.zuizong)
    TextView zuizong;
    /**
     * token_on is filled from project.token_one, but only on the order_type "2" path. On the "3"
     * path it stays null, and that null is what the items-list screen receives.
     */
    private String token_on;
    /**
     * adapter backs gridview with the enclosure images and adapter2 backs gridview2 with the
     * contract images. Both are created in initViews before the request so the response callback
     * can fill them.
     */
    Order_picGrideViewAdapter adapter, adapter2;
    /**
     * The first four fields come from intent extras, and the rest are copied from the detail
     * response. is_del holds the server's appeal flag, is_appeal, while is_del1 holds its is_del
     * value; is_del1 equal to "2" blocks the refund and get_goods actions with a notice. server_id
     * is the merchant_id and server_id1 is the project's server_id. type is "1" or "2" and selects
     * which label table applies.
     */
    private String order_id, is_del, is_del1, server_id, is_third_party, order_type, order_status, type,
            order_index, is_comment,is_refund,server_id1;
    /**
     * invoiceBean is built only when the order_type "2" response has an invoice. While it is null,
     * tapping fp_type does nothing.
     */
    InvoiceBean invoiceBean;
    /**
     * user_id and user_name are the order's user as reported by the server. The chat button sends
     * them to the chat screen.
     */
    private String user_id, user_name;
    /**
     * chat_status is "1" when type is "1" and "0" when type is "2". It stays null until the detail
     * response has been handled.
     */
    private String chat_status;
    OrderDetailRemarkListAdapter remarkListAdapter;
    /**
     * remarkList is only appended to and never cleared. It holds one load's remarks because
     * getProductDetail runs only from initViews.
     */
    List<Remark> remarkList=new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_orderneeddetaile;
    }

    @Override
    protected void initViews() {
        title.setText("订单详情");
        order_id = getIntent().getStringExtra("order_id");
        order_type = getIntent().getStringExtra("order_type");
        type = getIntent().getStringExtra("type");
        order_index = getIntent().getStringExtra("order_index");
        adapter = new Order_picGrideViewAdapter(this);
        adapter2 = new Order_picGrideViewAdapter(this);
        // The screen is filled only by this one request. Later actions either close the screen or
        // leave the current labels as they are; nothing here reloads.
        getProductDetail(order_id, order_type);

    }

    @Override
    protected void initListener() {
        get_goods.setOnClickListener(this);
        img_back.setOnClickListener(this);
        refund.setOnClickListener(this);
        showInformation.setOnClickListener(this);
        chatfriend.setOnClickListener(this);
        get_goods1.setOnClickListener(this);
        // Both agency views open AgentDetailActvity with server_id, which holds the response's
        // merchant_id. A tap before the response arrives sends a null service_id.
        company_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderDetailNeedActiivty.this, AgentDetailActvity.class);
                Bundle bundle = new Bundle();
                bundle.putString("service_id", server_id);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        sercive_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderDetailNeedActiivty.this, AgentDetailActvity.class);
                Bundle bundle = new Bundle();
                bundle.putString("service_id", server_id);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // The invoice screen receives the InvoiceBean copied from the response. Orders without an
        // invoice, and every order_type "3" order, leave invoiceBean null, so the tap is ignored.
        fp_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (invoiceBean != null) {
                    Intent intentNumber = new Intent(OrderDetailNeedActiivty.this, OrderBillDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("invoice", invoiceBean);
                    intentNumber.putExtras(bundle);
                    startActivity(intentNumber);
                }
            }
        });
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.showItemInformation:
                // The items-list screen gets token_on under the key "order_index", not the
                // order_index extra. For order_type "3" that value is null.
                Intent intent2 = new Intent(this, OrderItemsListActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("order_index", token_on);
                intent2.putExtras(bundle2);
                startActivity(intent2);
                break;
            case R.id.chatfriend:
                // The peer id is stored under "touserid" before the chat screen opens. String
                // concatenation with "" turns a null user_id or user_name into the text "null" if
                // this is tapped before the detail loads.
                Tools.updateXinDuSp(this, "touserid", user_id);
                SkipActivityUtils.skipActivityRecyclerViewChatActivity(this, "" + user_id, "" + user_name,
                        "Single", chat_status,is_third_party);
                break;
            case R.id.refund:
                // The label is read at tap time, so whatever getProductDetail last wrote decides
                // the action.
                String msg = refund.getText().toString();
                // The frozen check, is_del1 equal to "2", comes before any label test. A frozen
                // order only shows the notice, and all three callbacks do nothing.
                if ("2".equals(is_del1)) {
                    String title1 = "消息提示";
                    String text1 = "订单已被冻结，如有疑问请联系客服？";
                    new PopWindowEvent().ShowSHENSUFragment(this, text1, title1, new INetCallBack() {
                        @Override
                        public void success(Object value) {
                        }

                        @Override
                        public void fail(Object value) {
                        }

                        @Override
                        public void complete(Object value) {
                        }
                    });
                } else if (msg.equals("申请退款")) {
                    // The refund request needs a confirmation. Only the success callback moves on;
                    // fail and complete just return.
                    String title = "消息提示";
                    String text = "您确定要申请退款吗？";
                    new PopWindowEvent().ShowDeteleDialogFragment(this, text, title, new INetCallBack() {
                        @Override
                        public void success(Object value) {
                            UIHelper.showToast(OrderDetailNeedActiivty.this, "申请退款界面");
                            // ApplyPriceActivity gets the order and its paid price, and this screen
                            // closes.
                            startActivity(new Intent(OrderDetailNeedActiivty.this, ApplyPriceActivity.class).putExtra("order_id", order_id).putExtra("order_type", order_type).putExtra("order_price", realpay_price.getText().toString()).putExtra("order_index", order_index));
                            finish();
                            return;
                        }

                        @Override
                        public void fail(Object value) {
                            return;
                        }

                        @Override
                        public void complete(Object value) {
                            return;
                        }
                    });
                    // Returning here skips the later complaint checks and the break. Nothing else
                    // would run anyway, because the label can match only one string.
                    return;
                } else if (msg.equals("取消订单")) {
                    // After confirmation, cacleOrder sends the cancel request. The screen closes
                    // only if the server reports success.
                    String title = "取消订单";
                    String text = "您确定取消订单吗？";
                    new PopWindowEvent().ShowDeteleDialogFragment(this, text, title, new INetCallBack() {
                        @Override
                        public void success(Object value) {
                            cacleOrder(order_id, order_type, order_index);
                            return;
                        }

                        @Override
                        public void fail(Object value) {
                            return;
                        }

                        @Override
                        public void complete(Object value) {
                            return;
                        }
                    });
                    return;
                } else if (msg.equals("去评价")) {
                    // The rating screen gets the order ids plus the agency name currently shown in
                    // company_name. For order_type "3" that view is never set, so it passes
                    // whatever text the layout holds.
                    Intent intent = new Intent(this, OrderSuccessActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", order_id);
                    bundle.putString("order_type", order_type);
                    bundle.putString("order_name", company_name.getText().toString());
                    bundle.putString("order_index", order_index);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    return;
                } else if (msg.equals("评价详情")) {
                    // The rating-detail screen gets the same four extras as the rating screen,
                    // including company_name's current text.
                    Intent intent = new Intent(this, OrderSuccessDetaileActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", order_id);
                    bundle.putString("order_type", order_type);
                    bundle.putString("order_name", company_name.getText().toString());
                    bundle.putString("order_index", order_index);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else if(msg.equals("添加备注")){
                    // The remark dialog's success value is turned into text with toString and sent
                    // as the remark content. addBeiZhu closes the screen whether the request
                    // succeeds or fails.
                    new PopWindowEvent().addBeiZhu(this, "", "", new INetCallBack() {
                        @Override
                        public void success(Object value) {
                            addBeiZhu(value.toString());
                        }

                        @Override
                        public void fail(Object value) {

                        }

                        @Override
                        public void complete(Object value) {

                        }
                    });
                }
                // These two checks are separate ifs after the else-if chain, so they run for any
                // label the chain did not handle. The withdraw-complaint dialog leads to
                // canclequestion, which closes the screen either way.
                if (msg.equals("已投诉")) {
                    String title = "消息提示";
                    String text = "您确定要撤销申诉？";
                    new PopWindowEvent().ShowSHENSUFragment(this, text, title, new INetCallBack() {
                        @Override
                        public void success(Object value) {
                            canclequestion();
                            return;
                        }

                        @Override
                        public void fail(Object value) {
                            return;
                        }

                        @Override
                        public void complete(Object value) {
                            return;
                        }
                    });
                }
                if (msg.equals("投诉")) {
                    // A complaint is allowed when is_del, the appeal flag, is null or "0"; any
                    // other value shows the already-complained toast. On success the complaint
                    // screen opens with id "4" and this screen finishes, so returning later
                    // reloads nothing here.
                    if (is_del != null) {
                        if (is_del.equals("0")) {
                            Intent intent = new Intent(this, ComplaintProposalActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("id", "4");
                            bundle.putString("order_id", order_id);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        } else {
                            UIHelper.showToast(this, "该订单已投诉");
                        }
                    } else {
                        Intent intent = new Intent(this, ComplaintProposalActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", "4");
                        bundle.putString("order_id", order_id);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
            case R.id.get_goods:
                // Unlike the refund branch, a frozen order returns right after the notice, so no
                // label test runs at all.
                String msg1 = get_goods.getText().toString();
                if ("2".equals(is_del1)) {
                    String title1 = "消息提示";
                    String text1 = "订单已被冻结，如有疑问请联系客服？";
                    new PopWindowEvent().ShowSHENSUFragment(this, text1, title1, new INetCallBack() {
                        @Override
                        public void success(Object value) {
                        }

                        @Override
                        public void fail(Object value) {
                        }

                        @Override
                        public void complete(Object value) {
                        }
                    });
                    return;
                }
                // Payment opens PayOrderActivity with ac "1" and the displayed pay_money text as
                // order_price. This screen stays open underneath.
                if (msg1.equals("去支付")) {
                    Intent intent = new Intent(this, PayOrderActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("ac", "1");
                    bundle.putString("order_id", order_id);
                    bundle.putString("order_type", order_type);
                    bundle.putString("order_price", realpay_price.getText().toString());
                    bundle.putString("order_index", order_index);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (msg1.equals("确认收货")) {
                    // Confirming receipt passes the title text as order_name, but sureOrder puts
                    // only order_id into its request.
                    String title = "确认收货";
                    String text = "您确定收货吗？";
                    new PopWindowEvent().ShowDeteleDialogFragment(this, text, title, new INetCallBack() {
                        @Override
                        public void success(Object value) {
                            sureOrder(order_id, order_type, title_name.getText().toString(), order_index);
                            return;
                        }

                        @Override
                        public void fail(Object value) {
                            return;
                        }

                        @Override
                        public void complete(Object value) {
                            return;
                        }
                    });
                } else if (msg1.equals("去退款")) {
                    // The agree dialog's success callback sends is_agree "1" and its fail callback
                    // sends "0", so fail here means the user refused the refund, not an error.
                    String title = "退款提示";
                    String text = "您是否同意退款吗？";
                    new PopWindowEvent().ShowIsAgreeDialogFragment(this, text, title, new INetCallBack() {
                        @Override
                        public void success(Object value) {
                            isAgree(order_id,order_type,type,order_index,"1");
                        }

                        @Override
                        public void fail(Object value) {
                            isAgree(order_id,order_type,type,order_index,"0");
                        }

                        @Override
                        public void complete(Object value) {

                        }
                    });
                }
                break;
            case R.id.get_goods1:
                // get_goods1 has no frozen check. The complaint and withdraw paths repeat the
                // refund branch's rules for is_del.
                String msg2 = get_goods1.getText().toString();
                if (msg2.equals("投诉")) {
                    if (is_del != null) {
                        if (is_del.equals("0")) {
                            Intent intent = new Intent(this, ComplaintProposalActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("id", "4");
                            bundle.putString("order_id", order_id);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        } else {
                            UIHelper.showToast(this, "该订单已投诉");
                        }
                    } else {
                        Intent intent = new Intent(this, ComplaintProposalActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", "4");
                        bundle.putString("order_id", order_id);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    }
                } else if (msg2.equals("已投诉")) {
                    String title = "消息提示";
                    String text = "您确定要撤销申诉？";
                    new PopWindowEvent().ShowSHENSUFragment(this, text, title, new INetCallBack() {
                        @Override
                        public void success(Object value) {
                            canclequestion();
                            return;
                        }

                        @Override
                        public void fail(Object value) {
                            return;
                        }

                        @Override
                        public void complete(Object value) {
                            return;
                        }
                    });
                }
                break;
        }
    }


    private void getProductDetail(String productid, String order_type) {
        // The request map carries only order_id. The second parameter shadows the order_type
        // field, though both hold the same value here.
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", productid);
        Logger.json(new Gson().toJson(map));
        // Only "2" and "3" are handled. Any other order_type sends no request and leaves every
        // view as in the layout.
        switch (order_type) {
            case "2":
                head_line.setVisibility(View.VISIBLE);
                // The "2" path parses a CompanyInformationBean_N. The fail and complete callbacks
                // are empty, so a failed load leaves the screen unfilled.
                new SerivceFactory(this).getOrderDetail_N(map, new INetCallBack() {
                    @Override
                    public void success(Object value) {
                        Logger.json(new Gson().toJson(value));
                        CompanyInformationBean_N bean_n = (CompanyInformationBean_N) value;
                        // A response whose data is null changes nothing, and type stays as it came
                        // from the intent.
                        if (bean_n.data != null) {
                            token_on = bean_n.data.project.token_one;
                            server_id = bean_n.data.merchant_id;
                            server_id1=bean_n.data.project.server_id;
                            // server_id1 must be non-null here, because equals is called on it.
                            // The company block below is filled only when it is "2".
                            if (server_id1.equals("2")){
                                noline_comsale.setVisibility(View.GONE);
                                line_comsale.setVisibility(View.VISIBLE);
                                if (!StringUtils.isEmpty(bean_n.data.project.registered_capital)
                                        &&!StringUtils.isEmpty(bean_n.data.project.rel_registered_capital)){
                                    // Both capitals must be non-empty, and Double.valueOf throws
                                    // NumberFormatException for text that is not a number. The two
                                    // values are formatted the same way.
                                    Double p=Double.valueOf(bean_n.data.project.registered_capital);
                                    Double p1=Double.valueOf(bean_n.data.project.rel_registered_capital);
                                    String  p_hei;
                                    // The value is shown in units of ten thousand only when it is
                                    // strictly above 10000. For example 1500000 gives 150.00,
                                    // shown as "150万元"; 12345 gives "1.23万元"; 10000 gives
                                    // "10000元", because 1 is not greater than 1. Removing ".00"
                                    // drops only whole-number endings, so 8000.5 stays "8000.50元".
                                    if (p / 10000 > 1) {
                                        p_hei = String.valueOf(new DecimalFormat("0.00").format(p / 10000)).replace(".00", "") + "万元";
                                    } else {
                                        p_hei = String.valueOf(new DecimalFormat("0.00").format(p)).replace(".00", "") + "元";
                                    }
                                    String  p_hei1;
                                    if (p1 / 10000 > 1) {
                                        p_hei1 = String.valueOf(new DecimalFormat("0.00").format(p1 / 10000)).replace(".00", "") + "万元";
                                    } else {
                                        p_hei1 = String.valueOf(new DecimalFormat("0.00").format(p1)).replace(".00", "") + "元";
                                    }
                                    regist_money.setText("注册资本："+p_hei+"    实缴资本："+p_hei1);
                                }
                                if (!StringUtils.isEmpty(bean_n.data.project.company_start_at)){
                                    create_time.setText("成立时间："+bean_n.data.project.company_start_at);
                                }
                                if (!StringUtils.isEmpty(bean_n.data.project.pay_tax_type)){
                                    tax_type.setText("纳税类型："+bean_n.data.project.pay_tax_type);
                                }
                                if (!StringUtils.isEmpty(bean_n.data.project.city)){
                                    // The city "全省" is shown as an empty region. Any other
                                    // non-empty city is shown as is, and an empty city leaves the
                                    // layout text.
                                    if (bean_n.data.project.city.equals("全省")){
                                        address.setText("所在地区："+"");
                                    }else {
                                        address.setText("所在地区："+bean_n.data.project.city);
                                    }
                                }
                                if (!StringUtils.isEmpty(bean_n.data.project.registration_number)){
                                    company_number.setText("企业编号："+bean_n.data.project.registration_number);
                                }
                                if (!StringUtils.isEmpty(bean_n.data.project.update_date)){
                                    // update_date is passed to Tools.timedate as it stands.
                                    // create_date below is changed before formatting.
                                    update_time.setText("发布时间："+ Tools.timedate(bean_n.data.project.update_date));
                                }
                                if (!StringUtils.isEmpty(bean_n.data.order_sn)){
                                    bianhao.setText(bean_n.data.order_sn);
                                }
                            }

                            is_third_party = bean_n.data.project.is_third_party;
                            // Every invoice field is copied one by one into a new InvoiceBean for
                            // the invoice screen. is_third_party comes from the project, not the
                            // invoice.
                            if (bean_n.data.invoice != null) {
                                invoiceBean = new InvoiceBean();
                                invoiceBean.content_type = bean_n.data.invoice.content_type;
                                invoiceBean.e_mail = bean_n.data.invoice.e_mail;
                                invoiceBean.head = bean_n.data.invoice.head;
                                invoiceBean.id = bean_n.data.invoice.id;
                                invoiceBean.name = bean_n.data.invoice.name;
                                invoiceBean.number = bean_n.data.invoice.number;
                                invoiceBean.order_id = bean_n.data.invoice.order_id;
                                invoiceBean.phone = bean_n.data.invoice.phone;
                                invoiceBean.type = bean_n.data.invoice.type;
                                invoiceBean.user_id = bean_n.data.invoice.user_id;
                                invoiceBean.registration = bean_n.data.invoice.registration;
                                invoiceBean.registrationCall = bean_n.data.invoice.registrationCall;
                                invoiceBean.bankAccount = bean_n.data.invoice.bankAccount;
                                invoiceBean.bankNumber = bean_n.data.invoice.bankNumber;
                                invoiceBean.location = bean_n.data.invoice.location;
                                invoiceBean.address = bean_n.data.invoice.address;
                                invoiceBean.type = bean_n.data.invoice.type;
                                invoiceBean.is_third_party = bean_n.data.project.is_third_party;
                            }
                            // have_invoice must be non-null. Values other than "0" and "1" leave
                            // fp_type's layout text in place.
                            if (bean_n.data.have_invoice.equals("0")) {
                                fp_type.setText("无发票详情");
                            } else if (bean_n.data.have_invoice.equals("1")) {
                                fp_type.setText("发票详情");
                            }
                            // is_del1 changes only when the response has is_del, so a missing
                            // value keeps the field's previous value, which is null on first load.
                            if (bean_n.data.is_del != null) {
                                is_del1 = bean_n.data.is_del;
                            }
                            order_sn.setText(bean_n.data.order_sn);
                            company_name.setText(bean_n.data.company_name);
                            // sale_price is compared as text. Only exactly "0.00" shows the
                            // negotiable label; "0" or "0.0" is shown as a price.
                            if (!bean_n.data.project.sale_price.equals("0.00")){
                                regist_price.setText("价格：￥" + bean_n.data.project.sale_price);
                            }else {
                                regist_price.setText("价格：面议" );
                            }
                            sercive.setText("服务分类：" + bean_n.data.project.server_name);
                            title_name.setText(bean_n.data.project.title);
                            // Appending "000" to create_date scales the number by 1000 as text,
                            // for example "1500000000" becomes "1500000000000", before
                            // Tools.stampToDate formats it.
                            fb_date.setText(Tools.stampToDate(bean_n.data.project.create_date + "000"));
                            sercive_name.setText("代理商：     " + bean_n.data.company_name);
                            ins.setText("订单描述：" + bean_n.data.custom.introduction);
                            realpay_price.setText(bean_n.data.pay_money);
                            order_status = bean_n.data.order_status;
                            is_comment = bean_n.data.is_comment;
                            is_refund = bean_n.data.is_refund;
                            // On this path is_del takes is_appeal without a null check, so a
                            // missing appeal flag resets it to null. The complaint checks treat
                            // null like "0".
                            is_del = bean_n.data.is_appeal;
                            // The project's title, price, service name, id, server_id and tindex
                            // are saved through Tools.updateXinDuSp under fixed keys. Nothing on
                            // this screen reads them back.
                            Tools.updateXinDuSp(OrderDetailNeedActiivty.this, "need_title", bean_n.data.project.title);
                            Tools.updateXinDuSp(OrderDetailNeedActiivty.this, "need_price", bean_n.data.project.sale_price);
                            Tools.updateXinDuSp(OrderDetailNeedActiivty.this, "need_type", bean_n.data.project.server_name);
                            Tools.updateXinDuSp(OrderDetailNeedActiivty.this, "project_id", bean_n.data.project.id);
                            Tools.updateXinDuSp(OrderDetailNeedActiivty.this, "server_idn", bean_n.data.project.server_id);
                            Tools.updateXinDuSp(OrderDetailNeedActiivty.this, "tindex", bean_n.data.project.tindex);
                            user_id = bean_n.data.user_id;
                            user_name = bean_n.data.user_name;
                            // Enclosure and contract arrays are copied into new lists for the two
                            // grids. A null array leaves that grid without an adapter.
                            if (bean_n.data.custom.enclosure != null) {
                                List<String> list = new ArrayList<>();
                                for (int i = 0; i < bean_n.data.custom.enclosure.length; i++) {
                                    list.add(bean_n.data.custom.enclosure[i]);
                                }
                                adapter.setDatas(list);
                                gridview.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                            if (bean_n.data.custom.contract != null) {
                                List<String> list2 = new ArrayList<>();
                                for (int i = 0; i < bean_n.data.custom.contract.length; i++) {
                                    list2.add(bean_n.data.custom.contract[i]);
                                }
                                adapter2.setDatas(list2);
                                gridview2.setAdapter(adapter2);
                                adapter2.notifyDataSetChanged();
                            }
                            // Each server remark is turned into a Remark with its add_time and
                            // content and appended to remarkList. The adapter and layout manager
                            // are set only here, so the list stays empty when remarks is null.
                            if(bean_n.data.remarks!=null){
                                remarkRecyclerList.setVisibility(View.VISIBLE);
                                zuizong.setVisibility(View.GONE);
                                for (int i=0;i<bean_n.data.remarks.size();i++){
                                    Remark products=new Remark();
                                    products.time=bean_n.data.remarks.get(i).add_time;
                                    products.contnet=bean_n.data.remarks.get(i).content;
                                    remarkList.add(products);
                                }
                                remarkListAdapter=new OrderDetailRemarkListAdapter(OrderDetailNeedActiivty.this,remarkList);
                                remarkRecyclerList.setAdapter(remarkListAdapter);
                                remarkRecyclerList.setLayoutManager(new LinearLayoutManager(OrderDetailNeedActiivty.this));
                            }
                            // A type passed in the intent is kept. Otherwise it becomes "2" when
                            // the signed-in user_id equals the order's user_id and "1" when it
                            // does not, for example "15" against "15" gives "2".
                            if(type==null) {
                                if (Tools.getYiZhengParam(OrderDetailNeedActiivty.this, "user_id").equals(bean_n.data.user_id)) {
                                    type = "2";
                                } else {
                                    type = "1";
                                }
                            }
                            // For type "1", the buttons only offer remarks and the refund answer.
                            // The refund button shows "添加备注" while paid, and get_goods appears
                            // only during a refund request, with the label "去退款".
                            if (type.equals("1")) {
                                chat_status = "1";
                                switch (order_status) {
                                    case "0":
                                        refund.setVisibility(View.VISIBLE);
                                        get_goods.setVisibility(View.GONE);
                                        get_goods1.setVisibility(View.GONE);
                                        get_goods2.setVisibility(View.GONE);
                                        status.setText("订单未支付");
                                        refund.setText("对方未支付");
                                        order_statusT.setText("未支付");
                                        break;
                                    // is_refund must be non-null when order_status is "1". Its
                                    // values "0" to "3" mean none, requested, refunded and
                                    // refused, judging by the labels set below; any other value
                                    // leaves the buttons unchanged.
                                    case "1":
                                        if (is_refund.equals("0")) {
                                            refund.setVisibility(View.VISIBLE);
                                            get_goods.setVisibility(View.GONE);
                                            get_goods1.setVisibility(View.GONE);
                                            get_goods2.setVisibility(View.GONE);
                                            refund.setText("添加备注");
                                            get_goods.setText("对方未收货");
                                            status.setText("订单进行中");
                                            order_statusT.setText("进行中");
                                        } else if (is_refund.equals("2")) {
                                            refund.setVisibility(View.VISIBLE);
                                            get_goods.setVisibility(View.GONE);
                                            get_goods1.setVisibility(View.GONE);
                                            get_goods2.setVisibility(View.GONE);
                                            refund.setText("添加备注");
                                            status.setText("订单已退款");
                                            order_statusT.setText("已退款");
                                        } else if (is_refund.equals("1")) {
                                            refund.setVisibility(View.VISIBLE);
                                            get_goods.setVisibility(View.VISIBLE);
                                            get_goods1.setVisibility(View.GONE);
                                            get_goods2.setVisibility(View.GONE);
                                            refund.setText("添加备注");
                                            get_goods.setText("去退款");
                                            status.setText("订单退款中");
                                            order_statusT.setText("退款中");
                                        } else if (is_refund.equals("3")) {
                                            refund.setVisibility(View.VISIBLE);
                                            get_goods.setVisibility(View.GONE);
                                            get_goods1.setVisibility(View.GONE);
                                            get_goods2.setVisibility(View.GONE);
                                            refund.setText("添加备注");
                                            status.setText("订单拒绝退款");
                                            order_statusT.setText("拒绝退款");
                                        }
                                        break;
                                    case "2":
                                        refund.setVisibility(View.GONE);
                                        get_goods.setVisibility(View.GONE);
                                        get_goods1.setVisibility(View.GONE);
                                        get_goods2.setVisibility(View.GONE);
                                        status.setText("订单已取消");
                                        order_statusT.setText("已取消");
                                        break;
                                    case "3":
                                        refund.setVisibility(View.VISIBLE);
                                        get_goods.setVisibility(View.GONE);
                                        get_goods1.setVisibility(View.GONE);
                                        get_goods2.setVisibility(View.GONE);
                                        refund.setText("评价详情");
                                        status.setText("订单已确认");
                                        order_statusT.setText("已确认");
                                        break;

                                }
                            } else if (type.equals("2")) {
                                // For type "2", the buttons follow the order's own life cycle.
                                // Unpaid orders offer cancel and pay, paid orders offer refund,
                                // confirm and complaint, and confirmed orders offer rating and
                                // complaint.
                                chat_status = "0";
                                switch (order_status) {
                                    case "0":
                                        refund.setVisibility(View.VISIBLE);
                                        get_goods.setVisibility(View.VISIBLE);
                                        get_goods1.setVisibility(View.GONE);
                                        get_goods2.setVisibility(View.GONE);
                                        refund.setText("取消订单");
                                        get_goods.setText("去支付");
                                        status.setText("订单未支付");
                                        order_statusT.setText("未支付");
                                        break;
                                    case "1":
                                        if (is_refund.equals("0")) {
                                            refund.setVisibility(View.VISIBLE);
                                            get_goods.setVisibility(View.VISIBLE);
                                            get_goods1.setVisibility(View.VISIBLE);
                                            get_goods2.setVisibility(View.GONE);
                                            refund.setText("申请退款");
                                            get_goods.setText("确认收货");
                                            // The complaint label is chosen from is_del here, and
                                            // onClick checks is_del again before opening the
                                            // complaint screen.
                                            if (is_del == null || is_del.equals("0")) {
                                                get_goods1.setText("投诉");
                                            } else {
                                                get_goods1.setText("已投诉");
                                            }
                                            status.setText("订单已支付");
                                            order_statusT.setText("已支付");
                                        } else if (is_refund.equals("1")) {
                                            refund.setVisibility(View.VISIBLE);
                                            get_goods.setVisibility(View.VISIBLE);
                                            get_goods1.setVisibility(View.GONE);
                                            get_goods2.setVisibility(View.GONE);
                                            refund.setText("退款中");
                                            get_goods.setText("确认收货");
                                            status.setText("订单退款中");
                                            order_statusT.setText("退款中");
                                        } else if (is_refund.equals("2")) {
                                            refund.setVisibility(View.VISIBLE);
                                            get_goods.setVisibility(View.GONE);
                                            get_goods1.setVisibility(View.GONE);
                                            get_goods2.setVisibility(View.GONE);
                                            refund.setText("已退款");
                                            status.setText("订单已退款");
                                            order_statusT.setText("已退款");
                                        } else if (is_refund.equals("3")) {
                                            refund.setVisibility(View.VISIBLE);
                                            get_goods.setVisibility(View.GONE);
                                            get_goods1.setVisibility(View.GONE);
                                            get_goods2.setVisibility(View.GONE);
                                            if (is_del == null || is_del.equals("0")) {
                                                get_goods1.setText("投诉");
                                            } else {
                                                get_goods1.setText("已投诉");
                                            }
                                            status.setText("订单拒绝退款");
                                            order_statusT.setText("拒绝退款");
                                        }
                                        break;
                                    case "2":
                                        refund.setVisibility(View.GONE);
                                        get_goods.setVisibility(View.GONE);
                                        get_goods1.setVisibility(View.GONE);
                                        get_goods2.setVisibility(View.GONE);
                                        status.setText("订单已取消");
                                        order_statusT.setText("已取消");
                                        break;
                                    case "3":
                                        refund.setVisibility(View.VISIBLE);
                                        get_goods.setVisibility(View.VISIBLE);
                                        get_goods1.setVisibility(View.GONE);
                                        get_goods2.setVisibility(View.GONE);
                                        // is_comment must be non-null in state "3". "0" offers
                                        // rating, "1" offers the rating detail, and other values
                                        // leave the previous refund label in place.
                                        if (is_comment.equals("0"))
                                            refund.setText("去评价");
                                        else if (is_comment.equals("1")) {
                                            refund.setText("评价详情");
                                        }
                                        if (is_del == null || is_del.equals("0")) {
                                            get_goods1.setText("投诉");
                                        } else {
                                            get_goods1.setText("已投诉");
                                        }
                                        status.setText("订单已完成");
                                        order_statusT.setText("已完成");
                                        break;
                                }
                            }
                        }
                    }

                    @Override
                    public void fail(Object value) {

                    }

                    @Override
                    public void complete(Object value) {

                    }
                });
                break;
            case "3":
                head_line.setVisibility(View.GONE);
                // The "3" path parses a CompanyInformationBean_H, which has no project, invoice or
                // remarks here. So the company block, invoice and remark list stay as the layout
                // leaves them.
                new SerivceFactory(this).getOrderDetail_H(map, new INetCallBack() {
                    @Override
                    public void success(Object value) {
                        Logger.json(new Gson().toJson(value));
                        CompanyInformationBean_H bean_n = (CompanyInformationBean_H) value;
                        if (bean_n.data != null) {
                            server_id = bean_n.data.merchant_id;
                            order_sn.setText(bean_n.data.order_sn);
                            title_name.setText(bean_n.data.custom.title);
                            // is_third_party is fixed at "2" for this order type, and the chat
                            // button passes it on.
                            is_third_party = "2";
                            // add_time is shown as it comes, without the scaling used for the "2"
                            // path's create_date.
                            fb_date.setText(bean_n.data.add_time);
                            sercive_name.setText("代理商：     " + bean_n.data.company_name);
                            ins.setText("订单描述：" + bean_n.data.custom.introduction);
                            realpay_price.setText(bean_n.data.pay_money);
                            order_status = bean_n.data.order_status;
                            is_comment = bean_n.data.is_comment;
                            is_refund=bean_n.data.is_refund;
                            user_id = bean_n.data.user_id;
                            user_name = bean_n.data.user_name;
                            // Here the enclosure list is created before the null check, but it
                            // only reaches the grid when the array exists.
                            List<String> list = new ArrayList<>();
                            if (bean_n.data.custom.enclosure != null) {
                                for (int i = 0; i < bean_n.data.custom.enclosure.length; i++) {
                                    list.add(bean_n.data.custom.enclosure[i]);
                                }
                                adapter.setDatas(list);
                                gridview.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                            if (bean_n.data.is_del != null) {
                                is_del1 = bean_n.data.is_del;
                            }
                            // Unlike the "2" path, is_del keeps its earlier value when is_appeal
                            // is missing.
                            if (bean_n.data.is_appeal != null) {
                                is_del = bean_n.data.is_appeal;
                            }
                            if (bean_n.data.custom.contract != null) {
                                List<String> list2 = new ArrayList<>();
                                for (int i = 0; i < bean_n.data.custom.contract.length; i++) {
                                    Log.e("----contract", bean_n.data.custom.contract.length + "" + "  " + i);
                                    list2.add(bean_n.data.custom.contract[i]);
                                }
                                adapter2.setDatas(list2);
                                gridview2.setAdapter(adapter2);
                                adapter2.notifyDataSetChanged();
                            }
                            if (!StringUtils.isEmpty(bean_n.data.order_sn)){
                                bianhao.setText(bean_n.data.order_sn);
                            }
                            // Same rule as the "2" path: a missing type is derived by comparing
                            // the signed-in user_id with the order's user_id.
                            if(type==null){
                                if(Tools.getYiZhengParam(OrderDetailNeedActiivty.this,"user_id").equals(bean_n.data.user_id)){
                                    type="2";
                                }else {type="1";}
                            }
                            if(type.equals("1")) {
                                chat_status = "1";
                                switch (order_status) {
                                    case "0":
                                        // On this path an unpaid order shown to type "1" hides the
                                        // refund button. The "2" path instead shows the label
                                        // "对方未支付", which does nothing when tapped.
                                        refund.setVisibility(View.GONE);
                                        get_goods.setVisibility(View.GONE);
                                        get_goods1.setVisibility(View.GONE);
                                        get_goods2.setVisibility(View.GONE);
                                        status.setText("订单未支付");
                                        order_statusT.setText("未支付");
                                        break;
                                    case "1":
                                        if (is_refund.equals("0")) {
                                            refund.setVisibility(View.VISIBLE);
                                            get_goods.setVisibility(View.VISIBLE);
                                            get_goods1.setVisibility(View.GONE);
                                            get_goods2.setVisibility(View.GONE);
                                            refund.setText("添加备注");
                                            get_goods.setText("对方未收货");
                                            status.setText("订单进行中");
                                            order_statusT.setText("进行中");
                                        } else if (is_refund.equals("2")) {
                                            refund.setVisibility(View.VISIBLE);
                                            get_goods.setVisibility(View.GONE);
                                            get_goods1.setVisibility(View.GONE);
                                            get_goods2.setVisibility(View.GONE);
                                            refund.setText("添加备注");
                                            status.setText("订单已退款");
                                            order_statusT.setText("已退款");
                                        } else if (is_refund.equals("1")) {
                                            refund.setVisibility(View.VISIBLE);
                                            get_goods.setVisibility(View.VISIBLE);
                                            get_goods1.setVisibility(View.GONE);
                                            get_goods2.setVisibility(View.GONE);
                                            refund.setText("添加备注");
                                            get_goods.setText("去退款");
                                            status.setText("订单退款中");
                                            order_statusT.setText("退款中");
                                        } else if (is_refund.equals("3")) {
                                            refund.setVisibility(View.VISIBLE);
                                            get_goods.setVisibility(View.GONE);
                                            get_goods1.setVisibility(View.GONE);
                                            get_goods2.setVisibility(View.GONE);
                                            refund.setText("添加备注");
                                            status.setText("订单拒绝退款");
                                            order_statusT.setText("拒绝退款");
                                        }
                                        break;
                                    case "2":
                                        refund.setVisibility(View.GONE);
                                        get_goods.setVisibility(View.GONE);
                                        get_goods1.setVisibility(View.GONE);
                                        get_goods2.setVisibility(View.GONE);
                                        status.setText("订单已取消");
                                        order_statusT.setText("已取消");
                                        break;
                                    case "3":
                                        refund.setVisibility(View.VISIBLE);
                                        get_goods.setVisibility(View.GONE);
                                        get_goods1.setVisibility(View.GONE);
                                        get_goods2.setVisibility(View.GONE);
                                        refund.setText("评价详情");
                                        status.setText("订单已确认");
                                        order_statusT.setText("已确认");
                                        break;

                                }
                            }else if(type.equals("2")){
                                chat_status="0";
                                switch (order_status) {
                                    case "0":
                                        refund.setVisibility(View.VISIBLE);
                                        get_goods.setVisibility(View.VISIBLE);
                                        get_goods1.setVisibility(View.GONE);
                                        get_goods2.setVisibility(View.GONE);
                                        refund.setText("取消订单");
                                        get_goods.setText("去支付");
                                        status.setText("订单未支付");
                                        order_statusT.setText("未支付");
                                        break;
                                    case "1":
                                        if (is_refund.equals("0")) {
                                            refund.setVisibility(View.VISIBLE);
                                            get_goods.setVisibility(View.VISIBLE);
                                            get_goods1.setVisibility(View.VISIBLE);
                                            get_goods2.setVisibility(View.GONE);
                                            refund.setText("申请退款");
                                            get_goods.setText("确认收货");
                                            // The nested checks give the same result as the "2"
                                            // path's single condition: null or "0" shows the
                                            // complaint label.
                                            if (is_del != null) {
                                                if (is_del.equals("0")) {
                                                    get_goods1.setText("投诉");
                                                } else {
                                                    get_goods1.setText("已投诉");
                                                }
                                            }else {
                                                get_goods1.setText("投诉");
                                            }
                                            status.setText("订单已支付");
                                            order_statusT.setText("已支付");
                                        } else if (is_refund.equals("1")) {
                                            refund.setVisibility(View.VISIBLE);
                                            get_goods.setVisibility(View.VISIBLE);
                                            get_goods1.setVisibility(View.GONE);
                                            get_goods2.setVisibility(View.GONE);
                                            refund.setText("退款中");
                                            get_goods.setText("确认收货");
                                            status.setText("订单退款中");
                                            order_statusT.setText("退款中");
                                        } else if (is_refund.equals("2")) {
                                            refund.setVisibility(View.VISIBLE);
                                            get_goods.setVisibility(View.GONE);
                                            get_goods1.setVisibility(View.GONE);
                                            get_goods2.setVisibility(View.GONE);
                                            refund.setText("已退款");
                                            status.setText("订单已退款");
                                            order_statusT.setText("已退款");
                                        } else if (is_refund.equals("3")) {
                                            refund.setVisibility(View.VISIBLE);
                                            get_goods.setVisibility(View.GONE);
                                            get_goods1.setVisibility(View.GONE);
                                            get_goods2.setVisibility(View.GONE);
                                            if (is_del != null) {
                                                if (is_del.equals("0")) {
                                                    get_goods1.setText("投诉");
                                                } else {
                                                    get_goods1.setText("已投诉");
                                                }
                                            } else {
                                                get_goods1.setText("投诉");
                                            }
                                            status.setText("订单拒绝退款");
                                            order_statusT.setText("拒绝退款");
                                        }
                                        break;
                                    case "2":
                                        refund.setVisibility(View.GONE);
                                        get_goods.setVisibility(View.GONE);
                                        get_goods1.setVisibility(View.GONE);
                                        get_goods2.setVisibility(View.GONE);
                                        status.setText("订单已取消");
                                        order_statusT.setText("已取消");
                                        break;
                                    case "3":
                                        refund.setVisibility(View.VISIBLE);
                                        get_goods.setVisibility(View.GONE);
                                        get_goods1.setVisibility(View.GONE);
                                        get_goods2.setVisibility(View.GONE);
                                        if (is_comment.equals("0")) {
                                            refund.setText("去评价");
                                        } else if (is_comment.equals("1")) {
                                            refund.setText("评价详情");
                                        }
                                        if (is_del != null) {
                                            if (is_del.equals("0")) {
                                                get_goods1.setText("投诉");
                                            } else {
                                                get_goods1.setText("已投诉");
                                            }
                                        } else {
                                            get_goods1.setText("投诉");
                                        }
                                        status.setText("订单已完成");
                                        order_statusT.setText("已完成");
                                        break;
                                }
                            }
                        }
                    }

                    @Override
                    public void fail(Object value) {

                    }

                    @Override
                    public void complete(Object value) {

                    }
                });
                break;

        }
    }

    /**
     * Only order_id is sent. The other parameters are used after success to build a map with
     * order_status "2", which is passed to ToolJsonArray.mapTooJson before the screen closes.
     */
    private void cacleOrder(String order_id, String order_type, String order_index) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", order_id);
        new SerivceFactory(this).cancleOrder(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                Logger.json(new Gson().toJson(value));
                ParamEntity login = (ParamEntity) value;
                UIHelper.showToast(OrderDetailNeedActiivty.this, "" + login.msg);
                // This map shadows the outer request map and carries the cancelled state ("2")
                // together with the order's type and index.
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("order_id", order_id);
                map.put("order_type", order_type);
                map.put("order_index", order_index);
                map.put("order_status", "2");
                ToolJsonArray.mapTooJson(map);
                finish();
            }

            @Override
            public void fail(Object value) {
                Logger.json(new Gson().toJson(value));
                ParamEntity login = (ParamEntity) value;
                UIHelper.showToast(OrderDetailNeedActiivty.this, "" + login.msg);
            }

            @Override
            public void complete(Object value) {

            }
        });
    }

    /**
     * Only order_id reaches the server. The screen closes on success and stays open on failure
     * after showing the message.
     */
    private void sureOrder(String order_id, String order_type, String order_name, String order_index) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", order_id);
        new SerivceFactory(this).sureOrder(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                Logger.json(new Gson().toJson(value));
                ParamEntity login = (ParamEntity) value;
                UIHelper.showToast(OrderDetailNeedActiivty.this, "" + login.msg);
                finish();
            }

            @Override
            public void fail(Object value) {
                Logger.json(new Gson().toJson(value));
                ParamEntity login = (ParamEntity) value;
                UIHelper.showToast(OrderDetailNeedActiivty.this, "" + login.msg);
            }

            @Override
            public void complete(Object value) {

            }
        });
    }

    /**
     * The appeal is withdrawn for the field order_id. The screen closes after the message whether
     * the request succeeds or fails.
     */
    private void canclequestion() {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", order_id);
        Logger.json(new Gson().toJson(map));
        new SerivceFactory(this).cancleQuestion(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                Logger.json(new Gson().toJson(value));
                Bean login = (Bean) value;
                UIHelper.showToast(OrderDetailNeedActiivty.this, "" + login.msg);
                finish();
            }

            @Override
            public void fail(Object value) {
                Logger.json(new Gson().toJson(value));
                Bean login = (Bean) value;
                UIHelper.showToast(OrderDetailNeedActiivty.this, "" + login.msg);
                finish();
            }

            @Override
            public void complete(Object value) {

            }
        });
    }
//添加备注
    private void addBeiZhu(String content) {
        // The remark is sent with the field order_id. The new remark is not added to remarkList,
        // because the screen closes after the message on both success and failure.
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", order_id);
        map.put("content",content);
        Logger.json(new Gson().toJson(map));
        new SerivceFactory(this).addBeiZhu(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                Logger.json(new Gson().toJson(value));
                Bean login = (Bean) value;
                UIHelper.showToast(OrderDetailNeedActiivty.this, "" + login.msg);
                finish();
            }

            @Override
            public void fail(Object value) {
                Logger.json(new Gson().toJson(value));
                Bean login = (Bean) value;
                UIHelper.showToast(OrderDetailNeedActiivty.this, "" + login.msg);
                finish();
            }

            @Override
            public void complete(Object value) {

            }
        });
    }
//是否同意退款
    private void isAgree(String order_id,String order_type,String type,String order_index,String agreeid) {
        // Only order_id and the "1" or "0" answer are sent. The screen neither reloads nor closes,
        // so the "去退款" label stays until the activity is opened again.
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", order_id);
        map.put("is_agree",agreeid);
        new SerivceFactory(this).isAgreeRefund(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                Logger.json(new Gson().toJson(value));
                Bean login = (Bean) value;
                UIHelper.showToast(OrderDetailNeedActiivty.this, "" + login.msg);
            }

            @Override
            public void fail(Object value) {
                Logger.json(new Gson().toJson(value));
                Bean login = (Bean) value;
                UIHelper.showToast(OrderDetailNeedActiivty.this, "" + login.msg);
            }

            @Override
            public void complete(Object value) {

            }
        });
    }
}
