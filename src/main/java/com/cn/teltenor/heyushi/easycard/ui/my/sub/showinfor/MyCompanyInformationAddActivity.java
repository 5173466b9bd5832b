/*
 * Lets the user create a new company qualification record or edit an existing one; a non-empty
 * "company" intent extra selects edit mode. initViews reads the record passed in the intent and
 * starts a fetch of the qualification category tree into typeBean. Picking a type in that tree
 * fills parent with the level choices that the level dialog offers. Picked images go through
 * onActivityResult, where local paths are uploaded and the returned URLs are merged with any kept
 * server URLs. On submit, one of two near-identical methods checks the fields in a fixed order,
 * builds a request map with a JSON array of image URLs, and closes the screen when the server
 * reports success.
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
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.EnterpriseQualificationsBean;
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

import org.json.JSONArray;

/**
 * 公司资质增加/编辑
 */

public class MyCompanyInformationAddActivity extends BaseActivity implements View.OnClickListener {
	@BindView(R.id.cardNametv)//资质名称
			EditText cardNametv;
	@BindView(R.id.EffectiveDate)//有效期至
			TextView EffectiveDate;
	@BindView(R.id.certificateNumber)//证书证号
			EditText certificateNumber;
	@BindView(R.id.ExportDepartment)//签发部门
			EditText ExportDepartment;
	@BindView(R.id.certificateType)//证书类型
			EditText certificateType;

	@BindView(R.id.certificateDate)//签发日期
			TextView certificateDate;
	@BindView(R.id.Remarks)//备注
			EditText Remarks;
	@BindView(R.id.subitProduct)//提交
			Button subitProduct;
	@BindView(R.id.titleTextView)
	TextView title;
	@BindView(R.id.img_back)
	ImageView img_back;

	/**
	 * Grid adapter for the image thumbnails; its current entries also become the picker's
	 * preselected list in startImageSelectActivity.
	 */
	PushImageAdapterDelete baseAdapter;
	@BindView(R.id.activity_company_infortion_add)
	GridView mGridView;
	//请求码
	private static final int REQUEST_CODE = 1002;
	private int compressIndex;
	//返回的选择图片
	private ArrayList<String> imagePaths;
	private boolean isStopCompress;
	//服务器
	private ArrayList<String> SerivceimageLocalPath = new ArrayList<String>();
	//远程的路径
	private String SerivcSendUrl = "";
	String shoppimg_type = "";
	/**
	 * Server image URLs passed in for editing, built by ShowInformationEdit; after each pick it is
	 * trimmed to the user's new selection, and the edit request reads it until an upload succeeds.
	 */
	ArrayList<String> list1;
	//证书等级
	@BindView(R.id.certificatelevel)
	EditText certificatelevel;

	/**
	 * Category tree from getAuthenticationCategory; it stays null until that request succeeds, and
	 * while it is null showAuthorType opens no dialog.
	 */
	TypeListBean typeBean;

	/**
	 * Level choices for the currently chosen type; seeded from the intent's level list in edit
	 * mode and replaced whenever a type is chosen.
	 */
	List<TypeListBean.level> parent=new ArrayList<>();
	/**
	 * Qualification name passed in for editing; when non-empty, both initDatas and the submit
	 * button take the edit path.
	 */
	String companys;
	QualificationsTypeBean resultTypeBean;
	/**
	 * Id of the chosen type's child entry, sent as the "category" field; in edit mode it starts
	 * from the intent's "certificateType_id".
	 */
	String parent_id =null;
	/**
	 * Id of the chosen level, taken from the intent in edit mode and overwritten by the level
	 * dialog.
	 */
	String AuthorLevel_id;
	/**
	 * Image URLs; from the intent in edit mode, then replaced by the URLs of each successful
	 * upload. Both submit methods stop with a prompt while it is null.
	 */
	public String []imagurl;
	@BindView(R.id.line)
	LinearLayout line;
	private String addtitle;
	@BindView(R.id.companyTypelayout)//资质类型
			LinearLayout companyTypelayout;
	@BindView(R.id.companylevelLayout)
			LinearLayout companylevelLayout;
	/**
	 * These fields hold the intent's values until ShowInformationEdit copies them into the form.
	 */
	String certificateNumbers;
	String certificateTypes;
	String certificateDates;
	String EffectiveDates;
	String certificatelevels;
	String ExportDepartments;
	String Remarkss;
	/**
	 * Record id from the intent, sent only with the edit request.
	 */
	String aptitude_ids;
	@Override
	public int getLayoutId() {
		return R.layout.companyinforaddview;
	}

	@Override
	protected void initViews() {
		title.setText("增加公司资质");
		// The title depends only on whether an "add" extra exists, not on its value; which request
		// submit sends is decided separately by the "company" extra.
		addtitle = this.getIntent().getStringExtra("add");
		if (addtitle !=null){
			title.setText("编辑公司资质");
		}else {
			title.setText("增加公司资质");
		}
		certificateDate.setOnClickListener(this);
		EffectiveDate.setOnClickListener(this);
		//去掉点击背景
		mGridView.setSelector(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		baseAdapter = new PushImageAdapterDelete(mContext);
		mGridView.setAdapter(baseAdapter);
		companyTypelayout.setOnClickListener(this);
		companylevelLayout.setOnClickListener(this);
		certificatelevel.setOnClickListener(this);
		companys=this.getIntent().getStringExtra("company");
		certificateNumbers=this.getIntent().getStringExtra("certificateNumber");
		certificateTypes=this.getIntent().getStringExtra("certificateType");
		parent_id=this.getIntent().getStringExtra("certificateType_id");
		certificateDates=this.getIntent().getStringExtra("certificateDate");
		EffectiveDates=this.getIntent().getStringExtra("EffectiveDate");
		certificatelevels=this.getIntent().getStringExtra("certificatelevel");
		AuthorLevel_id=this.getIntent().getStringExtra("certificatelevel_id");
		// The level list arrives as EnterpriseQualificationsBean.level items; each is copied into
		// a TypeListBean.level so showAuthorLevel reads the same type that showAuthorType stores.
		// Without this extra, parent stays empty.
		List<EnterpriseQualificationsBean.level> parents= (List<EnterpriseQualificationsBean.level>) this.getIntent().getSerializableExtra("certificatelevel_parent");
		if (parents!=null){
			for(EnterpriseQualificationsBean.level mdats:parents){
				// level is an inner class, so a TypeListBean instance is needed to construct one.
				TypeListBean.level mlevel = new TypeListBean().new level();
				mlevel.id=mdats.id;
				mlevel.name=mdats.name;
				parent.add(mlevel);
			}
		}
		ExportDepartments=this.getIntent().getStringExtra("ExportDepartment");
		Remarkss=this.getIntent().getStringExtra("Remarks");
		aptitude_ids=this.getIntent().getStringExtra("aptitude_id");
		imagurl=this.getIntent().getStringArrayExtra("image");
		// The category request is asynchronous, so taps on the type row before its reply arrives
		// do nothing.
		getAuthenticationCategory();
	}

	@Override
	protected void initListener() {
		img_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		subitProduct.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The non-empty check on companys is the only switch between the edit and add
				// requests.
				if (!StringUtils.isEmpty(companys)){
					doConmpanyInformationEdit();
				}else {
					doConmpanyInformation();
				}
			}
		});
		baseAdapter.setOnItemClickBigListenerAdapter(new PushImageAdapterDelete.OnItemClickBigListener() {
			@Override
			public void onClickBig(int point, String type) {
				// The picker's result comes back through onActivityResult.
				startImageSelectActivity();
				isStopCompress = true;
			}
		});
		baseAdapter.setOnItemClickDeleteListenerAdapter(new PushImageAdapterDelete.OnItemClickDeleteListener() {
			@Override
			public void onClickDelete(int point, String type) {
				// Removes the tapped index from whichever list the adapter last showed: images
				// after an upload, list1 in edit mode before any upload, and otherwise the raw
				// picker paths. Example: editing with two server URLs and no upload, deleting
				// index 1 drops list1's second entry and redraws from list1.
				if (images==null && list1==null) {
					imagePaths.remove(point);
					baseAdapter.clear();
					baseAdapter.onRefresh(imagePaths);
				}else if (images==null) {
					list1.remove(point);
					baseAdapter.clear();
					baseAdapter.onRefresh(list1);
				}else {
					images.remove(point);
					baseAdapter.clear();
					baseAdapter.onRefresh(images);
				}
			}
		});
	}

	@Override
	public void initDatas() {
		// Relies on companys having been read from the intent in initViews.
		if (!StringUtils.isEmpty(companys)){
			ShowInformationEdit();
		}
	}

	/**
	 * 展示传入的编辑数据
	 */
	private void ShowInformationEdit(){
		cardNametv.setText(companys);
		certificateNumber.setText(certificateNumbers);
		certificateType.setText(certificateTypes);
		certificateDate.setText(certificateDates);
		EffectiveDate.setText(EffectiveDates);
		certificatelevel.setText(certificatelevels);
		ExportDepartment.setText(ExportDepartments);
		Remarks.setText(Remarkss);
		// Two copies are made: list1 feeds the adapter and later edits, while
		// SerivceimageLocalPath keeps the initial server list.
		if (imagurl!=null){
			list1 = new ArrayList<String>();
			for(int o=0;o<imagurl.length;o++){
				list1.add(imagurl[o]);
			}
			for (int i=0;i<imagurl.length;i++) {
				SerivceimageLocalPath.add(imagurl[i]);
			}
			baseAdapter.onRefresh(list1);
			Tools.setGridViewHeightBasedOnChildren(mGridView);
		}

	}

	public String getTime(Date date) {//可根据需要自行截取数据显
		// Produces a four-digit year, two-digit month and two-digit day joined by hyphens; both
		// date fields use it, and the form text is sent unchanged as issue_date and
		// effective_date.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		return format.format(date);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.certificateDate://签发日期
				// The two pickers differ only in which TextView gets the date; each tap builds a
				// new dialog that opens at the current day, and cyclic wheels wrap around at their
				// ends.
				TimePickerView pvTime1 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
					@Override
					public void onTimeSelect(Date date, View v) {//选中事件回调
						String time=getTime(date);
						certificateDate.setText(time);
					}
				}).setType(TimePickerView.Type.YEAR_MONTH_DAY)
						.setCancelText("取消")//取消按钮文字
						.setSubmitText("确定")//确认按钮文字
						.setContentSize(20)//滚轮文字大小
						.setTitleSize(20)//标题文字大小
						.setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
						.isCyclic(true)//是否循环滚动
						.setTextColorCenter(Color.BLACK)//设置选中项文字颜色
						.setTitleColor(Color.BLACK)//标题文字颜色
						.setSubmitColor(Color.BLUE)//确定按钮文字颜色
						.setCancelColor(Color.BLUE)//取消按钮文字颜色
						.isCenterLabel(false)
						.isDialog(true)
						.build();
				pvTime1.setDate(Calendar.getInstance());//注：根据需求来决定是否使用该方法（一般是精确到秒的时候，才会使用）
				pvTime1.show();
				break;
			case R.id.EffectiveDate://有效日期
				TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
					@Override
					public void onTimeSelect(Date date, View v) {//选中事件回调
						String time=getTime(date);
						EffectiveDate.setText(time);
					}
				}).setType(TimePickerView.Type.YEAR_MONTH_DAY)
						.setCancelText("取消")//取消按钮文字
						.setSubmitText("确定")//确认按钮文字
						.setContentSize(20)//滚轮文字大小
						.setTitleSize(20)//标题文字大小
						.setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
						.isCyclic(true)//是否循环滚动
						.setTextColorCenter(Color.BLACK)//设置选中项文字颜色
						.setTitleColor(Color.BLACK)//标题文字颜色
						.setSubmitColor(Color.BLUE)//确定按钮文字颜色
						.setCancelColor(Color.BLUE)//取消按钮文字颜色
						.isCenterLabel(false)
						.isDialog(true)
						.build();
				pvTime.setDate(Calendar.getInstance());//注：根据需求来决定是否使用该方法（一般是精确到秒的时候，才会使用）
				pvTime.show();
				break;
			case R.id.companyTypelayout://证书分类
				showAuthorType();
				break;
			case R.id.companylevelLayout://证书等级
				showAuthorLevel();
				break;
			// Tapping the level field itself opens the same dialog as tapping its row.
			case R.id.certificatelevel://证书等级
				showAuthorLevel();
				break;
			default:
				break;
		}
	}

	/**
	 * 证书等级
	 */
	void showAuthorLevel() {
		// parent is only null when showAuthorType matched a child whose level list was null; an
		// empty list still opens the dialog, with no rows.
		if (parent!=null){
			String[] items = new String[parent.size()];
			for (int i = 0; i < parent.size(); i++) {
				items[i] = parent.get(i).name;
			}
			PopWindowEvent.ShowDilogListFragment(MyCompanyInformationAddActivity.this, "请选择证书等级", items, new INetCallBack() {
				@Override
				public void success(Object value) {
					// value is the tapped row's index. Example: tapping the third row gives 2, so
					// AuthorLevel_id becomes parent.get(2).id and the field shows items[2].
					for (int i=0;i<parent.size();i++){
						if ((int) value == i){
							AuthorLevel_id=parent.get(i).id;
							certificatelevel.setText(items[(int) value]);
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
		}else {
			UIHelper.showToast(MyCompanyInformationAddActivity.this,"请先选中证书分类");
		}
	}

	/**
	 * 证书分类 证书类型
	 */
	private void showAuthorType() {
		// Clears the level choices first, so levels from the earlier type or from the intent are
		// gone as soon as the type row is tapped.
		parent = new ArrayList<>();
		if (typeBean != null && typeBean.data != null) {
			String[] items = new String[typeBean.data.size()];
			for (int i = 0; i < typeBean.data.size(); i++) {
				items[i] = typeBean.data.get(i).name;
			}
			final List<TypeListBean.CompanyType> mdats= typeBean.data;
			// The dialog gets the full tree plus the top-level names and returns a
			// QualificationsTypeBean holding parent and child names and the child id.
			PopWindowEvent.ShowDilogDoubleListFragment(MyCompanyInformationAddActivity.this,mdats,"请选择资质类型", items, new INetCallBack() {
				@Override
				public void success(Object value) {
					resultTypeBean = (QualificationsTypeBean) value;
					// Shows "parent child" joined by a space when a parent name is present,
					// otherwise the child name alone.
					if (resultTypeBean.PraentName != null) {
						certificateType.setText(resultTypeBean.PraentName
								+ " " + resultTypeBean.childName);
					} else {
						certificateType.setText(resultTypeBean.childName);
					}
					String newName=resultTypeBean.childName;
					parent_id = resultTypeBean.childId;
					if (!StringUtils.isEmpty(resultTypeBean.childName)) {
						// Finds the level list by matching the child name across every top-level
						// category; the scan does not stop, so if two children share a name the
						// later one wins. With no match, parent stays the empty list set above.
						for (int i = 0; i < typeBean.data.size(); i++) {
							TypeListBean.CompanyType mCompanyType =typeBean.data.get(i);
							if (mCompanyType.child!=null){
								for (int m=0;m<mCompanyType.child.size();m++){
									TypeListBean.child mchild=mCompanyType.child.get(m);
									if (newName.equals(mchild.name)){
										UIHelper.log("-------------parent.name----"+mchild.name);
										parent = mchild.level;
										if (parent!=null){
											UIHelper.log("-------------parent.size----"+parent.size());
										}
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
	 * 图片选择列表
	 */
	private void startImageSelectActivity() {
		// Allows at most four images and preselects a copy of the adapter's entries, server URLs
		// included, so the returned selection holds the whole wanted set.
		ImageConfig imageConfig = new ImageConfig.Builder(new GlideLoader())
				.steepToolBarColor(Color.WHITE)
				.titleBgColor(Color.WHITE)
				.titleSubmitTextColor(Color.BLACK)
				.titleTextColor(Color.BLACK)
				.mutiSelectMaxSize(4)
				.pathList(new ArrayList<String>(baseAdapter.getObjects()))
				.showCamera()
				.filePath("/yizheng/image/")
				.build();
		ImageSelector.open(this, imageConfig);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case REQUEST_CODE:
				if (resultCode == RESULT_OK && data != null) {
					// "select_result" holds the whole selection, old entries and new picks
					// together.
					imagePaths = data.getStringArrayListExtra("select_result");
					baseAdapter.onRefresh(imagePaths, true);
					if (list1!=null) {
						// Drops server URLs the user deselected in the picker, keeping list1 in
						// step with the selection.
						list1.retainAll(imagePaths);
					}
					//去掉已上传的网络图片
					for (int i=0;i<imagePaths.size();i++){
						// Entries containing "http:" are already on the server and are not
						// uploaded again; i-- after a removal keeps the shifted next entry from
						// being skipped. Example: for ["http:a", "b"], removing index 0 moves "b"
						// to index 0, and i goes to -1 then 0, so "b" is checked.
						if (imagePaths.get(i).contains("http:")){
							imagePaths.remove(i);
							i--;
						}
					}
					// Uploads the remaining local paths; it is called even when the filter left
					// the list empty.
					senderImageView(imagePaths);
					compressIndex = 0;
					Tools.setGridViewHeightBasedOnChildren(mGridView);
				}
				// Reset on every result for this request code, including a cancelled pick.
				isStopCompress = false;
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void senderImageView(List<String> data) {
		Map<String, Object> datas = new HashMap<>();
		// Extra form field sent along with the image files.
		datas.put("path", "aptitude");
		new SerivceFactory(this).doUpLoadImageMany(data, datas, new INetCallBack() {
			@Override
			public void success(Object value) {
				UpLoadImageManyEntity user = (UpLoadImageManyEntity) value;
				// This replaces imagurl with the URLs from this upload only. The add path submits
				// these, less any deleted from images, so images picked in an earlier round are not sent on add.
				imagurl=user.data.img_url;
				// images is rebuilt as the kept server URLs from list1 followed by this upload's
				// URLs; the adapter is not refreshed here, so it keeps showing the picker's paths.
				images = new ArrayList<String>();
				if (list1!=null){
					images.addAll(list1);
				}
				for(int o=0;o<imagurl.length;o++){
					images.add(imagurl[o]);
				}
				Logger.json(new Gson().toJson(images));
			}

			@Override
			public void fail(Object value) {
				// The failure value is read as UpLoadImageManyEntity for its msg.
				UpLoadImageManyEntity user = (UpLoadImageManyEntity) value;
				UIHelper.showToast(MyCompanyInformationAddActivity.this, "" + user.msg);
			}

			@Override
			public void complete(Object value) {
			}
		});
	}


	/**
	 * 公司
	 */
	private ArrayList<String> images;
	/**
	 * Checks name, number, type, issue date, expiry date, level and issuing department in that
	 * order, shows a prompt for the first empty one and sends nothing; remarks may be empty.
	 * Images are required through the imagurl null check.
	 */
	private void doConmpanyInformationEdit() {
		String mcardNametv = cardNametv.getText().toString().trim();
		if (StringUtils.isEmpty(mcardNametv)) {
			UIHelper.showToastNotesPrompt(MyCompanyInformationAddActivity.this, "资质名称");
		} else {
			String mcertificateNumber = certificateNumber.getText().toString().trim();
			if (StringUtils.isEmpty(mcertificateNumber)) {
				UIHelper.showToastNotesPrompt(MyCompanyInformationAddActivity.this, "证书编号");
			} else {
				String mcertificateType = certificateType.getText().toString().trim();
				if (StringUtils.isEmpty(mcertificateType)) {
					UIHelper.showToastNotesPrompt(MyCompanyInformationAddActivity.this, "选择证书分类");
				} else {
					String mcertificateDate = certificateDate.getText().toString().trim();
					if (StringUtils.isEmpty(mcertificateDate)) {
						UIHelper.showToastNotesPrompt(MyCompanyInformationAddActivity.this, "发证日期");
					} else {
						String mEffectiveDate = EffectiveDate.getText().toString().trim();
						if (StringUtils.isEmpty(mEffectiveDate)) {
							UIHelper.showToastNotesPrompt(MyCompanyInformationAddActivity.this, "有效日期");
						} else {
							String mcertificatelevel = certificatelevel.getText().toString().trim();
							if (StringUtils.isEmpty(mcertificatelevel)) {
								UIHelper.showToastNotesPrompt(MyCompanyInformationAddActivity.this, "证书等级");
							} else {
								String mExportDepartment = ExportDepartment.getText().toString().trim();
								if (StringUtils.isEmpty(mExportDepartment)) {
									UIHelper.showToastNotesPrompt(MyCompanyInformationAddActivity.this, "发证部门");
								} else {
									String mRemarks = Remarks.getText().toString().trim();
									if (imagurl==null) {
										UIHelper.showToastNotesPrompt(MyCompanyInformationAddActivity.this, "上传证书");
									} else {
										JSONArray mjarrimagurla = new JSONArray();
										// If no upload has succeeded, images is null, so imagurl
										// must have come from the intent; ShowInformationEdit then
										// built list1, which the else branch reads.
										if (images!=null) {
											for (int i = 0; i < images.size(); i++) {
												mjarrimagurla.put(images.get(i));
											}
										}else {
											for (int i = 0; i < list1.size(); i++) {
												mjarrimagurla.put(list1.get(i));
											}
										}
											Map<String, Object> map = new HashMap<>();
											map.put("name", mcardNametv);
											map.put("number", mcertificateNumber);
											// Concatenating with an empty string turns the id into
											// text; a null id becomes the text "null".
											map.put("category", parent_id + "");
											map.put("issue_date", mcertificateDate);
											map.put("effective_date", mEffectiveDate);
											map.put("level_name", mcertificatelevel);
											map.put("issuing_department", mExportDepartment);
											map.put("remarks", mRemarks);
											map.put("images", mjarrimagurla);
											// Identifies the record being edited; the add request
											// leaves this field out.
											map.put("aptitude_id", aptitude_ids);
											Logger.json(new Gson().toJson(map));
											new SerivceFactory(MyCompanyInformationAddActivity.this).ComapanyInforamtionEdit(map, new INetCallBack() {
												@Override
												public void success(Object value) {
													ParamEntity Param = (ParamEntity) value;
													UIHelper.showToast(MyCompanyInformationAddActivity.this, "" + Param.msg);
													// The screen closes only on success; on failure the
													// server message is shown and the form stays open
													// for another try.
													finish();
												}

												@Override
												public void fail(Object value) {
													ParamEntity Param = (ParamEntity) value;
													UIHelper.showToast(MyCompanyInformationAddActivity.this, "" + Param.msg);
												}

												@Override
												public void complete(Object value) {

												}
											});

									}
								}
							}
						}
					}
				}
			}
		}
	}


	/**
	 * 公司
	 */
	private void doConmpanyInformation() {
		// Same validation chain and prompts as the edit path, ending with the same imagurl check.
		String mcardNametv = cardNametv.getText().toString().trim();
		if (StringUtils.isEmpty(mcardNametv)) {
			UIHelper.showToastNotesPrompt(MyCompanyInformationAddActivity.this, "资质名称");
		} else {
			String mcertificateNumber = certificateNumber.getText().toString().trim();
			if (StringUtils.isEmpty(mcertificateNumber)) {
				UIHelper.showToastNotesPrompt(MyCompanyInformationAddActivity.this, "证书编号");
			} else {
				String mcertificateType = certificateType.getText().toString().trim();
				if (StringUtils.isEmpty(mcertificateType)) {
					UIHelper.showToastNotesPrompt(MyCompanyInformationAddActivity.this, "选择证书分类");
				} else {
					String mcertificateDate = certificateDate.getText().toString().trim();
					if (StringUtils.isEmpty(mcertificateDate)) {
						UIHelper.showToastNotesPrompt(MyCompanyInformationAddActivity.this, "发证日期");
					} else {
						String mEffectiveDate = EffectiveDate.getText().toString().trim();
						if (StringUtils.isEmpty(mEffectiveDate)) {
							UIHelper.showToastNotesPrompt(MyCompanyInformationAddActivity.this, "有效日期");
						} else {
							String mcertificatelevel = certificatelevel.getText().toString().trim();
							if (StringUtils.isEmpty(mcertificatelevel)) {
								UIHelper.showToastNotesPrompt(MyCompanyInformationAddActivity.this, "证书等级");
							} else {
								String mExportDepartment = ExportDepartment.getText().toString().trim();
								if (StringUtils.isEmpty(mExportDepartment)) {
									UIHelper.showToastNotesPrompt(MyCompanyInformationAddActivity.this, "发证部门");
								} else {
									String mRemarks = Remarks.getText().toString().trim();
									if (imagurl==null) {
										UIHelper.showToastNotesPrompt(MyCompanyInformationAddActivity.this, "上传证书");
									} else {
										JSONArray mjarrimagurla = new JSONArray();
										if (images!=null) {
											for (int i = 0; i < images.size(); i++) {
												mjarrimagurla.put(images.get(i));
											}
										}else {
											for (int i = 0; i < imagurl.length; i++) {
												mjarrimagurla.put(imagurl[i]);
											}
										}
										// Add sends images once an upload has set it, otherwise
										// imagurl; both hold only the latest upload's URLs.
										Map<String, Object> map = new HashMap<>();
										map.put("name", mcardNametv);
										map.put("number", mcertificateNumber);
										map.put("category", parent_id + "");
										map.put("issue_date", mcertificateDate);
										map.put("effective_date", mEffectiveDate);
										map.put("level_name", mcertificatelevel);
										map.put("issuing_department", mExportDepartment);
										map.put("remarks", mRemarks);
										map.put("images", mjarrimagurla);
										// Same fields as the edit request, minus aptitude_id, sent
										// to the add call.
										new SerivceFactory(MyCompanyInformationAddActivity.this).AddCompanyInformation(map, new INetCallBack() {
											@Override
											public void success(Object value) {
												ParamEntity Param = (ParamEntity) value;
												UIHelper.showToast(MyCompanyInformationAddActivity.this, "" + Param.msg);
												finish();
											}

											@Override
											public void fail(Object value) {
												ParamEntity Param = (ParamEntity) value;
												UIHelper.showToast(MyCompanyInformationAddActivity.this, "" + Param.msg);
											}

											@Override
											public void complete(Object value) {

											}
										});

									}
								}
							}
						}
					}
				}
			}
		}
	}


	private void getAuthenticationCategory() {
		Map<String, Object> map = new HashMap<>();
		// Requests the category list with type "1"; on failure typeBean stays null and the type
		// dialog stays unavailable.
		map.put("type", "1");
			new SerivceFactory(MyCompanyInformationAddActivity.this).getAuthenticationCategory(map, new INetCallBack() {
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
