/*
 * Shows one item the user published, fetched from the server with the server_id, id and tindex
 * extras of the launching Intent, and offers edit, delete, share and a bottom menu. initViews
 * stores those three strings in fields, and initDatas calls getMyPublish to load and display the
 * item. The edit and delete buttons each pass a callback to a PopWindowEvent dialog. The edit
 * callback starts MyPublishEitor with the same keys, with id renamed to project_id. The delete
 * callback calls deleteMyPublish, which closes the page once the server reports success. The three
 * fields are the only state these requests share.
 */
package com.cn.teltenor.heyushi.easycard.ui.detail;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.MyPubLishDetaileBean;
import com.cn.teltenor.heyushi.easycard.bean.ShareBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.other.MyPublishEitor;
import com.cn.teltenor.heyushi.easycard.utils.PopWindowEvent;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.cn.teltenor.heyushi.easycard.utils.image.GlideLoader;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public class MyPublishDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.shelfProduct)
    Button mshelfProduct;
    @BindView(R.id.shelfProductDetele)
    Button shelfProductDetele;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_more)
    ImageView img_more;
    @BindView(R.id.img_share)
    ImageView img_share;

    @BindView(R.id.chatMemberHead)
    ImageView chatMemberHead;
    @BindView(R.id.up_date)
    TextView up_date;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.user_address)
    TextView user_address;
    @BindView(R.id.price)
    TextView price;
    /**
     * Request keys copied from the Intent in initViews. An absent extra leaves the field null, and
     * that null is put into every request map.
     */
    private String server_id;
    private String id;
    private String tindex;

    @Override
    public int getLayoutId() {
        return R.layout.mypublishdetailview;
    }

    @Override
    protected void initViews() {
        server_id = getIntent().getStringExtra("server_id");
        id = getIntent().getStringExtra("id");
        tindex = getIntent().getStringExtra("tindex");
        title.setText("信息详情");
        img_more.setVisibility(View.VISIBLE);
        img_share.setImageResource(R.mipmap.nav_menu_fenxiang);
        img_share.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mshelfProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local title shadows the bound title TextView inside the listener, so the
                // dialog receives the string.
                final String title = "修改信息";
                final String text = "您确定修改商品信息？";
                // Handed to ShowDeteleDialogFragment. Only its success path acts, by starting the
                // editor, while fail and complete do nothing.
                INetCallBack netCallBack = new INetCallBack() {
                    @Override
                    public void success(Object value) {

                        Intent intent = new Intent(MyPublishDetailActivity.this, MyPublishEitor.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putString("server_id", server_id);
                        // The editor receives the item id under project_id, the same key
                        // deleteMyPublish sends.
                        mBundle.putString("project_id", id);
                        mBundle.putString("tindex", tindex);
                        intent.putExtras(mBundle);
                        startActivity(intent);
                    }

                    @Override
                    public void fail(Object value) {

                    }

                    @Override
                    public void complete(Object value) {

                    }
                };
                // The dialog text is passed before its title here.
                new PopWindowEvent().ShowDeteleDialogFragment(MyPublishDetailActivity.this, text, title, netCallBack);

            }
        });

        shelfProductDetele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String title = "删除提示";
                final String text = "您确定要删除该产品吗？";
                INetCallBack netCallBack = new INetCallBack() {
                    @Override
                    public void success(Object value) {
                        // The delete request is sent only from this success callback, not directly
                        // by the button.
                        deleteMyPublish();
                    }

                    @Override
                    public void fail(Object value) {

                    }

                    @Override
                    public void complete(Object value) {

                    }
                };
                new PopWindowEvent().ShowDeteleDialogFragment(MyPublishDetailActivity.this, text, title, netCallBack);
            }
        });
        img_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PopWindowEvent().showPopBottom(MyPublishDetailActivity.this, img_more);
            }
        });

        img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareBean shareBean = new ShareBean();
                new PopWindowEvent().ShareDialogFragment(MyPublishDetailActivity.this, shareBean);
            }
        });
    }

    @Override
    public void initDatas() {
        getMyPublish();
    }


    /**
     * Posts server_id, id and tindex to myPublishDetaile. On success it fills the page, and on
     * failure it shows the server's msg as a toast. The views keep their layout contents until the
     * response arrives.
     */
    private void getMyPublish() {
        Map<String, Object> map = new HashMap<>();
        map.put("server_id", server_id);
        map.put("id", id);
        map.put("tindex", tindex);
        Log.e("------", server_id + " + " + id + " + " + tindex);
        Logger.json(new Gson().toJson(map));
        new SerivceFactory(this).myPublishDetaile(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                Logger.json(new Gson().toJson(value));
                // The cast assumes the service returns a MyPubLishDetaileBean for this call.
                MyPubLishDetaileBean login = (MyPubLishDetaileBean) value;
                // When the response has no data, nothing on screen is changed.
                if (null != login.data) {
                    // Avatar and name come from values stored on the device via
                    // Tools.getYiZhengParam, not from the response, so they always show the
                    // current user.
                    new GlideLoader().displayImage50(MyPublishDetailActivity.this, Tools.getYiZhengParam(MyPublishDetailActivity.this, "userhead"), chatMemberHead);
                    user_name.setText(Tools.getYiZhengParam(MyPublishDetailActivity.this, "useralias"));
                    // City and area are joined by a bar, e.g. "A | B".
                    user_address.setText(login.data.city + " | " + login.data.area);
                    title.setText(login.data.title);
                    // Only the exact text "0.00" shows 面议 (price negotiable), and "12.50" shows
                    // "￥12.50". "0" would show "￥0" because no numeric comparison is done, and a
                    // null sale_price throws.
                    if (login.data.sale_price.equals("0.00")) {
                        price.setText("面议");
                    } else {
                        price.setText("￥" + login.data.sale_price);
                    }
                    content.setText(login.data.introduction);
                    up_date.setText(login.data.update_date);
                }
            }

            @Override
            public void fail(Object value) {
                Logger.json(new Gson().toJson(value));
                MyPubLishDetaileBean login = (MyPubLishDetaileBean) value;
                // Concatenating "" turns a null msg into the text "null" rather than throwing.
                UIHelper.showToast(MyPublishDetailActivity.this, login.msg + "");
            }

            @Override
            public void complete(Object value) {

            }
        });
    }


    /**
     * Sends the item id under project_id, unlike getMyPublish which uses id, then toasts the
     * server's msg on both success and failure.
     */
    private void deleteMyPublish() {
        Map<String, Object> map = new HashMap<>();
        map.put("server_id", server_id);
        map.put("project_id", id);
        map.put("tindex", tindex);
        Log.e("------", server_id + " + " + id + " + " + tindex);
        new SerivceFactory(this).deletePublish(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                Logger.json(new Gson().toJson(value));
                MyPubLishDetaileBean login = (MyPubLishDetaileBean) value;
                UIHelper.showToast(MyPublishDetailActivity.this, login.msg + "");
                // Only success closes the page; after fail the detail stays open with the toast.
                finish();
            }

            @Override
            public void fail(Object value) {
                Logger.json(new Gson().toJson(value));
                MyPubLishDetaileBean login = (MyPubLishDetaileBean) value;
                UIHelper.showToast(MyPublishDetailActivity.this, login.msg + "");
            }

            @Override
            public void complete(Object value) {

            }
        });
    }
}
