/*
 * Shows a single-column list of priced options, with a price label and a confirm button, and
 * reports either the confirmed option or a failure. A tap only highlights a row, updates the price
 * and remembers the option in sigle. The button then reports sigle, or the first item if nothing
 * was tapped. Tapping the top or bottom area, or pressing back (handled in onKey), reports fail
 * with an empty string before closing. The fragment itself is the dialog's key listener, so back
 * handling lives in onKey rather than in the cancel path.
 */
package com.cn.teltenor.heyushi.easycard.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.bean.FragmentListEntity;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.ui.adapter.DilogListFrgmentAdapter;

import java.util.List;

public class ShowDilogListStandsButtonFragment extends DialogFragment implements DialogInterface.OnKeyListener {
    INetCallBack mINetCallBack;
    List<FragmentListEntity> items;
    String titles;
    Context context;
    /**
     * The last tapped option. It is null until a row is tapped, and while null the button falls
     * back to items.get(0).
     */
    FragmentListEntity sigle;
    public void setOnLoginInforCompleted(INetCallBack mINetCallBack, Context mcontext, String titles, List<FragmentListEntity> items) {
        this.mINetCallBack = mINetCallBack;
        this.context=mcontext;
        this.titles = titles;
        this.items = items;
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder bulder = new AlertDialog.Builder(getActivity());
        LayoutInflater layoutin = getActivity().getLayoutInflater();
        View view = layoutin.inflate(R.layout.show_listview_fragmentbtton, null);
        TextView title = (TextView) view.findViewById(R.id.title);
        final FontTextView price = (FontTextView) view.findViewById(R.id.tradePrices);
        View bottomView=view.findViewById(R.id.bottomView);
        View topView=view.findViewById(R.id.topView);
        Button Btton = (Button) view.findViewById(R.id.selectEdits);
        RecyclerView  mRecyclerView= (RecyclerView) view.findViewById(R.id.ListviewRecyclerView);
        final DilogListFrgmentAdapter adapter=new DilogListFrgmentAdapter(context, items);
        // A grid with one span lays the options out as a plain vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 1));
        mRecyclerView.setAdapter(adapter);
        final Dialog dialog = new Dialog(getActivity(), R.style.share_DialogTransparenttran);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true); // 外部点击可取消
        dialog.setCancelable(true); // 按返回键可退出
        // The key listener sees key events before the dialog's own back handling. Returning true
        // from onKey therefore stops the default cancel and lets it report fail instead.
        dialog.setOnKeyListener(this);
        dialog.show();
        title.setText(titles);
        // The label starts with the first option's price, matching the option the button reports
        // when nothing has been tapped. The price string is shown as is, with no currency prefix.
        if(items!=null) {
            price.setText(items.get(0).price);
        }
        adapter.setOnItemClickListenerAdapter(new DilogListFrgmentAdapter.OnItemClickListener() {
            @Override
            public void onClick(int point) {
                // Selecting only records and highlights the option; nothing is reported until the
                // button is pressed.
                sigle=items.get(point);
                price.setText(items.get(point).price);
                adapter.setSelectPoinBg(point);
            }
        });
        Btton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // With three options and a tap on row 2, sigle is items.get(2) and that is sent;
                // with no tap, items.get(0) is sent.
                if(sigle!=null) {
                    mINetCallBack.success(sigle);
                }else{
                    mINetCallBack.success(items.get(0));
                }
                dialog.dismiss();
            }
        });
        topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The top and bottom areas close the sheet and report fail(""), telling the caller
                // that no option was confirmed. Touching outside the window still closes it
                // through setCanceledOnTouchOutside without calling the callback.
                mINetCallBack.fail("");
                dialog.dismiss();

            }
        });
        bottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mINetCallBack.fail("");
                dialog.dismiss();

            }
        });
        return dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the back key is consumed: it dismisses the fragment and reports fail(""). Every
        // other key returns false and goes through normal handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            mINetCallBack.fail("");
            return true;
        } else {
            return false;
        }
    }
}
