package com.cn.teltenor.heyushi.easycard.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.SysMsgBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.db.system_msg.SysMSgDao;
import com.cn.teltenor.heyushi.easycard.ui.login.LoginActivity;
import com.cn.teltenor.heyushi.easycard.ui.main.view.BottomBar;
import com.cn.teltenor.heyushi.easycard.ui.main.view.StartBrotherEvent;
import com.cn.teltenor.heyushi.easycard.ui.my.MyMessageActivity;
import com.cn.teltenor.heyushi.easycard.utils.PopWindowEvent;
import com.cn.teltenor.heyushi.easycard.utils.SkipActivityUtils;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.wxapi.NoticeWebActivity;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Hosts the five bottom-bar tabs. Index 0–4 is used alike in mFragments, tabName and
 * imageViewSelect, so the three arrays must stay in step.
 */
public class MainFragment extends SupportFragment {
    private static final int FIRST = 0;
    private static final int SECOND = 1;
    private static final int THIRD = 2;
    private static final int FOURTH = 3;
    private static final int FIVETH = 4;
    private ImageView mCenterImage;
    private TextView[] tabName = new TextView[5];
    private ImageView[] imageViewSelect = new ImageView[5];
    private ImageView image_point;
    private BottomBar mBottomBar;//底部导航
    private FrameLayout frameLayout;
    private SupportFragment[] mFragments = new SupportFragment[5];
    /**
     * Starts at 0 to match the tab shown first by loadMultipleRootFragment.
     */
    private int mCurrentPosition=0;
    private int mSelectPosition;

    private SysMSgDao sysMSgDao;
    List<SysMsgBean> data;

    public static MainFragment newInstance() {
        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_main,container,false);
        frameLayout = (FrameLayout)view.findViewById(R.id.fl_tab_container);
        mBottomBar =  (BottomBar)view.findViewById(R.id.mBottomBar);
        image_point =  (ImageView)view.findViewById(R.id.image_point);
        mCenterImage = (ImageView)view.findViewById(R.id.center_img);
        tabName[0] = (TextView)view.findViewById(R.id.tab_home_text);
        imageViewSelect[0]= (ImageView)view.findViewById(R.id.tab_home_click);
        tabName[1] = (TextView)view.findViewById(R.id.tab_type_text);
        imageViewSelect[1]= (ImageView)view.findViewById(R.id.tab_type_click);

        tabName[2] = (TextView)view.findViewById(R.id.tab_notice_text);
        imageViewSelect[2]= (ImageView)view.findViewById(R.id.center_iv_img);

        tabName[3] = (TextView)view.findViewById(R.id.tab_order_text);
        imageViewSelect[3]= (ImageView)view.findViewById(R.id.tab_order_click);

        tabName[4] = (TextView)view.findViewById(R.id.tab_my_text);
        imageViewSelect[4]= (ImageView)view.findViewById(R.id.tab_my_click);

        mFragments[FIRST] = new FragmentHomePage();
        mFragments[SECOND] = new FragmentType();
        mFragments[THIRD] = new FragmentNotice();
        mFragments[FOURTH] = new FragmentOrder();
        mFragments[FIVETH] = new FragmentMy();



        // On a fresh start, all five tabs are added once, with index 0 visible. After a restore,
        // the restored children are looked up by class instead, so no second copies are added.
        if (savedInstanceState == null) {
            mFragments[FIRST] = new FragmentHomePage();
            mFragments[SECOND] = new FragmentType();
            mFragments[THIRD] = new FragmentNotice();
            mFragments[FOURTH] = new FragmentOrder();
            mFragments[FIVETH] = new FragmentMy();

            loadMultipleRootFragment(R.id.fl_tab_container, 0,
                    mFragments[FIRST],
                    mFragments[SECOND],
                    mFragments[THIRD],
                    mFragments[FOURTH],
                    mFragments[FIVETH]);
        } else {

            mFragments[FIRST] = findChildFragment(FragmentHomePage.class);
            mFragments[SECOND] = findChildFragment(FragmentType.class);
            mFragments[THIRD] = findChildFragment(FragmentNotice.class);
            mFragments[FOURTH] = findChildFragment(FragmentOrder.class);
            mFragments[FIVETH] = findChildFragment(FragmentMy.class);
            for (int i = 0; i < mFragments.length; i++) {
                if (!mFragments[i].isHidden()) {
                    mCurrentPosition = i;
                }
            }
        }

        // This must run before initView. getVirData also sets sysMSgDao, which onThirdClick uses
        // to save read state.
        sysMsgBeen = new ArrayList<>();
        sysMsgBeen.addAll(getVirData());

        Logger.json(new Gson().toJson(sysMsgBeen));
        // The order dot shows if any message has one of the three order titles and a type of "0"
        // or null. Any other type, such as "1", leaves the dot as it is.
        for (int i = 0; i < sysMsgBeen.size(); i++) {
            if(sysMsgBeen.get(i).title!=null){
                if(sysMsgBeen.get(i).title.equals("您有一条退款订单")
                        ||sysMsgBeen.get(i).title.equals("您有一条新订单")
                        ||sysMsgBeen.get(i).title.equals("订单备注")){
                    if(sysMsgBeen.get(i).type!=null){
                        if(sysMsgBeen.get(i).type.equals("0")){
                            image_point.setVisibility(View.VISIBLE);
                        }

                    }else{
                        image_point.setVisibility(View.VISIBLE);
                    }
                }
            }



        }


        IntentFilter intentFilter1 = new IntentFilter();
        // Any broadcast with this action shows the order dot again. The receiver is unregistered
        // in onDestroy.
        intentFilter1.addAction("com.example.test.orderpoint");
        chatMsgReceiver = new ChatMsgReceiver();
        Tools.registerOwnReceiver(getActivity(), chatMsgReceiver, intentFilter1);




        // Paired with unregister in onDestroy, so startBrother events only reach a live fragment.
        EventBus.getDefault().register(this);
        initView(view);
        return view;
    }

    private void initView(View view) {
        mBottomBar.setOnBottombarOnclick(new BottomBar.OnBottonbarClick() {
            @Override
            public void onFirstClick() {
                mSelectPosition=0;
                // The old tab is hidden through mCurrentPosition, so that must only be updated
                // after this call.
                showHideFragment(mFragments[mSelectPosition],mFragments[mCurrentPosition]);
                mCurrentPosition=FIRST;
                // setSelect resets every tab to its unselected look. The selected icon and colour
                // must be set after it, or they would be overwritten.
                setSelect();
                imageViewSelect[0].setImageResource(R.mipmap.tab_icon_home_sel);
                tabName[0].setTextColor(getResources().getColor(R.color.maincolor));
            }

            @Override
            public void onSecondClick() {
                mSelectPosition=1;
                showHideFragment(mFragments[mSelectPosition],mFragments[mCurrentPosition]);
                mCurrentPosition=SECOND;
                setSelect();
                imageViewSelect[1].setImageResource(R.mipmap.tab_icon_fenlei_sel);
                tabName[1].setTextColor(getResources().getColor(R.color.maincolor));
            }

            // Despite its name, this opens the order tab, index 3. No click handler here ever
            // selects index 2; the centre button opens an activity instead. Without a login it
            // goes to the login screen and the tab does not change.
            @Override
            public void onThirdClick() {
                boolean islog = Tools.isLogin(getActivity());
                if(!islog){
                    SkipActivityUtils.skipActivityIsLogin(getActivity(), LoginActivity.class);
                }else{
                    mSelectPosition=3;
                    showHideFragment(mFragments[mSelectPosition],mFragments[mCurrentPosition]);
                    mCurrentPosition=FOURTH;
                    setSelect();
                    imageViewSelect[3].setImageResource(R.mipmap.tab_icon_dingdan_sel);
                    tabName[3].setTextColor(getResources().getColor(R.color.maincolor));
                    // Opening the orders clears the dot and stores every order message as type
                    // "1". They then no longer count as unread on the next load.
                    image_point.setVisibility(View.GONE);
                    for (int i = 0; i < sysMsgBeen.size(); i++) {
                        if(sysMsgBeen.get(i).title!=null){
                            if(sysMsgBeen.get(i).title.equals("您有一条退款订单")
                                    ||sysMsgBeen.get(i).title.equals("您有一条新订单")
                                    ||sysMsgBeen.get(i).title.equals("订单备注")){
                                if(sysMsgBeen.get(i).type!=null){
                                    sysMsgBeen.get(i).type="1";
                                    sysMSgDao.updata(sysMsgBeen.get(i));
                                }else{

                                    sysMsgBeen.get(i).type="1";
                                    sysMSgDao.updata(sysMsgBeen.get(i));
                                }
                            }
                        }

                    }
                }


            }

            @Override
            public void onFouthClick() {
                mSelectPosition=4;
                showHideFragment(mFragments[mSelectPosition],mFragments[mCurrentPosition]);
                mCurrentPosition=FIVETH;
                setSelect();
                imageViewSelect[4].setImageResource(R.mipmap.tab_icon_wode_sel);
                tabName[4].setTextColor(getResources().getColor(R.color.maincolor));

            }

            @Override
            public void onCenterClick() {
                boolean islog = Tools.isLogin(getActivity());
                if(!islog){
                    SkipActivityUtils.skipActivityIsLogin(getActivity(), LoginActivity.class);
                }else{
                    //如果已经认证跳转到推送信息
                    if(Tools.getYiZhengParam(getActivity(),"personal_status").equals("1")){
                        SkipActivityUtils.skipActivity(getActivity(),NoticeWebActivity.class);
                    }else{
                        new PopWindowEvent().ShowRZDialogFragment(getActivity(),"为提高易证平台内的信息真实可靠性，根据易证平台要求，需要您完成相关身份认证，以确保信息来源的真实性。", "温馨提示",new INetCallBack() {
                            @Override
                            public void success(Object o) {
                                SkipActivityUtils.skipActivityIsLogin(getActivity(), MyMessageActivity.class);
                            }

                            @Override
                            public void fail(Object o) {

                            }

                            @Override
                            public void complete(Object o) {

                            }
                        });
                    }
                }
            }
        });


    }

    List<SysMsgBean>  sysMsgBeen;
    /**
     * 从数据库获取当前用户的系统消息
     * @return 消息列表
     */
    public List<SysMsgBean> getVirData(){

        data=new ArrayList<>();
        sysMSgDao= SysMSgDao.getInstance(getActivity());
        sysMSgDao.getBlackNumCount();
        if(Tools.getYiZhengParam(getActivity(),"user_id")!=null){
            data.addAll(sysMSgDao.getBlackNumByPageRoom(0,20,
                    Tools.getYiZhengParam(getActivity(),"user_id")));
        }


        return data;

    }

    /**
     * Starts the event's fragment from this host rather than from inside a tab container.
     */
    @Subscribe
    public void startBrother(StartBrotherEvent event) {
        start(event.targetFragment);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        getActivity().unregisterReceiver(chatMsgReceiver);
    }




    ChatMsgReceiver chatMsgReceiver;
    public class ChatMsgReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            image_point.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posted to the UI thread, so this and Visi_Bar may be called from any thread while the
     * activity is attached.
     */
    public void Gone_Bar() {

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                mBottomBar.setVisibility(View.GONE);
            }
        });

    }
    public void Visi_Bar() {

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBottomBar.setVisibility(View.VISIBLE);

            }
        });


    }

    /**
     * Resets all five tabs to their unselected text colour and icon. Callers then mark the chosen
     * tab.
     */
    private void setSelect(){
        for (int i = 0; i < tabName.length; i++) {
            tabName[i].setTextColor(getResources().getColor(R.color.black));
        }
        imageViewSelect[0].setImageResource(R.mipmap.tab_icon_home_nor);
        imageViewSelect[1].setImageResource(R.mipmap.tab_icon_fenlei_nor);
        imageViewSelect[2].setImageResource(R.mipmap.nav_menu_tianjiaadd);
        imageViewSelect[3].setImageResource(R.mipmap.tab_icon_dingdan_nor);
        imageViewSelect[4].setImageResource(R.mipmap.tab_icon_wode_nor);
    }
}
