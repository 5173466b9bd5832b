/*
 * Lazily loads one image for a pager page. The URL comes from the fragment arguments, and loading
 * starts only once the page is both visible and has a created view, so whichever of
 * setUserVisibleHint or onActivityCreated comes second triggers it. GlideSimpleTarget then scales
 * the bitmap to the screen, shows it and hides both indicators.
 */
package com.cn.teltenor.heyushi.easycard.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.cn.teltenor.heyushi.easycard.view.XDGlide;

public class BigImageFragment extends Fragment{

    private String imageUrl;
    private ImageView imageView;
    private ProgressBar progressBar;
    private ImageView loadingIv;
    /**
     * Last visibility hint. It is kept so that onActivityCreated can load when the hint arrived
     * before the view existed.
     */
    private boolean isVisible;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.big_image_fragment, container, false);
        loadingIv = (ImageView) view.findViewById(R.id.big_image_fragment_loading_iv);
        progressBar = (ProgressBar) view.findViewById(R.id.big_image_fragment_pr);
        imageView = (ImageView) view.findViewById(R.id.big_image_fragment_iv);
        imageUrl = super.getArguments().getString("imageUrl");
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isVisible){
            loadImage();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // getView() is null until onCreateView returns, so an early hint only records isVisible.
        // Each later visible hint reloads the image.
        if (isVisibleToUser && getView() != null){
            loadImage();
        }
    }


    private void loadImage(){
        Activity activity = super.getActivity();
        // A detached fragment skips loading entirely.
        if (activity != null){
            XDGlide.load(activity,imageUrl).asBitmap().into(new GlideSimpleTarget(super.getContext(),
                    imageView, progressBar,loadingIv));
        }
    }

     /**
      * Resizes the decoded bitmap so that one side fills the screen and the other stays within it.
      * Its Handler is bound to the creating thread's looper and routes messages to handleMessage.
      */
     static class GlideSimpleTarget extends SimpleTarget<Bitmap> implements  Handler.Callback {
        private ImageView imageView;
        private ImageView loadingIv;
        private ProgressBar progressBar;
        private Context context;

        private Handler mHandler;


        public GlideSimpleTarget(Context context, ImageView imageView, ProgressBar progressBar,
                                 ImageView loadingIv) {
            this.context = context;
            this.loadingIv = loadingIv;
            this.imageView = imageView;
            this.progressBar = progressBar;
            mHandler = new Handler(this);
        }

        @Override
        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            float bitmapSale = (float) bitmapHeight / bitmapWidth;
            int maxWidth = context.getResources().getDisplayMetrics().widthPixels;
            int maxHeight = context.getResources().getDisplayMetrics().heightPixels;
            float height, width;
            // Wide or square images start from full screen width: 2000x1000 on a 1080x1920 screen
            // gives ratio 0.5, width 1080 and height 540, which fits. Tall images start from full
            // height: 1000x3000 gives height 1920 and width 640. A 500x600 image would be 1600
            // wide, so it is capped to 1080 wide and 1296 high.
            if (bitmapWidth >= bitmapHeight){  //如果图片长度比高度大
                width = maxWidth;
                height = bitmapSale * width;
                if (height > maxHeight){
                    height = maxHeight;
                    width = height / bitmapSale;
                }
            } else {
                height = maxHeight;
                width = height / bitmapSale;
                if (width > maxWidth){
                    width = maxWidth;
                    height = bitmapSale * width;
                }
            }
            // sx and sy agree up to float rounding, so the aspect ratio is kept. Small images are
            // enlarged as well as large ones shrunk.
            float sx = width / bitmapWidth;
            float sy = height / bitmapHeight;
            Matrix matrix = new Matrix();
            matrix.postScale(sx, sy); // 长和宽放大缩小的比例
            // The final true enables filtering for smoother scaling. The indicators are hidden
            // only after the scaled copy is set.
            Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix,true);
            imageView.setImageBitmap(resizeBmp);
            progressBar.setVisibility(View.GONE);
            loadingIv.setVisibility(View.GONE);
        }

        @Override
        public boolean handleMessage(Message msg) {
            // Shows msg.obj as a toast, so each message needs a non-null obj. Returning false lets
            // the Handler's own handleMessage run as well.
            String message = msg.obj.toString();
            UIHelper.showToast(context, message);
            return false;
        }
    }
}
