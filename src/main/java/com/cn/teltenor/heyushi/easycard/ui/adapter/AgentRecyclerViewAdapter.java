/*
 * RecyclerView adapter for agent cards that shows logo, name, kind, deposit badge, deal summary,
 * rating and distance, with an optional selection checkbox. ShowType sets every entity's isShow
 * flag to show or hide the checkboxes. Checkbox taps write the entity's isSelect flag and a
 * position-keyed map, and retruenDate reads that map back into a list of chosen entities. Row taps
 * go to a listener typed by NoticeChatAdapter's interface.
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
import com.cn.teltenor.heyushi.easycard.bean.AgentEntity;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.image.GlideLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AgentRecyclerViewAdapter extends RecyclerView.Adapter<AgentRecyclerViewAdapter.HoldView> {
    private Context context;
    private List<AgentEntity> data;
    /**
     * Records the last checkbox state per adapter position, written only on checkbox taps. Keys
     * are not shifted when addData inserts rows.
     */
    private HashMap<Integer, Boolean> isSelecteds = new HashMap<Integer, Boolean>();
    NoticeChatAdapter.OnItemClickListener mOnClickPiont;

    public AgentRecyclerViewAdapter(Context context, List<AgentEntity> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Inserts the new items at postion, which must lie between 0 and the current size, and
     * animates only that range.
     */
    public void addData(int postion, List<AgentEntity> addData) {
        this.data.addAll(postion, addData);
        notifyItemRangeInserted(postion, addData.size());
    }

    @Override
    public HoldView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.agent_item, parent, false);
        return new HoldView(view);
    }

    @Override
    public void onBindViewHolder(final HoldView holder, final int position) {
        AgentEntity mData = data.get(position);
        if (!StringUtils.isEmpty(mData.companyName)) {
            holder.companyTitle.setText(mData.companyName);
        }
        if (!StringUtils.isEmpty(mData.companyLogo_Url)) {
            GlideLoader loader = new GlideLoader();
            loader.displayImage(context, mData.companyLogo_Url, holder.companyLogo);
        }
        // "1" shows 企业 and "0" shows 个人; any other value leaves the text unchanged.
        if (!StringUtils.isEmpty(mData.type)) {
            if (mData.type.equals("1"))
                holder.type.setText("企业");
            else if (mData.type.equals("0"))
                holder.type.setText("个人");
        }
        Log.e("--have_caution", mData.have_caution);
        // have_caution must be non-null; "1" shows the deposit badge, "0" hides it, and other
        // values leave its visibility as it was.
        if (mData.have_caution.equals("1")) {
            holder.user_price.setVisibility(View.VISIBLE);
        } else if (mData.have_caution.equals("0")) {
            holder.user_price.setVisibility(View.GONE);
        }

        // For example, p_count 3, transactions 12, city A and area B give 产品3个 | 成交12笔 | AB.
        holder.companyDeatil.setText("产品" + mData.p_count + "个 | 成交" + mData.transactions + "笔 | " + mData.city + mData.area);
        if (!StringUtils.isEmpty(mData.favorable)) {
            holder.commentNumber.setText(mData.favorable + "\n" + "好评");
        }
        holder.mcheckBox.setChecked(data.get(position).isSelect);
        // dic is a distance in metres and must parse as a double. Below 1000 it is shown as given
        // with "m"; otherwise it is divided by 1000 to two decimals, so 1500 becomes 1.50km.
        if (!StringUtils.isEmpty(mData.dic)) {
            if (Double.valueOf(mData.dic) < 1000.0 ) {
                holder.district.setText("距离： " + mData.dic + "m");
            } else {
                double dis =  Double.valueOf(mData.dic);
                DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                String s = df.format(dis / 1000);//返回的是String类型
                holder.district.setText("距离： " + s + "km");
            }
        }
        if (data.get(position).isShow) {
            holder.mcheckBox.setVisibility(View.VISIBLE);
        } else {
            holder.mcheckBox.setVisibility(View.GONE);
        }
        holder.mcheckBox.getTag();
        // Copies the checkbox state into both the entity and isSelecteds for the bound position,
        // then rebinds every row so they all match the flags.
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
        private TextView companyTitle, user_price;
        private TextView type, commentNumber;
        private TextView district, companyDeatil;
        private CheckBox mcheckBox;
        private LinearLayout demendLayout;

        public HoldView(View itemView) {
            super(itemView);
            companyLogo = (ImageView) itemView.findViewById(R.id.companylogo);
            companyTitle = (TextView) itemView.findViewById(R.id.companyTitle);
            type = (TextView) itemView.findViewById(R.id.type);
            user_price = (TextView) itemView.findViewById(R.id.user_price);
            district = (TextView) itemView.findViewById(R.id.district);
            companyDeatil = (TextView) itemView.findViewById(R.id.companyDeatil);
            demendLayout = (LinearLayout) itemView.findViewById(R.id.demendLayout);
            commentNumber = (TextView) itemView.findViewById(R.id.commentNumber);
            mcheckBox = (CheckBox) itemView.findViewById(R.id.checkBox);
        }
    }

    /**
     * Rebinding afterwards makes onBindViewHolder show or hide every checkbox to match.
     */
    public void ShowType(boolean isshow) {
        for (AgentEntity datas : data) {
            datas.isShow = isshow;
        }
        this.notifyDataSetChanged();
    }
    /**
     * Returns the entities whose last recorded state is true, in HashMap iteration order rather
     * than list order. The size guard only skips lookups when the list is empty.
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
                if (mlist.size() != 0)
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
