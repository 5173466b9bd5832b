/*
 * Shows service products in a RecyclerView, one row each, with image, name, category, view count,
 * location and a price that switches to ten-thousand units above 10000. Each row's checkbox adds
 * its product to a selection: products with a spec list open a spec-picker dialog through
 * SelectStands, and others are toggled at once. Either way the choice is stored through
 * PriductManger as a record whose select string flips between "true" and "false". Check state is
 * kept both on each product's isCheck and in isSelecteds, keyed by row position, which retruenDate
 * reads to return the chosen products.
 */
package com.cn.teltenor.heyushi.easycard.ui.adapter;

import android.app.Activity;
import android.content.Intent;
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
import com.cn.teltenor.heyushi.easycard.bean.FragmentListEntity;
import com.cn.teltenor.heyushi.easycard.bean.PrivductMangerBean;
import com.cn.teltenor.heyushi.easycard.bean.ServiceProductBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.db.PriductManger;
import com.cn.teltenor.heyushi.easycard.ui.detail.AgentServiceDetailActivity;
import com.cn.teltenor.heyushi.easycard.utils.PopWindowEvent;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.cn.teltenor.heyushi.easycard.utils.image.GlideLoader;
import com.cn.teltenor.heyushi.easycard.view.FontTextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ProductListAgmentAdapter extends RecyclerView.Adapter<ProductListAgmentAdapter.ViewHolder> {

    /**
     * Used as the Glide context, the PriductManger context, the dialog host and the activity that
     * starts the detail screen.
     */
    public Activity context;
    private List<ServiceProductBean.Product> productData;
    /**
     * Maps a row position to its checked state. Entries are written when rows bind or are checked,
     * so a position that has never been bound has no entry and is left out of retruenDate.
     */
    private HashMap<Integer, Boolean> isSelecteds = new HashMap<Integer, Boolean>();
    PushImageAdapter baseAdapter;
    /**
     * Shared label outside the list; after a spec is picked it is set to the count of stored
     * records whose select is "true".
     */
    TextView textShopCount;
    public OnItemListener mOnClickItem;

    /**
     * The list reference is kept as given, so addData, setRemoveObject and setRemoveObjectList
     * change the caller's list too.
     */
    public ProductListAgmentAdapter(Activity context, List<ServiceProductBean.Product> mData, TextView textShopCount) {
        this.context = context;
        this.productData = mData;
        this.textShopCount = textShopCount;
    }

    public void Datanotify(String id) {
        notifyDataSetChanged();
    }

    /**
     * The new items go in at postion and push later ones down; only that inserted range is
     * redrawn, not the whole list.
     */
    public void addData(int postion, List<ServiceProductBean.Product> addData) {
        productData.addAll(postion, addData);
        notifyItemRangeInserted(postion, addData.size());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_agmentproductlistrecycler, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // productData must hold an item at this index; the listeners below capture this bind-time
        // position and read productData again when they fire.
        final ServiceProductBean.Product mData = productData.get(position);
        if (mData.goods_images != null) {
            new GlideLoader().displayImage(context, mData.goods_images, holder.companyLogo);
        }
        if (!StringUtils.isEmpty(mData.goods_name)) {
            holder.companyNmae.setText(mData.goods_name);
        } else {
            holder.companyNmae.setText("");
        }
        // Holds the server name and deal count unless a category name is present, which replaces
        // it further down.
        holder.Type.setText(mData.server_name + " | 成交" + mData.volume + "笔");
        if (!StringUtils.isEmpty(mData.views)) {
            holder.views.setText(mData.views + "次浏览");
        } else {
            holder.views.setText("");
        }
        // Prices above 10000 are shown in units of ten thousand with a "W" suffix. An empty spec
        // list shows the one price, as a single spec does.
        if (!StringUtils.isEmpty(mData.goods_price)) {
            if (mData.spec != null) {
                if (mData.spec.size() <= 1) {
                    String price = "";
                    // The string loses ".00" before parsing, so "12500.00" becomes 12500; 12500 /
                    // 10000 = 1.25 is above 1, giving "1.25W". For "20000.00", 2.00 is formatted,
                    // its ".00" stripped, and "2W" shown. Exactly 10000 gives 1, which is not
                    // above 1, so it shows "10000".
                    Double p = Double.valueOf(mData.goods_price.replace(".00", ""));
                    if (p/10000 > 1) {
                        DecimalFormat df2 = new DecimalFormat("0.00");
                        price = String.valueOf(df2.format(p/10000)).replace(".00", "") + "W";
                    } else {
                        DecimalFormat df2 = new DecimalFormat("0.00");
                        price = String.valueOf(df2.format(p)).replace(".00", "");
                    }
                    holder.Typeprivce.setText(price.replace(".00",""));
                } else {
                    // With two or more specs a range is shown: the low end comes from goods_price
                    // and the high end from the last spec's price. For example, 800 and 15000 show
                    // as "800-1.5W".
                    String p_low = "";
                    Double p = Double.valueOf(mData.goods_price.replace(".00",""));
                    if (p/10000 > 1) {
                        DecimalFormat df2 = new DecimalFormat("0.00");
                        p_low = String.valueOf(df2.format(p/10000)).replace(".00", "") + "W";
                    } else {
                        DecimalFormat df2 = new DecimalFormat("0.00");
                        p_low = String.valueOf(df2.format(p)).replace(".00", "");
                    }
                    String p_hei = "";
                    Double p1 = Double.valueOf(mData.spec.get(mData.spec.size() - 1).price.replace(".00", ""));
                    if (p1/10000 > 1) {
                        DecimalFormat df2 = new DecimalFormat("0.00");
                        p_hei = String.valueOf(df2.format(p1/10000)).replace(".00", "") + "W";
                    } else {
                        DecimalFormat df2 = new DecimalFormat("0.00");
                        p_hei = String.valueOf(df2.format(p1)).replace(".00", "");
                    }
                    holder.Typeprivce.setText(p_low + "-" + p_hei);
                }
            } else {
                String price = "";
                Double p = Double.valueOf(mData.goods_price.replace(".00", ""));
                if (p/10000 > 1) {
                    DecimalFormat df2 = new DecimalFormat("0.00");
                    price = String.valueOf(df2.format(p/10000)).replace(".00", "") + "W";
                } else {
                    DecimalFormat df2 = new DecimalFormat("0.00");
                    price = String.valueOf(df2.format(p)).replace(".00", "");
                }
                holder.Typeprivce.setText(price.replace(".00",""));
            }
        } else {
            holder.Typeprivce.setText("");
        }
        if (!StringUtils.isEmpty(mData.city)) {
            // Both parts are joined as "city|area"; the area is used even when empty as long as
            // city is set.
            holder.typelocation.setText(mData.city + "|" + mData.area);
        } else {
            holder.typelocation.setText("");
        }
        if (!StringUtils.isEmpty(mData.goods_category_name)) {
            holder.Type.setText(mData.goods_category_name);
        }

        // The old listener is removed first, so setting the recycled checkbox's state below does
        // not run the previous row's handler and write a false selection.
        holder.checkBoxshoppingcart.setOnCheckedChangeListener(null);
        if (mData.isCheck) {
            holder.checkBoxshoppingcart.setChecked(true);
            isSelecteds.put(position, true);
            // A checked row hides its checkbox, so the user cannot uncheck it from the row; it
            // returns only when isCheck is cleared, for example by setUpdatafalse or a failed spec
            // dialog.
            holder.checkBoxshoppingcart.setVisibility(View.GONE);
        } else {
            holder.checkBoxshoppingcart.setChecked(false);
            isSelecteds.put(position, false);
            holder.checkBoxshoppingcart.setVisibility(View.VISIBLE);
        }
        holder.checkBoxshoppingcart.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ServiceProductBean.Product mData = productData.get(position);
                if (isChecked) {
                    // Products with a spec list defer marking and storage to the dialog's success
                    // callback in SelectStands.
                    if (mData.spec != null) {
                        SelectStands(holder.checkBoxshoppingcart, mData.spec, mData.goods_name, mData.goods_price, isChecked, position, mData);
                    } else {
                        holder.checkBoxshoppingcart.setVisibility(View.GONE);
                        if (isChecked) {
                            mData.isCheck = true;
                            isSelecteds.put(position, true);
                        } else {
                            mData.isCheck = false;
                            isSelecteds.put(position, false);
                        }
                        // For a product with no specs, the stored record is keyed by the product
                        // id in both Children_id and main_id. An existing "true" record is saved
                        // as "false", a "false" one as "true", and a missing one is created as
                        // "true".
                        PrivductMangerBean Beans = new PriductManger(context).getSelectid(mData.id);
                        PrivductMangerBean info = new PrivductMangerBean();
                        if (Beans != null) {
                            if ("true".equals(Beans.select)) {
                                info.select = "false";
                                info.Children_id = mData.id;
                                info.main_id = mData.id;
                                new PriductManger(context).savePrivductId(info);
                            } else if ("false".equals(Beans.select)) {
                                info.select = "true";
                                info.Children_id = mData.id;
                                info.main_id = mData.id;
                                new PriductManger(context).savePrivductId(info);
                            }
                        } else {
                            info.select = "true";
                            info.Children_id = mData.id;
                            info.main_id = mData.id;
                            new PriductManger(context).savePrivductId(info);
                        }
                    }
                    UIHelper.log("-------------isChecked---true---" + isChecked);
                } else {
                    UIHelper.log("-------------isChecked---false---" + isChecked);
                    // Unchecking only clears the in-memory state and tells mOnClickPiont the
                    // position; the stored PriductManger record is left as it is.
                    mData.isCheck = false;
                    isSelecteds.put(position, false);
                    if (mOnClickPiont != null) {
                        mOnClickPiont.onItemClick(position);
                    }
                }
            }
        });
        holder.onItemClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item listener runs before the detail screen starts; the product id is read
                // from the list at click time for the bound position.
                if (mOnClickItem != null) {
                    mOnClickItem.onItemClick(position);
                }
                Intent mintent = new Intent(context, AgentServiceDetailActivity.class);
                mintent.putExtra("product_id", productData.get(position).id);
                context.startActivity(mintent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return productData != null ? productData.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private CheckBox checkBoxshoppingcart;
        private ImageView companyLogo;
        TextView Type, companyNmae, typelocation, views;
        FontTextView Typeprivce;
        LinearLayout onItemClick;

        public ViewHolder(View itemView) {
            super(itemView);
            checkBoxshoppingcart = (CheckBox) itemView.findViewById(R.id.checkBoxshoppingcart);
            companyLogo = (ImageView) itemView.findViewById(R.id.companyLogo);
            Type = (TextView) itemView.findViewById(R.id.quanbuxininforamtionType);
            companyNmae = (TextView) itemView.findViewById(R.id.companyNmae);
            Typeprivce = (FontTextView) itemView.findViewById(R.id.privce);
            typelocation = (TextView) itemView.findViewById(R.id.typelocation);
            onItemClick = (LinearLayout) itemView.findViewById(R.id.onItemClick);
            views = (TextView) itemView.findViewById(R.id.views);
        }
    }


    /**
     * Called with the row position when a row is unchecked and at the end of each SelectStands
     * call.
     */
    public OnItemClickListener mOnClickPiont;

    public void setOnItemClickListenerAdapter(OnItemClickListener onItemClickListener) {
        this.mOnClickPiont = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int id);
    }

    public void setOnItemClickListener(OnItemListener onItemClickListener) {
        this.mOnClickItem = onItemClickListener;
    }

    public interface OnItemListener {
        void onItemClick(int id);
    }

    /**
     * Clears both the products and the position map so no stale positions stay for retruenDate.
     */
    public void setRemoveObjectList() {
        productData.clear();
        isSelecteds.clear();
        notifyDataSetChanged();
    }

    /**
     * Removal uses Product.equals to find the entry. The rows after it move up one position, so
     * each position kept in isSelecteds is read again from the product now there.
     */
    public void setRemoveObject(ServiceProductBean.Product bean) {
        productData.remove(bean);
        // After removal the size equals the old last index, so that position's entry is dropped;
        // with 5 rows, 4 remain and key 4 goes. The loop below then needs every remaining key
        // below the new size.
        isSelecteds.remove(productData.size());
        for (Integer key : isSelecteds.keySet()) {
            isSelecteds.put(key, productData.get(key).isCheck);
        }
        notifyDataSetChanged();
    }

    public void setUpdata(ServiceProductBean.Product mlist) {

        for (int i = 0; i < productData.size(); i++) {
            ServiceProductBean.Product da = productData.get(i);
            if (mlist.id == da.id) {
            }
        }
        // Redraws every row whatever the comparison finds.
        notifyDataSetChanged();
    }

    /**
     * Clears isCheck on every product; the rebind that follows writes false into isSelecteds for
     * each row bound and shows their checkboxes again.
     */
    public void setUpdatafalse() {
        for (int i = 0; i < productData.size(); i++) {
            ServiceProductBean.Product da = productData.get(i);
            da.isCheck = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the products whose position maps to true. The order follows HashMap iteration, not
     * list order, and each key must still be a valid index into productData.
     */
    public ArrayList<ServiceProductBean.Product> retruenDate() {
        HashMap<Integer, Boolean> map = isSelecteds;
        Iterator<Map.Entry<Integer, Boolean>> iter = map.entrySet().iterator();
        List<ServiceProductBean.Product> mlist = productData;
        ArrayList<ServiceProductBean.Product> strs = new ArrayList<>();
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
     * Hands back the adapter's own list, not a copy, so changes the caller makes show up on the
     * next bind.
     */
    public List<ServiceProductBean.Product> setUpdataReturn() {
        return productData;
    }

    /**
     * Builds one FragmentListEntity per spec, with only the first marked selected, and passes them
     * with the title and price to the spec dialog. The callbacks mark the row and store the chosen
     * spec.
     */
    private void SelectStands(final CheckBox checkBox, List<ServiceProductBean.spec> spec1, String titile, String price, final boolean isChecked, final int position, final ServiceProductBean.Product mData) {
        final List<FragmentListEntity> ListEntity = new ArrayList<>();
        if (spec1 != null) {
            for (int i = 0; i < spec1.size(); i++) {
                final ServiceProductBean.spec data = spec1.get(i);
                FragmentListEntity list = new FragmentListEntity();
                if (i == 0) {
                    list.isSelect = true;
                } else {
                    list.isSelect = false;
                }
                list.id = data.id;
                list.name = data.name;
                list.price = data.price;
                ListEntity.add(list);
            }
            final PopWindowEvent mPopWindowEvent = new PopWindowEvent();
            // On success the checkbox is hidden and the row marked with the isChecked given when
            // the dialog opened. When the dialog returns a chosen spec, the stored state is also
            // toggled.
            mPopWindowEvent.ShowDilogListStandsFragmentButton(context, titile, price, ListEntity, new INetCallBack() {
                @Override
                public void success(Object value) {
                    checkBox.setVisibility(View.GONE);
                    if (isChecked) {
                        mData.isCheck = true;
                        isSelecteds.put(position, true);
                    } else {
                        mData.isCheck = false;
                        isSelecteds.put(position, false);
                    }
                    if (value != null) {
                        FragmentListEntity fragment = (FragmentListEntity) value;
                        // Inside this loop mData is each product in the list, not the tapped one,
                        // so main_id is whichever product owns a spec with the chosen id.
                        for (int i = 0; i < productData.size(); i++) {
                            ServiceProductBean.Product mData = productData.get(i);
                            if (mData.spec != null) {
                                for (int m = 0; m < mData.spec.size(); m++) {
                                    ServiceProductBean.spec das = mData.spec.get(m);
                                    if (das.id == fragment.id) {
                                        // Spec records are keyed by the spec id, with the owning
                                        // product id as main_id, and toggle the same way as
                                        // spec-less products: "true" to "false", "false" to
                                        // "true", none to "true".
                                        PrivductMangerBean Beans = new PriductManger(context).getSelectid(fragment.id);
                                        PrivductMangerBean info = new PrivductMangerBean();
                                        if (Beans != null) {
                                            if ("true".equals(Beans.select)) {
                                                info.select = "false";
                                                info.Children_id = fragment.id;
                                                info.main_id = mData.id;
                                                new PriductManger(context).savePrivductId(info);
                                            } else if ("false".equals(Beans.select)) {
                                                info.select = "true";
                                                info.Children_id = fragment.id;
                                                info.main_id = mData.id;
                                                new PriductManger(context).savePrivductId(info);
                                            }
                                        } else {
                                            info.select = "true";
                                            info.Children_id = fragment.id;
                                            info.main_id = mData.id;
                                            new PriductManger(context).savePrivductId(info);
                                        }
                                    }
                                }
                            }
                        }
                        // The label shows the number of stored records now marked "true", across
                        // all products, not only the rows on screen.
                        List<PrivductMangerBean> mliste = new PriductManger(context).getPrivductState("true");
                        if (mliste != null) {
                            textShopCount.setText("已选商品：" + mliste.size());
                        }
                    }
                }

                @Override
                public void fail(Object value) {
                    // A failed dialog clears the row's state and redraws every row, so the bind
                    // shows the checkbox again unchecked.
                    mData.isCheck = false;
                    isSelecteds.put(position, false);
                    notifyDataSetChanged();
                }

                @Override
                public void complete(Object value) {

                }
            });
        }
        // Runs once per SelectStands call, even when spec1 is null and no dialog is shown.
        if (mOnClickPiont != null) {
            mOnClickPiont.onItemClick(position);
        }
    }

    private void getReturn() {
    }
}
