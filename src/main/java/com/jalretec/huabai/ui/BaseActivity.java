/*
 * Base class for screens bound through a ViewBinding. onCreate asks the subclass for the binding,
 * makes its root the content view and sets up ImmersionBar. Only then does it call initView
 * followed by initClick, so both can use mBinding, context and immersionBar. skipToActivity starts
 * another activity, with optional extras.
 */
package com.jalretec.huabai.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Base screen: inflates the binding, sets it as the content, then runs initView and initClick.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    protected VB mBinding;
    protected Context context;
    protected ImmersionBar immersionBar;

    protected abstract VB inflateViewBinding(LayoutInflater inflater);

    public abstract void initView();

    public void initClick() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mBinding = inflateViewBinding(getLayoutInflater());
        setContentView(mBinding.getRoot());
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
        // initView runs before initClick, so the views it fills are ready when the listeners
        // attach.
        initView();
        initClick();
    }

    /** Opens clazz; the bundle, when given, becomes the intent's extras. */
    public void skipToActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
