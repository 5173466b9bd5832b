/*
 * Service type picker whose rows load their icon from a URL and take their initial tick from each
 * child bean's checked flag. Binding, the checkbox listener and retruenDate all share the
 * position-keyed isSelecteds map. The listener also writes the checked state back into the bean.
 * retruenDate syncs the map from every bean's flag and then returns the beans whose entry is true.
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
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.SerivceTypeEditBean;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.image.GlideLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SelectSerivceTypeEditAdapter extends RecyclerView.Adapter<SelectSerivceTypeEditAdapter.ViewHolder> {
    private Context context;
    /**
     * The caller's own list, so checkbox changes written into these beans reach the caller.
     */
    private List<SerivceTypeEditBean.child> productData;
    private HashMap<Integer , Boolean>  isSelecteds = new HashMap<Integer , Boolean>();
    public SelectSerivceTypeEditAdapter(Context context, List<SerivceTypeEditBean.child> mData) {
        this.context = context;
        productData = mData;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selecttypeedit_listview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        SerivceTypeEditBean.child mData = productData.get(position);
        if(!StringUtils.isEmpty(mData.server_name)){
            holder.typename.setText(mData.server_name);
        } else {
            // Clearing the text stops a recycled row from still showing the previous row's name.
            holder.typename.setText("");
        }
        // A new loader is made for each bind, and the icon comes from the bean's
        // server_cover_normal URL rather than a fixed drawable table.
        GlideLoader glideLoader = new GlideLoader();
        glideLoader.displayImage(context , mData.server_cover_normal,holder.selectimage);
        holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickPiont != null){
                    // Passes the position fixed when the row was bound.
                    mOnClickPiont.onClick(position);
                }
            }
        });
        // a recycled holder still carries the listener bound to its previous position
        holder.checkBoxSelect.setOnCheckedChangeListener(null);
        // Pre-ticked beans enter isSelecteds here when their row is bound. retruenDate also
        // records checked beans whose rows were never bound. Unticked beans add no
        // entry here.
        if (mData.checked==true){
            holder.checkBoxSelect.setChecked(true);
            isSelecteds.put(position,true);
        } else {
            holder.checkBoxSelect.setChecked(false);
        }
        holder.checkBoxSelect .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Updating the bean as well as the map means a later rebind of this row shows the
                // same tick, since binding reads checked.
                SerivceTypeEditBean.child mDatas =  productData.get(position);
                if (isChecked){
                    mDatas.checked = true;
                    isSelecteds.put(position,true);
                } else {
                    mDatas.checked = false;
                    isSelecteds.put(position,false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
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
     * Row taps do nothing until setOnItemClickListenerAdapter supplies a listener.
     */
    OnItemClickListener mOnClickPiont;
    public void setOnItemClickListenerAdapter(OnItemClickListener onItemClickListener) {
        this.mOnClickPiont = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    /**
     * The sync loop covers every bean, bound or not, and only ever writes true entries. False
     * entries come only from the checkbox listener. For example, if beans 0 and 3 start checked
     * and the user unticks 3 and ticks 5, the map ends as {0=true, 3=false, 5=true}. Beans 0 and 5
     * are then returned, in HashMap iteration order.
     */
    public ArrayList<SerivceTypeEditBean.child> retruenDate(){
        for (int i = 0; i < getItemCount(); i++) {
            if (productData.get(i).checked) {
                isSelecteds.put(i, true);
            }
        }
        Map<Integer , Boolean> map = isSelecteds;
        Iterator<Map.Entry<Integer , Boolean>> iter = map.entrySet().iterator();
        List<SerivceTypeEditBean. child> mlist = productData;
        ArrayList<SerivceTypeEditBean. child> strs = new ArrayList();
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
