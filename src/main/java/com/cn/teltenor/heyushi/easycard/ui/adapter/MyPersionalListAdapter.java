/*
 * Binds a list of personal qualification records into RecyclerView rows with eight text fields, an
 * edit and a delete icon, a tappable row body and a grid of images. The list given to the
 * constructor is used by reference. addData, setRemoveObjectList and setRemoveObject change it in
 * place, each followed by a notify call. Row taps go to the one OnItemClickListener set by
 * setOnItemClickListenerAdapter, with the adapter position and a type string. Tapping an image in
 * the grid opens a dialog here that shows that image large, and tapping the dialog's content
 * closes it.
 */
package com.cn.teltenor.heyushi.easycard.ui.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.EnterpriseQualificationsBeanPer;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.view.XDGlide;

import java.util.Arrays;
import java.util.List;

public class MyPersionalListAdapter extends RecyclerView.Adapter<MyPersionalListAdapter.ViewHolder> {
    private Context context;
    /**
     * Shared with the caller, not copied; getItemCount counts null as zero rows, but addData and
     * the remove methods need a non-null list.
     */
    private List<EnterpriseQualificationsBeanPer.Qualif> productData;

    /**
     * Stays null until setOnItemClickListenerAdapter is called, and taps are ignored while it is
     * null.
     */
    OnItemClickListener mOnClickPiont;
    /**
     * postion must be within 0..size. Only the inserted range is announced, so a batch of 5 at
     * position 20 adds rows 20 to 24 without rebinding the rest.
     */
    public void addData(int postion, List<EnterpriseQualificationsBeanPer.Qualif> addData) {
        productData.addAll(postion, addData);
        notifyItemRangeInserted(postion, addData.size());
    }
    public MyPersionalListAdapter(Context context, List<EnterpriseQualificationsBeanPer.Qualif> mData) {
        this.context = context;
        this.productData = mData;
    }




    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // In onCreateViewHolder(), you inflate the XML layout and initialize the ViewHolder
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mypersionallist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final EnterpriseQualificationsBeanPer.Qualif mData = productData.get(position);
        // The category is read through a nested object, so mData.category must be non-null for
        // every bound item.
        if (!StringUtils.isEmpty(mData.category.name)) {
            holder.certificatcategory.setText(mData.category.name);
        } else {
            // Reset to empty because a recycled holder would otherwise show a previous row's text;
            // each field below follows the same rule.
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
        if (!StringUtils.isEmpty(mData.remarks)) {
            holder.Marker.setText(mData.remarks);
        } else {
            holder.Marker.setText("");
        }
        if (!StringUtils.isEmpty(mData.level_name)) {
            holder.CertificateLevel.setText(mData.level_name);
        } else {
            holder.CertificateLevel.setText("");
        }

        holder.tradeDetel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when tapped, not at bind, so it follows rows moved by later
                // inserts and removals. NO_POSITION means the item is gone or not yet laid out,
                // and the tap is dropped.
                int pos = holder.getAdapterPosition();
                if (mOnClickPiont != null && pos != RecyclerView.NO_POSITION) {
                    mOnClickPiont.onClick(pos,"tradeDetel");
                }

            }
        });
        holder.tradeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (mOnClickPiont != null && pos != RecyclerView.NO_POSITION) {
                    mOnClickPiont.onClick(pos,"tradeEdit");
                }
            }
        });
        holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (mOnClickPiont != null && pos != RecyclerView.NO_POSITION) {
                    // The empty type marks a tap on the row body; the icons send "tradeDetel" and
                    // "tradeEdit".
                    mOnClickPiont.onClick(pos,"");
                }


            }
        });
        // A non-null array shows the images even if it is empty.
        if (mData.images!=null) {
            // Each bind builds its own PushImageAdapter; the baseAdapter field is overwritten and
            // ends up pointing at the adapter of the last bound row.
            baseAdapter = new PushImageAdapter(context);
            baseAdapter.setType(2);
            holder.tradeImage1.setSelector(new ColorDrawable(Color.TRANSPARENT));
            holder.tradeImage1.setAdapter(baseAdapter);

            String[] image = mData.images;
            // Arrays.asList is a fixed-size view over the bean's array, not a copy.
            final List<String> list1 = Arrays.asList(image);
            baseAdapter.onRefresh(list1);
            Tools.setGridViewHeightBasedOnChildren(holder.tradeImage1);
            // The enlarge callback captures this row's mData, so point indexes into the images of
            // the item bound here; the type argument is not used.
            baseAdapter.setOnItemClickBigListenerAdapter(new PushImageAdapter.OnItemClickBigListener() {
                @Override
                public void onClickBig(int point, String type) {
                    // Inflated with a null parent because the view is handed to the dialog rather
                    // than attached to a layout.
                    View imgEntryView = LayoutInflater.from(context).inflate(R.layout.dialog_photo_entry, null);
                    final AlertDialog dialog = new AlertDialog.Builder(context).create();
                    ImageView img = (ImageView) imgEntryView.findViewById(R.id.large_image);
                    Log.e("-----image", mData.images[point]);
                    // The image at that index is passed to XDGlide, with
                    // R.mipmap.imageselector_photo as the placeholder, and loaded into the
                    // dialog's ImageView.
                    XDGlide.load(context,  mData.images[point])
                            .placeholder(R.mipmap.imageselector_photo)
                            .into(img);
                    // The view is set before show, so the dialog opens with the image view already
                    // in it.
                    dialog.setView(imgEntryView);
                    dialog.show();
                    // A tap anywhere on the inflated content cancels the dialog; dialog is
                    // declared final so this inner listener can reach it.
                    imgEntryView.setOnClickListener(new View.OnClickListener(){
                        public void onClick(View paramView) {
                            dialog.cancel();

                        }
                    });

                }
            });

        } else {
            // Clearing the adapter drops the images a recycled holder showed for an earlier row.
            holder.tradeImage1.setAdapter(null);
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
        TextView CertificateLevel;
        TextView Department;
        TextView Marker;
        ImageView tradeEdit;
        ImageView tradeDetel;
        private LinearLayout mLinearLayout;
        GridView tradeImage1;
        public ViewHolder(View itemView) {
            super(itemView);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.onItemClick);
            CompanyName = (TextView) itemView.findViewById(R.id.tradeCompanyName);
            certificatNumber = (TextView) itemView.findViewById(R.id.certificatNumber);
            certificatcategory = (TextView) itemView.findViewById(R.id.certificatcategory);
            Dateissuing = (TextView) itemView.findViewById(R.id.Dateissuing);
            EffectiveData = (TextView) itemView.findViewById(R.id.EffectiveData);
            CertificateLevel =  itemView.findViewById(R.id.CertificateLevel);
            Department = (TextView) itemView.findViewById(R.id.Department);
            Marker = (TextView) itemView.findViewById(R.id.Marker);
            tradeEdit = (ImageView) itemView.findViewById(R.id.tradeEdit);
            tradeDetel = (ImageView)itemView.findViewById(R.id.tradeDetel);
            tradeImage1 = (GridView) itemView.findViewById(R.id.activity_produ_infortion_list);
        }


    }

    public interface OnItemClickListener {
        void onClick(int position,String type);
    }


    public void setOnItemClickListenerAdapter(OnItemClickListener onItemClickListener) {
        this.mOnClickPiont = onItemClickListener;
    }

    /**
     * Reassigned on every bind that has images and read only within that bind.
     */
    PushImageAdapter baseAdapter;

    /**
     * Clears the shared list itself, so the caller's list is emptied too, then rebinds all rows.
     */
    public void setRemoveObjectList(){
        productData.clear();
        notifyDataSetChanged();
    }
    /**
     * List.remove(Object) drops only the first element equal to bean. When nothing matches, the
     * list stays the same and the view is still fully refreshed.
     */
    public void setRemoveObject(EnterpriseQualificationsBeanPer.Qualif bean){
        productData.remove(bean);
        notifyDataSetChanged();
    }
}
