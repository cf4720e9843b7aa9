/*
 * Hosts a CheckInFragment in the fragment_container view, placed there in initData. The activity
 * itself adds no views or listeners.
 */
package com.cyrivo.blsmy01.mvp.ui;

import androidx.fragment.app.FragmentManager;

import com.cyrivo.blsmy01.R;
import com.cyrivo.blsmy01.databinding.ActivityCheckInBinding;

import app.base.BaseBindingActivity;
import app.massage.ui.CheckInFragment;

/**
 * 签到页面的Activity
 */
public class CheckInActivity extends BaseBindingActivity<ActivityCheckInBinding> {


    @Override
    public void initData() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        CheckInFragment mainFragment = new CheckInFragment();
        // Uses replace without addToBackStack, so pressing back leaves the activity instead of
        // removing the fragment first.
        fragmentTransaction.replace(R.id.fragment_container, mainFragment, null);
        fragmentTransaction.commit();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

    }
}
