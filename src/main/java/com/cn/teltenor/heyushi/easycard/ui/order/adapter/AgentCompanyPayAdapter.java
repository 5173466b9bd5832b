/*
 * Lists ServiceProductBean.Product items as selectable rows showing image, name, category, price
 * and location. Selection lives on each Product's isCheck flag. Binding reads the flag to set the
 * checkbox and the onItemClick panel. A toggle writes it back, then reports the position, the
 * product id and type 0 through OnEditClickListener. The constructor keeps the caller's list by
 * reference, so setRemoveObject and addData change that list, and getCountObject and retruenDate
 * return it with its current flags.
 */
package com.cn.teltenor.heyushi.easycard.ui.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.bean.ServiceProductBean;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.image.GlideLoader;

import java.util.HashMap;
import java.util.List;

public class AgentCompanyPayAdapter extends RecyclerView.Adapter<AgentCompanyPayAdapter.HoldView> {
    private List<ServiceProductBean.Product> data;
    /**
     * Maps adapter position to checked state; it is rewritten on every bind and every toggle,
     * alongside Product.isCheck.
     */
    private HashMap<Integer, Boolean> isSelecteds;
    private Context context;
    OnEditClickListener mOnEditClickListener;

    public AgentCompanyPayAdapter(Context context, List<ServiceProductBean.Product> data) {
        this.isSelecteds = new HashMap<>();
        this.context = context;
        this.data = data;
    }

    /**
     * The int argument selects List.remove(int), so this removes by index, not by matching object;
     * the full refresh then rebinds every row at its shifted position.
     */
    public void setRemoveObject(int bean) {
        data.remove(bean);
        notifyDataSetChanged();
    }

    public List<ServiceProductBean.Product> getCountObject() {
        return data;
    }

    /**
     * Inserts before the item at postion: adding three items at 2 puts them at 2 to 4, moves the
     * old item 2 to 5, and announces a range of three starting at 2.
     */
    public void addData(int postion, List<ServiceProductBean.Product> addData) {
        data.addAll(postion, addData);
        notifyItemRangeInserted(postion, addData.size());
    }
    @Override
    public HoldView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.agentcompanypay_item, parent, false);
        HoldView holdView = new HoldView(view);
        return holdView;
    }

    @Override
    public void onBindViewHolder(final HoldView holder, final int position) {

        ServiceProductBean.Product mData = data.get(position);
        if (mData.goods_images != null) {
            new GlideLoader().displayImage(context, mData.goods_images, holder.companyLogo);
        }

        // Each text view is written only when its value passes the StringUtils.isEmpty check;
        // otherwise it keeps whatever it showed before.
        if (!StringUtils.isEmpty(mData.goods_name)) {
            holder.companyNmae.setText(mData.goods_name);
        }
        if (!StringUtils.isEmpty(mData.goods_category_name)) {
            holder.showlisttype.setText(mData.goods_category_name);
        }
        if (!StringUtils.isEmpty(mData.goods_price)) {
            holder.privce.setText(mData.goods_price);


        }
        if (!StringUtils.isEmpty(mData.city)) {
            // City and area are joined with a bar, so city A and area B show as A|B; only city is
            // checked first.
            holder.location.setText(mData.city + "|" + mData.area);
        }
        // Checked items show the onItemClick panel, and unchecked ones hide it. The row's old
        // listener is cleared first, so setting the state does not report a change.
        holder.checkBoxshoppingcart.setOnCheckedChangeListener(null);
        if (mData.isCheck) {
            holder.checkBoxshoppingcart.setChecked(true);
            isSelecteds.put(position, true);
            holder.onItemClick.setVisibility(View.VISIBLE);
        } else {
            isSelecteds.put(position, false);
            holder.checkBoxshoppingcart.setChecked(false);
            holder.onItemClick.setVisibility(View.GONE);
        }

        holder.checkBoxshoppingcart.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writing isCheck back to the product lets the next bind of this position restore
                // the same checkbox state.
                ServiceProductBean.Product mData = data.get(position);
                if (isChecked) {
                    mData.isCheck = true;
                    isSelecteds.put(position, true);
                    holder.onItemClick.setVisibility(View.VISIBLE);
                } else {
                    mData.isCheck = false;
                    isSelecteds.put(position, false);
                    holder.onItemClick.setVisibility(View.GONE);
                }
                // The third argument is always 0 from this adapter.
                if (mOnEditClickListener != null)
                    mOnEditClickListener.onEditClick(position, data.get(position).id, 0);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return data == null ? 0 : data.size();
    }

    public class HoldView extends RecyclerView.ViewHolder {
        private CheckBox checkBoxshoppingcart;
        private ImageView companyLogo;
        TextView companyNmae,showlisttype,privce,location;
        LinearLayout onItemClick;

        public HoldView(View itemView) {
            super(itemView);
            checkBoxshoppingcart = (CheckBox) itemView.findViewById(R.id.checkBoxshoppingcart);
            companyLogo = (ImageView) itemView.findViewById(R.id.companyLogo);
            companyNmae = (TextView) itemView.findViewById(R.id.companyNmae);
            showlisttype = (TextView) itemView.findViewById(R.id.showlisttype);
            privce = (TextView) itemView.findViewById(R.id.privce);
            location = (TextView) itemView.findViewById(R.id.location);
            onItemClick = (LinearLayout) itemView.findViewById(R.id.onItemClick);

        }
    }
    public void setOnEditClickListener(OnEditClickListener listener) {
        mOnEditClickListener = listener;
    }

    public List<ServiceProductBean.Product> retruenDate(){
        return data;
    }


    /**
     * activity  view 传递回调
     */
    public interface OnEditClickListener {
        /**
         * position is the adapter index and id is the product id at that index.
         */
        void onEditClick(int position, String id, int type);

    }
}
