/*
 * Shows a project's details from a ProjectListBean passed in the starting intent under the key
 * "user". initViews reads that bean and fills the heading, the name and the introduction. When the
 * bean has images, it splits their comma-separated string into data and lists them in a PListView
 * through ProjectLAdapter. Tapping an image opens a dialog that loads the string at the tapped
 * position in data, so positions reported by the adapter must index into data. initListener only
 * wires the back button.
 */
package com.cn.teltenor.heyushi.easycard.ui.detail;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.ProjectListBean;
import com.cn.teltenor.heyushi.easycard.ui.adapter.ProjectLAdapter;
import com.cn.teltenor.heyushi.easycard.view.ListView.PListView;
import com.cn.teltenor.heyushi.easycard.view.XDGlide;

import java.util.ArrayList;
import java.util.List;

public class CompanyNeedDetaileFActivity extends BaseActivity {


    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.in_title)
    TextView in_title;
    @BindView(R.id.introduction)
    TextView introduction;
    @BindView(R.id.listview)
    PListView listview;
    private List<View> viewlist = new ArrayList<>();

    private ProjectLAdapter agemtnProAdapter;
    private ArrayList<ProjectListBean> productData;
    /**
     * Image strings split from entity.images. The adapter is built from this list, and the enlarge
     * dialog reads it by position.
     */
    private List<String> data = new ArrayList<>();
    ProjectListBean entity;
    String[] arr;
    @Override
    public int getLayoutId() {
        return R.layout.activity_companyneedf;
    }

    @Override
    protected void initViews() {
        //首先获取到意图对象
        Intent intent = getIntent();
        if (intent != null) {
            //通过Serializable获取数据
            entity = (ProjectListBean) intent.getSerializableExtra("user");
            if (entity.images!=null){
                // split drops trailing empty strings. For example, "a.jpg,b.jpg," gives two
                // entries, so data holds a.jpg at position 0 and b.jpg at position 1.
                arr = entity.images.split(",");
                for (int i = 0; i < arr.length; i++) {
                    data.add(arr[i]);
                }
                // Pull-to-refresh and load-more are both disabled, because the full list is
                // already known from the bean.
                listview.setPullRefreshEnable(false);
                listview.setPullLoadEnable(false);
                agemtnProAdapter = new ProjectLAdapter(this, data);
                listview.setAdapter(agemtnProAdapter);
                agemtnProAdapter.notifyDataSetChanged();
                // point is the tapped position in data. With the example above, point 1 loads
                // b.jpg into the dialog, and the imageselector_photo placeholder shows until the
                // image arrives.
                agemtnProAdapter.setBigImgListenerAdapter(new ProjectLAdapter.OnItemClickBigListener() {
                            @Override
                            public void onClickBig(int point, String type) {
                                //初始化视图
                                View imgEntryView = LayoutInflater.from(CompanyNeedDetaileFActivity.this).inflate(R.layout.dialog_photo_entry, null); // 加载自定义的布局文件
                                // A dialog is created on each tap. It is declared final so the
                                // click listener on the image layout can close it.
                                final AlertDialog dialog = new AlertDialog.Builder(CompanyNeedDetaileFActivity.this).create();
                                ImageView img1 = (ImageView) imgEntryView.findViewById(R.id.large_image);
                                Log.e("-----image", data.get(point));
                                XDGlide.load(CompanyNeedDetaileFActivity.this, data.get(point)).placeholder(R.mipmap.imageselector_photo).into(img1);
                                dialog.setView(imgEntryView); // 自定义dialog
                                dialog.show();
                                // 点击图片布局时关闭dialog
                                imgEntryView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View paramView) {
                                        dialog.cancel();
                                    }
                                });

                            }
                        });
            }
        }

        // The heading and the two text fields below are set whether or not the bean has images;
        // only the image list depends on images being non-null.
        title.setText("项目详情");

        in_title.setText(entity.name);
        introduction.setText(entity.yy);

    }

    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();


            }
        });
    }

    /**
     * Nothing is loaded here; all content comes from the intent in initViews.
     */
    @Override
    public void initDatas() {

    }

}
