/*
 * Lists the products of an order in a RecyclerView, each row showing name, price, service name, a
 * "city | area" location and a rounded thumbnail. The adapter keeps the caller's list itself, so
 * addData changes that list, and a null list counts as zero rows. Each bind attaches a click
 * listener to the row's LinearLayout. That listener forwards the bound position to the listener
 * set through setOnItemClickListenerAdapter, and a tap does nothing while none is set.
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
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.Products;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.image.GlideLoader;
import com.cn.teltenor.heyushi.easycard.view.FontTextView;

import java.util.List;

public class OrderDetailTopListAdapter extends RecyclerView.Adapter<OrderDetailTopListAdapter.ViewHolder> {
    private Context context;
    OnItemClickListener mOnClickPiont;
    private List<Products> productData;

    /**
     * postion must lie in 0..size, or addAll throws IndexOutOfBoundsException. Only the inserted
     * range is reported, e.g. 2 items at 1 marks rows 1 and 2 as new.
     */
    public void addData(int postion, List<Products> addData) {
        productData.addAll(postion, addData);
        notifyItemRangeInserted(postion, addData.size());
    }


    /**
     * The context is kept because onBindViewHolder passes it to GlideLoader for image loading.
     */
    public OrderDetailTopListAdapter(Context context, List<Products> mData) {
        this.context = context;
        productData = mData;
    }

    @Override
    public OrderDetailTopListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_orderproducttopdetaillist, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(OrderDetailTopListAdapter.ViewHolder holder, final int position) {
        final Products mData = productData.get(position);
        if (!StringUtils.isEmpty(mData.product_name)) {
            holder.title_name.setText(mData.product_name);
        }
        if (!StringUtils.isEmpty(mData.product_price)) {
            holder.price.setText(mData.product_price);
        }
        if (!StringUtils.isEmpty(mData.server_name)) {
            holder.sercive.setText(mData.server_name);
        }
        // The location is written only when both parts are present. For example, city "A" and area
        // "B" give "A | B". If either is empty, the location view is left untouched.
        if (!StringUtils.isEmpty(mData.city) && !StringUtils.isEmpty(mData.area)) {
            holder.local.setText(mData.city + " | " + mData.area);
        }
        // The image is requested only when a non-empty image string exists. A new GlideLoader is
        // made for each bind, with R.mipmap.defaultimg passed as the fallback drawable.
        if (!StringUtils.isEmpty(mData.product_image)) {
            new GlideLoader().loadRound(context, mData.product_image, holder.icon, 5, R.mipmap.defaultimg);
        }
        // A new listener replaces the previous one on every bind. It captures position, which is
        // final so that the anonymous class can read it.
        holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickPiont != null) {
                    mOnClickPiont.onClick(position);
                }
            }
        });
        if (position == productData.size() - 1) {
        }
    }

    @Override
    public int getItemCount() {
        return productData != null ? productData.size() : 0;
    }

    public void setOnItemClickListenerAdapter(OnItemClickListener onItemClickListener) {
        this.mOnClickPiont = onItemClickListener;
    }

    public interface OnItemClickListener {
        public void onClick(int position);
    }

    /**
     * Resolves the row's views once per inflated layout. The cast of R.id.price to FontTextView
     * requires that view to be a FontTextView in item_orderproducttopdetaillist, or construction
     * throws ClassCastException.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView title_name;
        private FontTextView price;
        private TextView sercive;
        private TextView local;
        private LinearLayout mLinearLayout;
        private View line;

        public ViewHolder(View itemView) {
            super(itemView);
            line = itemView.findViewById(R.id.grayliner);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            title_name = (TextView) itemView.findViewById(R.id.title);
            sercive = (TextView) itemView.findViewById(R.id.sercive);
            price = (FontTextView) itemView.findViewById(R.id.price);
            local = (TextView) itemView.findViewById(R.id.local);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.onItemClick);
        }
    }

}
