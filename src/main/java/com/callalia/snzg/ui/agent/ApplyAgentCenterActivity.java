/*
 * Runs an agent application screen: a background thread reads province, city and county data from
 * the ssx1.json asset and hands it to a main-thread handler, which fills provinceList. The user
 * then picks a province, city and county in cascading pickers. Each pick stores areaId and calls
 * requestPosition, which fetches the area type, agent levels and positions and rebuilds the level
 * and position pickers. The fields areaId, areaType and positionId carry these choices to the
 * submit button, which checks every field and the image captcha before requestCommit posts them
 * and closes the screen on success.
 */
package com.callalia.snzg.ui.agent;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.util.ConvertUtils;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.callalia.snzg.R;
import com.callalia.snzg.base.ui.BaseActivity;
import com.callalia.snzg.databinding.ActivityApplyAgentActivityyBinding;
import com.callalia.snzg.entity.ResultObjBean;
import com.callalia.snzg.entity.agent.ApplyAgentAdressBean;
import com.callalia.snzg.entity.shop.ShopCarPayResult;
import com.callalia.snzg.http.HttpClient;
import com.callalia.snzg.http.MyObjSubscriber;
import com.callalia.snzg.http.UserInfo;
import com.callalia.snzg.utils.AddressPickTask;
import com.callalia.snzg.utils.AddressSelUtils;
import com.callalia.snzg.utils.CodeUtils;
import com.callalia.snzg.utils.GsonUtil;
import com.callalia.snzg.utils.PerfectClickListener;
import com.callalia.snzg.utils.mutils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.OkHttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApplyAgentCenterActivity extends BaseActivity<ActivityApplyAgentActivityyBinding> implements View.OnClickListener {
    /**
     * Message code that the loader thread sets, so handleMessage knows the bundle carries the
     * region JSON.
     */
    public static final int AREA = 101;

    private OkHttpClient client;
    private CodeUtils codeUtils;
    private OkHttpClient okHttpClient;
    private ArrayList<Province> provinceList;
    private ShopCarPayResult shopCarPayResult;

    private ArrayList<String> areaList2;
    /**
     * Label lists for the province, city and county pickers; each is cleared and refilled from the
     * current data just before its picker is built, in the same order, so a picker index maps
     * straight back into the source list.
     */
    private ArrayList<String> pList;
    private ArrayList<String> ctList;
    private ArrayList<String> cList;

    /**
     * pName and cityName decide which pickers may open: setCity needs pName, and setCounty needs
     * both; picking a new province sets cityName back to null.
     */
    private String pName;
    private String cityName;
    private String cName;


    private List<City> cityList;
    private List<ApplyAgentAdressBean.AreaBean> areaList;
    private List<ApplyAgentAdressBean.PositionBean> positionList;

    /**
     * Position names with every "联合代理" entry left out, so an index into this list can be lower
     * than the matching index in positionList.
     */
    private ArrayList<Object> positionList2;

    private OptionsPickerView areaPicker;
    private OptionsPickerView positionPicker;

    private List<County> countyList;

    /**
     * areaId is the id of the deepest region picked so far and is the value submitted; areaType
     * comes from the server response and positionId from the level or position picker.
     */
    private String areaId;
    private String positionId;
    private String areaType;

    /**
     * The handler is created with the activity, so it runs on the main thread; only the file read
     * happens on the loader thread, and provinceList is changed only here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case AREA:
                    // Until this message is handled, provinceList stays empty and setProvince only
                    // shows its empty-data toast.
                    String json = msg.getData().getString("json");
                    // 解析省市区数据
                    provinceList.addAll(GsonUtil.parseJsonArrayWithGson(json, Province.class));
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_agent_activityy);
        setTitleText("代理中心");
        showContentView();
        initView();
        // Draws the first captcha so codeUtils is set before the submit check calls
        // codeUtils.getCode().
        getCode();
        // These lists must exist before the loader thread starts, because the handler adds the
        // parsed provinces to provinceList.
        provinceList = new ArrayList<>();
        pList = new ArrayList<>();
        ctList = new ArrayList<>();
        cList = new ArrayList<>();

        // 在子线程读取本地省市区数据，再交给handler解析
        new Thread(new Runnable() {
            @Override
            public void run() {
                String json = null;
                try {
                    // If the asset cannot be read, the exception is only printed and no message is
                    // sent, so provinceList stays empty.
                    json = ConvertUtils.toString(mContext.getAssets().open("ssx1.json"));
                    Bundle bundle = new Bundle();
                    bundle.putString("json", json);
                    Message msg = Message.obtain();
                    msg.what = AREA;
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    private void initView() {
        bindingView.layoutApplysSubmitdata.setOnClickListener(this);
        bindingView.tvApplysSubmitdata.setOnClickListener(this);
        bindingView.tvApplysAgentsPostclass.setOnClickListener(this);
        bindingView.tvApplysAgentPosit.setOnClickListener(this);
        bindingView.btnApplysSubmit.setOnClickListener(this);
        bindingView.imgApplyAgentsYanz.setOnClickListener(this);
        client = new OkHttpClient();
        okHttpClient = new OkHttpClient();
        // Each region button first clears the class, level, position and money fields, because any
        // new region pick fetches these again from the server.
        bindingView.btnProvince.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                clearstatus();
                setProvince();
            }
        });
        bindingView.btnCity.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                clearstatus();
                setCity();
            }
        });
        bindingView.btnCounty.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                clearstatus();
                setCounty();
            }
        });
    }

    //清空状态内容
    public void clearstatus() {
        // tvApplysClass is filled again by requestPosition with the new area type name.
        bindingView.tvApplysClass.setText("");
        bindingView.tvApplysAgentsPostclass.setText("");
        bindingView.tvApplysAgentPosit.setText("");
        bindingView.tvApplysMoney.setText("");
    }

    /**
     * Builds a new picker on each call; options1 indexes provinceList directly because pList is
     * filled from it in the same order.
     */
    public void setProvince() {
        if (provinceList.size() == 0) {
            ToastUtils.showShort("省市为空");
        } else {
            OptionsPickerView provincePV = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    Province province = provinceList.get(options1);
                    areaId = province.getAreaId();
                    pName = province.getAreaName();
                    cityName = null;
                    // cityList is what setCity reads, so it must change along with the province.
                    cityList = provinceList.get(options1).getCities();
                    bindingView.btnProvince.setText(pName);
                    // The city and county labels and the city name are reset because cityList now
                    // belongs to the new province.
                    bindingView.btnCity.setText("请选择市");
                    bindingView.btnCounty.setText("请选择区");
                    // Called at every level, so the area type and positions always follow the most
                    // recent region pick.
                    requestPosition(areaId);
                }
            }).build();

            // 清空数据内容，如果不清理，每次点击都会向上增加数据
            if (!pList.isEmpty()) {
                pList.clear();
            }

            //将获取的新数据添加到集合中
            for (Province province : provinceList) {
                String areaName = province.getAreaName();
                pList.add(areaName);
            }
            provincePV.setPicker(pList, null, null);
            provincePV.show();
        }
    }

    public void setCity() {
        // With no province picked, cityList has not been set, so no picker is opened.
        if (TextUtils.isEmpty(pName)) {
        } else {
            OptionsPickerView cityPV = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {


                    City city = cityList.get(options1);
                    areaId = city.getAreaId();
                    cityName = city.getAreaName();
                    // countyList is what setCounty reads.
                    countyList = cityList.get(options1).getCounties();


                    bindingView.btnCity.setText(cityName);
                    bindingView.btnCounty.setText("请选择区");
                    requestPosition(areaId);

                }
            }).build();

            if (!ctList.isEmpty()) {
                ctList.clear();
            }

            for (City city : cityList) {
                String areaName = city.getAreaName();
                ctList.add(areaName);
            }
            cityPV.setPicker(ctList, null, null);
            cityPV.show();
        }
    }

    public void setCounty() {
        // Both names are required; because a new province clears cityName, this stops the county
        // list of the previous city from opening.
        if (TextUtils.isEmpty(pName) || TextUtils.isEmpty(cityName)) {

        } else {
            OptionsPickerView countyPV = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {

                    County county = countyList.get(options1);
                    areaId = county.getAreaId();
                    cName = county.getAreaName();

                    bindingView.btnCounty.setText(cName);
                    requestPosition(areaId);
                }
            }).build();

            if (!cList.isEmpty()) {
                cList.clear();
            }

            for (County county : countyList) {
                String areaName = county.getAreaName();
                cList.add(areaName);
            }
            countyPV.setPicker(cList, null, null);
            countyPV.show();
        }
    }

    @Override
    public void onClick(View view) {
        String money;
        String name;
        String tel;
        switch (view.getId()) {
            case R.id.tv_applys_agents_postclass:
                // areaPicker is built in selectArea, in the same response handler that sets
                // areaList, so a non-null areaList means the picker exists.
                if (areaList != null) {
                    areaPicker.show();
                }
                break;
            case R.id.tv_applys_agent_posit:
                // positionPicker is built only for a non-empty list, in selectPosition.
                if (positionList != null && !positionList.isEmpty()) {
                    selectPosition();
                    positionPicker.show();
                }
                break;
            case R.id.layout_applys_submitdata:
                SubmitData();
                break;
            case R.id.tv_applys_submitdata:
                SubmitData();
                break;

            case R.id.img_apply_agents_yanz:
//                获取图形验证码
//                创建CodeUtils对象
                codeUtils = CodeUtils.getInstance();
//                通过CodeUtils生成图形验证码
                Bitmap bitmap = codeUtils.createBitmap();
                bindingView.imgApplyAgentsYanz.setImageBitmap(bitmap);
                break;

            case R.id.btn_applys_submit:

//                代理提交
                if (TextUtils.isEmpty(areaId)) {
                    ToastUtils.showShort("请选择地区");
                    return;
                }
                if (TextUtils.isEmpty(areaType)) {
                    ToastUtils.showShort("请选择类别");
                    return;
                }
                if (TextUtils.isEmpty(positionId)) {
                    ToastUtils.showShort("请选择职位");
                    return;
                }
                // The money value is read from a label that the level or position picker fills
                // from the server price, not from user typing.
                money = bindingView.tvApplysMoney.getText().toString();
                if (TextUtils.isEmpty(money)) {
                    ToastUtils.showShort("请输入金额");
                    return;
                }
                name = bindingView.editApplysInputname.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort("请输入姓名");
                    return;
                }
                tel = bindingView.editApplysInputphone.getText().toString();
                if (TextUtils.isEmpty(tel)) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                String code = bindingView.edtApplysInputyanz.getText().toString().trim();
                if (code != null && !TextUtils.isEmpty(code)) {
                    String imageCode = codeUtils.getCode();
                    // The comparison ignores case, so typing "ab3x" matches a captcha of "AB3X".
                    if (!imageCode.equalsIgnoreCase(code)) {
                        Toast.makeText(ApplyAgentCenterActivity.this, "验证码错误", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    Toast.makeText(ApplyAgentCenterActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                requestCommit(money, name, tel);
                break;
            default:
                break;
        }
    }

    /**
     * Both data-upload views only show this toast; no data is sent.
     */
    private void SubmitData() {
        Toast.makeText(ApplyAgentCenterActivity.this, "上传资料", Toast.LENGTH_SHORT).show();
    }

    private void getCode() {
        codeUtils = CodeUtils.getInstance();
        Bitmap bitmap = codeUtils.createBitmap();
        bindingView.imgApplyAgentsYanz.setImageBitmap(bitmap);
    }


    /**
     * Picks province, city and county in one dialog, shows the three names in tvApplyAgentsWear,
     * and requests positions for the county's id.
     */
    private void popAddressSel() {
        AddressSelUtils.selPcc(ApplyAgentCenterActivity.this, new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                ToastUtils.showShortSafe("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                bindingView.tvApplyAgentsWear.setText(province.getAreaName() + " " + city.getAreaName() + " " + county.getAreaName());
                if (county != null) {
                    areaId = county.getAreaId();
                    requestPosition(areaId);
                }
            }
        });
    }


    //等级选择
    private void selectArea() {
        // Rebuilt from areaList in the same order, so options1 in the listener indexes areaList
        // directly.
        areaList2 = new ArrayList<>();
        for (int i = 0; i < areaList.size(); i++) {
            areaList2.add(areaList.get(i).getType_name());
        }

        areaPicker = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String type_area_name = areaList.get(options1).getType_name().toString();
                bindingView.tvApplysAgentsPostclass.setText(type_area_name);
                // The "联合代理" level locks the position: the position label is set and made
                // unclickable, and positionId and money are filled from the matching position.
                if (type_area_name.equals("联合代理")) {
                    if (positionList != null) {
                        // The loop does not stop at a match, so if several positions are named
                        // "联合代理", the last one's id and price are the ones kept.
                        for (int i = 0; i < positionList.size(); i++) {
                            if (TextUtils.equals(positionList.get(i).getPosition_name(), "联合代理")) {
                                bindingView.tvApplysAgentPosit.setText("联合代理");
                                bindingView.tvApplysAgentPosit.setClickable(false);
                                positionId = positionList.get(i).getPosition_id();
                                bindingView.tvApplysMoney.setText(positionList.get(i).getPrice());
                            }
                        }
                    }
                } else {
                    // Any other level reopens manual position selection, with no position chosen yet.
                    bindingView.tvApplysAgentPosit.setText("职位选择");
                    bindingView.tvApplysAgentPosit.setClickable(true);
                    positionId = null;
                    bindingView.tvApplysMoney.setText("");
                }
            }
        }).build();
        // The picker is only prepared here; it opens when tvApplysAgentsPostclass is tapped.
        areaPicker.setPicker(areaList2, null, null);
    }

    private void selectPosition() {
        // For an empty position list the picker is not rebuilt; onClick checks the list size
        // before calling this, so it never shows in that case.
        if (positionList.size() != 0) {
            positionList2 = new ArrayList<>();
            for (int i = 0; i < positionList.size(); i++) {
                String positionName = positionList.get(i).getPosition_name();
                if (!TextUtils.equals(positionName, "联合代理")) {
                    positionList2.add(positionName);
                }
            }
            positionPicker = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 counts only the offered positions: each "联合代理" left out up to it
                    // moves it one on in positionList.
                    for (int i = 0; i <= options1; i++) {
                        if (TextUtils.equals(positionList.get(i).getPosition_name(), "联合代理")) {
                            options1++;
                        }
                    }
                    // Example: positions are [A, 联合代理, B], so the picker shows [A, B]; picking B
                    // gives options1 = 1, the pass at i = 1 meets 联合代理 and makes options1 = 2, and
                    // positionList.get(2) is B.
                    positionId = positionList.get(options1).getPosition_id();
                    String position_name = positionList.get(options1).getPosition_name();

                    bindingView.tvApplysAgentPosit.setText(position_name);
                    bindingView.tvApplysMoney.setText(positionList.get(options1).getPrice());

                }
            }).build();

            positionPicker.setPicker(positionList2, null, null);
        }
    }


    /**
     * The request runs on an io thread and its result is delivered on the main thread, so the
     * views and pickers can be updated directly in handleSuccess.
     */
    public void requestPosition(String areaId) {
        HttpClient.Builder.getZgServer().getAddressData(areaId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<ApplyAgentAdressBean>(mContext) {
                    @Override
                    public void handleSuccess(ResultObjBean<ApplyAgentAdressBean> bean) {
                        areaType = bean.getResult().getArea_type();
                        bindingView.tvApplysClass.setText(bean.getResult().getArea_type_name());
                        // A success replaces the area type, positions and levels as a whole;
                        // earlier picks of level or position are not carried over, since
                        // clearstatus already emptied them.
                        positionList = bean.getResult().getPosition();
                        areaList = bean.getResult().getArea();
                        selectArea();
                        selectPosition();
                    }
                });
    }

    public void requestCommit(String money, String name, String tel) {
        // The keys are the form fields the server expects; "position" carries positionId, and
        // areaId and areaType come from the activity's state, not from the parameters.
        final HashMap<String, String> map = new HashMap<>();
        map.put("user_id", UserInfo.getUserId());
        map.put("area_id", areaId);
        map.put("area_type", areaType);
        map.put("position", positionId);
        map.put("money", money);
        map.put("name", name);
        map.put("tel", tel);
        HttpClient.Builder.getZgServer().requestCommit(
                map
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObjSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(ResultObjBean<String> bean) {
                        ToastUtils.showShort("提交成功");
                        // Only success is handled here: after the toast the activity closes, and
                        // the user goes back to the previous screen.
                        finish();
                    }
                });
    }


}
