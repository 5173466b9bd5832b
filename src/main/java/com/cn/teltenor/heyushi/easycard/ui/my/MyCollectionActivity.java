/*
 * Shows the user's saved items on a three-page ViewPager (demand, Sercive and agent fragments, in
 * that order) with a tab row, a sliding cursor image under the tabs and a delete button in the top
 * bar. Tapping a tab layout moves the pager to that page, and the pager's callbacks slide the
 * cursor and recolour the tab icons and texts. The delete button and page selection share three
 * boolean flags, one per page, which decide the value passed to the current fragment's DemandApply
 * or AgentApply. The click handlers and page callbacks read the adapter, tab width and bitmap
 * width that initViews fills in, so they rely on initViews having run first.
 */
package com.cn.teltenor.heyushi.easycard.ui.my;

import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.CollectionAgentFragment;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.CollectionDemandFragment;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.CollectionSerciveFragment;
import com.cn.teltenor.heyushi.easycard.view.BasePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** @description 我的收藏 */

public class MyCollectionActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.mycollect_pager_view)
    ViewPager mViewPager;

    @BindView(R.id.DemandImageView)
    ImageView DemandImageView;
    @BindView(R.id.DemandTv)
    TextView DemandTv;
    @BindView(R.id.AgentImageView)
    ImageView AgentImageView;
    @BindView(R.id.AgentTv)
    TextView AgentTv;
    @BindView(R.id.SerciveImageView)
    ImageView SerciveImageView;
    @BindView(R.id.Sercive)
    TextView Sercive;
    @BindView(R.id.activity_film_cursor_iv)
    ImageView cursorIv;
    @BindView(R.id.img_more)
    ImageView img_delete;

    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.titleTextView)
    TextView title;

    @BindView(R.id.DemandLayout)
    LinearLayout DemandLayout;

    @BindView(R.id.AgentLayout)
    LinearLayout AgentLayout;

    @BindView(R.id.SerciveLayout)
    LinearLayout SerciveLayout;

    /**
     * Decoded from my_shoucang_xian and subtracted at half size in setCursorOffset, so the cursor
     * sits centred under a tab rather than starting at the tab's left edge.
     */
    private int bmpW;//切头的图片宽度
    /**
     * Width of one tab in pixels, taken as one third of the screen width by initTabWidth.
     */
    private float mTabWidth;
    private int line_width;

    /**
     * Holds the fragments from getViews; the delete handler and onPageSelected fetch a fragment by
     * its page index through it.
     */
    private BasePagerAdapter pagerAdapter;

    /*删除标志位*/
    private boolean isShowoff_Demand = true;
    /**
     * Like isShowoff_Demand, each flag starts true and is flipped after its value is passed, so
     * repeated delete clicks on one page pass true, false, true, and so on.
     */
    private boolean isShowoff_Agment = true;
    private boolean isShowoff_Sercive = true;

    @Override
    public int getLayoutId() {
        return R.layout.mycollectionview;
    }

    @Override
    protected void initViews() {
        this.title.setText("我的收藏");
        // The bitmap is decoded only to read its width; nothing keeps the bitmap itself.
        bmpW = BitmapFactory.decodeResource(getResources(), R.mipmap.my_shoucang_xian).getWidth();
        mTabWidth = initTabWidth();
        pagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), getViews());
        mViewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 3 keeps every other page's fragment alive while one page is
        // shown.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
        // The page listener is only attached at the end of this method, so the cursor's starting
        // spot under the first tab is set here directly.
        setCursorOffset(0, 0);//刚开始让偏移量为0
        this.img_delete.setImageResource(R.mipmap.my_icon_shanchu);
        this.img_delete.setVisibility(View.VISIBLE);
        mViewPager.addOnPageChangeListener(this);
    }


    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each branch casts the adapter's item to the class getViews placed at that index,
                // so reordering getViews requires changing these casts as well.
                int currentItem = mViewPager.getCurrentItem();
                if (currentItem == 0) {
                    CollectionDemandFragment demandFragment = (CollectionDemandFragment) pagerAdapter.getItem(currentItem);
                    // The current flag is passed first and flipped afterwards: the first click on
                    // page 0 passes true and leaves the flag false, and the second passes false
                    // and sets it back to true.
                    demandFragment.DemandApply(isShowoff_Demand);

                    if (isShowoff_Demand) {
                        isShowoff_Demand = false;
                    } else {
                        isShowoff_Demand = true;
                    }
                }

                // Page 1 holds CollectionSerciveFragment and uses isShowoff_Sercive; page 2 holds
                // CollectionAgentFragment and uses isShowoff_Agment.
                if (currentItem == 1) {
                    CollectionSerciveFragment demandFragment = (CollectionSerciveFragment) pagerAdapter.getItem(currentItem);
                    demandFragment.AgentApply(isShowoff_Sercive);
                    if (isShowoff_Sercive) {
                        isShowoff_Sercive = false;
                    } else {
                        isShowoff_Sercive = true;
                    }
                }

                if (currentItem == 2) {
                    CollectionAgentFragment demandFragment = (CollectionAgentFragment) pagerAdapter.getItem(currentItem);
                    demandFragment.AgentApply(isShowoff_Agment);
                    if (isShowoff_Agment) {
                        isShowoff_Agment = false;
                    } else {
                        isShowoff_Agment = true;
                    }
                }
            }
        });

        // The tab targets follow the order in getViews: Demand goes to 0, Sercive to 1 and Agent
        // to 2, which is why AgentLayout jumps to page 2.
        DemandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(0);
            }
        });

        AgentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(2);
            }
        });
        SerciveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(1);
            }
        });
    }


    @Override
    public void initDatas() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // positionOffset runs from 0 to 1 while the pager moves from position toward position + 1,
        // so the cursor slides smoothly between tabs instead of jumping.
        setCursorOffset(position, positionOffset);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // The selected tab gets its sel icon and maincolor text, and the other two get nor icons
        // and black text.
        if (position == 0) {
            AgentImageView.setImageResource(R.mipmap.xinxi_liebiao_icon_shangjia_nor);
            DemandImageView.setImageResource(R.mipmap.xinxi_liebiao_icon_xuqiu_sel);
            SerciveImageView.setImageResource(R.mipmap.xinxi_liebiao_icon_shangjia_nor);
            this.DemandTv.setTextColor(getResources().getColor(R.color.maincolor));
            this.AgentTv.setTextColor(getResources().getColor(R.color.black));
            this.Sercive.setTextColor(getResources().getColor(R.color.black));

            int currentItem = mViewPager.getCurrentItem();
            CollectionDemandFragment demandFragment = (CollectionDemandFragment) pagerAdapter.getItem(currentItem);
            // If this page was left in the toggled state (flag false), false is passed to the
            // fragment and the flag is reset to true, so the next delete click starts again from
            // true.
            if (isShowoff_Demand == false) {
                demandFragment.DemandApply(isShowoff_Demand);
                isShowoff_Demand = true;
            }
        } else if (position == 1) {
            SerciveImageView.setImageResource(R.mipmap.xinxi_liebiao_icon_shangjia_sel);
            DemandImageView.setImageResource(R.mipmap.xinxi_liebiao_icon_xuqiu_nor);
            AgentImageView.setImageResource(R.mipmap.xinxi_liebiao_icon_shangjia_nor);
            this.DemandTv.setTextColor(getResources().getColor(R.color.black));
            this.AgentTv.setTextColor(getResources().getColor(R.color.black));
            this.Sercive.setTextColor(getResources().getColor(R.color.maincolor));

            int currentItem = mViewPager.getCurrentItem();
            CollectionSerciveFragment demandFragment = (CollectionSerciveFragment) pagerAdapter.getItem(currentItem);
            if (!isShowoff_Sercive) {
                demandFragment.AgentApply(isShowoff_Sercive);
                isShowoff_Sercive = true;
            }
        } else if (position == 2) {
            AgentImageView.setImageResource(R.mipmap.xinxi_liebiao_icon_shangjia_sel);
            DemandImageView.setImageResource(R.mipmap.xinxi_liebiao_icon_xuqiu_nor);
            SerciveImageView.setImageResource(R.mipmap.xinxi_liebiao_icon_shangjia_nor);
            this.DemandTv.setTextColor(getResources().getColor(R.color.black));
            this.AgentTv.setTextColor(getResources().getColor(R.color.maincolor));
            this.Sercive.setTextColor(getResources().getColor(R.color.black));

            int currentItem = mViewPager.getCurrentItem();
            CollectionAgentFragment demandFragment = (CollectionAgentFragment) pagerAdapter.getItem(currentItem);
            if (!isShowoff_Agment) {
                demandFragment.AgentApply(isShowoff_Agment);
                isShowoff_Agment = true;
            }
        }
    }


    /**
     * The order of this list fixes the page indices used by the tab listeners, the delete handler
     * casts and onPageSelected.
     */
    private List<Fragment> getViews() {
        List<Fragment> views = new ArrayList<>();
        views.add(new CollectionDemandFragment());
        views.add(new CollectionSerciveFragment());
        views.add(new CollectionAgentFragment());
        return views;
    }

    private void setCursorOffset(int mCurrentNum, float mOffset) {
        // This reduces to (n + offset) * tab + tab/2 - bmpW/2, with bmpW/2 using integer division.
        // On a 1080 px screen the tab is 360; with bmpW 60, page 1 at offset 0 gives 360 + 180 -
        // 30 = 510, and halfway to page 2 (offset 0.5) gives 540 + 180 - 30 = 690.
        float translationX = (mCurrentNum + mOffset) * mTabWidth + mTabWidth - mTabWidth / 2 - bmpW / 2;
        Matrix matrix = new Matrix();
        // Shifting the image matrix moves only the drawn bitmap inside cursorIv; the ImageView
        // itself keeps its place in the layout.
        matrix.postTranslate(translationX, 0);
        cursorIv.setImageMatrix(matrix);
    }

    private float initTabWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        // Float division keeps the fraction, so 1080 gives 360.0 and 1081 gives about 360.33.
        float diff = (float) screenW / 3;
        return diff;
    }
}
