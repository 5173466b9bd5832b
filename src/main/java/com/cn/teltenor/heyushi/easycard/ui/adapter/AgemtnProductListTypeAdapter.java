/*
 * RecyclerView adapter that shows one row per product category, with a name and an image, over a
 * list supplied by the caller. Each bind fills the name and loads the image through GlideLoader
 * only when the field is non-empty. It wires a row tap to the optional OnItemClickListener with
 * the bound position. setRemoveObject edits the shared list in place and redraws everything.
 */
package com.cn.teltenor.heyushi.easycard.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.AgmentDataDetailBean;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.image.GlideLoader;

import java.util.List;

public class AgemtnProductListTypeAdapter extends RecyclerView.Adapter<AgemtnProductListTypeAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference, so removals made here also change the caller's list.
     */
    private List<AgmentDataDetailBean.ProductCategory> productData;
    OnItemClickListener mOnClickPiont;

    public AgemtnProductListTypeAdapter(Context context, List<AgmentDataDetailBean.ProductCategory> mData) {
        this.context = context;
        this.productData = mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_agmentproducttype, parent, false);
        // The view type is passed as the holder's position argument, which the holder never reads.
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        AgmentDataDetailBean.ProductCategory mData = productData.get(position);
        // An empty name or image skips the setter, so a recycled row keeps whatever the previous
        // item put there.
        if (!StringUtils.isEmpty(mData.name)) {
            holder.GradeNametv.setText(mData.name);
        }
        if (!StringUtils.isEmpty(mData.image)) {
            GlideLoader imageloader = new GlideLoader();
            imageloader.displayImage(context, mData.image,holder.compangylogo);
        }
        // The position is captured when the row is bound, and that value is what the listener
        // receives.
        holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickPiont != null) {
                    mOnClickPiont.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return productData != null ? productData.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mLinearLayout;
        private TextView GradeNametv;
        private ImageView compangylogo;

        public ViewHolder(View itemView, int position) {
            super(itemView);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.onItemClick);
            GradeNametv = (TextView) itemView.findViewById(R.id.GradeNametv);
            compangylogo = (ImageView) itemView.findViewById(R.id.compangylogo);
        }
    }

    /**
     * 引用接口
     */
    public void setOnItemClickListenerAdapter(OnItemClickListener onItemClickListener) {
        this.mOnClickPiont = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    /**
     * List.remove drops the first element equal to the argument; if nothing matches, the list is
     * unchanged but the whole view is still redrawn.
     */
    public void setRemoveObject(AgmentDataDetailBean.ProductCategory WalletOperationRecordBean) {
        productData.remove(WalletOperationRecordBean);
        notifyDataSetChanged();
    }
}
