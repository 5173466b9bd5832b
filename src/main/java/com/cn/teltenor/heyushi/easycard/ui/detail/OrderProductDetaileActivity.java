/*
 * Shows one order fetched from the server by the order_id passed in the launching Intent. The
 * response fills the text views, a product list and a remark list. The same response also decides
 * which action buttons are visible and what they say, based on the viewer type, order_status,
 * is_refund, is_comment and is_appeal. onClick reads each button's current label to pick the
 * action, so the labels set in getProductDetail act as shared state between loading and clicking.
 * Most actions show a PopWindowEvent confirmation first, then call SerivceFactory and usually
 * finish the screen. onResume fetches again so the screen is rebuilt after returning from screens
 * it opened.
 */
package com.cn.teltenor.heyushi.easycard.ui.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.Bean;
import com.cn.teltenor.heyushi.easycard.bean.InvoiceBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.CompanyInformationBean;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.ParamEntity;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.Products;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.Remark;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.adapter.OrderDetailRemarkListAdapter;
import com.cn.teltenor.heyushi.easycard.ui.adapter.OrderDetailTopListAdapter;
import com.cn.teltenor.heyushi.easycard.ui.order.ApplyPriceActivity;
import com.cn.teltenor.heyushi.easycard.ui.order.OrderBillDetailActivity;
import com.cn.teltenor.heyushi.easycard.ui.order.OrderSuccessActivity;
import com.cn.teltenor.heyushi.easycard.ui.order.OrderSuccessDetaileActivity;
import com.cn.teltenor.heyushi.easycard.ui.other.ComplaintProposalActivity;
import com.cn.teltenor.heyushi.easycard.utils.PopWindowEvent;
import com.cn.teltenor.heyushi.easycard.utils.SkipActivityUtils;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.cn.teltenor.heyushi.easycard.view.FontTextView;
import com.cn.teltenor.heyushi.easycard.wxapi.PayOrderActivity;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All views come from the layout returned by getLayoutId. Most non-view fields stay null until the
 * first getProductDetail response has been applied.
 */
public class OrderProductDetaileActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.chatfriend)
    Button chatfriend;
    /**
     * Left action button. Depending on the response it is labelled "添加备注", "申请退款", "取消订单", "去评价",
     * "评价详情", "退款中" or "已退款", and onClick branches on that text.
     */
    @BindView(R.id.refund)
    TextView refund;
    /**
     * Main action button, labelled "去支付", "确认收货", "去退款" or "对方未收货" by getProductDetail; onClick
     * matches its text against the first three and the complaint labels.
     */
    @BindView(R.id.get_goods)
    TextView get_goods;
    /**
     * Complaint button, labelled "投诉" or "已投诉" from is_appeal in the type "2" branches.
     */
    @BindView(R.id.get_goods1)
    TextView get_goods1;
    @BindView(R.id.get_goods2)
    TextView get_goods2;

    @BindView(R.id.titleTextView)
    TextView title;

    @BindView(R.id.orderdetailRecyclerList)
    RecyclerView orderdetailRecyclerList;
    /**
     * Rebuilt on every successful detail response; it always wraps the same data list instance.
     */
    OrderDetailTopListAdapter mAdapter;
    /**
     * Product rows copied from the response; cleared before refilling so repeated loads from
     * onResume do not append duplicates.
     */
    List<Products> data = new ArrayList<>();

    @BindView(R.id.remarkRecyclerList)
    RecyclerView remarkRecyclerList;
    /**
     * Created alongside mAdapter after each response, over remarkList.
     */
    OrderDetailRemarkListAdapter remarkListAdapter;
    /**
     * Remark rows (time and content) copied from the response's remarks, cleared before each
     * refill.
     */
    List<Remark> remarkList = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_orderproductdetaile;
    }

    /**
     * Reads the Intent extras into fields and starts the first detail request; the extras must be
     * read first because the request and later clicks use order_id.
     */
    @Override
    protected void initViews() {

        // order_id is the only value sent to the server in the detail request; order_type and
        // order_index are only forwarded to screens opened from here.
        order_id = getIntent().getStringExtra("order_id");
        order_type = getIntent().getStringExtra("order_type");
        // type may be missing from the Intent; in that case getProductDetail derives it by
        // comparing the stored user_id with the order's user_id.
        type = getIntent().getStringExtra("type");
        order_index = getIntent().getStringExtra("order_index");
        // The response arrives asynchronously, so until it does the buttons keep their layout
        // defaults and fields such as user_id and server_id are still null.
        getProductDetail(order_id, order_type);
        title.setText("订单详情");
    }

    /**
     * get_goods2 gets no click listener here, so only the other buttons, the company name and the
     * invoice label react to taps.
     */
    @Override
    protected void initListener() {
        get_goods.setOnClickListener(this);
        img_back.setOnClickListener(this);
        refund.setOnClickListener(this);
        chatfriend.setOnClickListener(this);
        get_goods1.setOnClickListener(this);

        // Tapping the company name opens the agent detail screen for server_id, which
        // getProductDetail fills from merchant_id; before the first response the extra is null.
        company_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderProductDetaileActivity.this, AgentDetailActvity.class);
                Bundle bundle = new Bundle();
                bundle.putString("service_id", server_id);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // The invoice label only navigates when the last response carried an invoice object,
        // because only then is invoiceBean built; otherwise the tap does nothing.
        fp_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (invoiceBean != null) {
                    Intent intentNumber = new Intent(OrderProductDetaileActivity.this, OrderBillDetailActivity.class);
                    Bundle bundleNumber = new Bundle();
                    // putSerializable passes a serialized copy of the invoice to
                    // OrderBillDetailActivity, so later changes to invoiceBean here do not reach
                    // that screen.
                    bundleNumber.putSerializable("invoice", invoiceBean);
                    intentNumber.putExtras(bundleNumber);
                    startActivity(intentNumber);
                }
            }
        });

    }

    @Override
    public void initDatas() {

    }

    @BindView(R.id.order_sn)
    TextView order_sn;
    /**
     * The view showing the status text; the raw status code is kept in the String field
     * order_status.
     */
    @BindView(R.id.order_status)
    TextView order_statusT;

    @BindView(R.id.bianhao)
    TextView bianhao;

    @BindView(R.id.company_name)
    TextView company_name;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.place_time)
    TextView place_time;
    @BindView(R.id.status)
    TextView status;

    /**
     * Shows pay_money as received; its text is later read back and passed as order_price to the
     * payment and refund screens.
     */
    @BindView(R.id.total_price)
    FontTextView total_price;

    @BindView(R.id.pay_type)
    TextView pay_type;

    @BindView(R.id.zuizong)
    TextView zuizong;

    /**
     * Raw status code from the response, compared in getProductDetail as the strings "0" to "3";
     * any other value leaves the buttons as they were.
     */
    private String order_status;
    private String user_id;
    private String user_name;
    private String server_id;
    private String is_third_party;
    /**
     * chat_status and is_third_party are set only in the type branches of getProductDetail and are
     * forwarded unchanged to the chat screen.
     */
    private String chat_status;
    /**
     * type is "1" or "2" and selects which button set is shown; order_index is only passed along
     * to other screens.
     */
    private String type, order_index;
    /**
     * is_comment is "0" or "1"; under order_status "3" and type "2" it picks "去评价" or "评价详情" for
     * the left button.
     */
    private String order_id, is_comment;
    private String order_type;
    /**
     * Refund code from the response: 0 none, 1 requested, 2 refunded by merchant, 3 refund
     * refused, as listed in the comment inside getProductDetail.
     */
    private String is_refund;
    /**
     * is_del holds the response's is_appeal: null or "0" lets a complaint be filed, any other
     * value shows "已投诉". is_del1 holds the response's is_del; "2" makes the refund and get_goods
     * buttons show only the frozen-order notice.
     */
    private String is_del, is_del1;
    @BindView(R.id.fp_type)
    TextView fp_type;

    /**
     * Copy of the response's invoice, built only when the response includes one; the invoice label
     * click checks it for null.
     */
    InvoiceBean invoiceBean;

    /**
     * Dispatches on the view id, then on the tapped button's current text. Each label matches at
     * most one branch, so a button whose text matches no branch does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.chatfriend:
                // Saves the order's user_id under "touserid" before opening the chat, so the chat
                // screen can read the partner from preferences as well as from its arguments.
                Tools.updateXinDuSp(OrderProductDetaileActivity.this, "touserid", user_id);
                // Opens a "Single" chat with the order's user; the "" + prefix turns a null id or
                // name into the text "null" instead of passing null.
                SkipActivityUtils.skipActivityRecyclerViewChatActivity(OrderProductDetaileActivity.this, "" + user_id, "" + user_name, "Single", chat_status, is_third_party);
                break;
            case R.id.refund:
                //申请退款 取消订单  去评价  评价详情
                String msg = refund.getText().toString();
                // The constant goes first in equals so a null is_del1, before any response sets
                // it, simply fails the check.
                if ("2".equals(is_del1)) {
                    new PopWindowEvent().ShowSHENSUFragment(OrderProductDetaileActivity.this, "订单已被冻结，如有疑问请联系客服？", "消息提示", new INetCallBack() {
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
                    String title = "消息提示", text = "您确定要申请退款吗？";
                    // The confirmation dialog calls success when the user confirms; only then is
                    // the refund screen opened.
                    new PopWindowEvent().ShowDeteleDialogFragment(OrderProductDetaileActivity.this, text, title, new INetCallBack() {
                        @Override
                        public void success(Object value) {
                            UIHelper.showToast(OrderProductDetaileActivity.this, "申请退款界面");
                            // Passes the displayed total price as order_price and closes this
                            // screen, so the refund screen replaces it on the back stack.
                            startActivity(new Intent(OrderProductDetaileActivity.this, ApplyPriceActivity.class).putExtra("order_id", order_id).putExtra("order_type", order_type).putExtra("order_price", total_price.getText().toString()).putExtra("order_index", order_index));
                            finish();
                        }

                        @Override
                        public void fail(Object value) {

                        }

                        @Override
                        public void complete(Object value) {

                        }
                    });
                } else if (msg.equals("取消订单")) {
                    String title = "取消订单", text = "您确定取消订单吗？";
                    new PopWindowEvent().ShowDeteleDialogFragment(OrderProductDetaileActivity.this, text, title, new INetCallBack() {
                        @Override
                        public void success(Object value) {
                            // Cancels only after confirmation; cacleOrder closes the screen on
                            // success and stays open on failure.
                            cacleOrder(order_id, order_type, order_index);
                        }

                        @Override
                        public void fail(Object value) {

                        }

                        @Override
                        public void complete(Object value) {

                        }
                    });
                } else if (msg.equals("去评价")) {
                    //去评价
                    Intent intent = new Intent(OrderProductDetaileActivity.this, OrderSuccessActivity.class);
                    // Opens the review screen with the order's id, type, index and the company
                    // name text as order_name.
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", order_id);
                    bundle.putString("order_type", order_type);
                    bundle.putString("order_name", company_name.getText().toString());
                    bundle.putString("order_index", order_index);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (msg.equals("评价详情")) {
                    //评价详情
                    Intent intent = new Intent(OrderProductDetaileActivity.this, OrderSuccessDetaileActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", order_id);
                    bundle.putString("order_type", order_type);
                    bundle.putString("order_name", company_name.getText().toString());
                    bundle.putString("order_index", order_index);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (msg.equals("添加备注")) {
                    // The remark dialog hands the entered text back as the success value; its
                    // toString result is what addBeiZhu sends.
                    new PopWindowEvent().addBeiZhu(OrderProductDetaileActivity.this, "", "", new INetCallBack() {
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
                // These two complaint checks sit outside the else-if chain above, so they are
                // tested even when the frozen notice was shown.
                if (msg.equals("已投诉")) {
                    new PopWindowEvent().ShowSHENSUFragment(OrderProductDetaileActivity.this, "您确定要撤销申诉？", "消息提示", new INetCallBack() {
                        @Override
                        public void success(Object value) {
                            canclequestion();
                        }

                        @Override
                        public void fail(Object value) {

                        }

                        @Override
                        public void complete(Object value) {

                        }
                    });
                }

                if (msg.equals("投诉")) {
                    // A null is_del, meaning the response had no is_appeal, is treated the same as
                    // "0" and opens the complaint form.
                    if (is_del != null) {
                        if (is_del.equals("0")) {
                            Intent intent = new Intent(OrderProductDetaileActivity.this, ComplaintProposalActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("id", "4");
                            bundle.putString("order_id", order_id);
                            intent.putExtras(bundle);//发送id
                            startActivity(intent);
                            // The complaint form replaces this screen; it is reloaded only if
                            // opened again.
                            finish();
                        } else {
                            // Any non-"0" appeal value only shows a toast saying the complaint
                            // already exists.
                            UIHelper.showToast(OrderProductDetaileActivity.this, "该订单已投诉");
                        }
                    } else {
                        Intent intent = new Intent(OrderProductDetaileActivity.this, ComplaintProposalActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", "4");
                        bundle.putString("order_id", order_id);
                        intent.putExtras(bundle);//发送id
                        startActivity(intent);
                        finish();
                    }
                }
                break;
            case R.id.get_goods:
                // The frozen check below runs before any label check, so with is_del1 "2" none of
                // the else-if actions fire.
                String msg1 = get_goods.getText().toString();
                if ("2".equals(is_del1)) {
                    new PopWindowEvent().ShowSHENSUFragment(OrderProductDetaileActivity.this, "订单已被冻结，如有疑问请联系客服？", "消息提示", new INetCallBack() {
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
                } else if (msg1.equals("去支付")) {
                    // Opens the payment screen with the displayed total as order_price; this
                    // screen stays open, so onResume reloads the status when payment returns.
                    Intent intent = new Intent(this, PayOrderActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("ac", "1");
                    bundle.putString("order_id", order_id);
                    bundle.putString("order_type", order_type);
                    bundle.putString("order_price", total_price.getText().toString());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (msg1.equals("确认收货")) {
                    String title = "确认收货", text = "您确定收货吗？";
                    new PopWindowEvent().ShowDeteleDialogFragment(OrderProductDetaileActivity.this, text, title, new INetCallBack() {
                        @Override
                        public void success(Object value) {
                            // Confirms receipt only after the dialog's confirm; no order name is
                            // sent because sureOrder puts only order_id in the request.
                            sureOrder(order_id, order_type, null, order_index);
                        }

                        @Override
                        public void fail(Object value) {

                        }

                        @Override
                        public void complete(Object value) {

                        }
                    });
                } else if (msg1.equals("去退款")) {
                    String title = "退款提示", text = "您是否同意退款吗？";
                    // This dialog reports both choices: success means agree and sends is_agree
                    // "1", fail means refuse and sends "0".
                    new PopWindowEvent().ShowIsAgreeDialogFragment(OrderProductDetaileActivity.this, text, title, new INetCallBack() {
                        @Override
                        public void success(Object value) {
                            isAgree(order_id, order_type, type, order_index, "1");
                        }

                        @Override
                        public void fail(Object value) {
                            isAgree(order_id, order_type, type, order_index, "0");
                        }

                        @Override
                        public void complete(Object value) {

                        }
                    });
                }

                // return leaves onClick at once, which has the same effect as break here because
                // nothing follows the switch.
                if (msg1.equals("投诉")) {
                    if (is_del != null) {
                        if (is_del.equals("0")) {
                            Intent intent = new Intent(OrderProductDetaileActivity.this, ComplaintProposalActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("id", "4");
                            bundle.putString("order_id", order_id);
                            intent.putExtras(bundle);//发送id
                            startActivity(intent);
                            finish();
                        } else {
                            UIHelper.showToast(OrderProductDetaileActivity.this, "该订单已投诉");
                        }
                    } else {
                        Intent intent = new Intent(OrderProductDetaileActivity.this, ComplaintProposalActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", "4");
                        bundle.putString("order_id", order_id);
                        intent.putExtras(bundle);//发送id
                        startActivity(intent);
                        finish();
                    }
                    return;
                }

                // Confirming withdraws the existing complaint through canclequestion, which closes
                // the screen whether or not the request succeeds.
                if (msg1.equals("已投诉")) {
                    new PopWindowEvent().ShowSHENSUFragment(OrderProductDetaileActivity.this, "您确定要撤销申诉？", "消息提示", new INetCallBack() {
                        @Override
                        public void success(Object value) {
                            canclequestion();
                        }

                        @Override
                        public void fail(Object value) {

                        }

                        @Override
                        public void complete(Object value) {

                        }
                    });
                }
                break;
            case R.id.get_goods1:
                // msg1 is in scope here because all cases of a switch share one block, but it must
                // be assigned again since this case is reached without the earlier assignment.
                msg1 = get_goods1.getText().toString();
                if (msg1.equals("投诉")) {
                    if (is_del != null) {
                        if (is_del.equals("0")) {
                            Intent intent = new Intent(OrderProductDetaileActivity.this, ComplaintProposalActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("id", "4");
                            bundle.putString("order_id", order_id);
                            intent.putExtras(bundle);//发送id
                            startActivity(intent);
                            finish();
                        } else {
                            UIHelper.showToast(OrderProductDetaileActivity.this, "该订单已投诉");
                        }
                    } else {
                        Intent intent = new Intent(OrderProductDetaileActivity.this, ComplaintProposalActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", "4");
                        bundle.putString("order_id", order_id);
                        intent.putExtras(bundle);//发送id
                        startActivity(intent);
                        finish();
                    }
                    return;
                }

                if (msg1.equals("已投诉")) {
                    new PopWindowEvent().ShowSHENSUFragment(OrderProductDetaileActivity.this, "您确定要撤销申诉？", "消息提示", new INetCallBack() {
                        @Override
                        public void success(Object value) {
                            canclequestion();
                        }

                        @Override
                        public void fail(Object value) {

                        }

                        @Override
                        public void complete(Object value) {

                        }
                    });
                }
                break;
        }
    }

    /**
     * Requests one order by id, then on success copies its fields into views and member fields,
     * rebuilds the product and remark lists, resolves type if needed and configures the buttons.
     * The later code depends on this order: the flags (is_refund, is_del, is_comment,
     * order_status) are assigned before the type switch reads them. A response whose data is null
     * changes nothing on screen.
     */
    private void getProductDetail(String productid, String order_type) {

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("order_id", productid);

        Logger.json(new Gson().toJson(map));
        // SerivceFactory calls success with the parsed response; fail and complete are left empty,
        // so a failed load keeps whatever the screen showed before.
        new SerivceFactory(OrderProductDetaileActivity.this).getOrderDetail(map, new INetCallBack() {
            @Override
            public void success(Object value) {

                Logger.json(new Gson().toJson(value));
                // The success value is expected to be a CompanyInformationBean; any other type
                // would throw a ClassCastException here.
                CompanyInformationBean bean = (CompanyInformationBean) value;
                if (bean.data != null) {

                    /**
                     * have_invoice
                     *      0无发票详情
                     *      1查看发票详情
                     */
                    if (bean.data.have_invoice.equals("0")) {
                        // have_invoice "0" gives the no-invoice label; values other than "0" and
                        // "1" leave fp_type unchanged.
                        fp_type.setText("无发票详情");
                    } else if (bean.data.have_invoice.equals("1")) {
                        fp_type.setText("发票详情");
                    }


                    // Field-by-field copy into a new InvoiceBean, so the invoice screen receives a
                    // separate object rather than the response's own invoice.
                    if (bean.data.invoice != null) {
                        invoiceBean = new InvoiceBean();
                        invoiceBean.content_type = bean.data.invoice.content_type;
                        invoiceBean.e_mail = bean.data.invoice.e_mail;
                        invoiceBean.head = bean.data.invoice.head;
                        invoiceBean.id = bean.data.invoice.id;
                        invoiceBean.name = bean.data.invoice.name;
                        invoiceBean.number = bean.data.invoice.number;
                        invoiceBean.order_id = bean.data.invoice.order_id;
                        invoiceBean.phone = bean.data.invoice.phone;
                        invoiceBean.type = bean.data.invoice.type;
                        invoiceBean.user_id = bean.data.invoice.user_id;
                        invoiceBean.registration = bean.data.invoice.registration;
                        invoiceBean.registrationCall = bean.data.invoice.registrationCall;
                        invoiceBean.bankAccount = bean.data.invoice.bankAccount;
                        invoiceBean.bankNumber = bean.data.invoice.bankNumber;
                        invoiceBean.location = bean.data.invoice.location;
                        invoiceBean.address = bean.data.invoice.address;
                        invoiceBean.type = bean.data.invoice.type;
                    }

                    order_sn.setText(bean.data.order_sn);
                    // The order number is shown in two places, the header order_sn and the bianhao
                    // field.
                    bianhao.setText(bean.data.order_sn);
                    company_name.setText(bean.data.company_name + "   ");
                    name.setText(bean.data.contact_name);
                    phone.setText(bean.data.contact_phone);
                    place_time.setText(bean.data.add_time);
                    total_price.setText(bean.data.pay_money);
                    order_status = bean.data.order_status;
                    user_id = bean.data.user_id;
                    user_name = bean.data.user_name;
                    // These values drive the button layout below and the click branches later, so
                    // they must be stored before the type switch runs.
                    is_comment = bean.data.is_comment;
                    is_refund = bean.data.is_refund;
                    is_del = bean.data.is_appeal;

                    // is_del1 is overwritten only when the response has is_del, so a refresh
                    // without it keeps the previous frozen flag.
                    if (bean.data.is_del != null) {
                        is_del1 = bean.data.is_del;
                    }

                    // Maps pay_name codes 1 to 4 to payment method labels; any other value leaves
                    // the previous pay_type text.
                    if (bean.data.pay_name.equals("1")) {
                        pay_type.setText("在线支付");
                    } else if (bean.data.pay_name.equals("2")) {
                        pay_type.setText("支付宝");
                    } else if (bean.data.pay_name.equals("3")) {
                        pay_type.setText("微信");
                    } else if (bean.data.pay_name.equals("4")) {
                        pay_type.setText("余额");
                    }
                    // merchant_id becomes server_id, the id the company-name click sends to the
                    // agent detail screen.
                    server_id = bean.data.merchant_id;

                    // This check runs after the earlier have_invoice check, so its labels are the
                    // ones shown: "1" ends as "查看发票详情", "0" as "无发票详情".
                    if (bean.data.have_invoice.equals("1")) {
                        fp_type.setText("查看发票详情");
                    } else if (bean.data.have_invoice.equals("0")) {
                        fp_type.setText("无发票详情");
                    }

                    // A null products list leaves data as it was; a present one, even empty,
                    // clears and refills it.
                    if (bean.data.products != null) {
                        data.clear();
                        for (int i = 0; i < bean.data.products.size(); i++) {

                            Products products = new Products();
                            products.area = bean.data.products.get(i).area;
                            products.city = bean.data.products.get(i).city;
                            products.product_id = bean.data.products.get(i).product_id;
                            products.product_image = bean.data.products.get(i).product_image;
                            products.product_name = bean.data.products.get(i).product_name;
                            products.product_price = bean.data.products.get(i).product_price;
                            products.spec_id = bean.data.products.get(i).spec_id;
                            products.spec_name = bean.data.products.get(i).spec_name;
                            products.server_name = bean.data.products.get(i).server_name;
                            data.add(products);

                        }
                    }

                    // When remarks are present, the remark list is shown and zuizong is hidden; a
                    // null remarks list leaves both visibilities as they were.
                    if (bean.data.remarks != null) {
                        remarkList.clear();
                        remarkRecyclerList.setVisibility(View.VISIBLE);
                        zuizong.setVisibility(View.GONE);
                        for (int i = 0; i < bean.data.remarks.size(); i++) {
                            Remark products = new Remark();
                            // Remark uses the field name contnet; the response's content value is
                            // stored there.
                            products.time = bean.data.remarks.get(i).add_time;
                            products.contnet = bean.data.remarks.get(i).content;
                            remarkList.add(products);
                        }
                    }

                    // type is resolved once and then kept for later refreshes. Example: stored
                    // user_id "15" and order user_id "15" give type "2"; stored "15" and order
                    // "20" give type "1".
                    if (type == null) {
                        if (Tools.getYiZhengParam(OrderProductDetaileActivity.this, "user_id").equals(bean.data.user_id)) {
                            type = "2";
                        } else {
                            type = "1";
                        }
                    }


                    // Type "1" is the case where the logged-in user is not the order's user_id,
                    // and it shows fewer actions. chat_status and is_third_party take "1" here and
                    // "0"/"2" in the type "2" branch.
                    if (type.equals("1")) {
                        chat_status = "1";
                        is_third_party = "1";
                        // Each case sets all four buttons' visibility, so a reload fully replaces
                        // the previous layout. Only texts that some branch sets are changed.
                        switch (order_status) {
                            case "0":
                                //该状况无
                                refund.setVisibility(View.GONE);
                                get_goods.setVisibility(View.GONE);
                                get_goods1.setVisibility(View.GONE);
                                get_goods2.setVisibility(View.GONE);
                                status.setText("订单未支付");
                                order_statusT.setText("订单未支付");
                                break;
                            case "1":
                                // Under type "1", only is_refund "1" (refund asked) shows a second button, 去退款.
                                // Other is_refund values leave only 添加备注.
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
                            // Status "2" hides every action button under both types.
                            case "2":
                                //该状态没有按钮
                                refund.setVisibility(View.GONE);
                                get_goods.setVisibility(View.GONE);
                                get_goods1.setVisibility(View.GONE);
                                get_goods2.setVisibility(View.GONE);
                                status.setText("订单已取消");
                                order_statusT.setText("已取消");
                                break;
                            case "3":
                                // Under type "1", a status "3" order offers only "评价详情", whatever
                                // is_comment is.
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
                        chat_status = "0";
                        is_third_party = "2";
                        switch (order_status) {
                            case "0":
                                //该下状态 取消订单去支付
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
                                //该状态下确认收货申请退款

                                /**
                                 * 0未退款
                                 * 1已申请退款
                                 * 2商家退款
                                 * 3拒绝退款申请
                                 */
                                if (is_refund.equals("0")) {
                                    // is_refund "0" after payment gives three actions: apply for
                                    // refund, confirm receipt, and complaint or already-complained
                                    // depending on is_appeal.
                                    refund.setVisibility(View.VISIBLE);
                                    get_goods.setVisibility(View.VISIBLE);
                                    get_goods1.setVisibility(View.VISIBLE);
                                    get_goods2.setVisibility(View.GONE);
                                    refund.setText("申请退款");
                                    get_goods.setText("确认收货");
                                    // Same appeal test as in onClick: null or "0" allows a new
                                    // complaint; anything else shows "已投诉", which offers
                                    // withdrawal.
                                    if (is_del != null) {
                                        if (is_del.equals("0")) {
                                            get_goods1.setText("投诉");
                                        } else {
                                            get_goods1.setText("已投诉");
                                        }
                                    } else {
                                        get_goods1.setText("投诉");
                                    }
                                    status.setText("订单已支付");
                                    order_statusT.setText("已支付");
                                } else if (is_refund.equals("1")) {
                                    refund.setVisibility(View.VISIBLE);
                                    get_goods.setVisibility(View.VISIBLE);
                                    get_goods1.setVisibility(View.GONE);
                                    get_goods2.setVisibility(View.GONE);
                                    // "退款中" matches no onClick branch, so the left button only
                                    // displays state while the refund is pending; confirm receipt
                                    // stays available.
                                    refund.setText("退款中");
                                    get_goods.setText("确认收货");
                                    status.setText("订单退款中");
                                    order_statusT.setText("退款中");
                                } else if (is_refund.equals("2")) {
                                    refund.setVisibility(View.VISIBLE);
                                    get_goods.setVisibility(View.GONE);
                                    get_goods1.setVisibility(View.GONE);
                                    get_goods2.setVisibility(View.GONE);
                                    // "已退款" also matches no click branch; get_goods and get_goods1
                                    // are hidden because the order is closed by the refund.
                                    refund.setText("已退款");
                                    status.setText("订单已退款");
                                    order_statusT.setText("已退款");
                                } else if (is_refund.equals("3")) {
                                    // After a refused refund, only the complaint button and a
                                    // status label remain actionable; the left button keeps its
                                    // previous text.
                                    refund.setVisibility(View.VISIBLE);
                                    get_goods.setVisibility(View.GONE);
                                    get_goods1.setVisibility(View.VISIBLE);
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
                                //该状态没有按钮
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
                                get_goods1.setVisibility(View.VISIBLE);
                                get_goods2.setVisibility(View.GONE);
                                // is_comment "0" offers writing a review and "1" offers viewing
                                // it; other values keep the left button's previous label.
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
                    // A new adapter is built for each response even when type matched neither
                    // branch, so the lists always reflect the latest data.
                    mAdapter = new OrderDetailTopListAdapter(OrderProductDetaileActivity.this, data);
                    orderdetailRecyclerList.setAdapter(mAdapter);
                    // Each list gets a vertical LinearLayoutManager after its adapter is set; both
                    // must be in place before the RecyclerView can lay out rows.
                    orderdetailRecyclerList.setLayoutManager(new LinearLayoutManager(OrderProductDetaileActivity.this));

                    remarkListAdapter = new OrderDetailRemarkListAdapter(OrderProductDetaileActivity.this, remarkList);
                    remarkRecyclerList.setAdapter(remarkListAdapter);
                    remarkRecyclerList.setLayoutManager(new LinearLayoutManager(OrderProductDetaileActivity.this));
                }
            }

            @Override
            public void fail(Object value) {
            }

            @Override
            public void complete(Object value) {

            }

        });

    }

    /**
     * Sends only order_id to the cancel endpoint. It shows the server's msg either way, closes the
     * screen on success, and stays open on failure so the user can retry.
     */
    private void cacleOrder(String order_id, String order_type, String order_index) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("order_id", order_id);
        new SerivceFactory(OrderProductDetaileActivity.this).cancleOrder(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                Logger.json(new Gson().toJson(value));
                // Both callbacks cast to ParamEntity, so the service is expected to deliver that
                // type on success and failure; "" + keeps a null msg from throwing.
                ParamEntity login = (ParamEntity) value;
                UIHelper.showToast(OrderProductDetaileActivity.this, "" + login.msg);
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("order_id", order_id);
                map.put("order_type", order_type);
                map.put("order_index", order_index);
                map.put("order_status", "2");
                finish();
            }

            @Override
            public void fail(Object value) {
                Logger.json(new Gson().toJson(value));
                ParamEntity login = (ParamEntity) value;
                UIHelper.showToast(OrderProductDetaileActivity.this, "" + login.msg);

            }

            @Override
            public void complete(Object value) {

            }
        });
    }

    /**
     * Confirms receipt with only order_id in the request; order_name and order_index are accepted
     * but not sent. On success it toasts the server message and closes; on failure it toasts and
     * stays.
     */
    private void sureOrder(String order_id, String order_type, String order_name, String order_index) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("order_id", order_id);
        new SerivceFactory(OrderProductDetaileActivity.this).sureOrder(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                Logger.json(new Gson().toJson(value));
                ParamEntity login = (ParamEntity) value;
                UIHelper.showToast(OrderProductDetaileActivity.this, "" + login.msg);
                finish();
            }

            @Override
            public void fail(Object value) {
                Logger.json(new Gson().toJson(value));
                ParamEntity login = (ParamEntity) value;
                UIHelper.showToast(OrderProductDetaileActivity.this, "" + login.msg);

            }

            @Override
            public void complete(Object value) {

            }
        });
    }

    /**
     * Withdraws the complaint on the current order_id field. It closes the screen after both
     * success and failure, so the list screen behind it is shown either way.
     */
    private void canclequestion() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("order_id", order_id);

        Logger.json(new Gson().toJson(map));
        new SerivceFactory(OrderProductDetaileActivity.this).cancleQuestion(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                Logger.json(new Gson().toJson(value));
                // The cancel-complaint, add-remark and refund-decision callbacks expect Bean,
                // unlike cancel and confirm, which expect ParamEntity.
                Bean login = (Bean) value;
                UIHelper.showToast(OrderProductDetaileActivity.this, "" + login.msg);
                finish();
            }

            @Override
            public void fail(Object value) {
                Logger.json(new Gson().toJson(value));
                Bean login = (Bean) value;
                UIHelper.showToast(OrderProductDetaileActivity.this, "" + login.msg);
                finish();
            }

            @Override
            public void complete(Object value) {

            }
        });
    }

    /**
     * Sends the remark text with order_id and closes the screen after either outcome, so a new
     * remark appears only when this order is opened again.
     */
    private void addBeiZhu(String content) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("order_id", order_id);
        map.put("content", content);

        Logger.json(new Gson().toJson(map));
        new SerivceFactory(OrderProductDetaileActivity.this).addBeiZhu(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                Logger.json(new Gson().toJson(value));
                Bean login = (Bean) value;
                UIHelper.showToast(OrderProductDetaileActivity.this, "" + login.msg);
                finish();
            }

            @Override
            public void fail(Object value) {
                Logger.json(new Gson().toJson(value));
                Bean login = (Bean) value;
                UIHelper.showToast(OrderProductDetaileActivity.this, "" + login.msg);
                finish();
            }

            @Override
            public void complete(Object value) {

            }
        });
    }

    /**
     * Sends the merchant's refund decision ("1" agree, "0" refuse) with order_id. Unlike the other
     * actions it does not finish or reload, so the buttons keep their old labels until the next
     * onResume.
     */
    private void isAgree(String order_id, String order_type, String type, String order_index, String agreeid) {

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("order_id", order_id);
        map.put("is_agree", agreeid);
        new SerivceFactory(OrderProductDetaileActivity.this).isAgreeRefund(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                Logger.json(new Gson().toJson(value));
                Bean login = (Bean) value;
                UIHelper.showToast(OrderProductDetaileActivity.this, "" + login.msg);
            }

            @Override
            public void fail(Object value) {
                Logger.json(new Gson().toJson(value));
                Bean login = (Bean) value;
                UIHelper.showToast(OrderProductDetaileActivity.this, "" + login.msg);

            }

            @Override
            public void complete(Object value) {

            }
        });
    }

    /**
     * Reloads the order on every resume, so returning from payment, refund, review or complaint
     * screens rebuilds the buttons from the server's current state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getProductDetail(order_id, order_type);
    }
}
