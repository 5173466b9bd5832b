/*
 * Shows a dialog that lists agent-company products in a RecyclerView through
 * AgentCompanyPayAdapter. A label and a counter show how many products are selected.
 * setOnLoginInforCompleted must supply the callback, context and list before onCreateDialog runs.
 * When the adapter reports an edit click, the handler recounts the checked products, updates both
 * counters and asks the adapter to remove the row at that position. Four views (the cancel area,
 * the order button, the chat button and the count label) each dismiss the dialog and pass
 * adapter.getCountObject() to success.
 */
package com.cn.teltenor.heyushi.easycard.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.bean.ServiceProductBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.ui.order.adapter.AgentCompanyPayAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShowAgentListDialogFragment extends DialogFragment {
    /**
     * The product list handed to the adapter; its size gives the counters their first value.
     */
    List<ServiceProductBean.Product> AgentCompanyProduct;
    INetCallBack callBack;
    RecyclerView mRecyclerView;
    TextView proivcennumbers;
    Context context;

    /**
     * The click handlers below call callBack directly, so a callback must be supplied here before
     * the dialog is created.
     */
    public void setOnLoginInforCompleted(INetCallBack mINetCallBack, Context context, List<ServiceProductBean.Product> AgentCompanyProduct) {
        this.callBack = mINetCallBack;
        this.AgentCompanyProduct = AgentCompanyProduct;
        this.context = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.agent_dialog_fragment, null);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycleragentList);
        final AgentCompanyPayAdapter Adapter = new AgentCompanyPayAdapter(context, AgentCompanyProduct);
        mRecyclerView.setAdapter(Adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        final TextView priceCount = (TextView) view.findViewById(R.id.textShopCount);
        Button chatabout = (Button) view.findViewById(R.id.chatabout);
        Button addorder = (Button) view.findViewById(R.id.addorder);
        View viewcancal = view.findViewById(R.id.viewcancal);
        proivcennumbers = (TextView) view.findViewById(R.id.proivcenLayoutnumber);
        // With a null list the counters keep the layout's own text. Otherwise both show the list
        // size: three products give the label followed by 3, and the counter shows "3".
        if (AgentCompanyProduct != null) {
            priceCount.setText("已选商品：" + AgentCompanyProduct.size());
            proivcennumbers.setText("" + AgentCompanyProduct.size());

        }
        Adapter.setOnEditClickListener(new AgentCompanyPayAdapter.OnEditClickListener() {
            @Override
            public void onEditClick(int position, String cartid, int count) {
                // Counts the products in the adapter's current list whose isCheck is set. Only the
                // number of entries added to mstr matters. For example, five products with two
                // checked set both counters to 2.
                List<ServiceProductBean.Product> mlist = Adapter.retruenDate();
                if (mlist != null) {
                    List<String> mstr = new ArrayList<>();

                    for (ServiceProductBean.Product datas : mlist) {
                        if (datas.isCheck) {
                            mstr.add("");
                        }
                    }
                    priceCount.setText("已选商品：" + mstr.size());
                    proivcennumbers.setText("" + mstr.size());
                    // The removal runs when the RecyclerView is scrolling or not computing a
                    // layout. It is skipped only when the list is idle and in the middle of a
                    // layout pass at the same time.
                    if (mRecyclerView.getScrollState() != 0 || !mRecyclerView.isComputingLayout()) {

                        Adapter.setRemoveObject(position);
                    }
                }
            }
        });

        final Dialog dialog = new Dialog(getActivity(), R.style.share_DialogTransparenttran);
        dialog.setContentView(view);
        // Outside touches and the back key close the dialog without calling the callback. Only the
        // four wired views report a result.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Each handler below dismisses first and then passes the adapter's getCountObject() list
        // to success, so all four views report the same kind of result.
        viewcancal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                List<ServiceProductBean.Product> mlist = Adapter.getCountObject();
                callBack.success(mlist);
            }
        });

        addorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                List<ServiceProductBean.Product> mlist = Adapter.getCountObject();
                callBack.success(mlist);
            }
        });
        chatabout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                List<ServiceProductBean.Product> mlist = Adapter.getCountObject();
                callBack.success(mlist);
            }
        });
        priceCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                List<ServiceProductBean.Product> mlist = Adapter.getCountObject();
                callBack.success(mlist);
            }
        });
        return dialog;
    }
}
