/*
 * RecyclerView adapter for agent items chosen for adding, showing each logo with an optional
 * selection checkbox. ShowType switches every entity's isShow flag and redraws so the checkboxes
 * appear or disappear. Checkbox taps store the state in the entity's isSelect flag and in a
 * position-keyed map, and retruenDate turns that map into a list of the chosen entities. Row taps
 * go to a listener typed by NoticeChatAdapter's interface.
 */
package com.cn.teltenor.heyushi.easycard.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.bean.AgentEntity;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.image.GlideLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AgentShoppingAddAdapter extends RecyclerView.Adapter<AgentShoppingAddAdapter.HoldView> {
    private Context context;
    private List<AgentEntity> data;
    /**
     * Position-to-checked map filled only by checkbox taps; positions recorded before an addData
     * insert are not shifted.
     */
    private HashMap<Integer, Boolean> isSelecteds = new HashMap<Integer, Boolean>();
    NoticeChatAdapter.OnItemClickListener mOnClickPiont;

    public AgentShoppingAddAdapter(Context context, List<AgentEntity> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * postion must be within 0..size; only the inserted range is announced to the RecyclerView.
     */
    public void addData(int postion, List<AgentEntity> addData) {
        this.data.addAll(postion, addData);
        notifyItemRangeInserted(postion, addData.size());
    }

    @Override
    public HoldView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.agentadd_item, parent, false);
        return new HoldView(view);
    }

    @Override
    public void onBindViewHolder(final HoldView holder, final int position) {
        AgentEntity mData = data.get(position);
        if (!StringUtils.isEmpty(mData.companyName)) {
        }
        if (!StringUtils.isEmpty(mData.companyLogo_Url)) {
            GlideLoader loader = new GlideLoader();
            // The logo loads through GlideLoader's displayImage50 only when the URL is non-empty,
            // so a recycled row can keep an earlier logo.
            loader.displayImage50(context, mData.companyLogo_Url, holder.companyLogo);
        }
        // The checked state is restored from the entity on each bind, so recycled rows match their
        // own item and not the previous one.
        holder.mcheckBox.setChecked(data.get(position).isSelect);
        if (data.get(position).isShow) {
            holder.mcheckBox.setVisibility(View.VISIBLE);
        } else {
            holder.mcheckBox.setVisibility(View.GONE);
        }
        holder.mcheckBox.getTag();
        // Writes the new state into the entity and the map under the bound position, then redraws
        // all rows.
        holder.mcheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgentEntity demandentity = data.get(position);
                if (holder.mcheckBox.isChecked()) {
                    demandentity.isSelect = true;
                    isSelecteds.put(position, true);
                } else {
                    demandentity.isSelect = false;
                    isSelecteds.put(position, false);
                }
                notifyDataSetChanged();
            }
        });
        holder.demendLayout.setOnClickListener(new View.OnClickListener() {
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
        if (data == null) return 0;
        else
            return data.size();
    }

    public class HoldView extends RecyclerView.ViewHolder {
        private ImageView companyLogo;
        private TextView companyName,companyTitle;
        private TextView commentNumber;
        private TextView companyUnitDeatil, companyUnit;
        private CheckBox mcheckBox;
        private LinearLayout demendLayout;

        public HoldView(View itemView) {
            super(itemView);
            commentNumber = (TextView) itemView.findViewById(R.id.commentNumber);
            companyName = (TextView) itemView.findViewById(R.id.companyName);
            companyUnitDeatil = (TextView) itemView.findViewById(R.id.companyUnitDeatil);
            companyUnit = (TextView) itemView.findViewById(R.id.companyUnit);
            companyTitle = (TextView) itemView.findViewById(R.id.companyTitle);
            demendLayout = (LinearLayout) itemView.findViewById(R.id.demendLayout);
            mcheckBox = (CheckBox) itemView.findViewById(R.id.checkBox);
            companyLogo = (ImageView) itemView.findViewById(R.id.companylogo);
        }
    }

    /**
     * Sets isShow on every entity; the following full redraw applies it to every visible checkbox.
     */
    public void ShowType(boolean isshow) {
        for (AgentEntity datas : data) {
            datas.isShow = isshow;
        }
        this.notifyDataSetChanged();
    }

    /**
     * Gathers entities whose last recorded state is true, in HashMap iteration order. Every true
     * key is looked up directly in the list, so it must still be a valid index.
     */
    public ArrayList<AgentEntity> retruenDate() {
        HashMap<Integer, Boolean> map = isSelecteds;
        Iterator<Map.Entry<Integer, Boolean>> iter = map.entrySet().iterator();
        List<AgentEntity> mlist = data;
        ArrayList<AgentEntity> strs = new ArrayList<>();
        while (iter.hasNext()) {
            Map.Entry<Integer, Boolean> entry = iter.next();
            int key = entry.getKey();
            boolean val = entry.getValue();
            if (val) {
                strs.add(mlist.get(key));
            }
        }
        return strs;
    }
    /**
     * 引用接口
     */
    public void setOnItemClickListenerAdapter(NoticeChatAdapter.OnItemClickListener onItemClickListener) {
        this.mOnClickPiont = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
