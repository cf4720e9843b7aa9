/*
 * Binds the user center screen layout to typed view references. inflate builds the view tree from
 * R.layout.fragment_user_center and hands its root to bind, which looks up each required child by
 * id and passes the results to the private constructor, which stores them in final fields. Callers
 * either call inflate, or pass an already inflated root to bind, and then reach views through the
 * public fields and the layout root through getRoot. Each instance holds references into exactly
 * one view tree. Because bind throws as soon as any required id is absent, a binding with a null
 * field is never built.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

/**
 * Only bind can create an instance, since the constructor is private, so every field has already
 * passed bind's null checks.
 */
public final class FragmentUserCenterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the ViewBinding contract
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The references are final and are set once in the constructor. The views they point to stay
   * mutable, so callers can change text, visibility or listeners but cannot swap in another view.
   */
  @NonNull
  public final CardView cardFunctionList;

  @NonNull
  public final ImageView ivAccountSettingsArrow;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCheckInIcon;

  @NonNull
  public final ImageView ivLegalAboutArrow;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final ImageView ivMyOrdersArrow;

  @NonNull
  public final ImageView ivServiceSupportArrow;

  @NonNull
  public final LinearLayout llAboutBelove;

  @NonNull
  public final LinearLayout llAccountSettings;

  @NonNull
  public final LinearLayout llAddressManagement;

  @NonNull
  public final LinearLayout llAiChat;

  @NonNull
  public final LinearLayout llCheckIn;

  @NonNull
  public final LinearLayout llCheckInButton;

  @NonNull
  public final LinearLayout llCheckUpdate;

  @NonNull
  public final LinearLayout llContactUs;

  @NonNull
  public final LinearLayout llDeleteAccount;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llHealthReport;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final LinearLayout llLegalAbout;

  @NonNull
  public final LinearLayout llMassageChair;

  @NonNull
  public final LinearLayout llMassageControl;

  @NonNull
  public final LinearLayout llMyOrders;

  @NonNull
  public final LinearLayout llOrderList;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llProductSuggestion;

  @NonNull
  public final LinearLayout llReminderSettings;

  @NonNull
  public final LinearLayout llServiceCenter;

  @NonNull
  public final LinearLayout llServiceSupport;

  @NonNull
  public final LinearLayout llSettings;

  @NonNull
  public final LinearLayout llShoppingCart;

  @NonNull
  public final LinearLayout llUserAgreement;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final TextView tvCurrentLanguage;

  @NonNull
  public final TextView tvUserName;

  /**
   * Many parameters share a type, so arguments passed in the wrong order still compile and
   * silently bind the wrong view. The order here must match the call at the end of bind.
   */
  private FragmentUserCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardFunctionList, @NonNull ImageView ivAccountSettingsArrow,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivCheckInIcon,
      @NonNull ImageView ivLegalAboutArrow, @NonNull ImageView ivLogout,
      @NonNull ImageView ivMyOrdersArrow, @NonNull ImageView ivServiceSupportArrow,
      @NonNull LinearLayout llAboutBelove, @NonNull LinearLayout llAccountSettings,
      @NonNull LinearLayout llAddressManagement, @NonNull LinearLayout llAiChat,
      @NonNull LinearLayout llCheckIn, @NonNull LinearLayout llCheckInButton,
      @NonNull LinearLayout llCheckUpdate, @NonNull LinearLayout llContactUs,
      @NonNull LinearLayout llDeleteAccount, @NonNull LinearLayout llFeedback,
      @NonNull LinearLayout llHealthReport, @NonNull LinearLayout llLanguage,
      @NonNull LinearLayout llLegalAbout, @NonNull LinearLayout llMassageChair,
      @NonNull LinearLayout llMassageControl, @NonNull LinearLayout llMyOrders,
      @NonNull LinearLayout llOrderList, @NonNull LinearLayout llPrivacyPolicy,
      @NonNull LinearLayout llProductSuggestion, @NonNull LinearLayout llReminderSettings,
      @NonNull LinearLayout llServiceCenter, @NonNull LinearLayout llServiceSupport,
      @NonNull LinearLayout llSettings, @NonNull LinearLayout llShoppingCart,
      @NonNull LinearLayout llUserAgreement, @NonNull RelativeLayout rlUserInfo,
      @NonNull TextView tvCurrentLanguage, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.cardFunctionList = cardFunctionList;
    this.ivAccountSettingsArrow = ivAccountSettingsArrow;
    this.ivAvatar = ivAvatar;
    this.ivCheckInIcon = ivCheckInIcon;
    this.ivLegalAboutArrow = ivLegalAboutArrow;
    this.ivLogout = ivLogout;
    this.ivMyOrdersArrow = ivMyOrdersArrow;
    this.ivServiceSupportArrow = ivServiceSupportArrow;
    this.llAboutBelove = llAboutBelove;
    this.llAccountSettings = llAccountSettings;
    this.llAddressManagement = llAddressManagement;
    this.llAiChat = llAiChat;
    this.llCheckIn = llCheckIn;
    this.llCheckInButton = llCheckInButton;
    this.llCheckUpdate = llCheckUpdate;
    this.llContactUs = llContactUs;
    this.llDeleteAccount = llDeleteAccount;
    this.llFeedback = llFeedback;
    this.llHealthReport = llHealthReport;
    this.llLanguage = llLanguage;
    this.llLegalAbout = llLegalAbout;
    this.llMassageChair = llMassageChair;
    this.llMassageControl = llMassageControl;
    this.llMyOrders = llMyOrders;
    this.llOrderList = llOrderList;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llProductSuggestion = llProductSuggestion;
    this.llReminderSettings = llReminderSettings;
    this.llServiceCenter = llServiceCenter;
    this.llServiceSupport = llServiceSupport;
    this.llSettings = llSettings;
    this.llShoppingCart = llShoppingCart;
    this.llUserAgreement = llUserAgreement;
    this.rlUserInfo = rlUserInfo;
    this.tvCurrentLanguage = tvCurrentLanguage;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, not a copy, so adding it to a container moves the
    // whole bound tree.
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container to build layout parameters from, and
   * the root's layout_ attributes from the XML are not applied. Use the three-argument form when
   * the target container is known.
   */
  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // attachToRoot is always false so that inflate returns the layout root itself, not the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_user_center, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null. The root
    // is attached before bind runs, so a missing view still leaves it in the parent when the
    // exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up views in a fixed order and stops at the first one that is absent. For example, if
   * card_function_list and iv_account_settings_arrow are found but iv_avatar is not, the break
   * leaves id equal to R.id.iv_avatar, and the exception names that id even if later views are
   * also missing.
   */
  @NonNull
  public static FragmentUserCenterBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it is still in scope after a break, where it is used
    // to build the error message.
    int id;
    // A labeled block lets every failed check jump to the single throw after it. Only the
    // successful path reaches the return inside.
    missingId: {
      id = R.id.card_function_list;
      // findViewById searches the root and its descendants and returns the first view whose id
      // matches. The generic return type is cast to the local's type here.
      CardView cardFunctionList = rootView.findViewById(id);
      if (cardFunctionList == null) {
        break missingId;
      }

      id = R.id.iv_account_settings_arrow;
      ImageView ivAccountSettingsArrow = rootView.findViewById(id);
      if (ivAccountSettingsArrow == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_check_in_icon;
      ImageView ivCheckInIcon = rootView.findViewById(id);
      if (ivCheckInIcon == null) {
        break missingId;
      }

      id = R.id.iv_legal_about_arrow;
      ImageView ivLegalAboutArrow = rootView.findViewById(id);
      if (ivLegalAboutArrow == null) {
        break missingId;
      }

      id = R.id.iv_logout;
      ImageView ivLogout = rootView.findViewById(id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.iv_my_orders_arrow;
      ImageView ivMyOrdersArrow = rootView.findViewById(id);
      if (ivMyOrdersArrow == null) {
        break missingId;
      }

      id = R.id.iv_service_support_arrow;
      ImageView ivServiceSupportArrow = rootView.findViewById(id);
      if (ivServiceSupportArrow == null) {
        break missingId;
      }

      id = R.id.ll_about_belove;
      LinearLayout llAboutBelove = rootView.findViewById(id);
      if (llAboutBelove == null) {
        break missingId;
      }

      id = R.id.ll_account_settings;
      LinearLayout llAccountSettings = rootView.findViewById(id);
      if (llAccountSettings == null) {
        break missingId;
      }

      id = R.id.ll_address_management;
      LinearLayout llAddressManagement = rootView.findViewById(id);
      if (llAddressManagement == null) {
        break missingId;
      }

      id = R.id.ll_ai_chat;
      LinearLayout llAiChat = rootView.findViewById(id);
      if (llAiChat == null) {
        break missingId;
      }

      id = R.id.ll_check_in;
      LinearLayout llCheckIn = rootView.findViewById(id);
      if (llCheckIn == null) {
        break missingId;
      }

      id = R.id.ll_check_in_button;
      LinearLayout llCheckInButton = rootView.findViewById(id);
      if (llCheckInButton == null) {
        break missingId;
      }

      id = R.id.ll_check_update;
      LinearLayout llCheckUpdate = rootView.findViewById(id);
      if (llCheckUpdate == null) {
        break missingId;
      }

      id = R.id.ll_contact_us;
      LinearLayout llContactUs = rootView.findViewById(id);
      if (llContactUs == null) {
        break missingId;
      }

      id = R.id.ll_delete_account;
      LinearLayout llDeleteAccount = rootView.findViewById(id);
      if (llDeleteAccount == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = rootView.findViewById(id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_health_report;
      LinearLayout llHealthReport = rootView.findViewById(id);
      if (llHealthReport == null) {
        break missingId;
      }

      id = R.id.ll_language;
      LinearLayout llLanguage = rootView.findViewById(id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.ll_legal_about;
      LinearLayout llLegalAbout = rootView.findViewById(id);
      if (llLegalAbout == null) {
        break missingId;
      }

      id = R.id.ll_massage_chair;
      LinearLayout llMassageChair = rootView.findViewById(id);
      if (llMassageChair == null) {
        break missingId;
      }

      id = R.id.ll_massage_control;
      LinearLayout llMassageControl = rootView.findViewById(id);
      if (llMassageControl == null) {
        break missingId;
      }

      id = R.id.ll_my_orders;
      LinearLayout llMyOrders = rootView.findViewById(id);
      if (llMyOrders == null) {
        break missingId;
      }

      id = R.id.ll_order_list;
      LinearLayout llOrderList = rootView.findViewById(id);
      if (llOrderList == null) {
        break missingId;
      }

      id = R.id.ll_privacy_policy;
      LinearLayout llPrivacyPolicy = rootView.findViewById(id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ll_product_suggestion;
      LinearLayout llProductSuggestion = rootView.findViewById(id);
      if (llProductSuggestion == null) {
        break missingId;
      }

      id = R.id.ll_reminder_settings;
      LinearLayout llReminderSettings = rootView.findViewById(id);
      if (llReminderSettings == null) {
        break missingId;
      }

      id = R.id.ll_service_center;
      LinearLayout llServiceCenter = rootView.findViewById(id);
      if (llServiceCenter == null) {
        break missingId;
      }

      id = R.id.ll_service_support;
      LinearLayout llServiceSupport = rootView.findViewById(id);
      if (llServiceSupport == null) {
        break missingId;
      }

      id = R.id.ll_settings;
      LinearLayout llSettings = rootView.findViewById(id);
      if (llSettings == null) {
        break missingId;
      }

      id = R.id.ll_shopping_cart;
      LinearLayout llShoppingCart = rootView.findViewById(id);
      if (llShoppingCart == null) {
        break missingId;
      }

      id = R.id.ll_user_agreement;
      LinearLayout llUserAgreement = rootView.findViewById(id);
      if (llUserAgreement == null) {
        break missingId;
      }

      id = R.id.rl_user_info;
      // If the view with this id is not a RelativeLayout, the assignment throws ClassCastException
      // here rather than the missing-view exception, and no id name is reported.
      RelativeLayout rlUserInfo = rootView.findViewById(id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_current_language;
      TextView tvCurrentLanguage = rootView.findViewById(id);
      if (tvCurrentLanguage == null) {
        break missingId;
      }

      // This is the last required lookup. Past this check, every local passed to the constructor
      // is non-null.
      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all lookups succeed. A root of another type
      // therefore fails with ClassCastException only when every child id is present.
      return new FragmentUserCenterBinding((ConstraintLayout) rootView, cardFunctionList,
          ivAccountSettingsArrow, ivAvatar, ivCheckInIcon, ivLegalAboutArrow, ivLogout,
          ivMyOrdersArrow, ivServiceSupportArrow, llAboutBelove, llAccountSettings,
          llAddressManagement, llAiChat, llCheckIn, llCheckInButton, llCheckUpdate, llContactUs,
          llDeleteAccount, llFeedback, llHealthReport, llLanguage, llLegalAbout, llMassageChair,
          llMassageControl, llMyOrders, llOrderList, llPrivacyPolicy, llProductSuggestion,
          llReminderSettings, llServiceCenter, llServiceSupport, llSettings, llShoppingCart,
          llUserAgreement, rlUserInfo, tvCurrentLanguage, tvUserName);
    }
    // Turns the numeric id into its resource name in package:type/entry form, for example
    // com.cyrivo.blsmy01:id/card_function_list, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, so a missing tv_user_name
    // yields the prefix plus the full name of tv_user_name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
