/*
 * Shows a two-tab notice screen, with a NoticeSystemFragment at page 0 and a NoticeChatFragment at
 * page 1 inside a ViewPagerSlide. initViews builds the adapter, picks the starting page from the
 * "num1" intent extra and paints the tab header for it. initListener wires the back button,
 * registers the activity as the pager's page-change listener and makes each tab header switch
 * pages through setCurrentItem. onPageSelected then keeps the cursor images and tab text colours
 * in step with the visible page.
 */
package com.cn.teltenor.heyushi.easycard.ui.my;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.db.system_msg.SysMSgDao;
import com.cn.teltenor.heyushi.easycard.ui.my.chat.db.ChatDbManager;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.NoticeChatFragment;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.NoticeSystemFragment;
import com.cn.teltenor.heyushi.easycard.view.BasePagerAdapter;
import com.cn.teltenor.heyushi.easycard.view.ViewPagerSlide;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 公告消息页面
 */
public class NoticeMessageActivity extends BaseActivity implements  ViewPager.OnPageChangeListener{
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.notice_pager_view)
    ViewPagerSlide viewPager;
    @BindView(R.id.chatTv)
    TextView chatTv;
    @BindView(R.id.SystemTv)
    TextView systemTv;
    @BindView(R.id.chat_cursor_iv)
    ImageView chat_cursor_iv;
    @BindView(R.id.system_cursor_iv)
    ImageView system_cursor_iv;
    @BindView(R.id.chatLayout)
    LinearLayout chatLayout;
    @BindView(R.id.systemLayout)
    LinearLayout systemLayout;
    /**
     * Built in initViews from getViews; page indexes follow the order of that list.
     */
    private BasePagerAdapter pagerAdapter;
    private SysMSgDao sysMSgDao;
    private int messageNum;
    private ChatDbManager mChatDbManager;

    @Override
    public int getLayoutId() {
        return R.layout.noticemessageview;
    }

    @Override
    protected void initViews() {
        title.setText("通知消息");
        // A "num1" of "1" opens the system page (0); any other value opens the chat page (1), so
        // "2" or "" both land on page 1.
        String num1 = getIntent().getStringExtra("num1");
        Log.e("messageNum对比", "   "+ num1);
        if(num1 != null){
            if(num1.equals("1")){
                //系统消息
                pagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), getViews());
                viewPager.setAdapter(pagerAdapter);
                viewPager.setCurrentItem(0);
                // Painting the header directly here does not depend on a page-change callback
                // reaching this activity for the starting page.
                onPageSelected(0);
            }else {
                //信息
                pagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), getViews());
                viewPager.setAdapter(pagerAdapter);
                viewPager.setCurrentItem(1);//显示第二页
                onPageSelected(1);
            }
        }else {
            // A missing extra takes the same path as any value other than "1".
            pagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), getViews());
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(1);
            onPageSelected(1);
        }
    }

    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Every page change, whether from a tab tap or a setCurrentItem call, now runs
        // onPageSelected and repaints the header.
        viewPager.addOnPageChangeListener(this);
        systemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The system header maps to page 0, matching the order in getViews.
                viewPager.setCurrentItem(0);
            }
        });
        chatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat header maps to page 1.
                viewPager.setCurrentItem(1);
            }
        });
        viewPager.setSlide(false);
    }

    @Override
    public void initDatas() {
    }

    /**
     * 获取所有的fragment页面
     */
    private List<Fragment> getViews(){
        // List order fixes the page indexes (system 0, chat 1) that initViews, the tab clicks and
        // onPageSelected all assume; each call builds fresh fragment instances.
        List<Fragment> views = new ArrayList<Fragment>();
        views.add(new NoticeSystemFragment());
        views.add(new NoticeChatFragment());
        return views;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The selected tab gets its cursor shown and maincolor text, and the other tab gets its
        // cursor hidden and black text; any position other than 0 or 1 leaves the header as it
        // was.
        if(position == 0){
            chat_cursor_iv.setVisibility(View.GONE);
            chatTv.setTextColor(getResources().getColor(R.color.black));
            system_cursor_iv.setVisibility(View.VISIBLE);
            systemTv.setTextColor(getResources().getColor(R.color.maincolor));
        }else if(position == 1){
            chat_cursor_iv.setVisibility(View.VISIBLE);
            chatTv.setTextColor(getResources().getColor(R.color.maincolor));
            system_cursor_iv.setVisibility(View.GONE);
            systemTv.setTextColor(getResources().getColor(R.color.black));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
