/*
 * Base class for tab fragments bound through a ViewBinding. onCreateView asks the subclass for the
 * binding and returns its root. onViewCreated then stores the host activity as context and calls
 * initView followed by initListener. skipToActivity builds its intent from that stored context, so
 * it needs onViewCreated to have run.
 */
package com.jalretec.huabai.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Base tab: inflates the binding as the fragment's view, then runs initView and initListener.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    protected VB mBinding;
    protected Activity context;

    protected abstract VB inflateViewBinding(LayoutInflater inflater, ViewGroup container);

    protected abstract void initView();

    protected abstract void initListener();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = inflateViewBinding(inflater, container);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before initView and initListener, so both can already use context.
        context = requireActivity();
        initView();
        initListener();
    }

    /** Opens clazz; the bundle, when given, becomes the intent's extras. */
    public void skipToActivity(Class<?> clazz, Bundle bundle) {
        // context is the host activity stored in onViewCreated, and it is null until that call.
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
