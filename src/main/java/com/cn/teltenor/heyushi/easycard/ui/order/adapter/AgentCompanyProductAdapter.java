/*
 * Shows AgentCompanyProductEntity items as rows with a company logo, an add button and a tappable
 * area. Both taps go to the same OnEditClickListener.onEditClick. The add button hides itself and
 * sends the entity's id, while the row area sends the literal "item" as the id, so the listener
 * must tell the two apart by that string. The type argument is 0 in both cases.
 */
package com.cn.teltenor.heyushi.easycard.ui.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.bean.AgentCompanyProductEntity;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.image.GlideLoader;

import java.util.HashMap;
import java.util.List;

public class AgentCompanyProductAdapter extends RecyclerView.Adapter<AgentCompanyProductAdapter.HoldView> {
    private List<AgentCompanyProductEntity> data;
    private HashMap<Integer, Boolean> isSelecteds;
    private Context context;
    OnEditClickListener mOnEditClickListener;

    public AgentCompanyProductAdapter(Context context, List<AgentCompanyProductEntity> data) {
        this.isSelecteds = new HashMap<>();
        this.context = context;
        this.data = data;
    }

    /**
     * Inserts before the item at postion and announces exactly addData.size() new rows from there.
     */
    public void addData(int postion, List<AgentCompanyProductEntity> addData) {
        data.addAll(postion, addData);
        notifyItemRangeInserted(postion, addData.size());
    }

    @Override
    public HoldView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.agentcompanyproduct_item, parent, false);
        HoldView holdView = new HoldView(view);
        return holdView;
    }

    @Override
    public void onBindViewHolder(final HoldView holder, final int position) {

        AgentCompanyProductEntity mData = data.get(position);
        // The logo goes through GlideLoader.displayImage50 and is skipped when companyurl is
        // empty.
        if (!StringUtils.isEmpty(mData.companyurl)) {
            new GlideLoader().displayImage50(context, mData.companyurl, holder.companyLogo);
        }
        // A recycled row may come from a company whose add button was tapped and hidden.
        holder.companyShopAdd.setVisibility(View.VISIBLE);

        holder.companyShopAdd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // INVISIBLE keeps the button's space, so the row does not shift the way it would
                // with GONE.
                holder.companyShopAdd.setVisibility(View.INVISIBLE);
                // The listener may be unset, and then the tap only hides the button.
                if (mOnEditClickListener != null)
                    mOnEditClickListener.onEditClick(position, data.get(position).id, 0);

            }
        });

        holder.linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends "item" in place of an id, marking a tap on the row rather than on the add
                // button.
                if (mOnEditClickListener != null)
                    mOnEditClickListener.onEditClick(position, "item", 0);

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return data == null ? 0 : data.size();
    }

    public class HoldView extends RecyclerView.ViewHolder {
        private ImageView companyShopAdd;
        private ImageView companyLogo;
        private LinearLayout linear;

        public HoldView(View itemView) {
            super(itemView);
            companyShopAdd = (ImageView) itemView.findViewById(R.id.companyShopAdd);
            companyLogo = (ImageView) itemView.findViewById(R.id.companyLogo);
            // linear is found by the id named OnEditClickListener in agentcompanyproduct_item.
            linear = (LinearLayout) itemView.findViewById(R.id.OnEditClickListener);

        }
    }

    public void setOnEditClickListener(OnEditClickListener listener) {
        mOnEditClickListener = listener;
    }

    /**
     * activity  view 传递回调
     */
    public interface OnEditClickListener {
        /**
         * position is the adapter index; id is either the entity id or "item"; type is 0 from this
         * adapter.
         */
        void onEditClick(int position, String id, int type);

    }
}
