/*
 * RecyclerView adapter that lists aptitude entries from the agent detail data, each with a name
 * and an image. Binding sets the name when it is non-empty and loads the image string through
 * GlideLoader when it is non-null. Row taps report the bound position to the optional
 * OnItemClickListener. addData inserts a batch into the shared list and announces only that range.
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

import java.util.HashMap;
import java.util.List;

public class AgentintroDuctionAdapter extends RecyclerView.Adapter<AgentintroDuctionAdapter.HoldView> {
    private Context context;
    private List<AgmentDataDetailBean.aptitudes> data;
    private HashMap<Integer, Boolean> isSelecteds = new HashMap<Integer, Boolean>();
    OnItemClickListener mOnClickPiont;

    public AgentintroDuctionAdapter(Context context, List<AgmentDataDetailBean.aptitudes> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * postion must be within 0..size of the list; the list is shared with the caller and is
     * changed in place.
     */
    public void addData(int postion, List<AgmentDataDetailBean.aptitudes> addData) {
        this.data.addAll(postion, addData);
        notifyItemRangeInserted(postion, addData.size());
    }

    @Override
    public HoldView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.agentintroduction_item, parent, false);
        return new HoldView(view);
    }

    @Override
    public void onBindViewHolder(final HoldView holder, final int position) {
        AgmentDataDetailBean.aptitudes mData = data.get(position);
        if (!StringUtils.isEmpty(mData.name)) {
            // Concatenating with "" just passes the name through as a String.
            holder.GradeNametv.setText(""+mData.name);
        }
        // Only a null check is made here, so an empty image string is still handed to the loader.
        if (mData.images != null) {
            GlideLoader imageloader = new GlideLoader();
            String datas = mData.images;
            imageloader.displayImage(context, datas, holder.compangylogo);
        }
        // The listener receives the position captured at bind time; nothing is sent if no listener
        // has been set.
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
        if (data == null) return 0;
        else
            return data.size();
    }

    public class HoldView extends RecyclerView.ViewHolder {
        private LinearLayout mLinearLayout;
        private TextView GradeNametv;
        private ImageView compangylogo;

        public HoldView(View itemView) {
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
}
