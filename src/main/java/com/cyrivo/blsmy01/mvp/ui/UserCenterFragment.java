/*
 * Builds the user center screen: a header with name, avatar and logout, plus four collapsible
 * groups of rows for services, account settings, orders and legal information. onViewCreated looks
 * up every view and creates the session, API service and disposables. It then loads the name and
 * avatar, gives each row a listener object that receives this fragment, and draws each group from
 * its expanded flag. onActivityResult turns an accepted image result into the avatar, onResume
 * reloads the name and avatar, and switchLanguage stores the chosen language and schedules a
 * restart.
 */
package com.cyrivo.blsmy01.mvp.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.network.ApiService;
import com.cyrivo.blsmy01.network.RetrofitClient;

import androidx.appcompat.app.AlertDialog;
import app.util.AppUtils;

import app.manager.UserSession;
import app.ui.listener.AboutUsClickListener;
import app.ui.listener.AboutUsClickListener2;
import app.ui.listener.AiChatOpenClickListener;
import app.ui.listener.UserCenterContactClickListener;
import app.ui.listener.DeleteAccountClickListener2;
import app.ui.listener.HealthReportListener;
import app.ui.listener.LanguageSelectorClickListener;
import app.ui.listener.LogoutClickListener;
import app.ui.listener.OpenMassageControlListener;
import app.ui.listener.UserCenterOrderClickListener;
import app.ui.listener.PrivacyPolicyClickListener;
import app.ui.listener.ReminderSettingsClick;
import app.ui.listener.RestartAppRunnable;
import app.ui.listener.ToggleClickListener;
import app.ui.listener.UserAgreementClickListener;
import app.ui.listener.UserCenterAddressListener;
import app.ui.listener.UserCenterCartClickListener;
import app.ui.listener.UserCenterCheckInClickListener;
import app.ui.listener.UserCenterCheckInListener;
import app.ui.listener.UserCenterFeedbackListener;
import app.ui.listener.UserCenterMassageListener;
import app.ui.listener.UserCenterServiceListener;
import app.ui.listener.UserCenterSuggestionListener;
import app.ui.listener.UserCenterToggleListener;
import app.ui.listener.UserCenterToggleListener2;
import app.ui.listener.UserCenterToggleListener3;
import app.ui.listener.UserCenterUpdateListener;
import app.ui.listener.UserDetailClickListener;
import app.ui.listener.AvatarPickClickListener;

import io.reactivex.disposables.CompositeDisposable;

public class UserCenterFragment extends Fragment {

    public static final int NO_REQUEST_CODE = 0;

    public TextView userNameView;
    public ImageView logoutButton;

    public View userInfoLayout;
    public ImageView avatarView;
    public LinearLayout checkInButtonLayout;
    public LinearLayout serviceSupportLayout;
    public LinearLayout accountSettingsLayout;
    public LinearLayout myOrdersLayout;
    public LinearLayout legalAboutLayout;
    public LinearLayout serviceCenterLayout;
    public LinearLayout productSuggestionLayout;
    public LinearLayout contactUsLayout;
    public LinearLayout feedbackLayout;
    public LinearLayout aiChatLayout;
    public LinearLayout languageLayout;
    public TextView currentLanguageView; // 当前语言显示
    public LinearLayout healthReportLayout;
    public LinearLayout checkInLayout;
    public LinearLayout addressManagementLayout;
    public LinearLayout reminderSettingsLayout;
    public LinearLayout orderListLayout;
    public LinearLayout shoppingCartLayout;
    public LinearLayout userAgreementLayout;
    public LinearLayout privacyPolicyLayout;
    public LinearLayout aboutAppLayout;
    public LinearLayout checkUpdateLayout;
    public LinearLayout massageChairLayout;
    public LinearLayout massageControlLayout;
    public LinearLayout deleteAccountLayout;

    // 展开/收起箭头图标
    public ImageView servicesArrow;
    public ImageView accountSettingsArrow;
    public ImageView myOrdersArrow;
    public ImageView legalAboutArrow;

    /**
     * Created in onViewCreated; loadUsername reads the login state and the stored "current_user"
     * name from it.
     */
    public UserSession sessionManager;
    public ApiService apiService;
    /**
     * A new CompositeDisposable is created each time the view is built, and onDestroy disposes the
     * current one.
     */
    public CompositeDisposable disposables;
    /**
     * Set only by onActivityResult and read by loadAvatar. It lives only in this instance and is
     * not saved in instance state, so a recreated fragment shows the bundled drawable again.
     */
    private Uri selectedAvatarUri;
    // The camera's photo file, set when the camera is started and read when it returns.
    public String currentPhotoPath;

    /**
     * Each flag drives one update*Section method. All four start false, so onViewCreated draws
     * every group collapsed.
     */
    public boolean servicesExpanded = false;
    public boolean accountSettingsExpanded = false;
    public boolean ordersExpanded = false;
    public boolean legalAboutExpanded = false;

    @Override
    public View
            onCreateView(
                    LayoutInflater inflater,
                    ViewGroup container,
                    Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view itself.
        return inflater.inflate(
                R.layout.fragment_user_center,
                container,
                false);
    }

    @Override
    public void
            onViewCreated(
                    @NonNull
                            View view,
                    @Nullable
                            Bundle savedInstanceState) {
        // 初始化视图组件
        userNameView =
                view.findViewById(
                        R.id.tv_user_name);
        // All lookups must finish before loadAvatar, the listener setup and the update*Section
        // calls below, which dereference these fields.
        logoutButton =
                view.findViewById(
                        R.id.iv_logout);

        userInfoLayout =
                view.findViewById(
                        R.id.rl_user_info);
        avatarView =
                view.findViewById(
                        R.id.iv_avatar);
        checkInButtonLayout =
                view.findViewById(
                        R.id.ll_check_in_button);
        serviceSupportLayout =
                view.findViewById(
                        R.id.ll_service_support);
        accountSettingsLayout =
                view.findViewById(
                        R.id.ll_account_settings);
        myOrdersLayout =
                view.findViewById(
                        R.id.ll_my_orders);
        legalAboutLayout =
                view.findViewById(
                        R.id.ll_legal_about);
        serviceCenterLayout =
                view.findViewById(
                        R.id.ll_service_center);
        productSuggestionLayout =
                view.findViewById(
                        R.id.ll_product_suggestion);
        contactUsLayout =
                view.findViewById(
                        R.id.ll_contact_us);
        feedbackLayout =
                view.findViewById(
                        R.id.ll_feedback);
        aiChatLayout =
                view.findViewById(
                        R.id.ll_ai_chat);
        languageLayout =
                view.findViewById(
                        R.id.ll_language);
        currentLanguageView =
                view.findViewById(
                        R.id.tv_current_language); // 初始化语言显示
        healthReportLayout =
                view.findViewById(
                        R.id.ll_health_report);
        checkInLayout =
                view.findViewById(
                        R.id.ll_check_in);
        addressManagementLayout =
                view.findViewById(
                        R.id.ll_address_management);
        reminderSettingsLayout =
                view.findViewById(
                        R.id.ll_reminder_settings);
        orderListLayout =
                view.findViewById(
                        R.id.ll_order_list);
        shoppingCartLayout =
                view.findViewById(
                        R.id.ll_shopping_cart);
        userAgreementLayout =
                view.findViewById(
                        R.id.ll_user_agreement);
        privacyPolicyLayout =
                view.findViewById(
                        R.id.ll_privacy_policy);
        aboutAppLayout =
                view.findViewById(
                        R.id.ll_about_belove);
        checkUpdateLayout =
                view.findViewById(
                        R.id.ll_check_update);
        massageChairLayout =
                view.findViewById(
                        R.id.ll_massage_chair);
        massageControlLayout =
                view.findViewById(
                        R.id.ll_massage_control);
        deleteAccountLayout =
                view.findViewById(
                        R.id.ll_delete_account);

        // 获取展开/收起箭头图标
        servicesArrow =
                view.findViewById(
                        R.id.iv_service_support_arrow);
        accountSettingsArrow =
                view.findViewById(
                        R.id.iv_account_settings_arrow);
        myOrdersArrow =
                view.findViewById(
                        R.id.iv_my_orders_arrow);
        legalAboutArrow =
                view.findViewById(
                        R.id.iv_legal_about_arrow);

        // Must exist before loadUsername runs, which reads login state from it.
        sessionManager =
                new UserSession(
                        requireContext());

        // 初始化网络服务
        apiService =
                RetrofitClient
                        .getInstance()
                        .getApiService();
        disposables =
                new CompositeDisposable();

        // The name and avatar are loaded here once and again on every onResume.
        loadUsername();
        loadAvatar();

        // 设置点击事件
        userInfoLayout.setOnClickListener(
                new UserDetailClickListener(
                        this));
        avatarView.setOnClickListener(
                new AvatarPickClickListener(
                        this));
        checkInButtonLayout.setOnClickListener(
                new UserCenterCheckInListener(
                        this));

        // 登出按钮
        logoutButton.setOnClickListener(
                new LogoutClickListener(
                        this));

        // 设置服务与支持点击事件
        serviceSupportLayout.setOnClickListener(
                new UserCenterToggleListener2(
                        this));

        // 设置账户设置点击事件
        accountSettingsLayout.setOnClickListener(
                new ToggleClickListener(
                        this));

        // 设置我的订单点击事件
        myOrdersLayout.setOnClickListener(
                new UserCenterToggleListener(
                        this));

        // 设置关于我们点击事件
        legalAboutLayout.setOnClickListener(
                new UserCenterToggleListener3(
                        this));

        // 设置客服中心点击事件
        serviceCenterLayout.setOnClickListener(
                new UserCenterServiceListener(
                        this));

        // 设置语言切换点击事件
        languageLayout.setOnClickListener(
                new LanguageSelectorClickListener(
                        this));

        // 初始化语言显示
        updateLanguageLabel();

        // 设置意见反馈点击事件
        feedbackLayout.setOnClickListener(
                new UserCenterFeedbackListener(
                        this));

        // 设置产品建议点击事件
        productSuggestionLayout.setOnClickListener(
                new UserCenterSuggestionListener(
                        this));

        // 设置联系我们点击事件
        contactUsLayout.setOnClickListener(
                new UserCenterContactClickListener(
                        this));

        // 设置AI聊天点击事件
        aiChatLayout.setOnClickListener(
                new AiChatOpenClickListener(
                        this));

        // 设置用户协议、隐私协议和关于我们的点击事件
        aboutAppLayout.setOnClickListener(
                new AboutUsClickListener(
                        this));

        userAgreementLayout.setOnClickListener(
                new UserAgreementClickListener(
                        this));

        privacyPolicyLayout.setOnClickListener(
                new PrivacyPolicyClickListener(
                        this));

        aboutAppLayout.setOnClickListener(
                new AboutUsClickListener2(
                        this));

        // 设置检测更新点击事件
        checkUpdateLayout.setOnClickListener(
                new UserCenterUpdateListener(this));

        massageChairLayout.setOnClickListener(
                new UserCenterMassageListener(
                        this));

        massageControlLayout.setOnClickListener(
                new OpenMassageControlListener(
                        this));

        // 设置健康报告点击事件
        healthReportLayout.setOnClickListener(
                new HealthReportListener(
                        this));

        // 设置签到点击事件
        checkInLayout.setOnClickListener(
                new UserCenterCheckInClickListener(
                        this));

        // 设置收货地址管理点击事件
        addressManagementLayout.setOnClickListener(
                new UserCenterAddressListener(
                        this));

        // 设置提醒设置点击事件
        reminderSettingsLayout.setOnClickListener(
                new ReminderSettingsClick(
                        this));

        // 设置订单列表点击事件
        orderListLayout.setOnClickListener(
                new UserCenterOrderClickListener(
                        this));

        // 设置购物车点击事件
        shoppingCartLayout.setOnClickListener(
                new UserCenterCartClickListener(
                        this));

        // 设置删除账号点击事件
        deleteAccountLayout.setOnClickListener(
                new DeleteAccountClickListener2(
                        this));

        // 初始化各部分显示状态
        updateServicesSection();
        // These calls run last, once every row and arrow field is assigned. With all flags false,
        // each group starts hidden with a right chevron.
        updateAccountSettingsSection();
        updateOrdersSection();
        updateLegalSection();
    }

    /**
     * Shows the stored name only when the session is logged in and "current_user" holds a non-null
     * value.
     */
    public final void
    loadUsername() {
        if (sessionManager.isLoggedIn()) {
            String username =
                    sessionManager.prefs.getString(
                            "current_user",
                            null);
            if (username != null) {
                userNameView.setText(
                        username);
                return;
            }
        }
        // Reached when logged out, or when logged in with no stored name.
        userNameView.setText(
                getString(
                        R.string.default_username));
    }

    /**
     * Shows the picked image if there is one, otherwise the bundled drawable. The null check
     * lets it run before the views are looked up.
     */
    public final void
    loadAvatar() {
        // 使用默认的本地资源头像
        if (avatarView != null) {
            // A picked Uri takes precedence; the early return keeps the drawable from replacing
            // it.
            if (selectedAvatarUri != null) {
                avatarView.setImageURI(
                        selectedAvatarUri);
                return;
            }
            // Fallback when nothing has been picked yet, as on every fresh fragment instance.
            avatarView.setImageResource(
                    R.drawable.ic_user_avatar);
        }
    }

    /**
     * Switches the service center, product suggestion, contact and feedback rows between VISIBLE
     * and GONE, so hidden rows take no space, and swaps the arrow between down and right chevrons.
     */
    public final void
    updateServicesSection() {
        // Expanding shows every row that collapsing hides.
        if (servicesExpanded) {
            // 展开时显示联系我们和意见反馈
            serviceCenterLayout.setVisibility(
                    View.VISIBLE);
            productSuggestionLayout.setVisibility(
                    View.VISIBLE);
            contactUsLayout.setVisibility(
                    View.VISIBLE);
            feedbackLayout.setVisibility(
                    View.VISIBLE);
            servicesArrow.setImageResource(
                    R.drawable.ic_chevron_down);
        } else {
            // 收起时隐藏所有子模块
            serviceCenterLayout.setVisibility(
                    View.GONE);
            productSuggestionLayout.setVisibility(
                    View.GONE);
            contactUsLayout.setVisibility(
                    View.GONE);
            feedbackLayout.setVisibility(
                    View.GONE);
            servicesArrow.setImageResource(
                    R.drawable.ic_chevron_right);
        }
    }

    /**
     * Same pattern for five account rows: address management, check-in, reminder settings, delete
     * account and update check.
     */
    public final void
    updateAccountSettingsSection() {
        // Expanding shows every row that collapsing hides.
        if (accountSettingsExpanded) {
            // 展开时显示签到、提醒设置、删除账号和检测更新
            addressManagementLayout.setVisibility(
                    View.VISIBLE);
            checkInLayout.setVisibility(
                    View.VISIBLE);
            reminderSettingsLayout.setVisibility(
                    View.VISIBLE);
            deleteAccountLayout.setVisibility(
                    View.VISIBLE);
            checkUpdateLayout.setVisibility(
                    View.VISIBLE);
            accountSettingsArrow.setImageResource(
                    R.drawable.ic_chevron_down);
        } else {
            // 收起时隐藏所有子模块
            addressManagementLayout.setVisibility(
                    View.GONE);
            checkInLayout.setVisibility(
                    View.GONE);
            reminderSettingsLayout.setVisibility(
                    View.GONE);
            deleteAccountLayout.setVisibility(
                    View.GONE);
            checkUpdateLayout.setVisibility(
                    View.GONE);
            accountSettingsArrow.setImageResource(
                    R.drawable.ic_chevron_right);
        }
    }

    /**
     * Both branches set both rows and the arrow, so repeated calls always leave the order list and
     * cart rows matching ordersExpanded.
     */
    public final void
    updateOrdersSection() {
        if (ordersExpanded) {
            // 展开时显示订单列表和购物车
            orderListLayout.setVisibility(
                    View.VISIBLE);
            shoppingCartLayout.setVisibility(
                    View.VISIBLE);
            myOrdersArrow.setImageResource(
                    R.drawable.ic_chevron_down);
        } else {
            // 收起时隐藏子模块
            orderListLayout.setVisibility(
                    View.GONE);
            shoppingCartLayout.setVisibility(
                    View.GONE);
            myOrdersArrow.setImageResource(
                    R.drawable.ic_chevron_right);
        }
    }

    /**
     * Covers the about, user agreement and privacy rows. The hide order differs from the show
     * order, but the resulting state is the same.
     */
    public final void
    updateLegalSection() {
        // Expanding shows every row that collapsing hides.
        if (legalAboutExpanded) {
            // 展开时显示用户协议/隐私协议
            aboutAppLayout.setVisibility(
                    View.VISIBLE);
            userAgreementLayout.setVisibility(
                    View.VISIBLE);
            privacyPolicyLayout.setVisibility(
                    View.VISIBLE);
            legalAboutArrow.setImageResource(
                    R.drawable.ic_chevron_down);
        } else {
            // 收起时隐藏所有子模块
            userAgreementLayout.setVisibility(
                    View.GONE);
            privacyPolicyLayout.setVisibility(
                    View.GONE);
            aboutAppLayout.setVisibility(
                    View.GONE);
            legalAboutArrow.setImageResource(
                    R.drawable.ic_chevron_right);
        }
    }

    /**
     * Only RESULT_OK is handled; a cancelled pick or photo changes nothing and shows no toast.
     */
    @Override
    public void
    onActivityResult(
            int requestCode,
            int resultCode,
            Intent data) {
        super.onActivityResult(
                requestCode,
                resultCode,
                data);

        getActivity();

        if (resultCode == Activity.RESULT_OK) {
            // Code 100 requires an Intent carrying a Uri, code 101 is accepted without data and
            // shows the camera's photo file, and any other code is ignored with no toast.
            switch (requestCode) {
                // A missing Uri returns before the toast and leaves the previous avatar in place.
                case 100 :
                    if (data == null ||
                            data.getData() ==
                                    null) {
                        return;
                    }
                    selectedAvatarUri = data.getData();
                    break;
                case 101 :
                    // currentPhotoPath must be non-null here, because the File constructor rejects
                    // a null path.
                    selectedAvatarUri = Uri.fromFile(new java.io.File(currentPhotoPath));
                    break;
                default :
                    return;
            }
            // Reached for both accepted codes: redraws the avatar from selectedAvatarUri, then
            // confirms with a toast.
            loadAvatar();
            Toast.makeText(
                            requireContext(),
                            getString(
                                    R.string
                                            .avatar_update_success),
                            Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void
    onResume() {
        // Runs on every resume, so a login change or picked image made while another screen was
        // open shows up here.
        super.onResume();
        // 每次返回时都刷新用户名和头像
        loadUsername();
        loadAvatar();
    }

    @Override
    public void
    onDestroy() {
        super.onDestroy();
        // Disposal happens when the fragment itself is destroyed. RxJava immediately disposes
        // anything added to an already disposed CompositeDisposable.
        if (disposables !=
                null &&
                !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * 更新语言显示标签
     */
    public final void
    updateLanguageLabel() {
        // The null check lets this run before the views are looked up.
        if (currentLanguageView ==
                null)
            return;
        // Only "en" gives the English label; any other result, including null, shows the Chinese
        // label.
        String lang = AppUtils.getLanguage(requireContext());
        if ("en".equals(lang)) {
            currentLanguageView.setText(
                    R.string.language_english);
        } else {
            currentLanguageView.setText(
                    R.string.language_chinese);
        }
    }

    /**
     * 应用语言并刷新界面
     */
    public final void
    switchLanguage(
            String lang,
            AlertDialog dialog) {
        // lang must be non-null. Choosing the current language just closes the dialog, with no
        // preference write and no restart.
        String current = AppUtils.getLanguage(requireContext());
        if (lang.equals(current)) {
            dialog.dismiss();
            return;
        }

        SharedPreferences prefs =
                requireContext()
                        .getSharedPreferences(
                                "AppSettings",
                                Context.MODE_PRIVATE);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the value can be read before the restart below.
        prefs.edit()
                .putString(
                        "language",
                        lang)
                .apply();

        updateLanguageLabel();
        Toast.makeText(
                        requireContext(),
                        getString(
                                R.string
                                        .language_switching),
                        Toast.LENGTH_SHORT)
                .show();
        dialog.dismiss();

        // The Handler is bound to the calling thread's looper. RestartAppRunnable runs 500 ms
        // later, after the toast has been queued and the dialog dismissed.
        new Handler().postDelayed(
                new RestartAppRunnable(this),
                500);

    }
}
