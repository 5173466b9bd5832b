/*
 * Shows service products in a RecyclerView, one item_productlistrecycler row per
 * ServiceProductTypeBean.Product, with name, category, region, description, a formatted price, a
 * status badge and a grid of product images. onBindViewHolder reads the shared productData list by
 * position. addData, setRemoveObject and setRemoveObjectList change that same list in place and
 * notify the RecyclerView, so any other change to the list needs its own notify call. Row, edit
 * and delete taps go to the callbacks set through the two setters as positions. A tap on the whole
 * item opens AgentServiceDetailActivity, and a tap on a grid image shows it large in a dialog.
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
import com.cn.teltenor.heyushi.easycard.bean.ServiceProductTypeBean;
import com.cn.teltenor.heyushi.easycard.ui.detail.AgentServiceDetailActivity;
import com.cn.teltenor.heyushi.easycard.utils.SkipActivityUtils;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.view.XDGlide;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

public class ProductListRecyclerViewAdapter extends RecyclerView.Adapter<ProductListRecyclerViewAdapter.ViewHolder>{
    /**
     * Kept by reference from the constructor, so the caller's list and this adapter share one
     * object.
     */
    private List<ServiceProductTypeBean.Product> productData;
    /**
     * startActivity is called on this context without FLAG_ACTIVITY_NEW_TASK, which Android
     * accepts only from an Activity, so an Activity should be passed.
     */
    public Context context;

    public ProductListRecyclerViewAdapter(Context context, List<ServiceProductTypeBean.Product> mData) {
        this.context = context;
        this.productData = mData;

    }
    //添加数据
    public void addData(int postion, List<ServiceProductTypeBean.Product> addData) {
        // postion must lie between 0 and the current size, as List.addAll(int, Collection)
        // requires. The rows moved down are bound again, so their listeners report their new
        // positions.
        productData.addAll(postion, addData);
        notifyItemRangeInserted(postion, addData.size());
        // Example: with 5 rows, inserting 2 at position 1 gives 7 rows, and the changed range
        // starts at 3 with a count of 7 - 1 - 2 = 4, which is rows 3 to 6.
        notifyItemRangeChanged(postion + addData.size(), productData.size() - postion - addData.size());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_productlistrecycler, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // position is the adapter position at bind time, and the three click listeners below
        // capture this same value.
        final ServiceProductTypeBean.Product mData = productData.get(position);
        // goods_name is set only when non-empty, while the other text fields fall back to their
        // bare labels.
        if (!StringUtils.isEmpty(mData.goods_name)) {
            holder.tradeCompanyName.setText(mData.goods_name);//产品名称
        }

        if (!StringUtils.isEmpty(mData.goods_category_name)) {
            holder.tradeType.setText("产品分类：" + mData.goods_category_name);//产品分类
        } else {
            holder.tradeType.setText("产品分类：");
        }

        if (!StringUtils.isEmpty(mData.city)) {
            // Only city is checked; area is appended after the "|" as it is.
            holder.tradeAddress.setText("产品区域：" + mData.city + "|" + mData.area);//产品区域
        } else {
            holder.tradeAddress.setText("产品区域：");
        }

        if (!StringUtils.isEmpty(mData.goods_intro)) {
            holder.tradeDetail.setText("产品描述：" + mData.goods_intro);//产品描述
        } else {
            holder.tradeDetail.setText("产品描述：");
        }
        // Prices arrive as decimal strings and ".00" is removed before parsing. When highest_price
        // is missing or equals goods_price one price is shown, otherwise a "low-high" range.
        if (StringUtils.isEmpty(mData.highest_price) || mData.goods_price.equals(mData.highest_price)) {
             Double p1 = Double.valueOf(mData.goods_price.replace(".00", ""));
             // Prices strictly above 10000 are shown in units of 10000 with two decimals and a W:
             // "25000.00" becomes 25000, then 2.5, then "￥ 2.50W". Exactly 10000 stays "￥ 10000",
             // and "12.50" is shown unchanged.
             if (p1 / 10000 > 1) {
                 holder.tradePrice.setText("￥ " + new DecimalFormat("0.00").format(p1 / 10000) + "W");
             } else {
                 holder.tradePrice.setText("￥ " + mData.goods_price.replace(".00", ""));
             }
         } else {
             Double p = Double.valueOf(mData.goods_price.replace(".00", ""));
            String p_low="";
             // In a range each end also drops ".00" after formatting: goods_price "8000.00" and
             // highest_price "30000.00" give "8000" and "3W", shown as "￥ 8000-3W".
             if (p / 10000 > 1) {
                 p_low = String.valueOf(new DecimalFormat("0.00").format(p / 10000)).replace(".00", "") + "W";
             } else {
                 p_low = String.valueOf(new DecimalFormat("0.00").format(p)).replace(".00", "");
             }

             Double p1 = Double.valueOf(mData.highest_price.replace(".00", ""));
             String p_hei="";
             if (p1 / 10000 > 1) {
                 p_hei = String.valueOf(new DecimalFormat("0.00").format(p1 / 10000)).replace(".00", "") + "W";
             } else {
                 p_hei= String.valueOf(new DecimalFormat("0.00").format(p1)).replace(".00", "");
             }
             holder.tradePrice.setText("￥ " + p_low + "-" + p_hei);//价格
         }


        // Status "1", "2" and "0" choose the label and background. Any other non-empty value
        // leaves the badge visible without setting its text or background here, so it keeps what
        // the reused row last showed.
        if (!StringUtils.isEmpty(mData.status)) {
            holder.productState.setVisibility(View.VISIBLE);
            if (mData.status.equals("1")) {
                holder.productState.setText("已上架");//产品状态
                holder.productState.setBackgroundResource(R.drawable.collection_strike_select_bule);//产品状态
            } else if (mData.status.equals("2")) {
                holder.productState.setBackgroundResource(R.drawable.gray_btnstroket_style);//产品状态
                holder.productState.setText("已下架");//产品状态
            } else if (mData.status.equals("0")) {
                holder.productState.setBackgroundResource(R.drawable.gray_btnstroket_style);//产品状态
                holder.productState.setText("已删除");//产品状态
            }
        } else {
            holder.productState.setVisibility(View.GONE);
        }


        // The position captured at bind time is reported, not the product. setRemoveObject calls
        // notifyDataSetChanged and addData binds the rows it moves again, so rows are rebound with
        // fresh positions.
        holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickPiont != null) {
                    mOnClickPiont.onItemClick(position);
                }
            }
        });

        // The edit and delete icons share one callback and are told apart only by the type string,
        // "edit" or "detele", spelled exactly as here.
        holder.tradeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickDeteleEditListener != null) {
                    mOnItemClickDeteleEditListener.onClickDetele(position, "edit");
                }
            }
        });

        holder.tradeDetel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickDeteleEditListener != null) {
                    mOnItemClickDeteleEditListener.onClickDetele(position, "detele");
                }
            }
        });


        // A new PushImageAdapter is made on every bind of a product with images, and a product
        // without any gets an empty grid. The baseAdapter field only ever holds the adapter of the
        // row bound last.
        if (mData.goods_images != null && mData.goods_images.length != 0) {
            //固定产品图片
            baseAdapter = new PushImageAdapter(context);
            // Type 2 hides the trailing upload cell in PushImageAdapter, so the grid shows only
            // this product's images.
            baseAdapter.setType(2);
            holder.tradeImage1.setSelector(new ColorDrawable(Color.TRANSPARENT));
            holder.tradeImage1.setAdapter(baseAdapter);
            String image[] = mData.goods_images;
            // Arrays.asList wraps goods_images as a fixed-size list backed by that array.
            List<String> list = Arrays.asList(image);
            baseAdapter.onRefresh(list);
            Tools.setGridViewHeightBasedOnChildren(holder.tradeImage1);

            //Grid图片点击事件
            baseAdapter.setOnItemClickBigListenerAdapter(new PushImageAdapter.OnItemClickBigListener() {
                @Override
                public void onClickBig(final int point, String type) {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    View imgEntryView = inflater.inflate(R.layout.dialog_photo_entry, null);
                    final AlertDialog dialog = new AlertDialog.Builder(context).create();
                    ImageView img1;
                    img1 = (ImageView) imgEntryView.findViewById(R.id.large_image);//大图片
                    // Logs the chosen image URL at error level on every tap.
                    Log.e("-----image", mData.goods_images[point]);
                    XDGlide.load(context, mData.goods_images[point]).placeholder(R.mipmap.imageselector_photo).into(img1);
                    dialog.setView(imgEntryView); // 自定义dialog
                    dialog.show();
                    // 点击布局文件（也可以理解为点击大图）后关闭dialog，这里的dialog不需要按钮
                    imgEntryView.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View paramView) {
                            dialog.cancel();
                        }
                    });
                }
            });
        } else {
            // Clearing the grid's adapter keeps a reused row from showing the previous product's
            // images.
            holder.tradeImage1.setAdapter(null);
        }

    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, but addData and both remove methods dereference it, so
        // they need it non-null.
        return productData != null ? productData.size() : 0;
    }

    /**
     * An inner (non-static) class, so its click listener can reach the adapter's context and
     * productData.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mLinearLayout;
        private TextView tradeCompanyName;
        private TextView tradeType;
        private TextView tradeAddress;
        private TextView tradeDetail;
        private TextView tradePrice;
        private TextView bookLastTime;
        private ImageView tradeEdit;
        private ImageView tradeDetel;
        private TextView productState;

        private GridView tradeImage1;

        public ViewHolder(View itemView) {
            super(itemView);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.onItemClick);
            tradeCompanyName = (TextView) itemView.findViewById(R.id.tradeCompanyName);
            tradeType = (TextView) itemView.findViewById(R.id.tradeType);
            tradeAddress = (TextView) itemView.findViewById(R.id.tradeAddress);
            tradeDetail = (TextView) itemView.findViewById(R.id.tradeDetail);
            tradePrice = (TextView) itemView.findViewById(R.id.tradePrice);
            productState = (TextView) itemView.findViewById(R.id.productState);


            tradeEdit = (ImageView) itemView.findViewById(R.id.tradeEdit);
            tradeDetel = (ImageView) itemView.findViewById(R.id.tradeDetel);
            tradeImage1 = (GridView) itemView.findViewById(R.id.activity_produ_infortion_product);
            // Tapping the whole item view opens AgentServiceDetailActivity with the row's
            // product_id. This is separate from the mLinearLayout listener set in
            // onBindViewHolder.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, not bind time, so this lookup
                    // follows later insertions and removals.
                    context.startActivity(new android.content.Intent(context, AgentServiceDetailActivity.class).putExtra("product_id", productData.get(getAdapterPosition()).id));
                }
            });
        }
    }


    //设置回调接口
    public ProductListRecyclerViewAdapter.OnItemClickListener mOnClickPiont;
    PushImageAdapter baseAdapter;

    /**
     * Null until setOnItemClickDeteleEditListenerAdapter is called; until then, edit and delete
     * taps do nothing.
     */
    OnItemClickDeteleEditListener mOnItemClickDeteleEditListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * mOnClickPiont is public and can also be assigned directly; while it is null, taps on
     * mLinearLayout are not reported.
     */
    public void setOnItemClickListenerAdapter(ProductListRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
        this.mOnClickPiont = onItemClickListener;
    }

    public void setOnItemClickDeteleEditListenerAdapter(OnItemClickDeteleEditListener onItemClickListener) {
        this.mOnItemClickDeteleEditListener = onItemClickListener;
    }

    public interface OnItemClickDeteleEditListener {
        /**
         * point is the row's bind-time position and type is "edit" or "detele".
         */
        void onClickDetele(int point, String type);
    }

    /**
     * 清除集合全部对象
     */
    public void setRemoveObjectList() {
        // Because the list is shared, this also empties the caller's list; every row is then
        // rebound.
        productData.clear();
        notifyDataSetChanged();
    }


    /**
     * 清除集合对象
     */
    public void setRemoveObject(ServiceProductTypeBean.Product bean) {
        // List.remove(Object) drops only the first element equal to bean. If none matches, the
        // list stays the same but every row is still rebound, which also renews the positions the
        // listeners captured.
        productData.remove(bean);
        notifyDataSetChanged();
    }


}
