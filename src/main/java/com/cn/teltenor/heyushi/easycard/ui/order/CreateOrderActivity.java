/*
 * Builds and submits an order from the fields, images and picks on this screen. initViews reads
 * stored params and shows or hides the listing summary block (basic_title), and that visibility
 * later decides which of the two create requests the sure_order button sends. Each of the two
 * image grids opens the image selector, uploads what was picked and keeps the returned URLs in
 * images or images1, which the submit methods send as JSON strings. The order-type dialog lists
 * the categories loaded by getServer_Type, and the agent chosen in ChoseAgentsActivity is read
 * back from stored params in onRestart. When a create succeeds, a chat message pointing at the new
 * order is stored locally and the user is sent to MainActivity.
 */
package com.cn.teltenor.heyushi.easycard.ui.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aoma.imageselector.ImageConfig;
import com.aoma.imageselector.ImageSelector;
import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.CompanySaleBean;
import com.cn.teltenor.heyushi.easycard.bean.CreateOrderBean;
import com.cn.teltenor.heyushi.easycard.bean.ServerTypeBean;
import com.cn.teltenor.heyushi.easycard.bean.ServerTypeEntity;
import com.cn.teltenor.heyushi.easycard.bean.UpLoadImageManyEntity;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.adapter.PushImageAdapter;
import com.cn.teltenor.heyushi.easycard.ui.main.MainActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.chat.db.ChatDbManager;
import com.cn.teltenor.heyushi.easycard.ui.my.chat.db.ChatMessageBean;
import com.cn.teltenor.heyushi.easycard.ui.utils.BigImageActivity;
import com.cn.teltenor.heyushi.easycard.utils.PopWindowEvent;
import com.cn.teltenor.heyushi.easycard.utils.SkipActivityUtils;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.cn.teltenor.heyushi.easycard.utils.image.GlideLoader;
import com.cn.teltenor.heyushi.easycard.view.MyEditText;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateOrderActivity extends BaseActivity implements View.OnClickListener{



    /**
     * Id of the category picked in the order_type dialog. It stays null until a pick is made.
     */
    private String order_typeid;

    @Override
    public int getLayoutId() {
        return R.layout.layout_createorder;
    }
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.titleTextView) TextView title;
    @BindView(R.id.create_time) TextView create_time;
    @BindView(R.id.update_time) TextView update_time;
    @BindView(R.id.need_title) TextView need_title;
    @BindView(R.id.need_price) TextView need_price;
    @BindView(R.id.need_type) TextView need_type;
    @BindView(R.id.order_price) EditText order_price;
    @BindView(R.id.order_type) TextView order_type;
    @BindView(R.id.totalprice) TextView totalprice;
    @BindView(R.id.sure_order) TextView sure_order;
    @BindView(R.id.lin_gridview) LinearLayout lin_gridview;
    @BindView(R.id.regist_money) TextView regist_money;
    @BindView(R.id.tax_type) TextView tax_type;
    @BindView(R.id.address) TextView address;
    @BindView(R.id.company_number) TextView company_number;
    @BindView(R.id.checkBox1) CheckBox checkBox1;
    @BindView(R.id.checkBox2) CheckBox checkBox2;
    @BindView(R.id.dl_company) LinearLayout dl_company;
    @BindView(R.id.ht) LinearLayout ht;
    @BindView(R.id.basic_title) LinearLayout basic_title;
    @BindView(R.id.line_comsale) LinearLayout line_comsale;
    @BindView(R.id.noline_comsale) LinearLayout noline_comsale;
    @BindView(R.id.text_gf) TextView text_gf;
    @BindView(R.id.order_info) MyEditText order_info;
    @BindView(R.id.order_title) EditText order_title;
    @BindView(R.id.content) TextView content;
    @BindView(R.id.cb_rule) CheckBox cb_rule;
    @BindView(R.id.activity_produ_infortion_ca) GridView mGridView;
    @BindView(R.id.activity_produ_infortion_ca1) GridView mGridView1;
    @BindView(R.id.addAgentShopping)
    TextView AgentShopping;

    /**
     * Upper limit passed to the selector as mutiSelectMaxSize. Every assignment in this class sets
     * it to 6, so the leftOverIcon test in onActivityResult always passes and the grid is chosen
     * by isHT alone.
     */
    private int leftOverIcon=6;

    private PushImageAdapter baseAdapter;
    private PushImageAdapter baseAdapter1;
    /**
     * Local paths last returned by the selector, one list per grid. The same lists also serve as
     * the scratch list handed to BigImageActivity for a preview.
     */
    private ArrayList<String> imagePaths;
    private ArrayList<String> imagePaths1;

    private String SerivcSendUrl="";//后台图片地址
    private ArrayList<String> SerivceimageLocalPath=new ArrayList<>();
    private String SerivcSendUrl1="";//后台图片地址
    private ArrayList<String> SerivceimageLocalPath1=new ArrayList<>();

    private String state_order;
    private String server_id;
    private String project_id;

    String agent_id;
    String agent_name; //代理商名称


    /**
     * Server URLs from the last successful upload of the first grid. images stays null until an
     * upload succeeds, and while it is null the submit methods leave order_enclosure out. A new
     * upload replaces the list rather than adding to it.
     */
    public String[] imagurl;
    private ArrayList<String> images;

    public String[] imagurl1;
    private ArrayList<String> images1;

    /**
     * Marks which grid the image flow is serving: "isNot" for the first grid (enclosure), "is" for
     * the second (contract). It is set when an add cell is tapped, then read by
     * startImageSelectActivity, onActivityResult and senderImageView. It stays null until the
     * first tap.
     */
    private String isHT;
    private boolean isStopCompress,isStopCompress1;//压缩停止

    private String tindex;
    private String need_title1,need_price1,need_type1;
    private String service_class;

    /**
     * Parallel to server_list. Index i of both refers to the same category, so the index returned
     * by the order_type dialog can be looked up in server_list.
     */
    private String[] stringList;
    private List<ServerTypeEntity> server_list;

    private String selsct_fm;

    @Override
    protected void initViews() {

        // The listing context (project, server, tindex, summary texts) comes from the app-wide
        // param store, not from the Intent. Only state_order is read from the launching Intent.
        project_id = Tools.getYiZhengParam(this,"project_id");
        server_id = Tools.getYiZhengParam(this,"server_idn");
        tindex = Tools.getYiZhengParam(this,"tindex");

        need_title1 = Tools.getYiZhengParam(this,"need_title");
        need_price1 = Tools.getYiZhengParam(this,"need_price");
        need_type1 = Tools.getYiZhengParam(this,"need_type");

        // The launching Intent must carry extras, because getExtras() returns null when there are
        // none.
        state_order = getIntent().getExtras().getString("state_order");

        // Decides whether the summary block is shown. A null need_price1 hides it. state_order "1"
        // hides it. state_order "0", null or "" shows it and fills it. Any other state_order
        // leaves the layout's default visibility. This visibility later picks create_order over
        // create_orderProduct.
        if(need_price1!=null){
            if(state_order!=null && !state_order.equals("")){
                if(state_order.equals("1")){
                    basic_title.setVisibility(View.GONE);
                }else if(state_order.equals("0")){
                    basic_title.setVisibility(View.VISIBLE);

                    // server_id "2" swaps in the company-sale panel, and getHotMsgDetail fills it
                    // asynchronously. Any other id fills the plain title, price and type rows from
                    // the stored strings.
                    if(server_id.equals("2")){
                        line_comsale.setVisibility(View.VISIBLE);
                        noline_comsale.setVisibility(View.GONE);
                        getHotMsgDetail();

                    }else{
                        need_title.setText(need_title1);
                        // Only the exact string "0.00" gets the negotiable-price label. A value
                        // such as "0" or "0.0" is shown as a number followed by 元.
                        if(need_price1.equals("0.00")){
                            need_price.setText("价格：面议");
                        }else{
                            need_price.setText("价格："+need_price1+"元");
                        }
                        need_type.setText("服务分类:"+need_type1);
                    }
                }
            }else{
                basic_title.setVisibility(View.VISIBLE);
                if(server_id.equals("2")){
                    line_comsale.setVisibility(View.VISIBLE);
                    noline_comsale.setVisibility(View.GONE);
                    getHotMsgDetail();

                }else{
                    need_title.setText(need_title1);
                    if(need_price1.equals("0.00")){
                        need_price.setText("价格：面议");
                    }else{
                        need_price.setText("价格："+need_price1+"元");
                    }
                    need_type.setText("服务分类:"+need_type1);
                }
            }
        }else{
            basic_title.setVisibility(View.GONE);
        }

        // Clears any agent left from an earlier order. onRestart then shows an agent only if one
        // was stored again while this screen was in the background.
        Tools.updateXinDuSp(this,"agent_id","");
        Tools.updateXinDuSp(this,"agent_name","");

        // The receiver registered here is unregistered in onDestroy. Its onReceive does nothing,
        // so the broadcast has no visible effect on this screen.
        chatMsgReceiver_createSucc = new ChatMsgReceiver_CreateSucc();
        IntentFilter filter_createsucc = new IntentFilter();
        filter_createsucc.addAction("com.example.test.BROADCAST_CreateSucc");
        Tools.registerOwnReceiver(this, chatMsgReceiver_createSucc, filter_createsucc);

        title.setText("创建订单");
        sure_order.setOnClickListener(this);
        checkBox1.setChecked(false);
        checkBox2.setChecked(false);


        // A fully transparent selector keeps the grids from drawing the default highlight behind a
        // tapped cell.
        mGridView.setSelector(new ColorDrawable(0));
        baseAdapter = new PushImageAdapter(mContext);
        mGridView.setAdapter(baseAdapter);

        mGridView1.setSelector(new ColorDrawable(0));

        baseAdapter1 = new PushImageAdapter(mContext);
        mGridView1.setAdapter(baseAdapter1);
        // Loads the categories asynchronously. The order_type dialog only has items once this
        // request has succeeded.
        getServer_Type();


    }

    @Override
    protected void initListener() {

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Each checkbox only toggles its section: checkBox1 controls dl_company and checkBox2
        // controls ht. Neither checkbox's state is read when an order is submitted.
        checkBox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(checkBox1.isChecked()){
                    dl_company.setVisibility(View.VISIBLE);
                    checkBox1.setChecked(true);
                }else{
                    dl_company.setVisibility(View.GONE);
                    checkBox1.setChecked(false);
                }
            }
        });
        checkBox2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(checkBox2.isChecked()){
                    ht.setVisibility(View.VISIBLE);
                    checkBox2.setChecked(true);
                }else{
                    ht.setVisibility(View.GONE);
                    checkBox2.setChecked(false);
                }
            }
        });

        // Mirrors the typed price into totalprice. Both submit methods read the price from
        // totalprice, not from order_price, so this watcher is what carries the price into the
        // request.
        order_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                totalprice.setText(order_price.getText().toString().trim());
            }
        });

        order_info.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the live character count against 500. For example, 120 characters display
                // "120/500". The count is shown only and is not enforced here.
                content.setText(order_info.getText().length() + "/500");
            }
        });


        baseAdapter.setOnItemClickBigListenerAdapter(new PushImageAdapter.OnItemClickBigListener() {
            @Override
            public void onClickBig(int point, String type) {
                // While fewer than 6 images are held, the last cell is the add cell. Tapping it
                // opens the selector; tapping any other cell opens the preview.
                if ((baseAdapter.getObjects().size() < 6)
                        && (point == baseAdapter.getCount() - 1)) {
                    // Records which grid asked for images before the selector opens, so the result
                    // and the later upload go to the first grid.
                    leftOverIcon = 6;
                    isHT = "isNot";
                    startImageSelectActivity();
                    isStopCompress=true;
                } else {

                    // Adds SerivceimageLocalPath to imagePaths, passes the result to the preview
                    // with the tapped position, then empties imagePaths once the preview has been
                    // started.
                    imagePaths.addAll(SerivceimageLocalPath);
                    Intent intent = new Intent(CreateOrderActivity.this,BigImageActivity.class);
                    intent.putStringArrayListExtra("imagePaths", imagePaths);
                    intent.putExtra("position",point);
                    startActivityForResult(intent,1002);
                    imagePaths.clear();
                }
            }
        });


        baseAdapter1.setOnItemClickBigListenerAdapter(new PushImageAdapter.OnItemClickBigListener() {
            @Override
            public void onClickBig(int point, String type) {
                if ((baseAdapter1.getObjects().size() < 6)
                        && (point == baseAdapter1.getCount() - 1)) {
                    leftOverIcon = 6;
                    // "is" routes the coming selector result and upload to the contract grid and
                    // images1.
                    isHT = "is";
                    startImageSelectActivity();
                    isStopCompress1=true;
                } else {
                    imagePaths1.addAll(SerivceimageLocalPath1);
                    Intent intent = new Intent(CreateOrderActivity.this,BigImageActivity.class);
                    intent.putStringArrayListExtra("imagePaths", imagePaths1);
                    intent.putExtra("position",point);
                    startActivityForResult(intent,1002);
                    imagePaths1.clear();
                }
            }
        });

        order_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog lists stringList, and success receives the chosen index as an
                // Integer. That index reads the name and id from server_list. service_class is
                // sent only by create_orderProduct, and order_typeid is not sent by either submit
                // method.
                PopWindowEvent.ShowDilogListFragment(CreateOrderActivity.this, "请选择问题类别", stringList, new INetCallBack() {
                    @Override
                    public void success(Object value) {
                        service_class = server_list.get((Integer) value).server_name;
                        order_type.setText(server_list.get((Integer) value).server_name);
                        order_typeid = server_list.get((Integer) value).id;
                    }

                    @Override
                    public void fail(Object value) {

                    }

                    @Override
                    public void complete(Object value) {

                    }
                });
            }
        });



        order_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Warns only when the length becomes exactly 9. It does not shorten or reject the
                // text. Both watchers on order_price run on every edit.
                if(order_price.getText().length()==9){
                    UIHelper.showToast(CreateOrderActivity.this, "价格最多9位");
                }
            }
        });
        //规范
        text_gf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PopWindowEvent mIpopWindowEvent = new PopWindowEvent();
                mIpopWindowEvent.showGFDialog(CreateOrderActivity.this,new INetCallBack(){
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
            }
        });
        AgentShopping.setOnClickListener(this);
    }

    @Override
    public void initDatas() {



    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addAgentShopping:
                SkipActivityUtils.skipActivity(this, ChoseAgentsActivity.class);
                break;

            case R.id.sure_order:
                // The summary block shown means a listing-based order, which goes to createOrder
                // with the project keys. Otherwise createOrderProduct is called.
                if(basic_title.getVisibility()==View.VISIBLE){
                    create_order();
                }else{
                    create_orderProduct();
                }
                break;
        }
    }

    private void create_order(){

        // Nothing is sent until the rules checkbox is ticked. Every other field may be empty and
        // is sent as typed.
        if (!cb_rule.isChecked()) {
            UIHelper.showToast(this, "未勾选同意《平台交易规范》");
        } else {

            Map<String, Object> map = new HashMap<>();
            // user_id is the stored "touserid" value, not the stored "user_id" value. The latter
            // is used further down as the chat room id.
            map.put("user_id", Tools.getYiZhengParam(this,"touserid"));
            map.put("price",totalprice.getText().toString().trim());
            map.put("order_title",order_title.getText().toString().trim());
            map.put("order_describe",order_info.getText().toString().trim());

            // Gson turns the URL list into a JSON array string. For example, two uploads give
            // ["url1","url2"], sent as one form value. The key is left out entirely while images
            // is still null.
            if(images!=null) {
                Gson gson = new Gson();
                String img = gson.toJson(images);
                Log.w("---", img);
                map.put("order_enclosure", img);
            }
            if(images1 !=null) {
                Gson gson1 = new Gson();
                String img1 = gson1.toJson(images1);
                Log.w("---", img1);
                map.put("order_contract", img1);
            }


            // StringUtils.isEmpty leaves out both null and "", so an agent cleared by initViews is
            // not sent.
            if(!StringUtils.isEmpty(agent_id)){
                map.put("third_merchant_id", agent_id);
            }


            // Only this path sends project_id, server_id and tindex, the keys that tie the order
            // to the listing shown in the summary block.
            map.put("project_id", project_id);
            map.put("server_id", server_id);
            map.put("tindex", tindex);

            Logger.json(new Gson().toJson(map));
            // The server response, not this class, decides success. The callback casts the value
            // to CreateOrderBean in both branches.
            new SerivceFactory(this).createOrder(map, new INetCallBack() {
                @Override
                public void success(Object value) {
                    CreateOrderBean model = (CreateOrderBean) value;
                    Logger.json(new Gson().toJson(value));
                    // A success response without data does nothing: no toast, no chat record and
                    // no navigation, so the user stays on the form.
                    if (model.data != null) {
                        ChatDbManager mChatDbManager;
                        ChatMessageBean tbub;
                        mChatDbManager = new ChatDbManager();
                        tbub = new ChatMessageBean();//聊天的JavaBean
                        // Builds a local chat record as if the counterpart sent it. Stored param
                        // values supply the name, sender id, avatar and room, so the order shows
                        // up in that conversation.
                        tbub.setUserName(Tools.getYiZhengParam(CreateOrderActivity.this, "touseralias"));
                        //封装时间格式
                        String time = returnTime();
                        tbub.setTime(time);//发送时间
                        tbub.setType(1);//设置该消息类型为接收消息
                        tbub.setUserId(Tools.getYiZhengParam(CreateOrderActivity.this, "group_name"));//发送人userId
                        // Comma-separated payload: a fixed label, then the new order id, then the
                        // order type (2: project order).
                        tbub.setUserContent("[订单消息，点击查看订单详情]," + model.data.order_id + ",2");//发送内容
                        tbub.setImageIconUrl(Tools.getYiZhengParam(CreateOrderActivity.this, "userhead"));//头像
                        tbub.setImageUrl(null);//url
                        tbub.setMessagetype(0);//消息类型
                        tbub.setUserVoicePath(null);//语音路径
                        tbub.setUserVoiceUrl(null);//语音url
                        tbub.setSendState(1);//消息发送状体为成功
                        tbub.setImageLocal(null);
                        tbub.setRoomid(Tools.getYiZhengParam(CreateOrderActivity.this, "user_id"));
                        // Prefixing "" makes a missing group_name become "null" rather than
                        // throwing, so it falls to "Single". A value such as "abc_personal"
                        // selects "Group_personal".
                        if(("" + Tools.getYiZhengParam(CreateOrderActivity.this, "group_name")).contains("_personal")){
                            tbub.setSingleOrGroup("Group_personal");
                        }else {
                            tbub.setSingleOrGroup("Single");
                        }
                        mChatDbManager.insert(tbub);
                        Log.e("---展示数据group order", new Gson().toJson(tbub));
                        UIHelper.showToast(CreateOrderActivity.this, "" + model.msg);
                        // Opens MainActivity, then finishes this screen so Back does not return to
                        // the submitted form.
                        SkipActivityUtils.skipActivity(CreateOrderActivity.this, MainActivity.class);
                        finish();
                    }
                }

                @Override
                public void fail(Object value) {
                    Logger.json(new Gson().toJson(value));
                    CreateOrderBean model = (CreateOrderBean) value;
                    // The failure toast shows the server's msg text.
                    UIHelper.showToast(CreateOrderActivity.this, "" + model.msg);
                }

                @Override
                public void complete(Object value) {

                }
            });
        }

    }

    private void create_orderProduct() {
        if (!cb_rule.isChecked()) {
            UIHelper.showToast(this, "未勾选同意《平台交易规范》");
        } else {

            Map<String, Object> map = new HashMap<>();
            map.put("user_id", Tools.getYiZhengParam(this,"touserid"));
            map.put("price",totalprice.getText().toString().trim());
            map.put("order_title",order_title.getText().toString().trim());
            map.put("order_describe",order_info.getText().toString().trim());

            if(images!=null) {
                Gson gson = new Gson();
                String img = gson.toJson(images);
                Log.w("---", img);
                map.put("order_enclosure", img);
            }
            // Guards against both a real null and the literal text "null". service_class is set
            // only after a category is picked in the dialog.
            if(service_class != null && !service_class.equals("null")){
                map.put("service_class",service_class);
            }
            if(images1 !=null) {
                Gson gson1 = new Gson();
                String img1 = gson1.toJson(images1);
                Log.w("---", img1);
                map.put("order_contract", img1);
            }

            // Only null is tested here, so an empty agent_id is still sent as third_merchant_id on
            // this path.
            if(agent_id!=null){
                map.put("third_merchant_id", agent_id);
            }
            Logger.json(new Gson().toJson(map));
            new SerivceFactory(this).createOrderProduct(map, new INetCallBack() {
                @Override
                public void success(Object value) {
                    CreateOrderBean model = (CreateOrderBean) value;
                    Logger.json(new Gson().toJson(value));
                    if (model.data != null) {
                        ChatDbManager mChatDbManager;
                        ChatMessageBean tbub;
                        mChatDbManager = new ChatDbManager();
                        tbub = new ChatMessageBean();//聊天的JavaBean
                        tbub.setUserName(Tools.getYiZhengParam(CreateOrderActivity.this, "touseralias"));
                        //封装时间格式
                        String time = returnTime();
                        tbub.setTime(time);//发送时间
                        tbub.setType(1);//设置该消息类型为接收消息
                        tbub.setUserId(Tools.getYiZhengParam(CreateOrderActivity.this, "group_name"));//发送人userId
                        // Same payload layout as create_order, but with ",3" as the trailing type.
                        tbub.setUserContent("[订单消息，点击查看订单详情]," + model.data.order_id + ",3");//发送内容
                        tbub.setImageIconUrl(Tools.getYiZhengParam(CreateOrderActivity.this, "userhead"));//头像
                        tbub.setImageUrl(null);//url
                        tbub.setMessagetype(0);//消息类型
                        tbub.setUserVoicePath(null);//语音路径
                        tbub.setUserVoiceUrl(null);//语音url
                        tbub.setSendState(1);//消息发送状体为成功
                        tbub.setImageLocal(null);
                        tbub.setRoomid(Tools.getYiZhengParam(CreateOrderActivity.this, "user_id"));
                        if(("" + Tools.getYiZhengParam(CreateOrderActivity.this, "group_name")).contains("_personal")){
                            tbub.setSingleOrGroup("Group_personal");
                        }else {
                            tbub.setSingleOrGroup("Single");
                        }
                        mChatDbManager.insert(tbub);
                        Log.e("---展示数据group order", new Gson().toJson(tbub));
                        UIHelper.showToast(CreateOrderActivity.this, "" + model.msg);
                        SkipActivityUtils.skipActivity(CreateOrderActivity.this, MainActivity.class);
                        finish();
                    }
                }

                @Override
                public void fail(Object value) {
                    Logger.json(new Gson().toJson(value));
                    CreateOrderBean model = (CreateOrderBean) value;
                    UIHelper.showToast(CreateOrderActivity.this, "" + model.msg);
                }

                @Override
                public void complete(Object value) {

                }
            });
        }
    }



    /**
     * 封装时间格式
     */
    @SuppressLint("SimpleDateFormat")
    public static String returnTime() {
        // A new formatter is built on each call, in the device's default time zone. The resulting
        // string is stored as the chat message time.
        SimpleDateFormat sDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        String date = sDateFormat.format(new java.util.Date());
        return date;
    }
    private void getServer_Type() {
        Map<String, Object> map = new HashMap<>();
        Logger.json(new Gson().toJson(map));
        new SerivceFactory(this).getServer_type(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                ServerTypeBean model = (ServerTypeBean) value;
                Logger.json(new Gson().toJson(value));
                if (model.data != null) {
                    // server_list and stringList are rebuilt on each success, so a later response
                    // fully replaces the categories.
                    server_list = new ArrayList<>();
                    for(int i=0;i<model.data.size();i++) {
                        ServerTypeEntity entity = new ServerTypeEntity();
                        entity.id = model.data.get(i).id;
                        entity.server_name = model.data.get(i).server_name;
                        server_list.add(entity);
                    }
                    // Fills the dialog labels in the same order as server_list, which keeps the
                    // index mapping used by the order_type dialog valid.
                    stringList = new String[server_list.size()];
                    for(int i=0;i<server_list.size();i++) {
                        stringList[i] = server_list.get(i).server_name;
                    }
                }
            }

            @Override
            public void fail(Object value) {
                Logger.json(new Gson().toJson(value));
                ServerTypeBean bean = (ServerTypeBean) value;

            }

            @Override
            public void complete(Object value) {

            }
        });
    }

    private void startImageSelectActivity() {

        // Both branches build the same selector and differ only in which adapter's current paths
        // are passed as pathList. The picked images open preselected, and the result replaces the
        // grid's contents rather than adding to them.
        if(isHT.equals("isNot")) {
            ImageConfig imageConfig
                    = new ImageConfig.Builder(new GlideLoader())
                    .steepToolBarColor(Color.WHITE)
                    .titleBgColor(Color.WHITE)
                    .titleSubmitTextColor(Color.BLACK)
                    .titleTextColor(Color.BLACK)
                    .mutiSelectMaxSize(leftOverIcon)
                    .pathList(new ArrayList<>(baseAdapter.getObjects()))
                    .showCamera()
                    .filePath("/yizheng/image/")
                    .build();

            ImageSelector.open(this, imageConfig);
        }else{
            ImageConfig imageConfig
                    = new ImageConfig.Builder(new GlideLoader())
                    .steepToolBarColor(Color.WHITE)
                    .titleBgColor(Color.WHITE)
                    .titleSubmitTextColor(Color.BLACK)
                    .titleTextColor(Color.BLACK)
                    .mutiSelectMaxSize(leftOverIcon)
                    .pathList(new ArrayList<>(baseAdapter1.getObjects()))
                    .showCamera()
                    .filePath("/yizheng/image/")
                    .build();

            ImageSelector.open(this, imageConfig);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {

            case 1002:
                // A cancelled selection or missing data leaves the grid, imagePaths and the
                // uploaded URLs unchanged.
                if (resultCode == Activity.RESULT_OK && null != data) {

                    // The returned list both refreshes the grid and is uploaded right away. images
                    // is replaced only when that upload succeeds, so submitting before it finishes
                    // sends the previous URLs or none.
                    if (leftOverIcon == 6 && isHT.equals("isNot")) {
                        imagePaths = data
                                .getStringArrayListExtra("select_result");
                        baseAdapter.onRefresh(imagePaths, true);
                        senderImageView(imagePaths);
                        compressIndex = 0;
                        // Resizes the GridView to fit its children after the refresh, so all
                        // picked images show inside the enclosing layout.
                        Tools.setGridViewHeightBasedOnChildren(mGridView);
                    } else {
                        imagePaths1 = data
                                .getStringArrayListExtra("select_result");
                        baseAdapter1.onRefresh(imagePaths1, true);
                        senderImageView(imagePaths1);
                        compressIndex = 0;
                        Tools.setGridViewHeightBasedOnChildren(mGridView1);

                    }
                }
                isStopCompress = false;


                break;

            default:
                break;
        }
        // Calls the parent handler after handling request code 1002, so BaseActivity also sees
        // every result, including ones ignored here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Uploads all paths in one request with an empty extra-field map. On success, the returned
     * img_url array becomes the URL list for the grid chosen when the upload started.
     */
    private void senderImageView(final List<String> data) {
        Map<String, Object> datas = new HashMap<String, Object>();
        final boolean forFirstGrid = isHT.equals("isNot");
        new SerivceFactory(this).doUpLoadImageMany(data,datas,new INetCallBack() {
            @Override
            public void success(Object value) {
                UpLoadImageManyEntity user = (UpLoadImageManyEntity) value;
                Logger.json(new Gson().toJson(value));

                // isHT is read when the upload starts, not when the response arrives.
                if(forFirstGrid) {
                    // The returned array is copied into a new list. For example, three URLs
                    // replace any earlier images, even if the earlier list was longer.
                    imagurl = user.data.img_url;
                    images = new ArrayList<>();
                    for (int i = 0; i < imagurl.length;i++) {
                        images.add(imagurl[i]);
                        Log.w("----",imagurl[i]);
                    }
                }else{
                    imagurl1 = user.data.img_url;
                    images1 = new ArrayList<>();
                    for (int i = 0; i < imagurl1.length;i++) {
                        images1.add(imagurl1[i]);
                        Log.w("----",imagurl1[i]);
                    }

                }
            }

            @Override
            public void fail(Object value) {
                Logger.json(new Gson().toJson(value));
                UpLoadImageManyEntity user = (UpLoadImageManyEntity) value;
                // The toast shows the numeric response code, not a message.
                UIHelper.showToast(CreateOrderActivity.this, "" + user.code);
            }

            @Override
            public void complete(Object value) {

            }
        });


    }

    ChatMsgReceiver_CreateSucc chatMsgReceiver_createSucc;
    private int compressIndex;


    /**
     * Registered in initViews for the CreateSucc action and unregistered in onDestroy. It has no
     * handling of its own.
     */
    public class ChatMsgReceiver_CreateSucc extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    @Override
    protected void onDestroy() {
        // The null test covers a destroy that happens before initViews assigned the receiver.
        if (chatMsgReceiver_createSucc != null) {
            unregisterReceiver(chatMsgReceiver_createSucc);
        }
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when the screen returns from another activity, such as ChoseAgentsActivity after
        // the agent button. Whatever is stored under agent_id and agent_name at that point becomes
        // the agent sent on submit.
        agent_id = Tools.getYiZhengParam(this, "agent_id");
        agent_name = Tools.getYiZhengParam(this, "agent_name");
        AgentShopping.setText(agent_name);

        // An empty name restores the add-agent prompt, which is the case after initViews cleared
        // both keys and no agent was picked.
        if (!agent_name.equals("")) {
            AgentShopping.setText(agent_name);
        } else {
            AgentShopping.setText("+添加代理商");
        }
    }
    //精确数据
    private void getHotMsgDetail() {
        // Loads the company-sale details for the same project, server and tindex that create_order
        // later sends. Each field is written only when present, so missing fields keep the
        // layout's placeholder text.
        Map<String, Object> map = new HashMap<>();
        map.put("project_id", project_id);
        map.put("server_id", server_id);
        map.put("tindex", tindex);
        Logger.json(new Gson().toJson(map));
        new SerivceFactory(this).company_Sale(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                CompanySaleBean model = (CompanySaleBean) value;
                Logger.json(new Gson().toJson(value));
                if (model.data != null) {
                    // Both capitals must be present. A non-numeric string makes Double.valueOf
                    // throw NumberFormatException inside the callback.
                    if(!StringUtils.isEmpty(model.data.registered_capital) && !StringUtils.isEmpty(model.data.rel_registered_capital)){
                        String p_hei;
                        String p_hei1;

                        Double p = Double.valueOf(model.data.registered_capital);
                        Double p1 = Double.valueOf(model.data.rel_registered_capital);

                        // Values above 10000 are shown in units of 10,000 (万元), with a trailing
                        // ".00" removed. For example, 2500000 gives "250万元", 15000 gives "1.50万元"
                        // and 8000 gives "8000元". Exactly 10000 is not above 1 after the division,
                        // so it shows as "10000元".
                        if(p/10000>1){
                            p_hei = String.valueOf(new DecimalFormat("0.00").format((double)p/10000)).replace(".00","")+"万元";
                        }else{
                            p_hei = String.valueOf(new DecimalFormat("0.00").format(p)).replace(".00","")+"元";
                        }

                        if(p1/10000>1){
                            p_hei1 = String.valueOf(new DecimalFormat("0.00").format((double)p1/10000)).replace(".00","")+"万元";
                        }else{
                            p_hei1 = String.valueOf(new DecimalFormat("0.00").format(p1)).replace(".00","")+"元";
                        }
                        regist_money.setText("注册资本："+p_hei+"    实缴资本："+p_hei1);
                    }

                    if(!StringUtils.isEmpty(model.data.company_create_at)){
                        create_time.setText("成立时间："+model.data.company_create_at);
                    }

                    // Only null is tested, so an empty title still replaces the stored need_title
                    // text.
                    if(model.data.title!=null){
                        need_title.setText(model.data.title);
                    }

                    if(!StringUtils.isEmpty(model.data.pay_tax_type)){
                        tax_type.setText("纳税类型："+model.data.pay_tax_type);
                    }else{
                        tax_type.setText("纳税类型："+"无");
                    }

                    if(!StringUtils.isEmpty(model.data.city)){
                        if(model.data.city.equals("全省")){
                            address.setText("所在地区："+"全省");
                        }else{
                            address.setText("所在地区："+model.data.city);
                        }
                    }

                    if(!StringUtils.isEmpty(model.data.registration_number)){
                        company_number.setText("企业编号："+model.data.registration_number);
                    }

                    if(!StringUtils.isEmpty(model.data.update_date)){
                        update_time.setText("发布时间："+model.data.update_date);
                    }

                }
            }

            @Override
            public void fail(Object value) {
                // A failed lookup is only logged, and the panel keeps its placeholder values.
                Logger.json(new Gson().toJson(value));
                CompanySaleBean bean = (CompanySaleBean) value;

            }

            @Override
            public void complete(Object value) {

            }
        });
    }
}
