/*
 * Binds the personal-information screen's views into fields of a
 * PersonalInformationSettingActivity and routes clicks on eight rows to its clickViews method. The
 * constructor looks up each view by id in the source view and casts it to the field's type. For
 * each clickable row it also keeps the view in a private field so that unbind can later remove its
 * listener. unbind may be called once after construction: it nulls every field it set on the
 * activity, clears the eight click listeners and drops the target. A second call throws
 * IllegalStateException.
 */
package com.bridevia.news.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridevia.news.R;
import com.bridevia.news.widget.CommonTitleBarView;

public class PersonalInformationSettingActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the bindings. unbind sets it to null, and that null is how a repeated
     * unbind is detected.
     */
    private PersonalInformationSettingActivity target;

    /**
     * Clickable row views, held only so unbind can detach their listeners. By then the activity's
     * own fields have been nulled, so these are the last references unbind can reach them through.
     */
    private View viewNickName;
    private View viewSex;
    private View viewBirthday;
    private View viewArea;
    private View viewHobby;
    private View viewMobile;
    private View viewWechat;
    private View viewZhifubao;

    /**
     * Every lookup is required. If an id is absent from source, or its view is of the wrong type,
     * the Utils call throws and binding stops partway, so the layout must contain all of these
     * ids.
     */
    public PersonalInformationSettingActivity_ViewBinding(final PersonalInformationSettingActivity target, View source) {
        this.target = target;

        View view;
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBarView.class);
        target.iv_HeadImg = Utils.findRequiredViewAsType(source, R.id.iv_headimg, "field 'iv_HeadImg'", ImageView.class);
        // Rows bound to both a field and clickViews are fetched once as a plain View, cast for the
        // field, then given a listener. The description string names both, so an error for a
        // missing view also mentions the method.
        view = Utils.findRequiredView(source, R.id.ll_nickname, "field 'llNickName' and method 'clickViews'");
        target.llNickName = Utils.castView(view, R.id.ll_nickname, "field 'llNickName'", LinearLayout.class);
        viewNickName = view;
        // DebouncingOnClickListener forwards to doClick but ignores further clicks until the main
        // thread has run its posted reset, so a quick double tap on a row reaches clickViews once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All eight rows share clickViews, which has to tell them apart by the clicked
                // view's id.
                target.clickViews(v);
            }
        });
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'clickViews'");
        target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
        viewSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickViews(v);
            }
        });
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        // Reward labels are bound only for the sex, birthday, area, hobby and mobile rows. The
        // nickname, wechat and zhifubao rows bind just a value label.
        target.tvSexReward = Utils.findRequiredViewAsType(source, R.id.tv_sex_reward, "field 'tvSexReward'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_birthday, "field 'llBirthday' and method 'clickViews'");
        target.llBirthday = Utils.castView(view, R.id.ll_birthday, "field 'llBirthday'", LinearLayout.class);
        viewBirthday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickViews(v);
            }
        });
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        target.tvBirthdayReward = Utils.findRequiredViewAsType(source, R.id.tv_birthday_reward, "field 'tvBirthdayReward'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'clickViews'");
        target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
        viewArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickViews(v);
            }
        });
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.tvAreaReward = Utils.findRequiredViewAsType(source, R.id.tv_area_reward, "field 'tvAreaReward'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_hobby, "field 'llHobby' and method 'clickViews'");
        target.llHobby = Utils.castView(view, R.id.ll_hobby, "field 'llHobby'", LinearLayout.class);
        viewHobby = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickViews(v);
            }
        });
        target.tvHobby = Utils.findRequiredViewAsType(source, R.id.tv_hobby, "field 'tvHobby'", TextView.class);
        target.tvHobbyReward = Utils.findRequiredViewAsType(source, R.id.tv_hobby_reward, "field 'tvHobbyReward'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_mobile, "field 'llMobile' and method 'clickViews'");
        target.llMobile = Utils.castView(view, R.id.ll_mobile, "field 'llMobile'", LinearLayout.class);
        viewMobile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickViews(v);
            }
        });
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        target.tvMobileReward = Utils.findRequiredViewAsType(source, R.id.tv_mobile_reward, "field 'tvMobileReward'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'clickViews'");
        target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
        viewWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickViews(v);
            }
        });
        target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_zhifubao, "field 'llZhifubao' and method 'clickViews'");
        target.llZhifubao = Utils.castView(view, R.id.ll_zhifubao, "field 'llZhifubao'", LinearLayout.class);
        viewZhifubao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickViews(v);
            }
        });
        target.tvZhifubao = Utils.findRequiredViewAsType(source, R.id.tv_zhifubao, "field 'tvZhifubao'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field before clearing is what makes the null
        // check above guard against a double unbind.
        PersonalInformationSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.iv_HeadImg = null;
        target.llNickName = null;
        target.tvNickName = null;
        target.llSex = null;
        target.tvSex = null;
        target.tvSexReward = null;
        target.llBirthday = null;
        target.tvBirthday = null;
        target.tvBirthdayReward = null;
        target.llArea = null;
        target.tvArea = null;
        target.tvAreaReward = null;
        target.llHobby = null;
        target.tvHobby = null;
        target.tvHobbyReward = null;
        target.llMobile = null;
        target.tvMobile = null;
        target.tvMobileReward = null;
        target.llWechat = null;
        target.tvWechat = null;
        target.llZhifubao = null;
        target.tvZhifubao = null;

        // Listeners are removed through the retained row views rather than the activity fields,
        // because those fields are already null at this point.
        viewNickName.setOnClickListener(null);
        viewNickName = null;
        viewSex.setOnClickListener(null);
        viewSex = null;
        viewBirthday.setOnClickListener(null);
        viewBirthday = null;
        viewArea.setOnClickListener(null);
        viewArea = null;
        viewHobby.setOnClickListener(null);
        viewHobby = null;
        viewMobile.setOnClickListener(null);
        viewMobile = null;
        viewWechat.setOnClickListener(null);
        viewWechat = null;
        viewZhifubao.setOnClickListener(null);
        viewZhifubao = null;
    }
}
