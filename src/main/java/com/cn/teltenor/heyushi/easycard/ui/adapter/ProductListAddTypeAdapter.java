/*
 * Shows product categories as rows with a name and a logo. Tapping a row starts
 * ProductsTypeChildListActivity directly with the category's id and name as string extras, rather
 * than going through the stored OnItemClickListener. setRemoveObject takes a category out of the
 * caller's list, which the adapter holds itself, and redraws every row. A null list counts as zero
 * rows.
 */
package com.cn.teltenor.heyushi.easycard.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.ProductListTypeBean;
import com.cn.teltenor.heyushi.easycard.ui.my.sub.products.ProductsTypeChildListActivity;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.image.GlideLoader;

import java.util.List;

public class ProductListAddTypeAdapter extends RecyclerView.Adapter<ProductListAddTypeAdapter.ViewHolder> {
    OnItemClickListener mOnClickPiont;
    private Context context;
    private List<ProductListTypeBean.User> productData;


    /**
     * The context is used both for image loading and for starting the child activity.
     */
    public ProductListAddTypeAdapter(Context context, List<ProductListTypeBean.User> mData) {
        this.context = context;
        productData = mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_productlisttyperecycler, parent, false);
        ViewHolder viewHolder = new ViewHolder(view, viewType);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ProductListTypeBean.User mData = productData.get(position);
        // An empty name or image clears the row, so a recycled holder does not keep the previous
        // category's values.
        if (!StringUtils.isEmpty(mData.name)) {
            holder.GradeNametv.setText(mData.name);
        } else {
            holder.GradeNametv.setText("");
        }
        if (!StringUtils.isEmpty(mData.image)) {
            // The image is loaded through a new GlideLoader for each bind, using the adapter's
            // context.
            new GlideLoader().displayImage(context,mData.image, holder.compangylogo);
        } else {
            holder.compangylogo.setImageDrawable(null);
        }
        holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is read again by the position bound at click time. Concatenating with
                // "" turns id and name into strings, and a null name becomes "null".
                ProductListTypeBean.User type = productData.get(position);
                Intent mintent = new Intent(context, ProductsTypeChildListActivity.class);
                mintent.putExtra("id", "" + type.id);
                mintent.putExtra("name", "" + type.name);
                // The adapter's own context starts the activity.
                context.startActivity(mintent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return productData != null ? productData.size() : 0;
    }

    public void setOnItemClickListenerAdapter(OnItemClickListener onItemClickListener) {
        this.mOnClickPiont = onItemClickListener;
    }

    /**
     * List.remove(Object) drops the first element equal to bean and leaves the list unchanged if
     * none matches. notifyDataSetChanged then rebinds every row, so each click listener captures
     * the new position of its row.
     */
    public void setRemoveObject(ProductListTypeBean.User bean) {
        productData.remove(bean);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        public void onClick(int position);
    }

    /**
     * Caches the row's clickable layout, name text and logo image.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView compangylogo;
        private TextView GradeNametv;
        private LinearLayout mLinearLayout;

        public ViewHolder(View itemView, int position) {
            super(itemView);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.onItemClick);
            GradeNametv = (TextView) itemView.findViewById(R.id.GradeNametv);
            compangylogo = (ImageView) itemView.findViewById(R.id.compangylogo);
        }
    }

}
