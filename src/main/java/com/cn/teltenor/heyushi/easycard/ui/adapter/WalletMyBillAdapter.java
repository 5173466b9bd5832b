/*
 * Shows a list of bill entries, each with a date, time, signed amount, description and an image
 * loaded from a URL. onBindViewHolder writes every field on each bind and clears it when the
 * entity's value is empty, so a recycled row never shows another entry's data. addData inserts
 * into the caller's list and notifies the inserted range. A tap reports the row's current position
 * to the one listener set through setOnItemClickListenerAdapter.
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
import com.cn.teltenor.heyushi.easycard.bean.WallectMyBillEntity;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.image.GlideLoader;

import java.util.List;

public class WalletMyBillAdapter extends RecyclerView.Adapter<WalletMyBillAdapter.ViewHolder> {

    private List<WallectMyBillEntity> productData;
    private Context context;


    /**
     * The list must be changed before the notify call. postion must be within 0..size or
     * List.addAll throws.
     */
    public void addData(int postion, List<WallectMyBillEntity> addData) {
        productData.addAll(postion, addData);
        notifyItemRangeInserted(postion, addData.size());
    }

    public WalletMyBillAdapter(Context context, List<WallectMyBillEntity> mData) {
        this.context = context;
        this.productData = mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallectbilllist, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final WallectMyBillEntity mData = productData.get(position);
        if (!StringUtils.isEmpty(mData.billData)) {
            holder.billDate.setText(mData.billData);
        } else {
            holder.billDate.setText("");
        }
        if (!StringUtils.isEmpty(mData.billTime)) {
            holder.billTime.setText(mData.billTime);
        } else {
            holder.billTime.setText("");
        }
        if (!StringUtils.isEmpty(mData.billPrice)) {
            // If a '-' appears anywhere in the text, it is left unchanged; otherwise a '+' is
            // added in front. For example, "12.50" shows as "+12.50" and "-3.00" stays "-3.00".
            if (mData.billPrice.contains("-")) { //支出
                holder.billPrice.setText(mData.billPrice);
            } else {
                holder.billPrice.setText("+" + mData.billPrice);
            }

        } else {
            holder.billPrice.setText("");
        }
        if (!StringUtils.isEmpty(mData.introduction)) {
            holder.billType.setText(mData.introduction);
        } else {
            holder.billType.setText("");
        }
        if (!StringUtils.isEmpty(mData.billUrl)) {
            new GlideLoader().displayImage50(context, mData.billUrl, holder.myBillImageview);
        } else {
            // Without a URL the drawable is cleared, since the view may still hold an image from a
            // recycled row.
            holder.myBillImageview.setImageDrawable(null);
        }
        // Reports the holder's current position. Taps are ignored while no listener is set.
        holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = holder.getAdapterPosition();
                // NO_POSITION means the row is being removed or is not yet laid out, so the tap is
                // dropped.
                if (mOnClickPiont != null && current != RecyclerView.NO_POSITION)
                    mOnClickPiont.onClick(current);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return productData != null ? productData.size() : 0;
    }

    /**
     * Child views are looked up once per row; mLinearLayout is the tap target.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView myBillImageview;
        private TextView billDate;
        private TextView billTime;
        private TextView billPrice;
        private TextView billType;
        private LinearLayout mLinearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            myBillImageview = (ImageView) itemView.findViewById(R.id.myBillImageview);
            billDate = (TextView) itemView.findViewById(R.id.billDate);
            billTime = (TextView) itemView.findViewById(R.id.billTime);
            billPrice = (TextView) itemView.findViewById(R.id.billPrice);
            billType = (TextView) itemView.findViewById(R.id.billType);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.onItemClick);
        }
    }

    OnItemClickListener mOnClickPiont;

    public interface OnItemClickListener {
        public void onClick(int postion);
    }

    /**
     * Passing null disables taps. Bound rows read the field on each tap, so the change takes
     * effect at once.
     */
    public void setOnItemClickListenerAdapter(OnItemClickListener onItemClickListener) {
        this.mOnClickPiont = onItemClickListener;
    }
}
