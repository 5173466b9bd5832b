/*
 * Lets the user add a new personal certificate, or edit one passed in through Intent extras, and
 * then submits it to the server. On start it fetches a two-level category list, and the category
 * row shows that list in a picker. Picked images are shown in a grid, and only the new local files
 * are uploaded. Their returned URLs are merged with the remote URLs the record already had, and
 * that merged list is what the submit sends. A non-empty "company" extra puts the screen in edit
 * mode, which fills the form and makes submit call the edit endpoint instead of the add endpoint.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.showinfor;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aoma.imageselector.ImageConfig;
import com.aoma.imageselector.ImageSelector;
import com.bigkoo.pickerview.TimePickerView;
import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.QualificationsTypeBean;
import com.cn.teltenor.heyushi.easycard.bean.UpLoadImageManyEntity;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.ParamEntity;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.TypeListBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.adapter.PushImageAdapterDelete;
import com.cn.teltenor.heyushi.easycard.utils.PopWindowEvent;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.cn.teltenor.heyushi.easycard.utils.image.GlideLoader;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles clicks on the category row and both date fields; the back button, submit button and grid
 * items have their own listeners set in initListener.
 */
public class MyPersionalInformationAddActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.titleTextView)
    TextView title;
    private String addtitle;
    @BindView(R.id.companyTypelayout)
    LinearLayout companyTypelayout;

    @BindView(R.id.cardNametv)
    EditText cardNametv;

    @BindView(R.id.certificateNumber)
    EditText certificateNumber;

    @BindView(R.id.certificateType)
    TextView certificateType;

    @BindView(R.id.certificatelevel)
    EditText certificatelevel;

    @BindView(R.id.certificateDate)
    TextView certificateDate;

    @BindView(R.id.EffectiveDate)
    TextView EffectiveDate;

    @BindView(R.id.ExportDepartment)
    EditText ExportDepartment;

    @BindView(R.id.Remarks)
    EditText Remarks;


    @BindView(R.id.activity_company_infortion_add)
    GridView mGridView;

    @BindView(R.id.subitProduct)
    Button subitProduct;

    /**
     * Grid adapter holding the image paths and URLs on screen; its item indices are the positions
     * the delete callback receives.
     */
    PushImageAdapterDelete baseAdapter;
    private int compressIndex;

    private boolean isStopCompress;
    /**
     * The last full selection returned by the image selector, which is then cut down to local
     * paths for uploading.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private ArrayList<String> SerivceimageLocalPath = new ArrayList<>();
    private String SerivcSendUrl = "";
    /**
     * Null until an upload succeeds, then the kept remote URLs followed by the newly uploaded
     * ones; once set it takes priority over list1 for deletes and edit submits.
     */
    private ArrayList<String> images;
    /**
     * URLs the server returned for the most recent upload batch.
     */
    public String[] imagurl1;
    /**
     * Image URLs of the record being edited, read from the "image" extra; null when adding.
     */
    public String[] imagurl;

    /**
     * Category tree loaded in initDatas; null until that request succeeds, and the category picker
     * does nothing while it is null.
     */
    TypeListBean typeBean;
    /**
     * Last value chosen in the category picker, holding the parent and child names and the child
     * id.
     */
    QualificationsTypeBean resultTypeBean;
    /**
     * Name from the "company" extra; whether it is empty decides both the prefill in initViews and
     * which endpoint submit calls.
     */
    String companys;
    String certificateNumbers;
    String certificateTypes;
    String certificateDates;
    String EffectiveDates;
    String ExportDepartments;

    String Remarkss;
    /**
     * Id of the record being edited, sent as "aptitude_id" only by the edit request.
     */
    String aptitude_ids;



    @Override
    public int getLayoutId() {
        return R.layout.persionalinforaddview;
    }

    @Override
    protected void initViews() {

        // The title depends only on whether an "add" extra exists, while the submit mode depends
        // on "company", so these two extras are read separately.
        addtitle = getIntent().getStringExtra("add");
        if (addtitle != null) {
            title.setText("增加个人证书");
        } else {
            title.setText("编辑个人证书");
        }

        certificateDate.setOnClickListener(this);
        EffectiveDate.setOnClickListener(this);

        mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        baseAdapter = new PushImageAdapterDelete(mContext);
        mGridView.setAdapter(baseAdapter);
        companyTypelayout.setOnClickListener(this);


        // These extras are only present in edit mode; in add mode each one is null.
        companys = getIntent().getStringExtra("company");
        certificateNumbers = getIntent().getStringExtra("certificateNumber");
        certificateTypes = getIntent().getStringExtra("certificateType");
        // The category id starts as the edited record's id, so an edit sent without re-picking the
        // category keeps it.
        parent_id = getIntent().getStringExtra("certificateType_id");
        certificateDates = getIntent().getStringExtra("certificateDate");
        EffectiveDates = getIntent().getStringExtra("EffectiveDate");
        level_name = getIntent().getStringExtra("level_name");
        ExportDepartments = getIntent().getStringExtra("ExportDepartment");
        Remarkss = getIntent().getStringExtra("Remarks");
        aptitude_ids = getIntent().getStringExtra("aptitude_id");
        imagurl = getIntent().getStringArrayExtra("image");


        // Prefill only runs in edit mode, so list1 stays null in add mode until a delete creates
        // it.
        if (!StringUtils.isEmpty(companys)) {
            ShowInformation();
        }

    }


    /**
     * Fills the form from the extras and loads the record's existing image URLs into list1 and the
     * grid.
     */
    private void ShowInformation() {
        cardNametv.setText(companys);
        certificateNumber.setText(certificateNumbers);
        certificateType.setText(certificateTypes);
        certificateDate.setText(certificateDates);

        certificatelevel.setText(level_name);
        EffectiveDate.setText(EffectiveDates);
        ExportDepartment.setText(ExportDepartments);
        Remarks.setText(Remarkss);
        // list1 gets its own copy of the URLs because deletes and retainAll change it, and the
        // original array must stay as it is.
        if (imagurl != null) {
            list1 = new ArrayList<>();
            for (int o = 0; o < imagurl.length; o++) {
                list1.add(imagurl[o]);
            }
            for (int i = 0; i < imagurl.length; i++) {
                SerivceimageLocalPath.add(imagurl[i]);
            }
            baseAdapter.onRefresh(list1);
            // The grid height is recalculated after each refresh, so every row shows with no
            // scrolling inside the grid.
            Tools.setGridViewHeightBasedOnChildren(mGridView);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The level is cleared before a new category is picked, so a level entered for the old
            // category does not carry over.
            case R.id.companyTypelayout://资质类型
                certificatelevel.setText("");
                showAuthorType();
                break;
            case R.id.certificateDate://发证日期
                // The picker starts on the current date, wraps its wheels (isCyclic), shows as a
                // dialog and closes on an outside tap; the date only gets written when the user
                // confirms.
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time = getTime(date);
                        certificateDate.setText(time);
                    }
                }).setType(TimePickerView.Type.YEAR_MONTH_DAY)//default is all
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setContentSize(20)
                        .setTitleSize(20)
                        .setOutSideCancelable(true)
                        .isCyclic(true)
                        .setTextColorCenter(Color.BLACK)
                        .setTitleColor(Color.BLACK)
                        .setSubmitColor(Color.BLUE)
                        .setCancelColor(Color.BLUE)
                        .isCenterLabel(false)
                        .isDialog(true)
                        .build();

                // The picker opens on today rather than on the date already in the field.
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
                break;

            case R.id.EffectiveDate:
                TimePickerView pvTime1 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time = getTime(date);
                        EffectiveDate.setText(time);
                    }
                }).setType(TimePickerView.Type.YEAR_MONTH_DAY)//default is all
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setContentSize(20)
                        .setTitleSize(20)
                        .setOutSideCancelable(true)
                        .isCyclic(true)
                        .setTextColorCenter(Color.BLACK)
                        .setTitleColor(Color.BLACK)
                        .setSubmitColor(Color.BLUE)
                        .setCancelColor(Color.BLUE)
                        .isCenterLabel(false)
                        .isDialog(true)
                        .build();

                pvTime1.setDate(Calendar.getInstance());
                pvTime1.show();
                break;
            default:
                break;
        }
    }


    /**
     * Formats as a four-digit year, a two-digit month and a two-digit day, joined by hyphens; the
     * same format is used for both date fields sent to the server.
     */
    public String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    /**
     * Shows the two-level category dialog built from the top-level names and their children, and
     * stores the chosen child id for submit.
     */
    private void showAuthorType() {
        // Returns silently if the category request has not finished or has failed.
        if (typeBean != null && typeBean.data != null) {
            String[] items = new String[typeBean.data.size()];

            for (int i = 0; i < typeBean.data.size(); i++) {

                items[i] = typeBean.data.get(i).name;

            }
            List<TypeListBean.CompanyType> mdats = typeBean.data;


            PopWindowEvent.ShowDilogDoubleListFragment(this, mdats, "请选择资质类型", items, new INetCallBack() {
                @Override
                public void success(Object value) {
                    resultTypeBean = (QualificationsTypeBean) value;
                    certificateType.setText(resultTypeBean.PraentName + " " + resultTypeBean.childName);
                    String newName = resultTypeBean.childName;
                    // Overwrites the preset category id from the extras, so the submit sends the
                    // newly picked child.
                    parent_id = resultTypeBean.childId;

                    // Searches every parent's children for a child whose name matches the chosen
                    // one, and keeps that child's level list; if several children share the name,
                    // the last one wins, and every parent must have a non-null child list.
                    if (!StringUtils.isEmpty(resultTypeBean.childName)) {
                        for (int i = 0; i < typeBean.data.size(); i++) {
                            TypeListBean.CompanyType mCompanyType = typeBean.data.get(i);

                            for (int m = 0; m < mCompanyType.child.size(); m++) {
                                TypeListBean.child mchild = mCompanyType.child.get(m);

                                if (newName.equals(mchild.name)) {
                                    UIHelper.log("-------------parent.name----" + mchild.name);
                                    parent = mchild.level;
                                    if (parent != null) {
                                        UIHelper.log("-------------parent.size----" + parent.size());
                                    }
                                }
                            }
                        }
                    }

                }

                @Override
                public void fail(Object value) {

                }

                @Override
                public void complete(Object value) {

                }
            });

        }
    }

    /**
     * Level list of the child chosen in the category dialog; stays null until a match is found.
     */
    List<TypeListBean.level> parent = null;


    /**
     * Category id sent as "category"; built by concatenation, so a null value is sent as the text
     * "null".
     */
    String parent_id = null;
    String AuthorLevel_id = null;

    @Override
    protected void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        subitProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the same test as the prefill in initViews, so a screen that opened with a
                // company name always edits and never adds.
                if (!StringUtils.isEmpty(companys)) {
                    doConmpanyInformationEdit();
                } else {
                    doConmpanyInformation();
                }
            }
        });
        // Tapping an image opens the selector again; the selector gets the current grid contents
        // as its preselection, so its result replaces the whole list.
        baseAdapter.setOnItemClickBigListenerAdapter(new PushImageAdapterDelete.OnItemClickBigListener() {
            @Override
            public void onClickBig(int point, String type) {
                startImageSelectActivity();
                isStopCompress = true;
            }
        });
        baseAdapter.setOnItemClickDeleteListenerAdapter(new PushImageAdapterDelete.OnItemClickDeleteListener() {
            @Override
            public void onClickDelete(int point, String type) {

                // Deletes from whichever list backs the grid: a copy of the adapter's list when
                // neither tracked list exists, list1 before any upload, or images after an upload,
                // which also rebuilds list1 from images so both agree.
                if (images == null) {
                    if (list1 == null) {
                        // The adapter's list gets copied before removal so its own list is not
                        // changed while the adapter still uses it.
                        ArrayList<String> shown = new ArrayList<>(baseAdapter.getObjects());
                        shown.remove(point);
                        baseAdapter.clear();
                        baseAdapter.onRefresh(shown);
                        return;
                    }
                    list1.remove(point);
                    baseAdapter.clear();
                    baseAdapter.onRefresh(list1);
                } else {
                    // Logs the list before the removal, for debugging.
                    Logger.json(new Gson().toJson(images));
                    images.remove(point);
                    list1 = new ArrayList<>();
                    list1.addAll(images);
                    baseAdapter.clear();
                    baseAdapter.onRefresh(images);
                }
            }
        });
    }

    /**
     * Opens the multi-select image picker with camera support, saving camera shots under the given
     * directory.
     */
    private void startImageSelectActivity() {

        // At most 6 images can be picked, and the current grid contents are preselected, so URLs
        // that were already there come back in the result along with any new picks.
        ImageConfig imageConfig = new ImageConfig.Builder(new GlideLoader())
                .steepToolBarColor(Color.WHITE)//状态颜色
                .titleBgColor(Color.WHITE)//标题背景颜色
                .titleSubmitTextColor(Color.BLACK)
                .titleTextColor(Color.BLACK)
                .mutiSelectMaxSize(6)
                .pathList(new ArrayList<>(baseAdapter.getObjects()))
                .showCamera().
                        filePath("/yizheng/image/")
                .build();

        ImageSelector.open(this, imageConfig);   // 开启图片选择器
    }

    @Override
    public void initDatas() {

        // The category list is requested once when the screen opens; the picker depends on it
        // being there.
        getAuthenticationCategory();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) { // 如果是直接从相册获取
        switch (requestCode) {
            // Only request code 1002 is handled here; any other result goes straight to super.
            case 1002:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        imagePaths = data.getStringArrayListExtra("select_result");
                        // The grid shows the full selection at once, before the upload finishes.
                        baseAdapter.onRefresh(imagePaths, true);
                        // Keeps only the existing remote URLs the user left selected, so
                        // deselected ones are dropped from what gets submitted.
                        if (list1 != null) {
                            list1.retainAll(imagePaths);
                        }
                        Logger.json(new Gson().toJson(imagePaths));
                        // Drops every entry containing "http:", leaving only local files to
                        // upload; after a removal, i is stepped back so the element that moves
                        // into slot i gets checked too, e.g. [remote, local] removes index 0, then
                        // rechecks index 0 and finds local.
                        for (int i = 0; i < imagePaths.size(); i++) {
                            if (imagePaths.get(i).contains("http:")) {
                                imagePaths.remove(i);
                                i = i - 1;
                            }
                        }
                        compressIndex = 0;
                        Tools.setGridViewHeightBasedOnChildren(mGridView);
                        Logger.json(new Gson().toJson(imagePaths));
                        // The upload runs even when no local paths are left.
                        senderImageView(imagePaths);
                    }
                }
                isStopCompress = false;
                break;
        }
        // Super still gets the result after the custom handling, including for codes not handled
        // here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Remote URLs kept from the edited record, or a copy of images after a delete; null in add
     * mode until the first delete.
     */
    private ArrayList<String> list1;

    String level_name;

    /**
     * Uploads the given local files in one request and, on success, rebuilds images as the kept
     * list1 URLs followed by the returned URLs, in that order.
     */
    private void senderImageView(List<String> data) {
        Map<String, Object> datas = new HashMap<>();
        new SerivceFactory(this).doUpLoadImageMany(data, datas, new INetCallBack() {
            @Override
            public void success(Object value) {
                UpLoadImageManyEntity user = (UpLoadImageManyEntity) value;
                Logger.json(new Gson().toJson(value));
                imagurl1 = user.data.img_url;
                images = new ArrayList<>();
                // Kept URLs come first, so the order of submitted images is old ones first, then
                // the new batch.
                if (list1 != null) {
                    images.addAll(list1);
                }
                for (int o = 0; o < imagurl1.length; o++) {
                    images.add(imagurl1[o]);
                }
            }

            @Override
            public void fail(Object value) {
                Logger.json(new Gson().toJson(value));
                // On failure the response is read as an upload entity and its code is shown in a
                // toast.
                UpLoadImageManyEntity user = (UpLoadImageManyEntity) value;
                UIHelper.showToast(MyPersionalInformationAddActivity.this, "" + user.code);
            }

            @Override
            public void complete(Object value) {

            }
        });
    }


    /**
     * Checks the required fields in display order, stopping at the first empty one with a prompt;
     * remarks is optional. Then it sends the edit request with the record id.
     */
    private void doConmpanyInformationEdit() {
        String mcardNametv = cardNametv.getText().toString().trim();
        if (StringUtils.isEmpty(mcardNametv)) {
            UIHelper.showToastNotesPrompt(this, "请输入资质名称");
            return;
        }

        String mcertificateNumber = certificateNumber.getText().toString().trim();
        if (StringUtils.isEmpty(mcertificateNumber)) {
            UIHelper.showToastNotesPrompt(this, "请输入证书编号");
            return;
        }

        String mcertificateType = certificateType.getText().toString().trim();
        if (StringUtils.isEmpty(mcertificateType)) {
            UIHelper.showToastNotesPrompt(this, "请选择证书分类");
            return;
        }

        String mcertificateDate = certificateDate.getText().toString().trim();
        if (StringUtils.isEmpty(mcertificateDate)) {
            UIHelper.showToastNotesPrompt(this, "请选择发证日期");
            return;
        }

        String mEffectiveDate = EffectiveDate.getText().toString().trim();
        if (StringUtils.isEmpty(mEffectiveDate)) {
            UIHelper.showToastNotesPrompt(this, "请选择有效日期");
            return;
        }
        String certificatelevels = certificatelevel.getText().toString().trim();
        if (StringUtils.isEmpty(certificatelevels)) {
            UIHelper.showToastNotesPrompt(this, "请输入证书等级");
            return;
        }
        String mExportDepartment = ExportDepartment.getText().toString().trim();
        if (StringUtils.isEmpty(mExportDepartment)) {
            UIHelper.showToastNotesPrompt(this, "请输入发证部门");
            return;
        }

        String mRemarks = Remarks.getText().toString().trim();


        // The level is read again from the view here, which gives the same trimmed text as
        // certificatelevels.
        Map<String, Object> map = new HashMap<>();
        map.put("name", mcardNametv);
        map.put("number", mcertificateNumber);
        map.put("category", "" + parent_id);
        map.put("issue_date", mcertificateDate);
        map.put("effective_date", mEffectiveDate);
        map.put("issuing_department", mExportDepartment);
        map.put("remarks", mRemarks);
        map.put("level_name", certificatelevel.getText().toString().trim());
        // Before any upload, the images sent are list1 (the record's URLs after any deletes);
        // after an upload, images is sent. The list is serialised as a JSON string, not as
        // separate fields.
        if (images == null) {
            Gson gson = new Gson();
            String img = gson.toJson(list1);
            map.put("images", img);
        } else {
            Gson gson = new Gson();
            String img = gson.toJson(images);
            map.put("images", img);
        }

        // Ties the edit to the record passed in through the "aptitude_id" extra.
        map.put("aptitude_id", aptitude_ids);

        Logger.json(new Gson().toJson(map));

        // On success the server message is toasted and the screen closes; on failure the message
        // is toasted and the form stays open.
        new SerivceFactory(this).ComapanyInforamtionEdit(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                Logger.json(new Gson().toJson(value));
                ParamEntity Param = (ParamEntity) value;
                UIHelper.showToast(MyPersionalInformationAddActivity.this, "" + Param.msg);
                finish();
            }

            @Override
            public void fail(Object value) {
                ParamEntity Param = (ParamEntity) value;

                UIHelper.showToast(MyPersionalInformationAddActivity.this, "" + Param.msg);

            }

            @Override
            public void complete(Object value) {

            }
        });

    }


    /**
     * Same checks and request body as the edit path, but without the record id, and sent to the
     * add endpoint.
     */
    private void doConmpanyInformation() {
        String mcardNametv = cardNametv.getText().toString().trim();
        if (StringUtils.isEmpty(mcardNametv)) {
            // The prompts here show just the field name, without the "please enter/choose" wording
            // used in edit mode.
            UIHelper.showToastNotesPrompt(this, "资质名称");
            return;
        }

        String mcertificateNumber = certificateNumber.getText().toString().trim();
        if (StringUtils.isEmpty(mcertificateNumber)) {
            UIHelper.showToastNotesPrompt(this, "证书编号");
            return;
        }

        String mcertificateType = certificateType.getText().toString().trim();
        if (StringUtils.isEmpty(mcertificateType)) {
            UIHelper.showToastNotesPrompt(this, "选择证书分类");
            return;
        }

        String mcertificateDate = certificateDate.getText().toString().trim();
        if (StringUtils.isEmpty(mcertificateDate)) {
            UIHelper.showToastNotesPrompt(this, "发证日期");
            return;
        }

        String mEffectiveDate = EffectiveDate.getText().toString().trim();
        if (StringUtils.isEmpty(mEffectiveDate)) {
            UIHelper.showToastNotesPrompt(this, "有效日期");
            return;
        }

        String mcertificatelevel = certificatelevel.getText().toString().trim();
        if (StringUtils.isEmpty(mcertificatelevel)) {
            UIHelper.showToastNotesPrompt(this, "证书等级");
            return;
        }


        String mExportDepartment = ExportDepartment.getText().toString().trim();
        if (StringUtils.isEmpty(mExportDepartment)) {
            UIHelper.showToastNotesPrompt(this, "发证部门");
            return;
        }

        String mRemarks = Remarks.getText().toString().trim();


        Map<String, Object> map = new HashMap<>();
        map.put("name", mcardNametv);
        map.put("number", mcertificateNumber);
        map.put("category", "" + parent_id);
        map.put("issue_date", mcertificateDate);
        map.put("effective_date", mEffectiveDate);
        map.put("issuing_department", mExportDepartment);
        map.put("remarks", mRemarks);
        map.put("level_name", mcertificatelevel);
        // Here list1 takes priority over images, the reverse of the edit path; in add mode list1
        // only exists after a delete, and a delete after an upload makes list1 equal to images.
        if (list1 != null) {
            Gson gson = new Gson();
            String img = gson.toJson(list1);
            map.put("images", img);
        } else {
            Gson gson = new Gson();
            String img = gson.toJson(images);
            map.put("images", img);
        }



        Logger.json(new Gson().toJson(map));

        // Same result handling as the edit request: a toast with the message, then the screen
        // closes on success only.
        new SerivceFactory(this).AddCompanyInformation(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                Logger.json(new Gson().toJson(value));
                ParamEntity Param = (ParamEntity) value;
                UIHelper.showToast(MyPersionalInformationAddActivity.this, "" + Param.msg);
                finish();
            }

            @Override
            public void fail(Object value) {
                ParamEntity Param = (ParamEntity) value;

                UIHelper.showToast(MyPersionalInformationAddActivity.this, "" + Param.msg);

            }

            @Override
            public void complete(Object value) {

            }
        });

    }
    /**
     * Loads the category tree into typeBean; a failure is ignored, which leaves the category
     * picker disabled.
     */
    private void getAuthenticationCategory() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "2");
        new SerivceFactory(this).getAuthenticationCategory(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                typeBean = (TypeListBean) value;
            }

            @Override
            public void fail(Object value) {

            }

            @Override
            public void complete(Object value) {

            }
        });
    }

}
