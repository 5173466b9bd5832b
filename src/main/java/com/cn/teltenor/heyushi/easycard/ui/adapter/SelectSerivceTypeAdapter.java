/*
 * Shows service type beans in a RecyclerView, one row each with a name, an icon chosen from the
 * bean's id and a checkbox. Binding copies each bean's isSelecteds flag into the checkbox. The
 * checkbox listener writes any change back into the bean and into a map keyed by position.
 * retruenDate later reads that map to build the list of ticked beans. Row taps go to the listener
 * set through setOnItemClickListenerAdapter.
 */
package com.cn.teltenor.heyushi.easycard.ui.adapter;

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
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.SerivceTypeBean;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SelectSerivceTypeAdapter extends RecyclerView.Adapter<SelectSerivceTypeAdapter.ViewHolder> {
    private Context context;
    /**
     * Holds the caller's list by reference, so the isSelecteds changes the checkbox listener makes
     * are visible to whoever passed the list in.
     */
    private List<SerivceTypeBean.data> productData;
    /**
     * Keyed by adapter position and holding the last state the user gave that row. A key is added
     * only when the user toggles the checkbox, so beans that start selected but are never touched
     * have no entry.
     */
    private HashMap<Integer , Boolean>  isSelecteds = new HashMap<Integer , Boolean>();
    public SelectSerivceTypeAdapter(Context context, List<SerivceTypeBean.data> mData) {
        this.context = context;
        productData = mData;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selecttype_listview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        SerivceTypeBean.data mData = productData.get(position);
        if(!StringUtils.isEmpty(mData.server_name)){
            holder.typename.setText(mData.server_name);

        }
        // Ids are matched as exact strings against these ten cases. An id outside them sets no
        // image and leaves the image view untouched.
        switch (mData.id){
            case "1":
                holder.selectimage.setImageResource(R.mipmap.mm);
                break;
            case "6":
                holder.selectimage.setImageResource(R.mipmap.ls);
                break;
            case "11":
                holder.selectimage.setImageResource(R.mipmap.jz);
                break;
            case "16":
                holder.selectimage.setImageResource(R.mipmap.jr);
                break;
            case "20":
                holder.selectimage.setImageResource(R.mipmap.zc);
                break;
            case "25":
                holder.selectimage.setImageResource(R.mipmap.kj);
                break;
            case "30":
                holder.selectimage.setImageResource(R.mipmap.zshi);
                break;
            case "44":
                holder.selectimage.setImageResource(R.mipmap.gs);
                break;
            case "52":
                holder.selectimage.setImageResource(R.mipmap.zs);
                break;
            case "53":
                holder.selectimage.setImageResource(R.mipmap.zh);
                break;

        }

        holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickPiont != null){
                    // Reports the position captured when this row was bound, not one looked up at
                    // click time.
                    mOnClickPiont.onClick(position);
                }
            }
        });

        // The old listener is removed first so that setChecked below cannot fire a listener still
        // writing to the row's previous position.
        holder.checkBoxSelect.setOnCheckedChangeListener(null);
        holder.checkBoxSelect.setChecked(mData.isSelecteds);
        holder.checkBoxSelect .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both the bean and the map are written. Binding reads the bean and retruenDate
                // reads the map, so both see the same tick.
                SerivceTypeBean.data mDatas =  productData.get(position);
                if (isChecked){
                    mDatas.isSelecteds = true;
                    isSelecteds.put(position,true);
                } else {
                    mDatas.isSelecteds = false;
                    isSelecteds.put(position,false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return productData != null ? productData.size() : 0;
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBoxSelect;
        ImageView selectimage;
        private TextView typename;
        private LinearLayout mLinearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            checkBoxSelect = (CheckBox) itemView.findViewById(R.id.checkBoxSelect);
            selectimage = (ImageView) itemView.findViewById(R.id.selectimage);
            typename = (TextView) itemView.findViewById(R.id.typename);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.onItemClick);
        }
    }
    /**
     * Stays null until setOnItemClickListenerAdapter is called, and row taps do nothing while it
     * is null.
     */
    OnItemClickListener mOnClickPiont;
    public void setOnItemClickListenerAdapter(OnItemClickListener onItemClickListener) {
        this.mOnClickPiont = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    /**
     * Collects the beans whose map entry is true, fetching each one from productData by its
     * position key. The result follows HashMap iteration order, not list order, and an empty map
     * gives an empty list. For example, ticking positions 0 and 2 and then unticking 0 leaves
     * {0=false, 2=true}, so only the bean at index 2 is returned.
     */
    public ArrayList<SerivceTypeBean.data> retruenDate(){
        Map<Integer , Boolean> map = isSelecteds;
        Iterator<Map.Entry<Integer , Boolean>> iter = map.entrySet().iterator();
        List<SerivceTypeBean. data> mlist = productData;
        ArrayList<SerivceTypeBean. data> strs = new ArrayList();
        while (iter.hasNext()) {
            Map.Entry<Integer, Boolean> entry = iter.next();
            int key = entry.getKey();
            boolean val = entry.getValue();
            if (val == true){
                strs.add(mlist.get(key));
            }
        }
        return strs;
    }

}
