/*
 * Binds a list of qualification records into RecyclerView rows, each with eight text fields, two
 * icon buttons, a tappable row body and an optional grid of images. The list passed to the
 * constructor is kept by reference and is the adapter's only data. addData, setRemoveObjectList
 * and setRemoveObject change that list in place and then notify the view, and getItemCount reads
 * its size. Taps are not handled here; they go to the single OnItemClickListener set through
 * setOnItemClickListenerAdapter, tagged with a string that says which part of the row was tapped.
 */
package com.cn.teltenor.heyushi.easycard.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.EnterpriseQualificationsBean;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.Tools;

import java.util.Arrays;
import java.util.List;

public class MyCompanyListAdapter extends RecyclerView.Adapter<MyCompanyListAdapter.ViewHolder> {
    private Context context;
    /**
     * The caller's list itself, not a copy; getItemCount treats null as empty, but addData and
     * both remove methods need it non-null.
     */
    private List<EnterpriseQualificationsBean.Qualif> productData;

    /**
     * Null until setOnItemClickListenerAdapter is called; while it is null, every tap is ignored.
     */
    OnItemClickListener mOnClickPiont;
    /**
     * postion must lie between 0 and the current size or List.addAll throws. Only the inserted
     * range is notified, so the other rows keep their state: 3 items at position 10 mark rows 10
     * to 12 as new.
     */
    public void addData(int postion, List<EnterpriseQualificationsBean.Qualif> addData) {
        productData.addAll(postion, addData);
        notifyItemRangeInserted(postion, addData.size());
    }
    public MyCompanyListAdapter(Context context, List<EnterpriseQualificationsBean.Qualif> mData) {
        this.context = context;
        this.productData = mData;
    }




    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // In onCreateViewHolder(), you inflate the XML layout and initialize the ViewHolder
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mycompanylist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final EnterpriseQualificationsBean.Qualif mData = productData.get(position);
        // A missing field is set to empty rather than skipped, because holders are recycled and
        // would otherwise keep the text of the row they showed before; the same holds for each
        // field below.
        if (!StringUtils.isEmpty(mData.category)) {
            holder.certificatcategory.setText(mData.category);
        } else {
            holder.certificatcategory.setText("");
        }
        if (!StringUtils.isEmpty(mData.name)) {
            holder.CompanyName.setText(mData.name);
        } else {
            holder.CompanyName.setText("");
        }
        if (!StringUtils.isEmpty(mData.number)) {
            holder.certificatNumber.setText(mData.number);//编码

        } else {
            holder.certificatNumber.setText("");
        }
        if (!StringUtils.isEmpty(mData.issue_date)) {
            holder.Dateissuing.setText(mData.issue_date);
        } else {
            holder.Dateissuing.setText("");
        }
        if (!StringUtils.isEmpty(mData.effective_date)) {
            holder.EffectiveData.setText(mData.effective_date);
        } else {
            holder.EffectiveData.setText("");
        }
        if (!StringUtils.isEmpty(mData.issuing_department)) {
            holder.Department.setText(mData.issuing_department);
        } else {
            holder.Department.setText("");
        }
        if (!StringUtils.isEmpty(mData.level_name)) {
            holder.CertificateLevel.setText(mData.level_name);
        } else {
            holder.CertificateLevel.setText("");
        }
        if (!StringUtils.isEmpty(mData.remarks)) {
            holder.Marker.setText(mData.remarks);
        } else {
            holder.Marker.setText("");
        }

        // These listeners are replaced on each bind. The position is read at tap time with
        // getAdapterPosition because inserts and removals can shift the row after binding.
        // NO_POSITION, meaning the item was removed or layout is pending, drops the tap.
        holder.tradeDetel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickPiont != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mOnClickPiont.onClick(holder.getAdapterPosition(),"tradeDetel");
                }

            }
        });
        holder.tradeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickPiont != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mOnClickPiont.onClick(holder.getAdapterPosition(),"tradeEdit");
                }
            }
        });
        holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickPiont != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // An empty type string marks a tap on the row body, as opposed to "tradeDetel"
                    // and "tradeEdit" from the two icons.
                    mOnClickPiont.onClick(holder.getAdapterPosition(),"");
                }


            }
        });
        // Any non-null array, even an empty one, shows the grid; only null hides it.
        if (mData.images!=null) {
            // Visibility is set explicitly because a recycled holder may arrive hidden from a row
            // without images.
            holder.tradeImage1.setVisibility(View.VISIBLE);
            // A new PushImageAdapter is built for each bind and stored in the shared baseAdapter
            // field, so that field holds only the one from the most recently bound row.
            baseAdapter = new PushImageAdapter(context);
            baseAdapter.setType(2);
             holder.tradeImage1.setSelector(new ColorDrawable(Color.TRANSPARENT));
             holder.tradeImage1.setAdapter(baseAdapter);

            String[] image = mData.images;
            // Arrays.asList wraps the array without copying, so the grid reads the bean's own
            // images.
            final List<String> list1 = Arrays.asList(image);
            baseAdapter.onRefresh(list1);
            Tools.setGridViewHeightBasedOnChildren(holder.tradeImage1);

        } else {
            // The adapter is detached as well as the grid hidden, so a recycled holder does not
            // keep the previous row's images.
            holder.tradeImage1.setAdapter(null);
            holder.tradeImage1.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return productData != null ? productData.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView CompanyName;
        TextView certificatNumber;
        TextView certificatcategory;
        TextView Dateissuing;
        TextView EffectiveData;
        TextView Department;
        TextView CertificateLevel;
        TextView Marker;
        ImageView tradeEdit;
        ImageView tradeDetel;
        private LinearLayout mLinearLayout;
        GridView tradeImage1;
        public ViewHolder(View itemView) {

            super(itemView);

            mLinearLayout = itemView.findViewById(R.id.onItemClick);
            CompanyName = itemView.findViewById(R.id.tradeCompanyName);
            certificatNumber = itemView.findViewById(R.id.certificatNumber);
            certificatcategory = itemView.findViewById(R.id.certificatcategory);
            Dateissuing = itemView.findViewById(R.id.Dateissuing);
            EffectiveData = itemView.findViewById(R.id.EffectiveData);
            Department = itemView.findViewById(R.id.Department);
            Marker = itemView.findViewById(R.id.Marker);
            CertificateLevel = itemView.findViewById(R.id.CertificateLevel);
            tradeEdit = itemView.findViewById(R.id.tradeEdit);
            tradeDetel =  itemView.findViewById(R.id.tradeDetel);
            tradeImage1 = itemView.findViewById(R.id.activity_produ_infortion_list);


        }


    }

    public interface OnItemClickListener {
        void onClick(int position,String type);
    }


    public void setOnItemClickListenerAdapter(OnItemClickListener onItemClickListener) {
        this.mOnClickPiont = onItemClickListener;
    }

    /**
     * Reassigned on each bind that has images; nothing else in this class reads it after that
     * bind.
     */
    PushImageAdapter baseAdapter;

    /**
     * Because the list is the caller's object, this empties the caller's list too, then refreshes
     * all rows.
     */
    public void setRemoveObjectList(){
        productData.clear();
        notifyDataSetChanged();
    }
    /**
     * Removes the first element equal to bean by equals. If none matches, the list is unchanged
     * but a full refresh still happens.
     */
    public void setRemoveObject(EnterpriseQualificationsBean.Qualif bean){

        productData.remove(bean);
        notifyDataSetChanged();
    }
}
