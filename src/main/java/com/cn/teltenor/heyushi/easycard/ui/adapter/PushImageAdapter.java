/*
 * Fills a grid with image URLs held in the objects list of GeneralAdapter, and adds a trailing
 * upload cell while there are fewer than maxPic images. Type 2 hides that trailing cell, which is
 * how product grids show only their images. Each cell's image view reports its position and "edit"
 * to OnItemClickBigListener. The onRefresh and clear overloads set type before handing the work to
 * the superclass.
 */
package com.cn.teltenor.heyushi.easycard.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.GeneralAdapter;
import com.cn.teltenor.heyushi.easycard.view.XDGlide;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片适配器
 */
public class PushImageAdapter extends GeneralAdapter<String> {

    private int type;
    /**
     * The image limit: below it the grid gets one extra trailing cell, and at or above it there is
     * none.
     */
    int maxPic=6;


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getCount() {
        if(type==2){
            // Both branches give the same count: 3 URLs give 4 cells, the fourth being the extra
            // one, while 6 or more URLs give exactly that many cells.
            return objects.size()<maxPic?objects.size() + 1:objects.size();
        }else {
            return objects.size()<maxPic?objects.size() + 1:objects.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // Valid only for positions below objects.size(); getView never calls it for the extra
        // cell.
        return objects.get(position);
    }


    String imgUrl;
    Context context1;

    public PushImageAdapter(Context context) {
        super(context);
        context1  = context;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        View view1 = View.inflate(context, R.layout.push_image_item, null);
        ImageView imageView = (ImageView) view1.findViewById(R.id.push_image_item_iv);

        // This is the same test as getCount, so it picks out exactly the extra cell at position
        // objects.size().
        if ((objects.size()<maxPic&&position == getCount() - 1)) {
            //最后一个上传按钮
            if(type==2){
                // Type 2 leaves a blank slot; every other type shows the upload icon.
                imageView.setVisibility(View.GONE);
            }
            imageView.setImageResource(R.mipmap.kuaijie_icon_sahngchaun);
        }else {
            // imgUrl is a field overwritten by each cell, so it holds the URL drawn last.
            imgUrl = (String) getItem(position);
            if (imgUrl != null) {
                XDGlide.load(context,imgUrl).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.imageselector_photo).into(imageView);
            }
        }
        // The upload cell reports position objects.size() when visible, so listeners must check it
        // before indexing the URL list.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickBigListener != null) {
                    mOnItemClickBigListener.onClickBig(position, "edit");
                }
            }
        });
        return view1;
    }


    public void onRefresh(List<String> objects, boolean isReFresh, int type) {
        // type is set first so that views drawn after the superclass refresh use the new type.
        this.type = type;
        super.onRefresh(objects, isReFresh);
    }


    public void onRefresh(String urlPath, boolean isReFresh, int type) {
        this.type = type;
        // Wraps the single URL in a new one-element list.
        List<String> objects1 = new ArrayList<>();
        objects1.add(urlPath);
        super.onRefresh(objects1, isReFresh);
    }


    public void clear(int type) {
        this.type = type;
        super.clear();
    }


    //设置回调接口
    OnItemClickBigListener mOnItemClickBigListener;
    /**
     * Null leaves image taps unreported.
     */
    public void setOnItemClickBigListenerAdapter(OnItemClickBigListener onItemClickListener) {
        this.mOnItemClickBigListener = onItemClickListener;
    }

    public interface OnItemClickBigListener {
        void onClickBig(int point ,String type);
    }


}
