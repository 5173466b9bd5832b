/*
 * Lists AgentEmployereEntity.DetailBean comments with an avatar loaded by Glide, the comment text,
 * name, time, a score label and a grid of comment images. Each bind builds a PushImageAdapter for
 * the grid and hooks its enlarge callback to open an AlertDialog with the chosen image. That
 * dialog closes when its view is tapped. Text fields are reset to an empty string when their value
 * is empty, so recycled rows do not keep text from an earlier comment.
 */
package com.cn.teltenor.heyushi.easycard.ui.order.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.bean.AgentEmployereEntity;
import com.cn.teltenor.heyushi.easycard.ui.adapter.PushImageAdapter;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.view.GlideCircleTransform;
import com.cn.teltenor.heyushi.easycard.view.XDGlide;

import java.util.Arrays;
import java.util.List;

public class AgentEmployereProductAdapter extends RecyclerView.Adapter<AgentEmployereProductAdapter.HoldView> {
    private List<AgentEmployereEntity.DetailBean> data;
    private Context context;
    /**
     * Reassigned on every bind that has images, so it refers to the adapter of the most recently
     * bound row, not to any one row.
     */
    PushImageAdapter baseAdapter;

    public AgentEmployereProductAdapter(Context context, List<AgentEmployereEntity.DetailBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Inserts before the item at postion and announces addData.size() new rows from there.
     */
    public void addData(int postion, List<AgentEmployereEntity.DetailBean> addData) {
        data.addAll(postion, addData);
        notifyItemRangeInserted(postion, addData.size());
    }

    @Override
    public HoldView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.agentcompanyemployere_item, parent, false);
        HoldView holdView = new HoldView(view);
        return holdView;
    }

    @Override
    public void onBindViewHolder(final HoldView holder, final int position) {

        final AgentEmployereEntity.DetailBean mData = data.get(position);
        if (!StringUtils.isEmpty(mData.avatar)) {
            // Only a non-empty avatar starts a load; the placeholder shows until it finishes, and
            // GlideCircleTransform is applied to the result.
            Glide.with(context).load(mData.avatar)
                    .diskCacheStrategy(DiskCacheStrategy.ALL) //用于缓存选项的高级API
                    .centerCrop()//对图像进行居中裁剪，并调整图像的大小以填充目标ImageView中宽度和高度减去填充的整个区域，但可以是图像的一部分。图像不会拉伸。
                    .placeholder(R.mipmap.my_img_weidenglu)
                    .transform(new BitmapTransformation[]{new GlideCircleTransform(context)})
                    .crossFade() //设置在第三方图片加载库下载的图片在展示前要添加淡入功能
                    .into(holder.employereHead);
        }
        // The else branch clears the view so a recycled row shows no older text; prefixing with ""
        // gives setText a String.
        if (!StringUtils.isEmpty(mData.comment_content))
            holder.detail.setText("" + mData.comment_content);
        else
            holder.detail.setText("");
        if (!StringUtils.isEmpty(mData.name))
            holder.userNameTv.setText("" + mData.name);
        else
            holder.userNameTv.setText("");

        if (!StringUtils.isEmpty(mData.addtime))
            holder.time.setText("" + mData.addtime);
        else
            holder.time.setText("");

        // Scores "1", "2" and "3" map to three fixed labels; an empty or any other value leaves
        // level untouched.
        if (!StringUtils.isEmpty(mData.score_level)) {
            if (mData.score_level.equals("1")) {
                holder.level.setText("好评");
            } else if (mData.score_level.equals("2")) {
                holder.level.setText("中评");
            } else if (mData.score_level.equals("3")) {
                holder.level.setText("差评");
            }
        }

        // The grid is built only when comment_images is non-null, with a new PushImageAdapter on
        // each bind. Without images the grid is emptied.
        if (mData.comment_images != null) {
            baseAdapter = new PushImageAdapter(context);
            baseAdapter.setType(2);
            // A ColorDrawable of color 0 is fully transparent, so presses on the grid show no
            // selector highlight.
            holder.tradeImage1.setSelector(new ColorDrawable(0));
            holder.tradeImage1.setAdapter(baseAdapter);
            String[] image = mData.comment_images;
            // Arrays.asList wraps the array in a fixed-size list backed by it, without copying.
            List<String> list = Arrays.asList(image);
            baseAdapter.onRefresh(list);
            // Called after onRefresh, so the grid already holds this row's images when this runs.
            Tools.setGridViewHeightBasedOnChildren(holder.tradeImage1);
            baseAdapter.setOnItemClickBigListenerAdapter(new PushImageAdapter.OnItemClickBigListener() {
                @Override
                public void onClickBig(int point, String type) {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    // Inflated without a parent because the dialog takes the view through setView.
                    final View imgEntryView = inflater.inflate(R.layout.dialog_photo_entry, null);
                    final AlertDialog dialog = new AlertDialog.Builder(context).create();
                    ImageView img = (ImageView) imgEntryView.findViewById(R.id.large_image);
                    Log.e("-----image",mData.comment_images[point]);
                    XDGlide.load(context, mData.comment_images[point])
                            .placeholder(R.mipmap.imageselector_photo)
                            .into(img);
                    dialog.setView(imgEntryView); //自定义dialog
                    dialog.show();
                    // A tap anywhere on the inflated view cancels the dialog.
                    imgEntryView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View paramView) {
                            dialog.cancel();//点击大图后关闭对话框
                        }
                    });
                }
            });

        } else {
            // A row without images gets no adapter, which clears any grid left over from a
            // recycled row.
            holder.tradeImage1.setAdapter(null);
        }

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class HoldView extends RecyclerView.ViewHolder {
        private TextView userNameTv, detail, time, level;
        private ImageView employereHead;
        private GridView tradeImage1;

        public HoldView(View itemView) {
            super(itemView);
            userNameTv = (TextView) itemView.findViewById(R.id.userNameTv);
            employereHead = (ImageView) itemView.findViewById(R.id.employereHead);
            time = (TextView) itemView.findViewById(R.id.timeTv);
            detail = (TextView) itemView.findViewById(R.id.detailTv);
            level = (TextView) itemView.findViewById(R.id.agmentlevel);
            // tradeImage1 is found by the id activity_agment_infortion_product.
            tradeImage1 = (GridView) itemView.findViewById(R.id.activity_agment_infortion_product);
        }
    }

}
