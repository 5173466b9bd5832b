/*
 * Runs one screen that creates a new service product or edits an existing one, depending on
 * whether the starting intent carries an "edit" product. It collects a form: name, price,
 * description, on-sale and off-sale dates, region, service name, listing and sale radio pairs, a
 * gallery of up to six images, one cover image and optional name-and-price spec rows. Picked
 * images are uploaded right away, and the returned URLs are kept in fields that the submit step
 * later reads. The leftOverIcon field (6 for the gallery, 1 for the cover) is shared by the picker
 * launch, the picker result and the upload callback, so it must be set before the picker opens. On
 * submit, the spec rows are read into mdataDynam and the form is checked field by field. The
 * result is then posted to the add endpoint, or to the edit endpoint when a product is being
 * edited.
 */
package com.cn.teltenor.heyushi.easycard.ui.my.sub.products;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.aoma.imageselector.ImageConfig;
import com.aoma.imageselector.ImageSelector;
import com.bigkoo.pickerview.TimePickerView;
import com.cn.teltenor.heyushi.easycard.R;
import com.cn.teltenor.heyushi.easycard.base.BaseActivity;
import com.cn.teltenor.heyushi.easycard.bean.ProductDynamicEntity;
import com.cn.teltenor.heyushi.easycard.bean.ServiceProductTypeBean;
import com.cn.teltenor.heyushi.easycard.bean.Service_NameListBean;
import com.cn.teltenor.heyushi.easycard.bean.UpLoadImageManyEntity;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.AreaBeanList;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.AreaBeanSingle;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.ParamEntity;
import com.cn.teltenor.heyushi.easycard.bean.serivcebean.ProductDetailBean;
import com.cn.teltenor.heyushi.easycard.callback.INetCallBack;
import com.cn.teltenor.heyushi.easycard.listener.NoDoubleClickListener;
import com.cn.teltenor.heyushi.easycard.network.SerivceFactory;
import com.cn.teltenor.heyushi.easycard.ui.adapter.PushImageAdapterDelete;
import com.cn.teltenor.heyushi.easycard.utils.PopWindowEvent;
import com.cn.teltenor.heyushi.easycard.utils.StringUtils;
import com.cn.teltenor.heyushi.easycard.utils.ToolJsonArray;
import com.cn.teltenor.heyushi.easycard.utils.Tools;
import com.cn.teltenor.heyushi.easycard.utils.UIHelper;
import com.cn.teltenor.heyushi.easycard.utils.image.GlideLoader;
import com.cn.teltenor.heyushi.easycard.view.ShowAreaSelectActivity;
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
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceProductAddDetailActivity extends BaseActivity {
    @BindView(R.id.subitProduct)
    Button subitProduct;
    @BindView(R.id.activity_produ_infortion_ca)
    GridView mGridView;
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.checkboxsiginal)
    CheckBox CheckboxAddOther;
    @BindView(R.id.server_name)
    TextView server_name;
    @BindView(R.id.selectfm)
    ImageView selectfm;
    @BindView(R.id.selectShelf)
    TextView selectShelf;
    @BindView(R.id.selectDown)
    TextView selectDown;
    @BindView(R.id.checkonetime)
    CheckBox checkonetime;
    @BindView(R.id.productName)
    EditText productName;
    @BindView(R.id.productInformationMarker)
    EditText productInformationMarker;
    @BindView(R.id.checkmoretime)
    CheckBox checkmoretime;
    @BindView(R.id.zoneAddress)
    TextView zoneAddress;
    @BindView(R.id.goods_category_name)
    TextView goods_category_name;
    @BindView(R.id.goodprice)
    EditText goodprice;
    @BindView(R.id.checkBoxyes)
    CheckBox checkBoxyes;
    @BindView(R.id.checkBoxno)
    CheckBox checkBoxno;
    @BindView(R.id.addSingle)
    TextView addSingle;
    @BindView(R.id.ll_addView)
    LinearLayout addHotelNameView;

    @BindView(R.id.ParentViewScrollview)
    ScrollView ParentScroll;
    @BindView(R.id.chiledViewScrollview)
    ScrollView ChiledScroll;
    /**
     * Image URLs that editInfor loaded from the server for the product being edited; null until
     * that request succeeds with a goods_images array.
     */
    ArrayList<String> list1;
    /**
     * Picker mode: 6 means gallery images and 1 means cover. It sets the picker's maximum
     * selection, and it is read again both when the picker returns and when the upload reply
     * arrives.
     */
    private int leftOverIcon = 6;
    /**
     * Last gallery selection from the picker; after onActivityResult strips entries containing
     * "http:", it holds only the local files that were sent for upload.
     */
    private ArrayList<String> imagePaths;
    private boolean isStopCompress;
    private String SerivcSendUrl = "";
    /**
     * Local path of the cover just picked; it is shown at once, before its upload finishes.
     */
    private String selsct_fm;
    private int compressIndex;
    /**
     * Cover URL sent on submit when a region was picked in this session; it is filled from either
     * the loaded detail or the uploaded cover.
     */
    private String selsct_fm1;
    private ArrayList<String> SerivceimageLocalPath = new ArrayList<>();
    String ShelfTime = "";//上架时间
    String DownTime = "";//下架时间
    /**
     * Holds "1" or "2" and is sent as status; the checkBoxyes/checkBoxno pair switches it.
     */
    String statCheck = "1";//上架状态
    /**
     * Holds "1" or "2" and is sent as stock; the checkonetime/checkmoretime pair switches it.
     */
    String saleTime = "1";//售卖时间状态
    /**
     * Spec entries (key is the name, value is the price) that printData rebuilds from the dynamic
     * rows just before submit.
     */
    List<ProductDynamicEntity> mdataDynam=new ArrayList<>();
    private PushImageAdapterDelete baseAdapter;
    private List<String> list;
    /**
     * Category id from the "id" extra, sent as goods_category_id.
     */
    String product_type_id;
    String product_type_name;
    /**
     * Product passed in the "edit" extra; non-null puts the screen in edit mode, which loads the
     * details, adds product_id and uses the edit endpoint.
     */
    ServiceProductTypeBean.Product product;
    /**
     * Service names for the choice dialog, filled by service_name(); the dialog's callback returns
     * an index into this array.
     */
    private String[] str;
    private String[] mProvinceDatas;
    /**
     * Region chosen in the picker during this session; while it is null, submit falls back to the
     * loaded province and the product's city and area.
     */
    AreaBeanSingle proviceSingle;
    protected Map<String, String[]> mCitisDatasMap = new HashMap<String, String[]>();
    protected Map<String, String[]> mDistrictDatasMap = new HashMap<String, String[]>();
    /**
     * Area list loaded by getAreaAndId; while it is null, tapping the region field shows only a
     * wait toast.
     */
    AreaBeanList AreaBeans;
    /**
     * list1 plus the URLs from the latest gallery upload. It is non-null only after a gallery
     * upload succeeds, and submit then sends it in place of list1.
     */
    private ArrayList<String> images;
    /**
     * URLs returned by the most recent successful upload, in either mode.
     */
    public String[] imagurl;
    /**
     * Cover URL sent on submit when no region was picked in this session.
     */
    private String cover;
    /**
     * Province from the loaded details, used by submit when proviceSingle is null.
     */
    private String province;


    @Override
    public int getLayoutId() {
        return R.layout.serviceproductaddview;
    }

    /**
     * Reads the category id, category name and optional edit product from the intent, wires the
     * image grid adapter, adds the first spec row and starts fetching the service names.
     */
    @Override
    protected void initViews() {
        product_type_id=getIntent().getStringExtra("id");
        product_type_name=getIntent().getStringExtra("name");
        product= (ServiceProductTypeBean.Product) getIntent().getSerializableExtra("edit");
        title.setText("增加服务产品");
        // A transparent selector removes the grid's default press highlight.
        mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        baseAdapter = new PushImageAdapterDelete(mContext);
        mGridView.setAdapter(baseAdapter);
        goods_category_name.setText(product_type_name);
        // Begins with exactly one empty spec row; editInfor counts on this row already being there
        // when it adds only size-1 more.
        addViewItem(null);
        service_name();
    }

    @Override
    protected void initListener() {
        //返回
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Tapping an image or the add tile in the grid opens the picker in gallery mode; the
        // adapter's current items become the preselected paths.
        baseAdapter.setOnItemClickBigListenerAdapter(new PushImageAdapterDelete.OnItemClickBigListener() {
            @Override
            public void onClickBig(int point, String type) {
                // Must be set before startImageSelectActivity, which reads it for both the
                // selection limit and the preselection.
                leftOverIcon = 6;
                startImageSelectActivity();
                isStopCompress = true;
            }
        });
        baseAdapter.setOnItemClickDeleteListenerAdapter(new PushImageAdapterDelete.OnItemClickDeleteListener() {
            @Override
            public void onClickDelete(int point, String type) {
                // Before any gallery upload, images is null and the grid shows list1, or the
                // selected paths when there is no list1, so the delete goes to that list. After an
                // upload, images holds list1 plus the new URLs and is what submit sends, so the
                // delete goes there.
                if (images==null && list1==null){
                    imagePaths.remove(point);
                    baseAdapter.clear();
                    baseAdapter.onRefresh(imagePaths);
                }else if (images==null){
                    list1.remove(point);
                    baseAdapter.clear();
                    baseAdapter.onRefresh(list1);
                }else{
                    images.remove(point);
                    baseAdapter.clear();
                    baseAdapter.onRefresh(images);
                }
            }
        });

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {

            }

        });
        // Tapping the cover opens the picker for one image with nothing preselected.
        selectfm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                leftOverIcon =1;
                startImageSelectActivity();
            }
        });
        // Each of these views gets its own ClickListener instance, which filters out rapid repeat
        // taps and dispatches on the view id.
        selectShelf.setOnClickListener(new ClickListener());
        selectDown.setOnClickListener(new ClickListener());
        subitProduct.setOnClickListener(new ClickListener());
        checkBoxno.setOnClickListener(new ClickListener());
        checkBoxyes.setOnClickListener(new ClickListener());
        checkonetime.setOnClickListener(new ClickListener());
        checkmoretime.setOnClickListener(new ClickListener());
        zoneAddress.setOnClickListener(new ClickListener());
        addSingle.setOnClickListener(new ClickListener());
        goods_category_name.setOnClickListener(new ClickListener());

        // Shows or hides the spec rows. Unchecking also empties mdataDynam, and submit sends specs
        // only while this box is checked.
        CheckboxAddOther.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    ChiledScroll.setVisibility(View.VISIBLE);
                }else{
                    ChiledScroll.setVisibility(View.GONE);
                    mdataDynam.clear();
                }
            }
        });
        // Shows the service-name list held in str and writes the chosen name into server_name.
        server_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopWindowEvent.ShowDilogListFragment(ServiceProductAddDetailActivity.this, "请选择服务类别",
                        str, new INetCallBack() {
                            @Override
                            public void success(Object value) {
                                // The value is the chosen position; the cast unboxes it to an
                                // index into str.
                                server_name.setText(str[(int) value]);
                            }

                            @Override
                            public void fail(Object value) {

                            }

                            @Override
                            public void complete(Object value) {

                            }
                        });
            }
        });
    }

    /**
     * Starts loading the area list; in edit mode it also requests the product details that fill
     * the form.
     */
    @Override
    public void initDatas() {
        getAreaAndId();

            if (product!=null){
                editInfor(product);
            }

    }

   /**
    * Formats a picked date as year-month-day with zero-padded month and day, using a new formatter
    * on each call with the device's default locale and time zone.
    */
   public String getTime(Date date) {
       SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
       return format.format(date);
   }
    /**
     * Inflates one spec row, with goodprice1 holding the name and goodprice2 the price, and
     * appends it; its delete button later removes that same row, wherever it has moved.
     */
    private  void  addViewItem(View view){
        if (addHotelNameView.getChildCount() == 0) {
            final View helpView = View.inflate(this,
                    R.layout.unkownspecre_item, null);
            addHotelNameView.addView(helpView);
            // The listener captures helpView, so it still removes the right row after earlier rows
            // have been deleted.
            helpView.findViewById(R.id.guige_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addHotelNameView.removeView(helpView);
                }
            });
        } else {
            final View helpView = View.inflate(this,
                    R.layout.unkownspecre_item, null);
            addHotelNameView.addView(helpView);
            helpView.findViewById(R.id.guige_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addHotelNameView.removeView(helpView);
                }
            });
            sortHotelViewItem();
        }
    }
    /**
     * Collects the spec rows into mdataDynam just as printData does, but appends to the existing
     * entries without clearing them first.
     */
    private  void  removeViewItem(View view){
        for (int i = 0; i < addHotelNameView.getChildCount(); i++) {
            final View hotelEvaluateView = addHotelNameView.getChildAt(i);
            EditText mgoodprice1 = hotelEvaluateView.findViewById(R.id.goodprice1);
            EditText mgoodprice2 = hotelEvaluateView.findViewById(R.id.goodprice2);
            if (!StringUtils.isEmpty(mgoodprice1.getText().toString().trim())) {
                ProductDynamicEntity productDynamicEntity = new ProductDynamicEntity();
                productDynamicEntity.key= mgoodprice1.getText().toString().trim();
                productDynamicEntity.value=mgoodprice2.getText().toString().trim();
                mdataDynam.add(productDynamicEntity);
            }
        }

    }
    private void sortHotelViewItem() {
        for (int i = 0; i < addHotelNameView.getChildCount(); i++) {
            addHotelNameView.getChildAt(i);
            if (i == addHotelNameView.getChildCount() - 1) {
            }
        }

    }

    /**
     * Rebuilds mdataDynam from the rows on screen, top to bottom. A row is skipped only when its
     * name is blank, and its price is kept even if empty. For example, rows ("A","10"), ("","5"),
     * ("B","") give two entries: A/10 and B/"".
     */
    private void printData() {
        // Clearing first stops a second submit tap, after a failed check, from duplicating the
        // entries.
        mdataDynam.clear();
        for (int i = 0; i < addHotelNameView.getChildCount(); i++) {
            final View hotelEvaluateView = addHotelNameView.getChildAt(i);
            EditText mgoodprice1 = hotelEvaluateView.findViewById(R.id.goodprice1);
            EditText mgoodprice2 = hotelEvaluateView.findViewById(R.id.goodprice2);
            if (!StringUtils.isEmpty(mgoodprice1.getText().toString().trim())) {
                ProductDynamicEntity productDynamicEntity = new ProductDynamicEntity();
                productDynamicEntity.key= mgoodprice1.getText().toString().trim();
                productDynamicEntity.value=mgoodprice2.getText().toString().trim();
                mdataDynam.add(productDynamicEntity);
            }
        }

    }
    /**
     * Opens the region picker with the loaded area data. The picker writes its text into
     * zoneAddress, and the chosen AreaBeanSingle is stored in proviceSingle for submit.
     */
    private void getDataArea() {
        ShowAreaSelectActivity showAreaSelectActivity = new ShowAreaSelectActivity
                (this);
        showAreaSelectActivity.ShowProvinceOther(AreaBeans, mProvinceDatas, mCitisDatasMap,
                mDistrictDatasMap,
                zoneAddress, new INetCallBack() {
                    @Override
                    public void success(Object value) {
                        Gson gson = new Gson();
                        Logger.json(gson.toJson(value));
                        proviceSingle = (AreaBeanSingle) value;
                    }

                    @Override
                    public void fail(Object value) {

                    }

                    @Override
                    public void complete(Object value) {

                    }
                });
    }

    /**
     * Shows a date picker that writes into showTv. The picked string is always stored in DownTime,
     * whichever TextView is passed.
     */
    private void SetTime(final Calendar mdayaCalesndar, final TextView showTv) {
        PopWindowEvent.showDatePickerDialog(this, getResources().getColor(R.color
                        .background),
                showTv, mdayaCalesndar, new INetCallBack() {
                    @Override
                    public void success(Object value) {
                        String data = (String) value;
                        DownTime = data;
                    }

                    @Override
                    public void fail(Object value) {

                    }

                    @Override
                    public void complete(Object value) {

                    }
                });

    }
    /**
     * Requests the product's details by id and fills the form. Each text field changes only when
     * the server value is non-empty, the radio pairs and their codes follow status and stock,
     * image URLs go into list1 and the grid, and spec rows are rebuilt.
     */
    public void editInfor(ServiceProductTypeBean.Product product) {
        Map<String, Object> map = new HashMap<>();
        map.put("product_id", product.id);
        Gson gson = new Gson();
        Logger.json(gson.toJson(map));
        SerivceFactory serivceFactory = new SerivceFactory(this);
        serivceFactory.getProductDetailInfor(map, new INetCallBack() {
            @Override
            public void success(Object value) {
                Gson gson = new Gson();
                Logger.json(gson.toJson(value));
                ProductDetailBean user = (ProductDetailBean) value;
                if (!StringUtils.isEmpty(user.data.goods_name)) {
                    productName.setText(user.data.goods_name);
                }
                if (!StringUtils.isEmpty(user.data.goods_category_name)) {
                    goods_category_name.setText(user.data.goods_category_name);
                }
                if (!StringUtils.isEmpty(user.data.province)) {
                    province=user.data.province;
                    // Province, city and area are joined with no separator; only province is
                    // checked for emptiness.
                    zoneAddress.setText(user.data.province+user.data.city+user.data.area);
                }
                if (!StringUtils.isEmpty(user.data.goods_price)) {
                    goodprice.setText(user.data.goods_price);
                }
                Log.d("Card",""+user.data.server_name);
                if (!StringUtils.isEmpty(user.data.server_name)) {
                    server_name.setText(user.data.server_name);
                }
                if (!StringUtils.isEmpty(user.data.start_time)) {
                    selectShelf.setText(user.data.start_time);
                }
                if (!StringUtils.isEmpty(user.data.end_time)) {
                    selectDown.setText(user.data.end_time);
                }if (!StringUtils.isEmpty(user.data.goods_intro)) {
                    productInformationMarker.setText(user.data.goods_intro);
                }
                // Both cover fields get the existing URL, so submit sends it whichever region
                // branch it takes, unless a new cover is uploaded.
                if (!StringUtils.isEmpty(user.data.cover)) {
                    cover=user.data.cover;
                    selsct_fm1=user.data.cover;
                    new GlideLoader().displayImage(ServiceProductAddDetailActivity.this, user.data.cover, selectfm);

                }
                // A status other than "1" or "2" leaves the checkboxes and statCheck at their
                // defaults; the same holds for stock below.
                if (user.data.status.equals("2")){
                    checkBoxyes.setChecked(false);
                    checkBoxno.setChecked(true);
                    statCheck="2";
                }else if (user.data.status.equals("1")){
                    checkBoxyes.setChecked(true);
                    checkBoxno.setChecked(false);
                    statCheck="1";
                }
                if (user.data.stock.equals("1")){
                    checkonetime.setChecked(true);
                    checkmoretime.setChecked(false);
                    saleTime="1";
                }else if (user.data.stock.equals("2")){
                    checkonetime.setChecked(false);
                    checkmoretime.setChecked(true);
                    saleTime="2";
                }
                // Loaded URLs are copied into list1, which the delete handler, the picker result
                // and submit all use as the current server images.
                if (user.data.goods_images!=null){
                    String goods_images[]=user.data.goods_images;
                    list1 = new ArrayList<>();
                    for (int i = 0; i < goods_images.length ; i++) {
                        list1.add(goods_images[i]);
                    }
                    baseAdapter.onRefresh(list1);
                }
                // One row already exists from initViews, so size-1 more are added and then filled
                // by index. For three specs, two rows are added and rows 0 to 2 are filled; an
                // empty list adds and fills none.
                List<ProductDetailBean.spec> datasOther=user.data.spec;
                if (datasOther!=null){
                    CheckboxAddOther.setChecked(true);
                    ChiledScroll.setVisibility(View.VISIBLE);
                    for (int i = 0; i< datasOther.size()-1; i++) {
                         addViewItem(addSingle);
                    }
                    // Concatenating with "" turns each name and price into text whatever its type.
                    for (int i = 0; i< datasOther.size(); i++) {
                        final View hotelEvaluateView = addHotelNameView.getChildAt(i);
                        EditText mgoodprice1 = hotelEvaluateView.findViewById(R.id.goodprice1);
                        EditText mgoodprice2 = hotelEvaluateView.findViewById(R.id.goodprice2);
                        mgoodprice1.setText(""+datasOther.get(i).name);
                        mgoodprice2.setText(""+datasOther.get(i).price);
                    }

                }else{
                    CheckboxAddOther.setChecked(false);
                    ChiledScroll.setVisibility(View.GONE);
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
    /**
     * Handles taps for the fields registered in initListener, dispatched by view id.
     * goods_category_name is registered but has no case, so tapping it does nothing.
     */
    class ClickListener extends NoDoubleClickListener {

        public ClickListener() {

        }

        @Override
        public void onNoDoubleClick(View v) {
            switch (v.getId()) {
                // printData has to run first, because the spec JSON in the request is built from
                // mdataDynam.
                case R.id.subitProduct:
                    printData();
                    getAddProductInformation();
                    break;
                case R.id.zoneAddress:
                    // AreaBeans arrives from an asynchronous request, so an early tap gets a toast
                    // and no picker.
                    if (AreaBeans == null) {
                        UIHelper.showToast(ServiceProductAddDetailActivity.this,"数据加载中，稍后再试");
                    }else{
                        getDataArea();
                    }
                    break;
                // The tap has already toggled the box, so forcing it checked stops a second tap
                // from clearing it; together with unchecking the partner, the two behave as a
                // radio pair.
                case R.id.checkonetime:
                    checkonetime.setChecked(true);
                    checkmoretime.setChecked(false);

                    saleTime="1";
                    break;
                case R.id.checkmoretime:
                    checkmoretime.setChecked(true);
                    checkonetime.setChecked(false);
                    saleTime="2";
                    break;
                // Same radio-pair handling for listing status: "1" for checkBoxyes, "2" for
                // checkBoxno.
                case R.id.checkBoxyes:
                    checkBoxyes.setChecked(true);
                    checkBoxno.setChecked(false);
                    statCheck="1";
                    break;
                case R.id.checkBoxno:
                    checkBoxno.setChecked(true);
                    checkBoxyes.setChecked(false);
                    statCheck="2";
                    break;
                case R.id.selectShelf:
                    // Builds a date-only picker that writes the formatted date into selectShelf;
                    // submit reads the date back from that text.
                    TimePickerView pvTime = new TimePickerView.Builder(ServiceProductAddDetailActivity.this, new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {//选中事件回调
                            String time = getTime(date);
                            selectShelf.setText(time);
                        }
                    }).setType(TimePickerView.Type.YEAR_MONTH_DAY)//只显示年月日
                            .setCancelText("取消")//取消按钮文字
                            .setSubmitText("确定")//确认按钮文字
                            .setContentSize(20)//滚轮文字大小
                            .setTitleSize(20)//标题文字大小
                            .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                            .isCyclic(true)//是否循环滚动
                            .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                            .setTitleColor(Color.BLACK)//标题文字颜色
                            .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                            .setCancelColor(Color.BLUE)//取消按钮文字颜色
                            .isCenterLabel(false) //是否只显示中间的label文字，false则每个item都显示
                            .isDialog(true)//是否显示为对话框样式
                            .build();
                    // The picker opens on the current date.
                    pvTime.setDate(Calendar.getInstance());
                    pvTime.show();
                    break;
                case R.id.selectDown:
                    // Same picker, but the result goes into selectDown.
                    TimePickerView pvTime1 = new TimePickerView.Builder(ServiceProductAddDetailActivity.this, new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {//选中事件回调
                            String time = getTime(date);
                            selectDown.setText(time);
                        }
                    }).setType(TimePickerView.Type.YEAR_MONTH_DAY)//只显示年月日
                            .setCancelText("取消")//取消按钮文字
                            .setSubmitText("确定")//确认按钮文字
                            .setContentSize(20)//滚轮文字大小
                            .setTitleSize(20)//标题文字大小
                            .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                            .isCyclic(true)//是否循环滚动
                            .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                            .setTitleColor(Color.BLACK)//标题文字颜色
                            .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                            .setCancelColor(Color.BLUE)//取消按钮文字颜色
                            .isCenterLabel(false) //是否只显示中间的label文字，false则每个item都显示
                            .isDialog(true)//是否显示为对话框样式
                            .build();
                    pvTime1.setDate(Calendar.getInstance());
                    pvTime1.show();
                    break;
                // Adds an empty spec row at the bottom.
                case R.id.addSingle:
                    addViewItem(v);
                    break;
            }
        }
    }


    /**
     * Handles only request code 1002. A cancelled pick or missing data changes no images but still
     * clears isStopCompress.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1002:
                if (resultCode == RESULT_OK && data != null) {
                    // In gallery mode the selection can include server URLs that were preselected
                    // from the grid. For example, with list1 [server A, server B] and a selection
                    // of [server A, local C], list1 becomes [server A], only local C is uploaded,
                    // and images later becomes [server A, URL of C].
                    if (leftOverIcon==6){
                        imagePaths = data.getStringArrayListExtra("select_result");
                        baseAdapter.onRefresh(imagePaths, true);
                        // retainAll drops loaded server images that the user deselected in the
                        // picker.
                        if (list1!=null){
                            list1.retainAll(imagePaths);
                        }
                        // Only entries without "http:" are sent for upload; after a removal, i--
                        // keeps the index on the element that shifted into place.
                        for (int i = 0; i < imagePaths.size(); i++) {
                            if (imagePaths.get(i).contains("http:")) {
                                imagePaths.remove(i);
                                i--;
                            }
                        }
                        senderImageView(imagePaths);
                        compressIndex = 0;
                        Tools.setGridViewHeightBasedOnChildren(mGridView);
                    }else if (leftOverIcon==1){
                        // This local list shadows the field, so picking a cover leaves the gallery
                        // selection alone. The first path is shown at once while the upload runs.
                        ArrayList<String> imagePaths = data.getStringArrayListExtra("select_result");
                        selsct_fm = imagePaths.get(0);
                        senderImageView(imagePaths);
                        new GlideLoader().displayImage(ServiceProductAddDetailActivity.this, selsct_fm, selectfm);
                    }
                }
                isStopCompress = false;
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens the image picker with white bars and black title text and a camera option. The
     * selection limit and preselection both come from leftOverIcon: the current grid items in
     * gallery mode, none in cover mode.
     */
    private void startImageSelectActivity() {
        ImageConfig imageConfig = new ImageConfig.Builder(new GlideLoader())
                .steepToolBarColor(android.graphics.Color.WHITE)
                .titleBgColor(android.graphics.Color.WHITE)
                .titleSubmitTextColor(android.graphics.Color.BLACK)
                .titleTextColor(Color.BLACK)
                .mutiSelectMaxSize(leftOverIcon)  // 最多选择图片数
                .pathList(leftOverIcon == 1 ? new ArrayList<String>() : new ArrayList<String>(baseAdapter.getObjects()))
                .showCamera()
                .filePath("/yizheng/image/")  // 保存拍照的图片路径
                .build();

        ImageSelector.open(ServiceProductAddDetailActivity.this, imageConfig);   // 开启图片选择器
    }
    /**
     * Uploads the given files in one request. On success, gallery mode rebuilds images as list1
     * followed by the returned URLs, and cover mode takes the first returned URL as the cover.
     */
    private void senderImageView(List<String> data) {
        Map<String, Object> datas = new HashMap<>();
        SerivceFactory serivceFactory = new SerivceFactory(this);
        serivceFactory.doUpLoadImageMany(data, datas, new INetCallBack() {
            @Override
            public void success(Object value) {
                UpLoadImageManyEntity user = (UpLoadImageManyEntity) value;
                Gson gson = new Gson();
                Logger.json(gson.toJson(value));
                imagurl = user.data.img_url;
                // leftOverIcon is read when the reply arrives, not when the upload started.
                if (leftOverIcon==6){
                    images=new ArrayList<>();
                    // list1 comes first, so loaded images keep their place ahead of newly uploaded
                    // ones in what submit sends.
                    if (list1!=null){
                    images.addAll(list1);
                    }
                    for (int i=0;i<imagurl.length;i++){
                        images.add(imagurl[i]);
                    }
                }else{
                    // Cover mode uploads a single file, so only the first returned URL is used.
                    selsct_fm1=imagurl[0];
                    cover=imagurl[0];
                }
            }

            // Shows the response's code in a toast; images and cover stay as they were.
            @Override
            public void fail(Object value) {
                Gson gson = new Gson();
                Logger.json(gson.toJson(value));
                UpLoadImageManyEntity user = (UpLoadImageManyEntity) value;
                UIHelper.showToast(ServiceProductAddDetailActivity.this, user.code+"");
            }

            @Override
            public void complete(Object value) {

            }
        });
    }
    /**
     * Fetches the service names and copies each server_name into str for the selection dialog; str
     * stays null if data is missing.
     */
    private void service_name() {
        Map<String, Object> datas = new HashMap<>();
        SerivceFactory serivceFactory = new SerivceFactory(this);
        serivceFactory.service_name(datas, new INetCallBack() {
            @Override
            public void success(Object value) {
                Service_NameListBean user = (Service_NameListBean) value;
                Gson gson = new Gson();
                Logger.json(gson.toJson(value));
                if (user.data != null) {
                    list = new ArrayList<>();
                    str = new String[user.data.size()];
                    for (int i = 0; i < user.data.size(); i++) {
                        str[i] = user.data.get(i).server_name;
                    }
                }
            }

            @Override
            public void fail(Object value) {
                Gson gson = new Gson();
                Logger.json(gson.toJson(value));
                Service_NameListBean user = (Service_NameListBean) value;
                UIHelper.showToast(ServiceProductAddDetailActivity.this, user.code+"");

            }

            @Override
            public void complete(Object value) {

            }
        });
    }

    /**
     * Checks the fields in a fixed order: on-sale date, off-sale date, price, region, category,
     * name, description, service name. The first empty one shows a prompt naming it, and
     * submission stops. Once all pass, it builds the request map and posts it.
     */
    private void getAddProductInformation() {
        String mselectShelf = selectShelf.getText().toString().trim();
        if (StringUtils.isEmpty(mselectShelf)) {
            UIHelper.showToastNotesPrompt(this, "上架时间");
        } else {
            String mselectDown = selectDown.getText().toString().trim();
            if (StringUtils.isEmpty(mselectDown)) {
                UIHelper.showToastNotesPrompt(this, "下架时间");
            } else {
                String mgoodprice = goodprice.getText().toString().trim();
                if (StringUtils.isEmpty(mgoodprice)) {
                    UIHelper.showToastNotesPrompt(this, "产品价格");
                } else {
                    String mzoneAddress = zoneAddress.getText().toString().trim();
                    if (StringUtils.isEmpty(mzoneAddress)) {
                        UIHelper.showToastNotesPrompt(this, "产品区域");
                    } else {
                        String mgoods_category_name = goods_category_name.getText().toString().trim();
                        if (StringUtils.isEmpty(mgoods_category_name)) {
                            UIHelper.showToastNotesPrompt(this, "产品分类");
                        } else {
                            String mproductName = productName.getText().toString().trim();
                            if (StringUtils.isEmpty(mproductName)) {
                                UIHelper.showToastNotesPrompt(this, "产品名称");
                            } else {
                                String mproductInformationMarker = productInformationMarker.getText().toString().trim();
                                if (StringUtils.isEmpty(mproductInformationMarker)) {
                                    UIHelper.showToastNotesPrompt(this, "产品描述");
                                } else {
                                    String ser_name = server_name.getText().toString().trim();
                                    if (StringUtils.isEmpty(ser_name)) {
                                        UIHelper.showToastNotesPrompt(this, "服务类别");
                                    } else {
                                        // Every text value is prefixed with "", so it is sent as a
                                        // string.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("goods_name", "" + mproductName);
                                        map.put("goods_category_name", "" + mgoods_category_name);
                                        map.put("goods_category_id", "" + product_type_id);//服务产品类别id
                                        map.put("start_time", "" + mselectShelf);
                                        map.put("end_time", "" + mselectDown);
                                        map.put("goods_intro", "" + mproductInformationMarker);
                                        map.put("goods_price", "" + mgoodprice);
                                        // This branch reads city and area from product, the edit
                                        // extra, and province from the loaded details.
                                        if (proviceSingle==null){
                                            Gson gson = new Gson();
                                            Logger.json(gson.toJson(product));
                                            map.put("province", "" + province);
                                            map.put("city", ""+product.city);
                                            map.put("area", "" +product.area);
                                            map.put("cover",cover );
                                        }else{
                                            Gson gson = new Gson();
                                            Logger.json(gson.toJson(product));
                                            Log.e("pppp22222",proviceSingle.ProvinceName );
                                            map.put("province", "" + proviceSingle.ProvinceName);
                                            map.put("city", ""+proviceSingle.CityName);
                                            map.put("area", "" +proviceSingle.DistrictName);
                                            map.put("cover", selsct_fm1);
                                        }
                                        map.put("status", "" + statCheck);
                                        // After a successful gallery upload, images holds the
                                        // complete list. Otherwise a copy of list1 is sent, or an
                                        // empty array when nothing was loaded.
                                        if (images!=null){
                                            map.put("goods_images", ToolJsonArray.toJson(images));
                                        }else{
                                            ArrayList<String> arrayList=new ArrayList<>();
                                            if (list1 != null) {
                                                arrayList.addAll(list1);
                                            }
                                            map.put("goods_images", ToolJsonArray.toJson(arrayList));
                                        }
                                        map.put("server_name", ser_name);
                                        map.put("stock", saleTime);
                                        // product_id is present only in edit mode.
                                        if (product!=null){
                                            map.put("product_id", product.id);
                                        }

                                        // The spec array stays empty unless the spec checkbox is
                                        // checked; entries keep the on-screen row order.
                                        JSONArray mjarrspec = new JSONArray();

                                        if (mdataDynam != null&&CheckboxAddOther.isChecked()) {
                                            for (ProductDynamicEntity data : mdataDynam) {
                                                try {
                                                    JSONObject mjson = new JSONObject();
                                                    mjson.put("name", data.key);
                                                    mjson.put("price", data.value);
                                                    mjarrspec.put(mjson);
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            map.put("goods_spec", mjarrspec);
                                        } else {
                                            map.put("goods_spec", mjarrspec);
                                        }
                                        if (mdataDynam == null) {
                                            UIHelper.showToastNotesPrompt(this, "产品规格");
                                        } else {
                                            Gson gson = new Gson();
                                            Logger.json(gson.toJson(map));
                                            // Both endpoints show the server's msg in a toast; the
                                            // screen closes only on success, so a failure leaves
                                            // the form open for another try.
                                            if (product!=null){
                                                SerivceFactory serivceFactory = new SerivceFactory(ServiceProductAddDetailActivity.this);
                                                serivceFactory.getEditProduct(map, new INetCallBack() {
                                                    @Override
                                                    public void success(Object value) {
                                                        Gson gson = new Gson();
                                                        Logger.json(gson.toJson(value));
                                                        ParamEntity prarm = (ParamEntity) value;
                                                        UIHelper.showToast(ServiceProductAddDetailActivity.this, prarm.msg+"");
                                                        finish();
                                                    }

                                                    @Override
                                                    public void fail(Object value) {
                                                        Gson gson = new Gson();
                                                        Logger.json(gson.toJson(value));
                                                        ParamEntity prarm = (ParamEntity) value;
                                                        UIHelper.showToast(ServiceProductAddDetailActivity.this, prarm.msg+"");

                                                    }

                                                    @Override
                                                    public void complete(Object value) {

                                                    }
                                                });
                                            }else{
                                                SerivceFactory serivceFactory = new SerivceFactory(ServiceProductAddDetailActivity.this);
                                                serivceFactory.getAddProduct(map, new INetCallBack() {
                                                    @Override
                                                    public void success(Object value) {
                                                        Gson gson = new Gson();
                                                        Logger.json(gson.toJson(value));
                                                        ParamEntity prarm = (ParamEntity) value;
                                                        UIHelper.showToast(ServiceProductAddDetailActivity.this, prarm.msg+"");
                                                        finish();
                                                    }

                                                    @Override
                                                    public void fail(Object value) {
                                                        ParamEntity prarm = (ParamEntity) value;
                                                        UIHelper.showToast(ServiceProductAddDetailActivity.this, prarm.msg+"");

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
        }



    }

    /**
     * Loads the region data into AreaBeans for the region picker; if the request fails, AreaBeans
     * stays null and region taps keep showing the wait toast.
     */
    private void getAreaAndId() {
        SerivceFactory serivceFactory = new SerivceFactory(this);
        serivceFactory.getAreaAndId(new INetCallBack() {
            @Override
            public void success(Object value) {
                // After this assignment, the region field opens the picker.
                AreaBeans = (AreaBeanList) value;
            }

            @Override
            public void fail(Object value) {
                AreaBeanList areaBeanList = (AreaBeanList) value;
            }

            @Override
            public void complete(Object value) {

            }
        });
    }
}
