/*
 * Lists service entries with logo, title, content, price, company and address, plus a checkbox on
 * every row. Each row's checkbox shows or hides according to its entity's isShow flag. ShowType
 * sets isShow on every entity and redraws, which turns selection on or off for the whole list.
 * Clicking a checkbox stores the new state in the entity and in the position-keyed isSelecteds
 * map, then redraws all rows; retruenDate turns the map's true entries back into entities. addData
 * inserts entities at an index, and taps on the row layout go to the listener from
 * setOnItemClickListenerAdapter.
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
import com.cn.teltenor.heyushi.easycard.bean.SerciveEntity;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.image.GlideLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SerciveRecyclerViewAdapter extends RecyclerView.Adapter<SerciveRecyclerViewAdapter.HoldView> {
    private Context context;
    /**
     * The caller's list. addData inserts into it and the handlers change isSelect and isShow on
     * its entries, so it must accept changes.
     */
    private List<SerciveEntity> data;
    NoticeChatAdapter.OnItemClickListener mOnClickPiont;
    /**
     * Maps a position to the state the user last clicked for it. Rows that were never clicked have
     * no key.
     */
    private HashMap<Integer , Boolean>  isSelecteds = new HashMap<Integer , Boolean>();
    public SerciveRecyclerViewAdapter(Context context,List<SerciveEntity> data) {
        this.context=context;
        this.data=data;
    }

    //新增数组数据
    public void addData(int postion,List<SerciveEntity> addData) {
        data.addAll(postion,addData);
        notifyItemRangeInserted(postion,addData.size());
    }

    @Override
    public HoldView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sercive_item, parent, false);
        return new HoldView(view);
    }
    @Override
    public void onBindViewHolder(final HoldView holder, final int position) {
        final SerciveEntity mData =  data.get(position);
        if(!StringUtils.isEmpty(mData.company)){
            holder.company.setText(mData.company);
        }
        if(!StringUtils.isEmpty(mData.companylogo)){
            new GlideLoader().displayImage(context,mData.companylogo,holder.companylogo);
        }
        if(!StringUtils.isEmpty(mData.companyTitle)){
            holder.companyTitle.setText(mData.companyTitle);
        }
        if(!StringUtils.isEmpty(mData.content)){
            holder.content.setText(mData.content);
        }
        if(!StringUtils.isEmpty(mData.price)){
            holder.price.setText(mData.price);
        }
        if(!StringUtils.isEmpty(mData.company)){
            holder.company.setText(mData.company);
        }
        if(!StringUtils.isEmpty(mData.address)){
            holder.address.setText(mData.address);
        }
        // The checkbox uses a click listener, not a checked-change listener, so this programmatic
        // setChecked does not trigger it and needs no detaching first.
        holder.mcheckBox.setChecked(data.get(position).isSelect);
        // isShow controls visibility only. A hidden checkbox still keeps its checked state from
        // isSelect.
        if(data.get(position).isShow){
            holder.mcheckBox.setVisibility(View.VISIBLE);
        }else{
            holder.mcheckBox.setVisibility(View.GONE);
        }
        holder.mcheckBox.getTag();
        holder.mcheckBox.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                SerciveEntity demandentity = data.get(position);
                // By the time a click is delivered the checkbox has already toggled, so isChecked
                // gives the new state.
                if(holder.mcheckBox.isChecked()){
                    demandentity.isSelect=true;
                    isSelecteds.put(position,true);

                }else{
                    demandentity.isSelect=false;
                    isSelecteds.put(position,false);

                }
                // Redraws every row so that each checkbox is reset from its entity's isSelect.
                notifyDataSetChanged();
            }
        });
        holder.demendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickPiont != null){
                    mOnClickPiont.onClick(position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return data==null?0:data.size();
    }

    /**
     * Sets isShow on every entity, not only the visible rows, so rows bound later get the same
     * visibility.
     */
    public void ShowType(boolean isshow){
        for(SerciveEntity datas : data){
            datas.isShow=isshow;
        }
        notifyDataSetChanged();
    }
    public class HoldView extends RecyclerView.ViewHolder {
        private ImageView companylogo;
        private TextView companyTitle;
        private TextView content;
        private TextView price;
        private TextView company;
        private LinearLayout demendLayout;
        private TextView address;
        private CheckBox mcheckBox;
        public HoldView(View itemView) {
            super(itemView);
            companylogo = (ImageView) itemView.findViewById(R.id.companylogo);
            companyTitle = (TextView) itemView.findViewById(R.id.companyTitle);
            content = (TextView) itemView.findViewById(R.id.content);
            price = (TextView) itemView.findViewById(R.id.price);
            company = (TextView) itemView.findViewById(R.id.company);
            address = (TextView) itemView.findViewById(R.id.address);
            mcheckBox = (CheckBox) itemView.findViewById(R.id.checkBox);
            demendLayout = (LinearLayout) itemView.findViewById(R.id.demendLayout);

        }


    }
    /**
     * Returns the entities whose map entry is true, in HashMap iteration order. Entries exist only
     * for checkboxes the user clicked. The size check skips every lookup while data is empty.
     */
    public ArrayList<SerciveEntity> retruenDate(){
        Map<Integer , Boolean> map = isSelecteds;
        Iterator<Map.Entry<Integer , Boolean>> iter = map.entrySet().iterator();
        List<SerciveEntity> mlist  = data;
        ArrayList<SerciveEntity> strs= new ArrayList();
        while (iter.hasNext()) {
            Map.Entry<Integer, Boolean> entry = iter.next();
            int key = entry.getKey();
            boolean val = entry.getValue();
            if (val == true && mlist.size()!=0){
                strs.add(mlist.get(key));
            }
        }
        return strs;
    }
    /**
     * Expects the listener type declared in NoticeChatAdapter. Row taps are ignored until one is
     * set.
     */
    public void setOnItemClickListenerAdapter(NoticeChatAdapter.OnItemClickListener onItemClickListener) {
        this.mOnClickPiont = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
