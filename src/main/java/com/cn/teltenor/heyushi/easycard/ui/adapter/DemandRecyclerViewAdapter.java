/*
 * Lists demand orders as RecyclerView rows with company details and an optional checkbox for
 * multi-select. ShowType shows or hides the checkboxes on every row at once. Checkbox taps record
 * the choice both on the entity's isSelect flag and in the isSelecteds map keyed by row position,
 * and retruenDate later turns the map's true entries back into entities. Because selections are
 * keyed by position, addData shifts the map keys along with the inserted rows. Taps on the row
 * layout go to the OnItemClickListener set through setOnItemClickListenerAdapter.
 */
package com.cn.teltenor.heyushi.easycard.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.bean.DemandEntity;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.image.GlideLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 需求单
 */

public class DemandRecyclerViewAdapter extends RecyclerView.Adapter<DemandRecyclerViewAdapter.HoldView> {
    /**
     * The same list the caller passed in; addData and ShowType change it in place.
     */
    private List<DemandEntity> data;
    private Context context;
    OnItemClickListener mOnClickPiont;

    // 这个集合的作用是记录哪些list选中的、没选中的，默认都没选中
    private HashMap<Integer, Boolean> isSelecteds = new HashMap();


    public DemandRecyclerViewAdapter(Context context, List<DemandEntity> data) {
        this.context = context;
        this.data = data;
    }


    /**
     * postion must lie between 0 and size(), or addAll throws IndexOutOfBoundsException. The
     * selections kept for the rows moved down move with them, and those rows are bound again so
     * that their listeners use their new positions.
     */
    public void addData(int postion, List<DemandEntity> addData) {
        data.addAll(postion, addData);
        HashMap<Integer, Boolean> moved = new HashMap<>();
        for (Map.Entry<Integer, Boolean> entry : isSelecteds.entrySet()) {
            // Example: inserting 3 rows at 4 moves a selection at key 5 to key 8, while a
            // selection at key 2 stays at 2.
            moved.put(entry.getKey() < postion ? entry.getKey() : entry.getKey() + addData.size(), entry.getValue());
        }
        isSelecteds = moved;
        notifyItemRangeInserted(postion, addData.size());
        // Rebinds every row after the inserted block. With 10 rows, inserting 3 at 4 gives 13 rows
        // and refreshes rows 7 to 12, a count of 13 - 4 - 3 = 6.
        notifyItemRangeChanged(postion + addData.size(), data.size() - postion - addData.size());
    }

    @Override
    public DemandRecyclerViewAdapter.HoldView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_xuqiu, parent, false);
        return new HoldView(view);
    }


    @Override
    public void onBindViewHolder(final DemandRecyclerViewAdapter.HoldView holder, final int position) {
        DemandEntity mData = data.get(position);
        if (!StringUtils.isEmpty(mData.companyName)) {
            holder.companyName.setText(mData.companyName);
        }

        if (!StringUtils.isEmpty(mData.companyAddress)) {
            // The address line is written only when both the address and the view count are
            // non-empty; for example, address "Hall A" and count "12" give "Hall A | 12次浏览".
            if (!StringUtils.isEmpty(mData.deman_view)) {
                holder.companyaddress.setText(mData.companyAddress + " | " + mData.deman_view + "次浏览");
            }
        }

        if (!StringUtils.isEmpty(mData.companyPrice)) {
            holder.companyprice.setText(mData.companyPrice);
        }

        if (!StringUtils.isEmpty(mData.companyRemarks)) {
            holder.companyRemarks.setText(mData.companyRemarks);
        }

        if (!StringUtils.isEmpty(mData.companyLogo_Url)) {
            GlideLoader glide = new GlideLoader();
            glide.displayImage(context, mData.companyLogo_Url, holder.companylogo);
        }

        if (!StringUtils.isEmpty(mData.deman_data)) {
            holder.companydata.setText(mData.deman_data);
        }

        if (!StringUtils.isEmpty(mData.sercive_name)) {
            holder.sercive_name.setText(mData.sercive_name);
        }
        // Checked state and visibility are set on every bind, so a recycled row reflects its own
        // entity's isSelect and isShow flags.
        holder.mcheckBox.setChecked(data.get(position).isSelect);
        if (data.get(position).isShow) {
            holder.mcheckBox.setVisibility(View.VISIBLE);
        } else {
            holder.mcheckBox.setVisibility(View.GONE);
        }


        holder.mcheckBox.getTag();
        holder.mcheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DemandEntity demandentity = data.get(position);
                // The CheckBox has already toggled itself when onClick runs, so isChecked gives
                // the new state. That state is stored both on the entity and in the position map,
                // and a false entry stays in the map rather than being removed.
                if (holder.mcheckBox.isChecked()) {
                    demandentity.isSelect = true;
                    isSelecteds.put(position, true);
                } else {
                    demandentity.isSelect = false;
                    isSelecteds.put(position, false);
                }
                // Rebinding all rows keeps every checkbox in step with its entity's isSelect flag.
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
        return data == null ? 0 : data.size();
    }


    //显示或隐藏选择框
    public void ShowType(boolean isshow) {
        // Hiding the boxes leaves earlier selections in place in both isSelect and isSelecteds.
        for (DemandEntity datas : data) {
            datas.isShow = isshow;
        }
        notifyDataSetChanged();
    }

    /**
     * Walks isSelecteds and collects the entity at each key whose value is true. The result
     * follows HashMap iteration order, which is not guaranteed to be row order. An empty data list
     * returns an empty result even if selections are recorded.
     */
    public ArrayList<DemandEntity> retruenDate() {
        //整理哪几个被选中了
        Iterator iter = isSelecteds.entrySet().iterator();
        List<DemandEntity> mlist = data;
        ArrayList<DemandEntity> strs = new ArrayList<>();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            int key = ((Integer) entry.getKey()).intValue();

            boolean val = ((Boolean) entry.getValue()).booleanValue();
            if (val) {
                Log.e("----mlist", "" + key + "  " + mlist.size());
                if (mlist.size() != 0) {
                    strs.add(mlist.get(key));
                }
            }
        }
        return strs;
    }


    public class HoldView extends RecyclerView.ViewHolder {
        private ImageView companylogo;//企业logo
        private TextView companyName;//企业名字
        private TextView companydata;//需求单日期
        private TextView companyaddress;//地址
        private TextView companyprice;//价格

        private CheckBox mcheckBox;//checkBox

        private TextView companyRemarks;//备注
        private TextView sercive_name;//服务名称
        private LinearLayout demendLayout;

        public HoldView(View itemView) {
            super(itemView);
            companylogo = (ImageView) itemView.findViewById(R.id.companylogo);
            companyName = (TextView) itemView.findViewById(R.id.companyName);
            companydata = (TextView) itemView.findViewById(R.id.companydata);
            companyRemarks = (TextView) itemView.findViewById(R.id.companyRemarks);
            companyprice = (TextView) itemView.findViewById(R.id.companyprice);
            mcheckBox = (CheckBox) itemView.findViewById(R.id.checkBox);
            companyaddress = (TextView) itemView.findViewById(R.id.companyaddress);
            sercive_name = (TextView) itemView.findViewById(R.id.sercive_name);
            demendLayout = (LinearLayout) itemView.findViewById(R.id.demendLayout);
        }
    }

    public interface OnItemClickListener {
        public void onClick(int position);
    }


    public void setOnItemClickListenerAdapter(OnItemClickListener onItemClickListener) {
        this.mOnClickPiont = onItemClickListener;
    }
}
