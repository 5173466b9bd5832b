/*
 * Loads images into ImageView objects through Glide request chains. Each method builds one request
 * for a URL or a File, applies its own placeholder, cache, crop, shape and fade options, and ends
 * with into(), which binds the request to the view. displayImage is the ImageLoader
 * implementation. The other public methods are variants that differ in placeholder, circle or
 * rounded transform, and entrance animation. No state is kept between calls, so the methods can be
 * called in any order.
 */
package com.cn.teltenor.heyushi.easycard.utils.image;

import android.content.Context;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.aoma.imageselector.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.view.GlideCircleTransform;
import com.cn.teltenor.heyushi.easycard.view.XDGlide;

import java.io.File;

/**
 * <b>加载图片库GLide<b>
 */
public class GlideLoader implements ImageLoader {

    /**
     * ImageLoader entry point: shows the defaultimg placeholder, center-crops, and keeps memory
     * caching on because skipMemoryCache is false. No disk cache strategy is set here, so Glide's
     * default applies.
     */
    @Override
    public void displayImage(Context context, String imgUrl, ImageView imageView) {

        Glide.with(context)
                .load(imgUrl)
                .placeholder(R.mipmap.defaultimg)
                .centerCrop()
                .skipMemoryCache(false)
                .into(imageView);
    }

    private void diaplayImage(Context context, String imgUrl, ImageView imageView) {
        // Same options as displayImage60, but the request starts from XDGlide.load instead of
        // Glide.with.
        XDGlide.load(context, imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存策略
                .centerCrop()
                .placeholder(R.mipmap.defaultimg)
                .transform(new GlideCircleTransform(context))
                .into(imageView);

    }

    /**
     * Circle-cropped load with DiskCacheStrategy.ALL, so both the source and the transformed
     * result go to the disk cache; only the my_img_weidenglu placeholder sets it apart from
     * displayImage60.
     */
    public void displayImage40(Context context, String imgUrl, ImageView imageView) {
        Glide.with(context)
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .placeholder(R.mipmap.my_img_weidenglu)
                .transform(new GlideCircleTransform(context))
                .into(imageView);
    }

    /**
     * Same as displayImage60 plus crossFade, so the loaded image fades in over the placeholder
     * instead of replacing it at once.
     */
    public void displayImage50(Context context, String imgUrl, ImageView imageView) {
        Glide.with(context)
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .placeholder(R.mipmap.defaultimg)
                .transform(new GlideCircleTransform(context))
                .crossFade()
                .into(imageView);
    }

    /**
     * Plain load of a local File with no placeholder, crop or cache option set.
     */
    public void displayImageLocal(Context context, File imgUrl, ImageView imageView) {
        Glide.with(context)
                .load(imgUrl)
                .into(imageView);
    }

    /**
     * 圆图
     *
     * @param context
     * @param url             网络图片
     * @param imageView
     * @param radius
     * @param errorImagegeRes
     */
    public void loadRound(Context context, String url, ImageView imageView, int radius, int errorImagegeRes) {
        // CenterCrop runs before GlideRoundTransform, so corners are rounded on the
        // already-cropped bitmap; in the reverse order the crop could cut the rounded corners
        // away. errorImagegeRes is used both while loading and on failure.
        Glide.with(context).load(url)
                .placeholder(errorImagegeRes)
                .error(errorImagegeRes)
                .transform(new BitmapTransformation[]{new CenterCrop(context), new GlideRoundTransform(context, radius)})
                .crossFade()
                .into(imageView);
    }

    /**
     * Circle-cropped network load with full disk caching and the default placeholder, and no fade.
     */
    public void displayImage60(Context context, String imgUrl, ImageView imageView) {

        Glide.with(context)
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存策略
                .centerCrop()
                .placeholder(R.mipmap.defaultimg)
                .transform(new GlideCircleTransform(context))
                .into(imageView);
    }




    public void loadAnima(Context context, String url, Animation animation, ImageView imageView) {
        // The maincolor color resource fills the view both while loading and on error; the
        // Animation passed in goes to animate() after crossFade in the chain.
        Glide.with(context)
                .load(url)
                .placeholder(R.color.maincolor)
                .error(R.color.maincolor)
                .crossFade()
                .animate(animation)
                .into(imageView);
    }

    public void loadAnima(Context context, String url, int animationId, ImageView imageView) {
        // Same as the Animation overload, but takes the animation as a resource id.
        Glide.with(context)
                .load(url)
                .placeholder(R.color.maincolor)
                .error(R.color.maincolor)
                .crossFade()
                .animate(animationId)
                .into(imageView);
    }
}
