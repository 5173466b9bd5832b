/*
 * Fills a grid with image URLs held in the objects list of GeneralAdapter, and each image cell
 * carries a delete icon. While there are fewer than maxPic images, a trailing upload cell is added
 * that never shows the delete icon, and type 2 hides that cell's image as well. Image taps report
 * the position and "edit" to OnItemClickBigListener, and delete taps report the position and
 * "delete" to OnItemClickDeleteListener. Both are plain positions in objects, so after the caller
 * removes an entry it has to refresh the adapter for the remaining cells to report matching
 * positions.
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
public class PushImageAdapterDelete extends GeneralAdapter<String> {

    private int type;
    /**
     * The image limit: below it one trailing upload cell is added, and at or above it there is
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
            // 2 URLs give 3 cells with the upload cell at position 2; 6 or more URLs give exactly
            // that many cells and no upload cell.
            return objects.size()<maxPic?objects.size() + 1:objects.size();
        }else {
            return objects.size()<maxPic?objects.size() + 1:objects.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // Valid only for positions below objects.size(); getView never asks for the upload cell's
        // position.
        return objects.get(position);
    }


    String imgUrl;
    Context context1;

    public PushImageAdapterDelete(Context context) {
        super(context);
        context1  = context;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        View view1 = View.inflate(context, R.layout.push_image_itemdelete, null);
        ImageView imageView = (ImageView) view1.findViewById(R.id.push_image_item_iv);
        ImageView delete = (ImageView) view1.findViewById(R.id.push_image_delete);
        // Same test as getCount, so it picks out exactly the trailing cell at position
        // objects.size().
        if ((objects.size()<maxPic&&position == getCount() - 1)) {
            //最后一个上传按钮
            if(type==2){
                // With type 2 both views are hidden, leaving a blank slot.
                imageView.setVisibility(View.GONE);
                delete.setVisibility(View.GONE);
            }
            imageView.setImageResource(R.mipmap.kuaijie_icon_sahngchaun);
            // The delete icon is hidden on the upload cell in every type, so only image cells can
            // report "delete".
            delete.setVisibility(View.GONE);
        }else {
            // imgUrl is a field overwritten by each cell.
            imgUrl = (String) getItem(position);

            if (imgUrl != null) {
                XDGlide.load(context,imgUrl).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.imageselector_photo).into(imageView);
            }
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The upload cell, when visible, reports position objects.size(), which is past
                // the last URL.
                if (mOnItemClickBigListener != null) {
                    mOnItemClickBigListener.onClickBig(position, "edit");
                }
            }
        });


        // A delete tap only reports the position. Removing the URL and refreshing the adapter is
        // left to the listener, since the positions captured here stay fixed until the grid is
        // redrawn.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickDeleteListener != null) {
                    onItemClickDeleteListener.onClickDelete(position, "delete");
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
    public void setOnItemClickBigListenerAdapter(OnItemClickBigListener onItemClickListener) {
        this.mOnItemClickBigListener = onItemClickListener;
    }

    public interface OnItemClickBigListener {
        void onClickBig(int point ,String type);
    }


    //设置回调接口
    OnItemClickDeleteListener onItemClickDeleteListener;
    public void setOnItemClickDeleteListenerAdapter(OnItemClickDeleteListener onItemClickListener) {
        // Null leaves delete taps unreported.
        this.onItemClickDeleteListener = onItemClickListener;
    }

    public interface OnItemClickDeleteListener {
        void onClickDelete(int point ,String type);
    }


}
