/*
 * Shows a list of bank cards. Each row has a name, a card type, a masked number, and a logo and
 * background colour chosen by matching the bank name. The adapter keeps the caller's list by
 * reference: addData inserts into it and notifies the RecyclerView, and onBindViewHolder reads
 * from it by position. Taps go to the single listener in mOnClickPiont. That field is read at tap
 * time, so the listener can be set before or after rows are bound.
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
import com.cn.teltenor.heyushi.easycard.bean.WallectCashEntity;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.image.GlideLoader;

import java.util.List;

public class WallectMyBankRecyclerViewAdapter extends RecyclerView.Adapter<WallectMyBankRecyclerViewAdapter.ViewHolder> {

    /**
     * This is the same list object the caller passed in, not a copy. Changes made to it outside
     * addData need their own notify call to keep the RecyclerView in step.
     */
    private List<WallectCashEntity> productData;
    private Context context;


    /**
     * Changes the list first and then announces the inserted range, so the counts agree and only
     * the new rows animate. postion must lie in 0..size or List.addAll throws. Example: with 3
     * rows, addData(3, two items) appends them as positions 3 and 4.
     */
    public void addData(int postion, List<WallectCashEntity> addData) {
        productData.addAll(postion, addData);
        notifyItemRangeInserted(postion, addData.size());
    }

    public WallectMyBankRecyclerViewAdapter(Context context, List<WallectCashEntity> mData) {
        this.context = context;
        this.productData = mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent so its layout params apply. attachToRoot is false because
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallectlistrecycler, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final WallectCashEntity mData = productData.get(position);
        // Resets the row to white on every bind so a recycled row does not keep a previous bank's
        // colour. Only the first four name matches below change it.
        holder.mLinearLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        if (!StringUtils.isEmpty(mData.backName)) {
            holder.backName.setText(mData.backName);
            // The substring checks run in order, and the first one the name contains wins. A name
            // that matches none sets no logo or colour here.
            if (mData.backName.contains("工商银行")) {
                holder.mLinearLayout.setBackgroundColor(context.getResources().getColor(R.color.gshang));
                holder.backLogo.setImageResource(R.mipmap.my_icon_yinahng_gonshang);
            } else if (mData.backName.contains("建设银行")) {
                holder.mLinearLayout.setBackgroundColor(context.getResources().getColor(R.color.jshe));
                holder.backLogo.setImageResource(R.mipmap.my_icon_yinahng_jianhang);
            } else if (mData.backName.contains("农业银行")) {
                holder.mLinearLayout.setBackgroundColor(context.getResources().getColor(R.color.nongye));
                holder.backLogo.setImageResource(R.mipmap.my_icon_yinahng_nongye);
            } else if (mData.backName.contains("中国银行")) {
                holder.mLinearLayout.setBackgroundColor(context.getResources().getColor(R.color.zg));
                holder.backLogo.setImageResource(R.mipmap.my_icon_yinahng_zhognhang);
            }else if (mData.backName.contains("成都银行")) {
                holder.backLogo.setImageResource(R.mipmap.cd);
            }else if (mData.backName.contains("广发银行")) {
                holder.backLogo.setImageResource(R.mipmap.gf);
            }else if (mData.backName.contains("交通银行")) {
                holder.backLogo.setImageResource(R.mipmap.jt);
            }else if (mData.backName.contains("浦发银行")) {
                holder.backLogo.setImageResource(R.mipmap.pf);
            }else if (mData.backName.contains("平安银行")) {
                holder.backLogo.setImageResource(R.mipmap.pingan);
            }else if (mData.backName.contains("邮政银行")) {
                holder.backLogo.setImageResource(R.mipmap.yz);
            }else if (mData.backName.contains("招商银行")) {
                holder.backLogo.setImageResource(R.mipmap.zhaoshang);
            }else if (mData.backName.contains("中信银行")) {
                holder.backLogo.setImageResource(R.mipmap.zhongxin);
            }else if (mData.backName.contains("网商银行")) {
                holder.backLogo.setImageResource(R.mipmap.ws);
            }else if (mData.backName.contains("光大银行")) {
                holder.backLogo.setImageResource(R.mipmap.gd);
            }
        }
        if (!StringUtils.isEmpty(mData.backType)) {
            holder.backCardType.setText(mData.backType);
        }
        if (!StringUtils.isEmpty(mData.backNumber)) {
            // Shows the stored digits after a fixed masked prefix; for example, backNumber "1234"
            // displays as "**** **** **** 1234".
            holder.backCardNumber.setText("**** **** **** " + mData.backNumber);
        }
        // Runs after the name-based branch, so when a URL is present this load is the last one
        // given the logo view.
        if (!StringUtils.isEmpty(mData.backLogoUrl)) {
            new GlideLoader().displayImage50(context, mData.backLogoUrl, holder.backLogo);
        }
        // A new listener is set on every bind and reports the row's current adapter position. Taps
        // do nothing while no listener is set.
        holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = holder.getAdapterPosition();
                // getAdapterPosition returns NO_POSITION while the row is being removed or is not
                // yet laid out, so such taps are dropped.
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
     * Looks up each child view once when the row is created, so binding only sets values.
     * mLinearLayout is the row container that gets the background and the click listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView backLogo;
        private TextView backName;
        private TextView backCardType;
        private TextView backCardNumber;
        private LinearLayout mLinearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            backLogo = (ImageView) itemView.findViewById(R.id.backLogoImageview);
            backName = (TextView) itemView.findViewById(R.id.backName);
            backCardType = (TextView) itemView.findViewById(R.id.backCardType);
            backCardNumber = (TextView) itemView.findViewById(R.id.backCardNumber);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.onItemClick);
        }
    }

    OnItemClickListener mOnClickPiont;

    /**
     * Receives the current adapter position of the tapped row.
     */
    public interface OnItemClickListener {
        public void onClick(int postion);
    }

    /**
     * Replaces any earlier listener, and passing null makes taps do nothing. Rows already bound
     * pick up the change because they read the field on each tap.
     */
    public void setOnItemClickListenerAdapter(OnItemClickListener onItemClickListener) {
        this.mOnClickPiont = onItemClickListener;
    }
}
