/*
 * Gives typed access to the views of the page_massage_control layout, whose root is a
 * LinearLayout. Either inflate overload builds the view tree and hands its root to bind, and bind
 * can also wrap a tree built elsewhere. bind looks up each child by resource ID, stops at the
 * first required view that is absent and throws, and otherwise passes every reference to the
 * private constructor. The resulting object only holds final references to views that already
 * exist; it creates no views itself and keeps no other state.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

public final class PageMassageControlBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is kept private and exposed through getRoot so the class meets the
   * ViewBinding contract. bind casts it to LinearLayout, so a root of any other type fails with
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView bodyModel;

  @NonNull
  public final ConstraintLayout bodyModelContainer;

  @NonNull
  public final LinearLayout btn4d;

  @NonNull
  public final LinearLayout btnHeat;

  @NonNull
  public final LinearLayout btnIntensity;

  @NonNull
  public final LinearLayout btnRightIntensity;

  /**
   * Typed as plain View, not a LinearLayout or ImageView, so callers get only View methods unless
   * they cast. A cast to the wrong subclass fails at run time, not at compile time.
   */
  @NonNull
  public final View btnShoulderAdjust;

  @NonNull
  public final LinearLayout btnSpeed;

  @NonNull
  public final LinearLayout btnStrength;

  /**
   * Like btnShoulderAdjust, this is a plain View. bind accepts any view type under this ID.
   */
  @NonNull
  public final View btnTechnique;

  @NonNull
  public final LinearLayout btnTimeSetting;

  @NonNull
  public final LinearLayout btnZeroGravity;

  /**
   * First of the optional fields. bind stores whatever findViewById returns here without a check,
   * so the value is null whenever the bound tree has no view with this ID. It stays null for the
   * life of this object even if such a view is added later.
   */
  @Nullable
  public final LinearLayout centerDownContainer;

  @Nullable
  public final LinearLayout centerUpContainer;

  /**
   * Optional field typed as FrameLayout. When present, its view must really be a FrameLayout, or
   * the assignment in bind fails with ClassCastException.
   */
  @Nullable
  public final FrameLayout flSleepInstrumentEntry;

  @NonNull
  public final ImageView homeButton;

  @NonNull
  public final ImageView imgBackHeating;

  @NonNull
  public final ImageView iv4d;

  @NonNull
  public final ImageView ivAirButtMassage;

  @NonNull
  public final ImageView ivAirFeetMassage;

  @NonNull
  public final ImageView ivAirHandMassage;

  @NonNull
  public final ImageView ivAirLegMassage;

  @NonNull
  public final ImageView ivBeat;

  @NonNull
  public final ImageView ivFeetRound;

  @NonNull
  public final ImageView ivFingerKnead;

  @NonNull
  public final ImageView ivHeat;

  @NonNull
  public final ImageView ivIntensity;

  @NonNull
  public final ImageView ivKnead;

  @NonNull
  public final ImageView ivLeftShoulderDown;

  @NonNull
  public final ImageView ivLeftShoulderUp;

  @NonNull
  public final ImageView ivMotorBeat;

  @NonNull
  public final ImageView ivMotorFingerKnead;

  @NonNull
  public final ImageView ivMotorKnead;

  @NonNull
  public final ImageView ivMotorPat;

  @NonNull
  public final ImageView ivMotorPinch;

  @NonNull
  public final ImageView ivPat;

  @NonNull
  public final ImageView ivPinch;

  @NonNull
  public final ImageView ivRightShoulderDown;

  @NonNull
  public final ImageView ivRightShoulderUp;

  @NonNull
  public final ImageView ivRightStrength;

  @NonNull
  public final ImageView ivShoulderAdjust;

  @NonNull
  public final ImageView ivSpeed;

  @NonNull
  public final ImageView ivStrength;

  /**
   * Plain View, unlike the ImageView fields around it that share the iv prefix. Code that needs
   * ImageView methods on it must cast.
   */
  @NonNull
  public final View ivTechnique;

  @NonNull
  public final ImageView ivTimeSetting;

  @NonNull
  public final ImageView ivTimerAdd;

  @NonNull
  public final ImageView ivTimerConfirm;

  @NonNull
  public final ImageView ivTimerMinus;

  @NonNull
  public final ImageView ivTwoShoulderDown;

  @NonNull
  public final ImageView ivTwoShoulderUp;

  @NonNull
  public final ImageView ivZeroGravity;

  /**
   * Optional, like the other container fields. Read it with a null check, because bind does not
   * reject a tree that lacks it.
   */
  @Nullable
  public final LinearLayout leftDownContainer;

  @Nullable
  public final LinearLayout leftUpContainer;

  @NonNull
  public final LinearLayout llControlButtons;

  /**
   * Optional field typed ConstraintLayout even though its name starts with ll. The declared type
   * decides what bind accepts, so the view with this ID must be a ConstraintLayout or a subclass.
   */
  @Nullable
  public final ConstraintLayout llHumanModel;

  @NonNull
  public final LinearLayout llMainContent;

  @NonNull
  public final LinearLayout llMotorStatusPanel;

  @Nullable
  public final LinearLayout llRightFunctions;

  @NonNull
  public final LinearLayout llTechniquePanel;

  @NonNull
  public final LinearLayout llTimerControlPanel;

  @NonNull
  public final TextView modeTitle;

  /**
   * The motor fields without the iv or tv prefix are plain Views, except motorLeftPoint and
   * motorRightPoint, which are ImageViews.
   */
  @NonNull
  public final View motorBeat;

  @NonNull
  public final View motorFingerKnead;

  @NonNull
  public final View motorKnead;

  @NonNull
  public final ImageView motorLeftPoint;

  @NonNull
  public final View motorPat;

  @NonNull
  public final View motorPinch;

  @NonNull
  public final ImageView motorRightPoint;

  @NonNull
  public final ImageView pauseButton;

  @Nullable
  public final LinearLayout rightDownContainer;

  @Nullable
  public final LinearLayout rightUpContainer;

  @NonNull
  public final LinearLayout techniqueBeat;

  @NonNull
  public final LinearLayout techniqueFingerKnead;

  @NonNull
  public final LinearLayout techniqueKnead;

  @NonNull
  public final LinearLayout techniquePat;

  @NonNull
  public final LinearLayout techniquePinch;

  @NonNull
  public final LinearLayout timerAddContainer;

  @NonNull
  public final LinearLayout timerConfirmContainer;

  @NonNull
  public final LinearLayout timerMinusContainer;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView tv4dLevel;

  @NonNull
  public final TextView tvBeat;

  @NonNull
  public final TextView tvFingerKnead;

  @NonNull
  public final TextView tvIntensityLevel;

  @NonNull
  public final TextView tvKnead;

  @NonNull
  public final TextView tvMotorBeat;

  @NonNull
  public final TextView tvMotorFingerKnead;

  @NonNull
  public final TextView tvMotorKnead;

  @NonNull
  public final TextView tvMotorPat;

  @NonNull
  public final TextView tvMotorPinch;

  @NonNull
  public final TextView tvPat;

  @NonNull
  public final TextView tvPinch;

  @NonNull
  public final TextView tvRightIntensityLevel;

  @NonNull
  public final TextView tvSpeedLevel;

  @NonNull
  public final TextView tvStrengthLevel;

  /**
   * Private, so the only way to get an instance is through bind, directly or via inflate. The
   * non-null guarantees on the fields depend on that. Parameters are positional and many share a
   * type. Reordering two same-typed parameters without changing the call in bind would still
   * compile but would put views in the wrong fields.
   */
  private PageMassageControlBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView bodyModel, @NonNull ConstraintLayout bodyModelContainer,
      @NonNull LinearLayout btn4d, @NonNull LinearLayout btnHeat, @NonNull LinearLayout btnIntensity,
      @NonNull LinearLayout btnRightIntensity, @NonNull View btnShoulderAdjust,
      @NonNull LinearLayout btnSpeed, @NonNull LinearLayout btnStrength, @NonNull View btnTechnique,
      @NonNull LinearLayout btnTimeSetting, @NonNull LinearLayout btnZeroGravity,
      @Nullable LinearLayout centerDownContainer, @Nullable LinearLayout centerUpContainer,
      @Nullable FrameLayout flSleepInstrumentEntry, @NonNull ImageView homeButton,
      @NonNull ImageView imgBackHeating, @NonNull ImageView iv4d, @NonNull ImageView ivAirButtMassage,
      @NonNull ImageView ivAirFeetMassage, @NonNull ImageView ivAirHandMassage,
      @NonNull ImageView ivAirLegMassage, @NonNull ImageView ivBeat, @NonNull ImageView ivFeetRound,
      @NonNull ImageView ivFingerKnead, @NonNull ImageView ivHeat, @NonNull ImageView ivIntensity,
      @NonNull ImageView ivKnead, @NonNull ImageView ivLeftShoulderDown,
      @NonNull ImageView ivLeftShoulderUp, @NonNull ImageView ivMotorBeat,
      @NonNull ImageView ivMotorFingerKnead, @NonNull ImageView ivMotorKnead,
      @NonNull ImageView ivMotorPat, @NonNull ImageView ivMotorPinch, @NonNull ImageView ivPat,
      @NonNull ImageView ivPinch, @NonNull ImageView ivRightShoulderDown,
      @NonNull ImageView ivRightShoulderUp, @NonNull ImageView ivRightStrength,
      @NonNull ImageView ivShoulderAdjust, @NonNull ImageView ivSpeed, @NonNull ImageView ivStrength,
      @NonNull View ivTechnique, @NonNull ImageView ivTimeSetting, @NonNull ImageView ivTimerAdd,
      @NonNull ImageView ivTimerConfirm, @NonNull ImageView ivTimerMinus,
      @NonNull ImageView ivTwoShoulderDown, @NonNull ImageView ivTwoShoulderUp,
      @NonNull ImageView ivZeroGravity, @Nullable LinearLayout leftDownContainer,
      @Nullable LinearLayout leftUpContainer, @NonNull LinearLayout llControlButtons,
      @Nullable ConstraintLayout llHumanModel, @NonNull LinearLayout llMainContent,
      @NonNull LinearLayout llMotorStatusPanel, @Nullable LinearLayout llRightFunctions,
      @NonNull LinearLayout llTechniquePanel, @NonNull LinearLayout llTimerControlPanel,
      @NonNull TextView modeTitle, @NonNull View motorBeat, @NonNull View motorFingerKnead,
      @NonNull View motorKnead, @NonNull ImageView motorLeftPoint, @NonNull View motorPat,
      @NonNull View motorPinch, @NonNull ImageView motorRightPoint, @NonNull ImageView pauseButton,
      @Nullable LinearLayout rightDownContainer, @Nullable LinearLayout rightUpContainer,
      @NonNull LinearLayout techniqueBeat, @NonNull LinearLayout techniqueFingerKnead,
      @NonNull LinearLayout techniqueKnead, @NonNull LinearLayout techniquePat,
      @NonNull LinearLayout techniquePinch, @NonNull LinearLayout timerAddContainer,
      @NonNull LinearLayout timerConfirmContainer, @NonNull LinearLayout timerMinusContainer,
      @NonNull TextView timerText, @NonNull TextView tv4dLevel, @NonNull TextView tvBeat,
      @NonNull TextView tvFingerKnead, @NonNull TextView tvIntensityLevel, @NonNull TextView tvKnead,
      @NonNull TextView tvMotorBeat, @NonNull TextView tvMotorFingerKnead,
      @NonNull TextView tvMotorKnead, @NonNull TextView tvMotorPat, @NonNull TextView tvMotorPinch,
      @NonNull TextView tvPat, @NonNull TextView tvPinch, @NonNull TextView tvRightIntensityLevel,
      @NonNull TextView tvSpeedLevel, @NonNull TextView tvStrengthLevel) {
    // Plain field assignments with no checks. Any validation must happen before this point, and
    // bind does it.
    this.rootView = rootView;
    this.backButton = backButton;
    this.bodyModel = bodyModel;
    this.bodyModelContainer = bodyModelContainer;
    this.btn4d = btn4d;
    this.btnHeat = btnHeat;
    this.btnIntensity = btnIntensity;
    this.btnRightIntensity = btnRightIntensity;
    this.btnShoulderAdjust = btnShoulderAdjust;
    this.btnSpeed = btnSpeed;
    this.btnStrength = btnStrength;
    this.btnTechnique = btnTechnique;
    this.btnTimeSetting = btnTimeSetting;
    this.btnZeroGravity = btnZeroGravity;
    this.centerDownContainer = centerDownContainer;
    this.centerUpContainer = centerUpContainer;
    this.flSleepInstrumentEntry = flSleepInstrumentEntry;
    this.homeButton = homeButton;
    this.imgBackHeating = imgBackHeating;
    this.iv4d = iv4d;
    this.ivAirButtMassage = ivAirButtMassage;
    this.ivAirFeetMassage = ivAirFeetMassage;
    this.ivAirHandMassage = ivAirHandMassage;
    this.ivAirLegMassage = ivAirLegMassage;
    this.ivBeat = ivBeat;
    this.ivFeetRound = ivFeetRound;
    this.ivFingerKnead = ivFingerKnead;
    this.ivHeat = ivHeat;
    this.ivIntensity = ivIntensity;
    this.ivKnead = ivKnead;
    this.ivLeftShoulderDown = ivLeftShoulderDown;
    this.ivLeftShoulderUp = ivLeftShoulderUp;
    this.ivMotorBeat = ivMotorBeat;
    this.ivMotorFingerKnead = ivMotorFingerKnead;
    this.ivMotorKnead = ivMotorKnead;
    this.ivMotorPat = ivMotorPat;
    this.ivMotorPinch = ivMotorPinch;
    this.ivPat = ivPat;
    this.ivPinch = ivPinch;
    this.ivRightShoulderDown = ivRightShoulderDown;
    this.ivRightShoulderUp = ivRightShoulderUp;
    this.ivRightStrength = ivRightStrength;
    this.ivShoulderAdjust = ivShoulderAdjust;
    this.ivSpeed = ivSpeed;
    this.ivStrength = ivStrength;
    this.ivTechnique = ivTechnique;
    this.ivTimeSetting = ivTimeSetting;
    this.ivTimerAdd = ivTimerAdd;
    this.ivTimerConfirm = ivTimerConfirm;
    this.ivTimerMinus = ivTimerMinus;
    this.ivTwoShoulderDown = ivTwoShoulderDown;
    this.ivTwoShoulderUp = ivTwoShoulderUp;
    this.ivZeroGravity = ivZeroGravity;
    this.leftDownContainer = leftDownContainer;
    this.leftUpContainer = leftUpContainer;
    this.llControlButtons = llControlButtons;
    this.llHumanModel = llHumanModel;
    this.llMainContent = llMainContent;
    this.llMotorStatusPanel = llMotorStatusPanel;
    this.llRightFunctions = llRightFunctions;
    this.llTechniquePanel = llTechniquePanel;
    this.llTimerControlPanel = llTimerControlPanel;
    this.modeTitle = modeTitle;
    this.motorBeat = motorBeat;
    this.motorFingerKnead = motorFingerKnead;
    this.motorKnead = motorKnead;
    this.motorLeftPoint = motorLeftPoint;
    this.motorPat = motorPat;
    this.motorPinch = motorPinch;
    this.motorRightPoint = motorRightPoint;
    this.pauseButton = pauseButton;
    this.rightDownContainer = rightDownContainer;
    this.rightUpContainer = rightUpContainer;
    this.techniqueBeat = techniqueBeat;
    this.techniqueFingerKnead = techniqueFingerKnead;
    this.techniqueKnead = techniqueKnead;
    this.techniquePat = techniquePat;
    this.techniquePinch = techniquePinch;
    this.timerAddContainer = timerAddContainer;
    this.timerConfirmContainer = timerConfirmContainer;
    this.timerMinusContainer = timerMinusContainer;
    this.timerText = timerText;
    this.tv4dLevel = tv4dLevel;
    this.tvBeat = tvBeat;
    this.tvFingerKnead = tvFingerKnead;
    this.tvIntensityLevel = tvIntensityLevel;
    this.tvKnead = tvKnead;
    this.tvMotorBeat = tvMotorBeat;
    this.tvMotorFingerKnead = tvMotorFingerKnead;
    this.tvMotorKnead = tvMotorKnead;
    this.tvMotorPat = tvMotorPat;
    this.tvMotorPinch = tvMotorPinch;
    this.tvPat = tvPat;
    this.tvPinch = tvPinch;
    this.tvRightIntensityLevel = tvRightIntensityLevel;
    this.tvSpeedLevel = tvSpeedLevel;
    this.tvStrengthLevel = tvStrengthLevel;
  }

  /**
   * Fulfils the ViewBinding interface. It returns the same LinearLayout that bind received, not a
   * copy, so layout changes made through it show on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // After inflate(inflater, parent, true), this view is also a child of parent, because inflate
    // added it.
    return rootView;
  }

  /**
   * Shortcut for building the tree with no parent and no attachment. With a null parent,
   * LayoutInflater ignores the root element's layout_ attributes. The caller then sets layout
   * parameters when adding the root to a container.
   */
  @NonNull
  public static PageMassageControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false. That keeps the three-argument overload
    // away from its addView branch, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one call. When attachToParent is true, parent must be
   * non-null, because the method calls parent.addView itself. A null parent with attachToParent
   * true throws NullPointerException after the tree has already been inflated.
   */
  @NonNull
  public static PageMassageControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false here. With false, LayoutInflater returns the
    // inflated root itself, not parent, which is the view bind needs. Passing parent still lets
    // the inflater build the right LayoutParams type from the root's layout_ attributes.
    View root = inflater.inflate(R.layout.page_massage_control, parent, false);
    // Attaching is done by hand after inflation to keep the returned view as the layout root.
    // Given attachToParent true and a FrameLayout parent, the root is inflated with FrameLayout
    // params, added as the last child, and then bound.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching. A missing required view therefore throws while the tree is
    // already in parent, and the caller has to remove it.
    return bind(root);
  }

  /**
   * Wraps an existing tree whose root must be a LinearLayout. The tree must contain every required
   * ID, though not the nine optional container and panel IDs. Lookups run in a fixed order. The
   * first required view that is missing ends the search, and the method throws
   * NullPointerException naming that ID, so one missing view hides any later ones.
   */
  @NonNull
  public static PageMassageControlBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it is still in scope after a break. It then holds the
    // ID of the lookup that failed, which the exception message needs.
    int id;
    // A labeled block, not a loop. A break jumps straight past the return to the throw, so the
    // constructor runs only when no required lookup failed. The label shares its name with the
    // String declared after the block, which Java allows because labels have their own namespace.
    missingId: {
      // Each required lookup sets id before searching. The ID is then recorded whether or not the
      // search succeeds. Dropping that assignment would make the exception name the previous view
      // instead of the missing one.
      id = R.id.back_button;
      // findViewById searches rootView and its descendants. If several views share an ID, it
      // returns the first one in traversal order.
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.body_model;
      ImageView bodyModel = rootView.findViewById(id);
      if (bodyModel == null) {
        break missingId;
      }

      id = R.id.body_model_container;
      // findViewById is generic, so the cast to ConstraintLayout happens at this assignment. A
      // view with this ID of an unrelated class throws ClassCastException here, not the
      // missing-view exception.
      ConstraintLayout bodyModelContainer = rootView.findViewById(id);
      if (bodyModelContainer == null) {
        break missingId;
      }

      id = R.id.btn_4d;
      LinearLayout btn4d = rootView.findViewById(id);
      if (btn4d == null) {
        break missingId;
      }

      id = R.id.btn_heat;
      LinearLayout btnHeat = rootView.findViewById(id);
      if (btnHeat == null) {
        break missingId;
      }

      id = R.id.btn_intensity;
      LinearLayout btnIntensity = rootView.findViewById(id);
      if (btnIntensity == null) {
        break missingId;
      }

      id = R.id.btn_right_intensity;
      LinearLayout btnRightIntensity = rootView.findViewById(id);
      if (btnRightIntensity == null) {
        break missingId;
      }

      id = R.id.btn_shoulder_adjust;
      // Stored as a plain View, so any view type under this ID passes. Only presence is checked.
      View btnShoulderAdjust = rootView.findViewById(id);
      if (btnShoulderAdjust == null) {
        break missingId;
      }

      id = R.id.btn_speed;
      LinearLayout btnSpeed = rootView.findViewById(id);
      if (btnSpeed == null) {
        break missingId;
      }

      id = R.id.btn_strength;
      LinearLayout btnStrength = rootView.findViewById(id);
      if (btnStrength == null) {
        break missingId;
      }

      id = R.id.btn_technique;
      // Presence-only check, as for btnShoulderAdjust. Any View subclass under btn_technique is
      // accepted.
      View btnTechnique = rootView.findViewById(id);
      if (btnTechnique == null) {
        break missingId;
      }

      id = R.id.btn_time_setting;
      LinearLayout btnTimeSetting = rootView.findViewById(id);
      if (btnTimeSetting == null) {
        break missingId;
      }

      id = R.id.btn_zero_gravity;
      LinearLayout btnZeroGravity = rootView.findViewById(id);
      if (btnZeroGravity == null) {
        break missingId;
      }

      // Optional views, may be null
      LinearLayout centerDownContainer = rootView.findViewById(R.id.center_down_container);

      // Optional lookups never assign id and have no null check, so they can never end the search
      // or appear in the exception message. A null result is passed straight to the constructor.
      LinearLayout centerUpContainer = rootView.findViewById(R.id.center_up_container);

      // A FrameLayout with this ID may be absent. If the ID belongs to a view of another class,
      // the cast still throws ClassCastException.
      FrameLayout flSleepInstrumentEntry = rootView.findViewById(R.id.fl_sleep_instrument_entry);

      // Required lookups resume here. Because id is reassigned first, the exception names
      // home_button if it is missing, even though optional lookups ran in between.
      id = R.id.home_button;
      ImageView homeButton = rootView.findViewById(id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.img_back_heating;
      ImageView imgBackHeating = rootView.findViewById(id);
      if (imgBackHeating == null) {
        break missingId;
      }

      // Required ImageView. It must be present and must be an ImageView or a subclass, or bind
      // fails in one of two ways: NullPointerException through the missingId path, or
      // ClassCastException at the assignment.
      id = R.id.iv_4d;
      ImageView iv4d = rootView.findViewById(id);
      if (iv4d == null) {
        break missingId;
      }

      id = R.id.iv_air_butt_massage;
      ImageView ivAirButtMassage = rootView.findViewById(id);
      if (ivAirButtMassage == null) {
        break missingId;
      }

      id = R.id.iv_air_feet_massage;
      ImageView ivAirFeetMassage = rootView.findViewById(id);
      if (ivAirFeetMassage == null) {
        break missingId;
      }

      id = R.id.iv_air_hand_massage;
      ImageView ivAirHandMassage = rootView.findViewById(id);
      if (ivAirHandMassage == null) {
        break missingId;
      }

      id = R.id.iv_air_leg_massage;
      ImageView ivAirLegMassage = rootView.findViewById(id);
      if (ivAirLegMassage == null) {
        break missingId;
      }

      id = R.id.iv_beat;
      ImageView ivBeat = rootView.findViewById(id);
      if (ivBeat == null) {
        break missingId;
      }

      id = R.id.iv_feet_round;
      ImageView ivFeetRound = rootView.findViewById(id);
      if (ivFeetRound == null) {
        break missingId;
      }

      id = R.id.iv_finger_knead;
      ImageView ivFingerKnead = rootView.findViewById(id);
      if (ivFingerKnead == null) {
        break missingId;
      }

      id = R.id.iv_heat;
      ImageView ivHeat = rootView.findViewById(id);
      if (ivHeat == null) {
        break missingId;
      }

      id = R.id.iv_intensity;
      ImageView ivIntensity = rootView.findViewById(id);
      if (ivIntensity == null) {
        break missingId;
      }

      id = R.id.iv_knead;
      ImageView ivKnead = rootView.findViewById(id);
      if (ivKnead == null) {
        break missingId;
      }

      id = R.id.iv_left_shoulder_down;
      ImageView ivLeftShoulderDown = rootView.findViewById(id);
      if (ivLeftShoulderDown == null) {
        break missingId;
      }

      id = R.id.iv_left_shoulder_up;
      ImageView ivLeftShoulderUp = rootView.findViewById(id);
      if (ivLeftShoulderUp == null) {
        break missingId;
      }

      // These lookups run in the same order as the fields, so for a tree lacking both
      // iv_motor_beat and iv_pat, only iv_motor_beat is reported.
      id = R.id.iv_motor_beat;
      ImageView ivMotorBeat = rootView.findViewById(id);
      if (ivMotorBeat == null) {
        break missingId;
      }

      id = R.id.iv_motor_finger_knead;
      ImageView ivMotorFingerKnead = rootView.findViewById(id);
      if (ivMotorFingerKnead == null) {
        break missingId;
      }

      id = R.id.iv_motor_knead;
      ImageView ivMotorKnead = rootView.findViewById(id);
      if (ivMotorKnead == null) {
        break missingId;
      }

      id = R.id.iv_motor_pat;
      ImageView ivMotorPat = rootView.findViewById(id);
      if (ivMotorPat == null) {
        break missingId;
      }

      id = R.id.iv_motor_pinch;
      ImageView ivMotorPinch = rootView.findViewById(id);
      if (ivMotorPinch == null) {
        break missingId;
      }

      id = R.id.iv_pat;
      ImageView ivPat = rootView.findViewById(id);
      if (ivPat == null) {
        break missingId;
      }

      id = R.id.iv_pinch;
      ImageView ivPinch = rootView.findViewById(id);
      if (ivPinch == null) {
        break missingId;
      }

      id = R.id.iv_right_shoulder_down;
      ImageView ivRightShoulderDown = rootView.findViewById(id);
      if (ivRightShoulderDown == null) {
        break missingId;
      }

      id = R.id.iv_right_shoulder_up;
      ImageView ivRightShoulderUp = rootView.findViewById(id);
      if (ivRightShoulderUp == null) {
        break missingId;
      }

      id = R.id.iv_right_strength;
      ImageView ivRightStrength = rootView.findViewById(id);
      if (ivRightStrength == null) {
        break missingId;
      }

      id = R.id.iv_shoulder_adjust;
      ImageView ivShoulderAdjust = rootView.findViewById(id);
      if (ivShoulderAdjust == null) {
        break missingId;
      }

      id = R.id.iv_speed;
      ImageView ivSpeed = rootView.findViewById(id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.iv_strength;
      ImageView ivStrength = rootView.findViewById(id);
      if (ivStrength == null) {
        break missingId;
      }

      id = R.id.iv_technique;
      // Typed View, so this ID is checked only for presence, unlike the ImageView lookups around
      // it.
      View ivTechnique = rootView.findViewById(id);
      if (ivTechnique == null) {
        break missingId;
      }

      id = R.id.iv_time_setting;
      ImageView ivTimeSetting = rootView.findViewById(id);
      if (ivTimeSetting == null) {
        break missingId;
      }

      id = R.id.iv_timer_add;
      ImageView ivTimerAdd = rootView.findViewById(id);
      if (ivTimerAdd == null) {
        break missingId;
      }

      id = R.id.iv_timer_confirm;
      ImageView ivTimerConfirm = rootView.findViewById(id);
      if (ivTimerConfirm == null) {
        break missingId;
      }

      id = R.id.iv_timer_minus;
      ImageView ivTimerMinus = rootView.findViewById(id);
      if (ivTimerMinus == null) {
        break missingId;
      }

      id = R.id.iv_two_shoulder_down;
      ImageView ivTwoShoulderDown = rootView.findViewById(id);
      if (ivTwoShoulderDown == null) {
        break missingId;
      }

      id = R.id.iv_two_shoulder_up;
      ImageView ivTwoShoulderUp = rootView.findViewById(id);
      if (ivTwoShoulderUp == null) {
        break missingId;
      }

      id = R.id.iv_zero_gravity;
      ImageView ivZeroGravity = rootView.findViewById(id);
      if (ivZeroGravity == null) {
        break missingId;
      }

      // Optional container. A tree without left_down_container still binds, and leftDownContainer
      // is left null.
      LinearLayout leftDownContainer = rootView.findViewById(R.id.left_down_container);

      LinearLayout leftUpContainer = rootView.findViewById(R.id.left_up_container);

      id = R.id.ll_control_buttons;
      LinearLayout llControlButtons = rootView.findViewById(id);
      if (llControlButtons == null) {
        break missingId;
      }

      // Optional, but it must be a ConstraintLayout when present. A LinearLayout under
      // ll_human_model would throw ClassCastException despite the ll name.
      ConstraintLayout llHumanModel = rootView.findViewById(R.id.ll_human_model);

      id = R.id.ll_main_content;
      LinearLayout llMainContent = rootView.findViewById(id);
      if (llMainContent == null) {
        break missingId;
      }

      id = R.id.ll_motor_status_panel;
      LinearLayout llMotorStatusPanel = rootView.findViewById(id);
      if (llMotorStatusPanel == null) {
        break missingId;
      }

      // Optional panel. A null result is kept as is, so every use of llRightFunctions needs a null
      // check.
      LinearLayout llRightFunctions = rootView.findViewById(R.id.ll_right_functions);

      id = R.id.ll_technique_panel;
      LinearLayout llTechniquePanel = rootView.findViewById(id);
      if (llTechniquePanel == null) {
        break missingId;
      }

      id = R.id.ll_timer_control_panel;
      LinearLayout llTimerControlPanel = rootView.findViewById(id);
      if (llTimerControlPanel == null) {
        break missingId;
      }

      id = R.id.mode_title;
      TextView modeTitle = rootView.findViewById(id);
      if (modeTitle == null) {
        break missingId;
      }

      // motor_beat and the other motor IDs without a prefix are bound as plain Views, so only
      // their presence matters.
      id = R.id.motor_beat;
      View motorBeat = rootView.findViewById(id);
      if (motorBeat == null) {
        break missingId;
      }

      id = R.id.motor_finger_knead;
      View motorFingerKnead = rootView.findViewById(id);
      if (motorFingerKnead == null) {
        break missingId;
      }

      id = R.id.motor_knead;
      View motorKnead = rootView.findViewById(id);
      if (motorKnead == null) {
        break missingId;
      }

      // Required ImageView. Here the declared type is checked at the assignment, unlike the
      // plain-View motor entries next to it.
      id = R.id.motor_left_point;
      ImageView motorLeftPoint = rootView.findViewById(id);
      if (motorLeftPoint == null) {
        break missingId;
      }

      id = R.id.motor_pat;
      View motorPat = rootView.findViewById(id);
      if (motorPat == null) {
        break missingId;
      }

      id = R.id.motor_pinch;
      View motorPinch = rootView.findViewById(id);
      if (motorPinch == null) {
        break missingId;
      }

      id = R.id.motor_right_point;
      ImageView motorRightPoint = rootView.findViewById(id);
      if (motorRightPoint == null) {
        break missingId;
      }

      id = R.id.pause_button;
      ImageView pauseButton = rootView.findViewById(id);
      if (pauseButton == null) {
        break missingId;
      }

      // The right-side containers are optional like the left and center ones, and they are handled
      // the same way: no id update and no null check.
      LinearLayout rightDownContainer = rootView.findViewById(R.id.right_down_container);

      LinearLayout rightUpContainer = rootView.findViewById(R.id.right_up_container);

      id = R.id.technique_beat;
      LinearLayout techniqueBeat = rootView.findViewById(id);
      if (techniqueBeat == null) {
        break missingId;
      }

      id = R.id.technique_finger_knead;
      LinearLayout techniqueFingerKnead = rootView.findViewById(id);
      if (techniqueFingerKnead == null) {
        break missingId;
      }

      id = R.id.technique_knead;
      LinearLayout techniqueKnead = rootView.findViewById(id);
      if (techniqueKnead == null) {
        break missingId;
      }

      id = R.id.technique_pat;
      LinearLayout techniquePat = rootView.findViewById(id);
      if (techniquePat == null) {
        break missingId;
      }

      id = R.id.technique_pinch;
      LinearLayout techniquePinch = rootView.findViewById(id);
      if (techniquePinch == null) {
        break missingId;
      }

      id = R.id.timer_add_container;
      LinearLayout timerAddContainer = rootView.findViewById(id);
      if (timerAddContainer == null) {
        break missingId;
      }

      id = R.id.timer_confirm_container;
      LinearLayout timerConfirmContainer = rootView.findViewById(id);
      if (timerConfirmContainer == null) {
        break missingId;
      }

      id = R.id.timer_minus_container;
      LinearLayout timerMinusContainer = rootView.findViewById(id);
      if (timerMinusContainer == null) {
        break missingId;
      }

      id = R.id.timer_text;
      TextView timerText = rootView.findViewById(id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.tv_4d_level;
      TextView tv4dLevel = rootView.findViewById(id);
      if (tv4dLevel == null) {
        break missingId;
      }

      id = R.id.tv_beat;
      TextView tvBeat = rootView.findViewById(id);
      if (tvBeat == null) {
        break missingId;
      }

      id = R.id.tv_finger_knead;
      TextView tvFingerKnead = rootView.findViewById(id);
      if (tvFingerKnead == null) {
        break missingId;
      }

      id = R.id.tv_intensity_level;
      TextView tvIntensityLevel = rootView.findViewById(id);
      if (tvIntensityLevel == null) {
        break missingId;
      }

      id = R.id.tv_knead;
      TextView tvKnead = rootView.findViewById(id);
      if (tvKnead == null) {
        break missingId;
      }

      id = R.id.tv_motor_beat;
      TextView tvMotorBeat = rootView.findViewById(id);
      if (tvMotorBeat == null) {
        break missingId;
      }

      id = R.id.tv_motor_finger_knead;
      TextView tvMotorFingerKnead = rootView.findViewById(id);
      if (tvMotorFingerKnead == null) {
        break missingId;
      }

      id = R.id.tv_motor_knead;
      TextView tvMotorKnead = rootView.findViewById(id);
      if (tvMotorKnead == null) {
        break missingId;
      }

      id = R.id.tv_motor_pat;
      TextView tvMotorPat = rootView.findViewById(id);
      if (tvMotorPat == null) {
        break missingId;
      }

      id = R.id.tv_motor_pinch;
      TextView tvMotorPinch = rootView.findViewById(id);
      if (tvMotorPinch == null) {
        break missingId;
      }

      id = R.id.tv_pat;
      TextView tvPat = rootView.findViewById(id);
      if (tvPat == null) {
        break missingId;
      }

      id = R.id.tv_pinch;
      TextView tvPinch = rootView.findViewById(id);
      if (tvPinch == null) {
        break missingId;
      }

      id = R.id.tv_right_intensity_level;
      TextView tvRightIntensityLevel = rootView.findViewById(id);
      if (tvRightIntensityLevel == null) {
        break missingId;
      }

      id = R.id.tv_speed_level;
      TextView tvSpeedLevel = rootView.findViewById(id);
      if (tvSpeedLevel == null) {
        break missingId;
      }

      // Last required lookup. Only a tree that passes every check above reaches the constructor
      // call below.
      id = R.id.tv_strength_level;
      TextView tvStrengthLevel = rootView.findViewById(id);
      if (tvStrengthLevel == null) {
        break missingId;
      }

      // Arguments are positional and must follow the constructor's parameter order exactly. The
      // cast of rootView to LinearLayout is the only root type check. A root of any other class
      // throws ClassCastException even when every child view is present.
      return new PageMassageControlBinding((LinearLayout) rootView, backButton, bodyModel,
          bodyModelContainer, btn4d, btnHeat, btnIntensity, btnRightIntensity, btnShoulderAdjust,
          btnSpeed, btnStrength, btnTechnique, btnTimeSetting, btnZeroGravity, centerDownContainer,
          centerUpContainer, flSleepInstrumentEntry, homeButton, imgBackHeating, iv4d,
          ivAirButtMassage, ivAirFeetMassage, ivAirHandMassage, ivAirLegMassage, ivBeat, ivFeetRound,
          ivFingerKnead, ivHeat, ivIntensity, ivKnead, ivLeftShoulderDown, ivLeftShoulderUp,
          ivMotorBeat, ivMotorFingerKnead, ivMotorKnead, ivMotorPat, ivMotorPinch, ivPat, ivPinch,
          ivRightShoulderDown, ivRightShoulderUp, ivRightStrength, ivShoulderAdjust, ivSpeed,
          ivStrength, ivTechnique, ivTimeSetting, ivTimerAdd, ivTimerConfirm, ivTimerMinus,
          ivTwoShoulderDown, ivTwoShoulderUp, ivZeroGravity, leftDownContainer, leftUpContainer,
          llControlButtons, llHumanModel, llMainContent, llMotorStatusPanel, llRightFunctions,
          llTechniquePanel, llTimerControlPanel, modeTitle, motorBeat, motorFingerKnead, motorKnead,
          motorLeftPoint, motorPat, motorPinch, motorRightPoint, pauseButton, rightDownContainer,
          rightUpContainer, techniqueBeat, techniqueFingerKnead, techniqueKnead, techniquePat,
          techniquePinch, timerAddContainer, timerConfirmContainer, timerMinusContainer, timerText,
          tv4dLevel, tvBeat, tvFingerKnead, tvIntensityLevel, tvKnead, tvMotorBeat,
          tvMotorFingerKnead, tvMotorKnead, tvMotorPat, tvMotorPinch, tvPat, tvPinch,
          tvRightIntensityLevel, tvSpeedLevel, tvStrengthLevel);
    }
    // Here id is the first required ID, in lookup order, that was not found. If back_button and
    // home_button are both absent, only back_button is named, because the search stops at the
    // first gap. The resource name has the form "com.cyrivo.blsmy01:id/back_button".
    String missingId = rootView.getResources().getResourceName(id);
    // Raises NullPointerException with a message built from the resource name. Nothing is returned
    // or partly built, so callers either get a complete binding or nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
