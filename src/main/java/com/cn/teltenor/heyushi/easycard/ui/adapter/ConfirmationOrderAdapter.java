/*
 * Displays ServiceProductBean.Product entries in item_configorderproduct rows, filling image,
 * name, price, location and category for each one. The list passed to the constructor is kept by
 * reference, so addData, setRemoveObject, setRemoveObjectList and setUpdatafalse all change the
 * caller's list before asking the RecyclerView to redraw. Two setters store click callbacks in
 * public fields, which callers can also assign directly. Binding clears any field a product lacks,
 * so a recycled row never shows the previous product's values.
 */
package com.cn.teltenor.heyushi.easycard.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.bean.ServiceProductBean;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.image.GlideLoader;

import java.util.HashMap;
import java.util.List;

public class ConfirmationOrderAdapter extends RecyclerView.Adapter<ConfirmationOrderAdapter.ViewHolder> {
    public Activity context;
    private List<ServiceProductBean.Product> productData;
    public OnItemClickListener mOnClickPiont;
    public OnItemListener mOnClickItem;

    PushImageAdapter baseAdapter;

    private HashMap<Integer, Boolean> isSelecteds = new HashMap<Integer, Boolean>();

    public ConfirmationOrderAdapter(Activity context, List<ServiceProductBean.Product> mData) {
        this.context = context;
        this.productData = mData;
    }
    /**
     * Redraws every row from the current list contents.
     */
    public void Datanotify(String vc) {
      this.notifyDataSetChanged();
    }

    /**
     * Inserts addData at postion and notifies only that range; postion must lie in 0..size, where
     * 0 prepends and size appends. For example, two items added at 1 to a list of 3 notify (1, 2),
     * and the old rows 1 and 2 become rows 3 and 4.
     */
    public void addData(int postion, List<ServiceProductBean.Product> addData) {
        productData.addAll(postion, addData);
        notifyItemRangeInserted(postion, addData.size());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_configorderproduct, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ServiceProductBean.Product mData=productData.get(position);
        // Each field is written when present and cleared otherwise. Holders are recycled, so a
        // product missing a field must not keep the text or image of the product bound before it.
        if (mData.goods_images != null) {
            // GlideLoader loads goods_images into the logo view, using the adapter's Activity as
            // the context.
            new GlideLoader().displayImage(context, mData.goods_images, holder.companyLogo);
        } else {
            holder.companyLogo.setImageDrawable(null);
        }
        if (!StringUtils.isEmpty(mData.goods_name)) {
            holder.companyNmae.setText(mData.goods_name);
        } else {
            holder.companyNmae.setText("");
        }
        if (!StringUtils.isEmpty(mData.goods_price)) {
            holder.Typeprivce.setText(mData.goods_price);
        } else {
            holder.Typeprivce.setText("");
        }
        if (!StringUtils.isEmpty(mData.city)) {
            // Only city is tested; area is appended after a "|" as it is. So city X with area Y
            // shows "X|Y", and a null area is printed as the text null by string concatenation.
            holder.typelocation.setText(mData.city + "|" + mData.area);
        } else {
            holder.typelocation.setText("");
        }
            if (!StringUtils.isEmpty(mData.goods_category_name)) {
                holder.Type.setText(mData.goods_category_name);
            } else {
                holder.Type.setText("");
            }
        holder.onItemClick.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
    }
    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return productData != null ? productData.size() : 0;
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }
    public interface OnItemListener {
        public void onItemClick(int position);
    }
    public void setOnItemClickListenerAdapter(OnItemClickListener onItemClickListener) {
        mOnClickPiont = onItemClickListener;
    }
    public void setOnItemClickListener(OnItemListener onItemClickListener) {
        mOnClickItem = onItemClickListener;
    }

    public void setRemoveObjectList(){
        // Empties the very list object the caller passed in, then redraws. Both the screen and the
        // caller's list end up empty.
        productData.clear();
        this.notifyDataSetChanged();
    }

    public void setRemoveObject(ServiceProductBean.Product bean) {
        // List.remove takes out the first element equal to bean, if any; all rows are redrawn
        // either way.
        productData.remove(bean);
        this.notifyDataSetChanged();
    }
    public void setUpdata(ServiceProductBean.Product mlist) {
        for (int i = 0; i <productData.size() ; i++) {
            if(mlist.id==productData.get(i).id){

            }
        }
        this.notifyDataSetChanged();
    }
    public void setUpdatafalse() {
        for (int i = 0; i <productData.size() ; i++) {
                // Sets isCheck to false on every product in place, then redraws all rows.
                productData.get(i).isCheck=false;
        }
        this.notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {


        private ImageView companyLogo;
        TextView companyNmae,Type;
        TextView Typeprivce,typelocation;
        LinearLayout onItemClick;


        public ViewHolder(View itemView) {
            super(itemView);
            // Each of these six ids must exist in item_configorderproduct, because
            // onBindViewHolder writes to every one of these views without a null check.
            companyLogo = (ImageView) itemView.findViewById(R.id.companyLogo);
            Type = (TextView) itemView.findViewById(R.id.quanbuxininforamtionType);
            companyNmae = (TextView) itemView.findViewById(R.id.companyNmae);
            Typeprivce= (TextView) itemView.findViewById(R.id.privce);
            typelocation = (TextView) itemView.findViewById(R.id.typelocation);
            onItemClick = (LinearLayout) itemView.findViewById(R.id.onItemClick);
        }
    }
}
