/*
 * Profile-editing screen that shows the signed-in user's details and lets them change nickname,
 * birthday, sex, area and hobbies, bind a WeChat account, or open the ZhiFuBao settings screen.
 * initData starts a one-time background parse of the bundled province data through the handler and
 * asks the presenter for the interest list and user info, which come back through showInterests
 * and showUserInfo. Each edit updates its label at once and sends the presenter a fresh user-info
 * bean with only that field set; onUserInfoUpdated then broadcasts UnusedModel and shows a toast.
 * The three area lists and the dataLoaded flag are shared between the worker thread that fills
 * them and the area picker that reads them.
 */
package com.bridevia.news.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.bridevia.news.R;
import com.bridevia.news.base.BaseMvpActivity;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.event.EventBusUtil;
import com.bridevia.news.event.user.UnusedPayload;
import com.bridevia.news.event.user.UnusedModel;
import com.bridevia.news.model.InterestEntry;
import com.bridevia.news.model.PersonalInformationEntry;
import com.bridevia.news.model.ProvincesBean;
import com.bridevia.news.presenter.PersonalInfoPresenter;
import com.bridevia.news.util.CommonUtils;
import com.bridevia.news.util.image.ImageLoader;
import com.bridevia.news.view.PersonalInfoView;
import com.bridevia.news.widget.CommonTitleBarView;
import com.bridevia.news.widget.userinfo.HobbySelectPop;
import com.bridevia.news.widget.userinfo.NicknameCallback;
import com.bridevia.news.widget.userinfo.NicknamePop;
import com.bridevia.news.widget.userinfo.ShareResultListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * Implements the presenter's view callbacks, the title bar's close listener, and the listeners
 * that HobbySelectPop (ShareResultListener) and NicknamePop (NicknameCallback) are given in
 * clickViews.
 */
public class PersonalInformationSettingActivity extends BaseMvpActivity implements PersonalInfoView,
        CommonTitleBarView.OnCloseListener, ShareResultListener, NicknameCallback {
    @BindView(R.id.titlebar)
    CommonTitleBarView titlebar;
    @BindView(R.id.iv_headimg)
    ImageView iv_HeadImg;
    @BindView(R.id.ll_birthday)
    LinearLayout llBirthday;
    @BindView(R.id.ll_nickname)
    LinearLayout llNickName;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.tv_nickname)
    TextView tvNickName;
    @BindView(R.id.tv_area_reward)
    TextView tvAreaReward;
    @BindView(R.id.tv_birthday_reward)
    TextView tvBirthdayReward;
    @BindView(R.id.tv_sex_reward)
    TextView tvSexReward;
    @BindView(R.id.tv_hobby_reward)
    TextView tvHobbyReward;
    @BindView(R.id.tv_mobile_reward)
    TextView tvMobileReward;
    @BindView(R.id.tv_hobby)
    TextView tvHobby;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.ll_mobile)
    LinearLayout llMobile;
    @BindView(R.id.ll_hobby)
    LinearLayout llHobby;
    @BindView(R.id.tv_zhifubao)
    TextView tvZhifubao;
    @BindView(R.id.ll_zhifubao)
    LinearLayout llZhifubao;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    /**
     * Option order defines the sex code: the index picked here is sent to the server as-is.
     */
    String[] sexOptions = {"男", "女"};
    /**
     * Checked index for the sex dialog; stays 0 until showUserInfo reads a value other than 2 or
     * the user picks one.
     */
    int sex = 0;
    /**
     * Built on the first birthday tap and reused afterwards, so it keeps the last selected date.
     */
    private TimePickerView birthdayPicker;
    private NicknamePop nicknameDialog;
    /**
     * Full set of selectable interests from the presenter; starts empty, so a hobby tap does
     * nothing until showInterests has run.
     */
    private List<InterestEntry> interests = new ArrayList<>();
    /**
     * Set once and never cleared, so at most one parsing thread is ever started.
     */
    private Thread loadThread;
    /**
     * Written only on the main thread when message 2 arrives, which loadAreaData sends after all
     * three lists are filled.
     */
    private boolean dataLoaded;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Both initData and an area tap made before loading finishes send message 1,
                    // so this check stops a second parse.
                    if (loadThread == null) {//如果已创建就不再重新创建子线程了
                        loadThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                loadAreaData();
                            }
                        });
                        loadThread.start();
                    }
                    break;
                case 2:
                    dataLoaded = true;
                    break;
            }
        }

    };
    /**
     * Three parallel lists: provinceNames[i], cityNames[i][j] and areaNames[i][j][k]; picker
     * positions (2, 1, 0) mean province 2, its city 1, and that city's first area.
     */
    private List<String> provinceNames = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<>();

    /**
     * Only sends the auth request with the user-info scope; nothing in this method reads the
     * reply.
     */
    private void startWechatLogin() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // When the app is not installed, a short toast is shown and no request is sent.
        if (api.isWXAppInstalled()) {
            //发起请求
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_wxAuth";
            api.sendReq(req);
        } else {
            Toast.makeText(this, "用户未安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a new picker on each call, unlike the cached birthday picker; clickViews calls it
     * only after dataLoaded is true.
     */
    private void showAreaPicker() {
        OptionsPickerView cityPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String province;
                // Guards keep empty lists from throwing; with no provinces, all three parts become
                // "".
                if (provinceNames.size() > 0) {
                    province = provinceNames.get(options1);
                } else {
                    province = "";
                }
                String city;

                // A province with no cities gives an empty city.
                if (cityNames.size() > 0 && cityNames.get(options1).size() > 0) {
                    city = cityNames.get(options1).get(options2);
                } else {
                    city = "";
                }
                String area;
                // loadAreaData adds to cityNames and areaNames in the same iteration, so their
                // sizes match and checking cityNames is enough here.
                if (cityNames.size() > 0 && areaNames.get(options1).size() > 0 && areaNames.get(options1).get(options2).size() > 0) {
                    area = areaNames.get(options1).get(options2).get(options3);
                } else {
                    area = "";
                }
                // The three parts are joined with no separator, the same way showUserInfo
                // builds the area text from the server fields.
                String cityInfo = province + city + area;
                // Province "A", city "B", area "" give the text "AB".
                tvArea.setText(cityInfo);
                tvAreaReward.setVisibility(View.GONE);
                //update userInfo
                PersonalInformationEntry.PersonalInformationUserInfoBean param = new PersonalInformationEntry.PersonalInformationUserInfoBean();
                param.setProvince(province);
                param.setCity(city);
                param.setCounty(area);
                ((PersonalInfoPresenter) presenter).updateUserInfo(param);
            }
        }).setTitleText("城市选择").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(16)
                .setCancelColor(Color.parseColor("#ff333333")).setSubmitColor(Color.parseColor("#ffdb4131"))
                .setTextColorCenter(Color.parseColor("#ffdb4131")).setTextColorOut(Color.parseColor("#ff999999"))
                .isDialog(true)
                .build();

        // The null check covers a picker with no dialog; in that case the default layout is kept.
        Dialog mDialog = cityPickerView.getDialog();
        if (null != mDialog) {
            // Full width and bottom gravity on the container, together with the window gravity
            // below, place the picker along the bottom edge.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            cityPickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
        // The data goes in after the layout is set up and before show.
        cityPickerView.setPicker(provinceNames, cityNames, areaNames);
        cityPickerView.show();
    }

    /**
     * Runs on the worker thread. It reads province.json from assets, then appends to the shared
     * lists without clearing them, so it must run only once, which the loadThread check ensures.
     */
    private void loadAreaData() {
        ArrayList<ProvincesBean> provinces = parseProvinces(CommonUtils.readAsset(this, "province.json"));
        for (int i = 0; i < provinces.size(); i++) {
            provinceNames.add(provinces.get(i).getName());
            ArrayList<String> cities = new ArrayList<>();
            ArrayList<ArrayList<String>> areas = new ArrayList<>();
            for (int j = 0; j < provinces.get(i).getCityList().size(); j++) {
                cities.add(provinces.get(i).getCityList().get(j).getName());
                ArrayList<String> citysAreas = new ArrayList<>();
                // A city with a null or empty area list gets a single "" entry, so the third wheel
                // always has an item and picking it yields an empty area.
                if (provinces.get(i).getCityList().get(j).getArea() != null && provinces.get(i).getCityList().get(j).getArea().size() != 0) {
                    citysAreas.addAll(provinces.get(i).getCityList().get(j).getArea());
                } else {
                    citysAreas.add("");
                }
                areas.add(citysAreas);
            }
            cityNames.add(cities);
            areaNames.add(areas);
        }
        // Hands completion back to the main thread, where dataLoaded is set.
        handler.sendEmptyMessage(2);
    }

    @Override
    public void onClose() {
        finish();
    }

    @Override
    public void showUserInfo(PersonalInformationEntry personalInfo) {
        // Each unfilled field shows a reward badge whose text comes from getRewardText; the type
        // passed is 7 for sex, 6 for birthday, 5 for area and 1 for hobbies.
        ImageLoader.loadImageWithPlaceholder(this, personalInfo.getUserInfo().getHead_img(), R.drawable.pic_deafult_user_header, iv_HeadImg);
        tvNickName.setText(personalInfo.getUserInfo().getNickname());
        // Sex 2 shows the badge and leaves `sex` as it was; 0 shows the first option and any other
        // value the second.
        if (personalInfo.getUserInfo().getSex() == 2) {
            //未填写
            tvSexReward.setText(getRewardText(7, personalInfo.getUserWriteRewards()));
            tvSexReward.setVisibility(View.VISIBLE);
        } else {
            tvSex.setText(personalInfo.getUserInfo().getSex() == 0 ? "男" : "女");
            sex = personalInfo.getUserInfo().getSex();
        }
        if (TextUtils.isEmpty(personalInfo.getUserInfo().getBirthday())) {
            //未填写
            tvBirthdayReward.setText(getRewardText(6, personalInfo.getUserWriteRewards()));
            tvBirthdayReward.setVisibility(View.VISIBLE);
        } else {
            tvBirthday.setText(personalInfo.getUserInfo().getBirthday());
        }
        // Only an empty province marks the area as unfilled; city and county are then joined
        // without a separator.
        if (TextUtils.isEmpty(personalInfo.getUserInfo().getProvince())) {
            //未填写
            tvAreaReward.setText(getRewardText(5, personalInfo.getUserWriteRewards()));
            tvAreaReward.setVisibility(View.VISIBLE);
        } else {
            tvArea.setText(personalInfo.getUserInfo().getProvince() + personalInfo.getUserInfo().getCity() + personalInfo.getUserInfo().getCounty());
        }
        // Names are joined with commas, for example a, b, c become "a,b,c", the same separator
        // onShareResult splits on.
        if (personalInfo.getUserInfo().getInterests() != null && personalInfo.getUserInfo().getInterests().size() > 0) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < personalInfo.getUserInfo().getInterests().size(); i++) {
                sb.append(personalInfo.getUserInfo().getInterests().get(i).getInterestName());
                if (i != personalInfo.getUserInfo().getInterests().size() - 1) {
                    sb.append(",");
                }
            }
            tvHobby.setText(sb.toString());
        } else {
            //未填写
            tvHobbyReward.setText(getRewardText(1, personalInfo.getUserWriteRewards()));
            tvHobbyReward.setVisibility(View.VISIBLE);
        }
        tvMobile.setText(personalInfo.getUserInfo().getPhone());
        // Once an account exists, the row shows account and real name joined by a comma and is
        // disabled, so clicks no longer reach clickViews.
        if (!TextUtils.isEmpty(personalInfo.getUserInfo().getAlipay_account())) {
            tvZhifubao.setText(personalInfo.getUserInfo().getAlipay_account() + "," + personalInfo.getUserInfo().getRealname());
            llZhifubao.setEnabled(false);
        } else {
            llZhifubao.setEnabled(true);
        }
        // A bound account disables the row; an unbound one re-enables it, so a refresh after
        // unbinding makes it clickable again.
        if (personalInfo.getUserInfo().isBinding_wx()) {
            tvWechat.setText("已绑定");
            llWechat.setEnabled(false);
        } else {
            tvWechat.setText("未绑定");
            llWechat.setEnabled(true);
        }
    }

    @Override
    public void showInterests(List<InterestEntry> interests) {
        // Keeps the presenter's list reference as given; hobby taps and onShareResult read it.
        this.interests = interests;
    }
    /**
     * Returns "+" and the gold of the first bean whose type matches; type 6 with gold 20 gives
     * "+20". A null or empty list, or no match, gives "", so the badge is visible but blank.
     */
    public String getRewardText(int rewardType, List<PersonalInformationEntry.PersonalInformationUserWriteRewardsBean> beanList) {
        if (beanList != null && beanList.size() > 0) {
            for (int i = 0; i < beanList.size(); i++) {
                if (beanList.get(i).getType() == rewardType) {
                    return "+" + beanList.get(i).getGold();
                }
            }
        }
        return "";
    }

    @Override
    public void onNicknameSaved(String nickname) {
        tvNickName.setText(nickname);
        PersonalInformationEntry.PersonalInformationUserInfoBean param = new PersonalInformationEntry.PersonalInformationUserInfoBean();
        param.setNickname(nickname);
        ((PersonalInfoPresenter) presenter).updateUserInfo(param);
    }


    /**
     * Converts each array element to a ProvincesBean with Gson. On any exception it prints the
     * trace, sends message 3, and returns the beans parsed before the failure.
     */
    public ArrayList<ProvincesBean> parseProvinces(String provinces) {
        ArrayList<ProvincesBean> provincesBeans = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(provinces);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                ProvincesBean entity = gson.fromJson(data.optJSONObject(i).toString(), ProvincesBean.class);
                provincesBeans.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(3);
        }
        return provincesBeans;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_information_setting;
    }

    /**
     * Created on the first hobby tap and reused.
     */
    private HobbySelectPop hobbyDialog;

    @Override
    public void onShareResult(String hobbies) {
        tvHobby.setText(hobbies);
        tvHobbyReward.setVisibility(View.GONE);
        if (interests != null && interests.size() > 0) {
            List<InterestEntry> interestEntries = new ArrayList<>();
            PersonalInformationEntry.PersonalInformationUserInfoBean bean = new PersonalInformationEntry.PersonalInformationUserInfoBean();
            String interestNames[] = hobbies.split(",");
            if (interestNames != null && interestNames.length > 0) {
                for (int i = 0; i < interestNames.length; i++) {
                    for (int j = 0; j < interests.size(); j++) {
                        if (interests.get(j).getInterestName().equals(interestNames[i])) {
                            interestEntries.add(interests.get(j));
                        }
                    }
                }
                bean.setInterests(interestEntries);
                ((PersonalInfoPresenter) presenter).updateUserInfo(bean);
            }
        }
    }

    @OnClick({R.id.ll_hobby,
            R.id.ll_area,
            R.id.ll_sex,
            R.id.ll_nickname,
            R.id.ll_mobile,
            R.id.ll_zhifubao,
            R.id.ll_wechat,
            R.id.ll_birthday})
    void clickViews(View view) {
        // Each case either opens an editor whose callback sends the update, or starts another
        // flow.
        switch (view.getId()) {
            case R.id.ll_nickname:
                // The current nickname is handed over only when the pop is created; later taps
                // reuse the same instance.
                if (nicknameDialog == null) {
                    nicknameDialog = new NicknamePop(this);
                    nicknameDialog.attach(this);
                    nicknameDialog.setListener(this);
                    nicknameDialog.setNickname(tvNickName.getText().toString());
                }
                nicknameDialog.toggle();
                break;
            case R.id.ll_birthday:
                if (birthdayPicker == null) {
                    Calendar selectedDate = Calendar.getInstance();//系统当前时间
                    Calendar startDate = Calendar.getInstance();
                    // Calendar months are zero-based, so this is 1 January 1900, the earliest
                    // selectable date.
                    startDate.set(1900, 0, 1);
                    Calendar endDate = Calendar.getInstance();
                    // Resets the date fields to their current values, so the range ends today.
                    endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
                    birthdayPicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // The same formatted string is shown and sent, keeping the label and
                            // the server value in step.
                            tvBirthday.setText(CommonUtils.formatDate(date));
                            tvBirthdayReward.setVisibility(View.GONE);
                            PersonalInformationEntry.PersonalInformationUserInfoBean param = new PersonalInformationEntry.PersonalInformationUserInfoBean();
                            param.setBirthday(CommonUtils.formatDate(date));
                            ((PersonalInfoPresenter) presenter).updateUserInfo(param);
                        }
                    }).setType(new boolean[]{true, true, true, false, false, false})
                            .setLabel("年", "月", "日", "", "", "")
                            .setCancelColor(Color.parseColor("#ff333333")).setSubmitColor(Color.parseColor("#ffdb4131"))
                            .setTextColorCenter(Color.parseColor("#ffdb4131")).setTextColorOut(Color.parseColor("#ff999999"))
                            .setContentTextSize(16)
                            .setDate(selectedDate)//传入选中的当前时间
                            .setRangDate(startDate, endDate)
                            .isDialog(true)
                            .build();
                    Dialog mDialog = birthdayPicker.getDialog();
                    if (null != mDialog) {
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                Gravity.BOTTOM);
                        params.leftMargin = 0;
                        params.rightMargin = 0;
                        birthdayPicker.getDialogContainerLayout().setLayoutParams(params);
                        Window dialogWindow = mDialog.getWindow();
                        if (dialogWindow != null) {
                            dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                            dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                            dialogWindow.setDimAmount(0.1f);
                        }
                    }
                }
                birthdayPicker.show(llBirthday);
                break;
            case R.id.ll_sex:
                // A new dialog on each tap, with the current `sex` index preselected.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("请选择性别:").setSingleChoiceItems(sexOptions, sex
                        , new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // `which` is the index into sexOptions, 0 or 1, and is sent
                                // unchanged as the sex value. This matches how showUserInfo
                                // maps 0 and non-zero back to text.
                                tvSex.setText(sexOptions[which]);
                                sex = which;
                                tvSexReward.setVisibility(View.GONE);
                                PersonalInformationEntry.PersonalInformationUserInfoBean param = new PersonalInformationEntry.PersonalInformationUserInfoBean();
                                param.setSex(sex);
                                ((PersonalInfoPresenter) presenter).updateUserInfo(param);
                                dialog.dismiss();
                            }
                        }).show();
                break;
            case R.id.ll_hobby:
                if (hobbyDialog == null) {
                    hobbyDialog = new HobbySelectPop(this);
                    hobbyDialog.attachBottom(this);
                    hobbyDialog.setListener(this);
                }
                // Before showInterests has delivered a list, the tap does nothing; the current
                // label text is passed along with the list.
                if (interests.size() > 0) {
                    hobbyDialog.updateHobbies(interests, tvHobby.getText().toString());
                    hobbyDialog.toggle();
                }
                break;
            case R.id.ll_area:
                // Before loading ends, a tap only re-sends message 1, which starts nothing if the
                // thread already exists, so the user has to tap again later.
                if (dataLoaded) {
                    showAreaPicker();
                } else {
                    handler.sendEmptyMessage(1);
                }
                break;
            case R.id.ll_wechat:
                startWechatLogin();
                break;
            case R.id.ll_zhifubao:
                // Request code 100 is the one onActivityResult checks.
                Intent intent = new Intent(this, ZhiFuBaoSettingActivity.class);
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to newPresenter, so a subclass can override that method to supply another
        // PersonalInfoPresenter.
        return newPresenter();
    }

    protected PersonalInfoPresenter newPresenter() {
        return new PersonalInfoPresenter(this, this);
    }

    @Override
    protected void initData() {
        // Registering here is paired with unregistering in onDestroy, so UnusedPayload is
        // delivered only while this activity exists.
        EventBusUtil.register(this);
        titlebar.setCommonTitleBarTitle("个人资料");
        titlebar.setOnCloseListener(this);
        // Parsing starts at screen setup so the area picker is usually ready by the first tap.
        handler.sendEmptyMessage(1);//子线程中解析省市区数据
        ((PersonalInfoPresenter) presenter).loadInterests();
        ((PersonalInfoPresenter) presenter).loadUserInfo();
    }

    @Override
    public void showLoadError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showInterestError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUserInfoUpdated(String score) {
        // Other subscribers get UnusedModel on every successful update, reward or not.
        EventBusUtil.post(new UnusedModel());
        String info = "";
        // An empty or "0" score gives the plain message; "10" adds the reward part with 10 coins.
        if (TextUtils.isEmpty(score) || "0".equals(score)) {
            info = "更新信息成功";
        } else {
            info = "更新信息成功" + "," + "奖励" + score + "金币";
        }
        Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showUpdateError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the ZhiFuBao screen reloads interests and user info;
        // cancelling changes nothing.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                ((PersonalInfoPresenter) presenter).loadInterests();
                ((PersonalInfoPresenter) presenter).loadUserInfo();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData.
        EventBusUtil.unregister(this);
    }

    /**
     * Delivered on the main thread, so the presenter reloads from there, the same as after a
     * ZhiFuBao result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UnusedPayload payload) {
        ((PersonalInfoPresenter) presenter).loadInterests();
        ((PersonalInfoPresenter) presenter).loadUserInfo();
    }
}
