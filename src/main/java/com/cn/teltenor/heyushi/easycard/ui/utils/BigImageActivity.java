/*
 * Full-screen pager for previewing a list of image paths, with cancel, delete and confirm actions.
 * Paths and the starting index arrive as intent extras, and one BigImageFragment is built per path
 * and handed to BasePagerAdapter. Confirming, or deleting the last image, returns the remaining
 * list under "select_result" with RESULT_OK. Cancel finishes without setting a result.
 */
package com.cn.teltenor.heyushi.easycard.ui.utils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.base.BasePagerAdapter;
import com.cn.teltenor.heyushi.easycard.listener.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

public class BigImageActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.activity_big_image_cancel_bt)
    Button exitBt;
    @BindView(R.id.activity_big_image_delete_bt)
    Button deleteBt;
    @BindView(R.id.activity_big_image_confirm_bt)
    Button enterBt;
    @BindView(R.id.activity_big_image_page_tv)
    TextView pageTv;
    @BindView(R.id.activity_big_image_vp)
    ViewPager viewPager;
    @BindView(R.id.activity_big_image_content_layout)
    View bgView;
    private int position;
    /**
     * Shared, mutable list: delete removes from it in place, and this same instance is returned to
     * the caller. The "imagePaths" extra must be present, because getViews iterates it directly.
     */
    private ArrayList<String> imagePaths;
    private BasePagerAdapter pagerAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_big_image;
    }

    @Override
    protected void initViews() {
        // Defaults to the first page when the caller sends no index.
        position = super.getIntent().getIntExtra("position", 0);
        imagePaths = super.getIntent().getStringArrayListExtra("imagePaths");
        pagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), getViews());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(position);
        // semi-transparent black
        bgView.setBackgroundColor(0x70000000);
        setPageText();
    }

    /**
     * Reads the pager's current item rather than taking a parameter, so it works from both
     * initViews and the page-change callback. The label is 1-based: item 0 of 3 paths gives 0 + 1
     * = 1 before concatenation, producing "1/3". The offscreen limit is reset to the list size
     * each time, keeping every page's fragment alive.
     */
    private void setPageText() {
        int page = viewPager.getCurrentItem();
        int count = imagePaths.size();
        viewPager.setOffscreenPageLimit(count);
        pageTv.setText(page + 1 + "/" + count);
    }

    @Override
    protected void initListener() {
        exitBt.setOnClickListener(new ClickListener());
        enterBt.setOnClickListener(new ClickListener());
        deleteBt.setOnClickListener(new ClickListener());
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void initDatas() {

    }

    @SuppressLint("InflateParams")
    private List<Fragment> getViews() {
        List<Fragment> views = new ArrayList<>();
        for (String imagePath : imagePaths) {
            views.add(initFragment(imagePath));
        }
        return views;
    }

    /**
     * Stores the path under "imageUrl", the key that BigImageFragment reads in onCreateView.
     */
    private Fragment initFragment(String imageUrl) {
        Bundle data = new Bundle();
        data.putString("imageUrl", imageUrl);
        BigImageFragment fragment = new BigImageFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        setPageText();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    class ClickListener extends NoDoubleClickListener {
        @Override
        public void onNoDoubleClick(View view) {
            if (view.getId() == R.id.activity_big_image_cancel_bt) {
                finish();
            } else if (view.getId() == R.id.activity_big_image_delete_bt) {
                // Removing by index shifts later paths down one place. The fragments are then
                // rebuilt from the whole list so that each page matches its path again.
                int position = viewPager.getCurrentItem();
                imagePaths.remove(position);
                // Deleting the only remaining image ends the preview at once with an empty result
                // list, rather than showing an empty pager.
                if (imagePaths.size() == 0) {
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("select_result", imagePaths);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    pagerAdapter.setFragments(getViews());
                    setPageText();
                }
            } else if (view.getId() == R.id.activity_big_image_confirm_bt) {
                Intent intent = new Intent();
                intent.putStringArrayListExtra("select_result", imagePaths);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }
}
