/*
 * Lets code such as PermissionBox and UILazyDelegate work with either an Activity or a Fragment
 * through one interface. Classes can implement it directly; createWithActivity and
 * createWithFragment wrap objects that don't, forwarding each call to the wrapped object. The two
 * wrappers differ where the hosts differ: the fragment manager, the root view, what counts as
 * finished, and which lifecycle is the view lifecycle. The default methods use this as the
 * LifecycleOwner, so for a fragment wrapper LiveData observation follows the fragment's lifecycle,
 * not its view lifecycle.
 */
package com.dornelia.base.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.dornelia.base.ext.obs.LiveDataExtKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * 页面(Activity、Fragment、Dialog、PopupWindow等)的统一抽象：生命周期、ViewModel、跳转与结果回调
 */
public interface IUIContext extends IUIFieldOpt, LifecycleOwner, ViewModelStoreOwner, ActivityResultCaller {

    /**
     * 真正处理的对象，如Activity、Fragment本身
     */
    Object getRealDelegate();

    /**
     * 页面是否已经关闭
     */
    boolean isFinished();

    /**
     * The manager into which helpers such as PermissionBox add their own fragments.
     */
    FragmentManager getCurrentFragmentManager();

    @Nullable
    View getRootView();

    /**
     * 视图的生命周期，Fragment为viewLifecycle
     */
    Lifecycle requireViewLifecycle();

    /**
     * 拿到视图的生命周期后回调
     */
    void viewLifecycleWithCallback(Function1<? super Lifecycle, Unit> run);

    void startActivity(Intent intent, @Nullable Bundle options);

    void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options);

    void startActivity(Intent intent);

    /**
     * LiveData ignores the call when this owner is already DESTROYED, and it removes the observer
     * once the owner is destroyed.
     */
    default <T> void observeThis(LiveData<T> data, Observer<T> observer) {
        data.observe(this, observer);
    }

    /**
     * 见[LiveDataExtKt.observerAllWhenActive]
     */
    default <T> void observerAllWhenActiveThis(LiveData<T> data, boolean obsNext, Function2<? super Observer<T>, ? super List<? extends T>, Unit> obs) {
        LiveDataExtKt.observerAllWhenActive(data, this, obsNext, obs);
    }

    /**
     * Returns the same object, so implementers and wrappers can be passed on the same way.
     */
    default IUIContext toUIContext() {
        return this;
    }

    /**
     * 把没有实现IUIContext的Activity包装成IUIContext
     */
    static IUIContext createWithActivity(FragmentActivity activity) {
        // The wrapper holds the activity and keeps no state of its own.
        return new IUIContext() {
            @Override
            public Object getRealDelegate() {
                return activity;
            }

            // getActivity, getContext and getLayoutInflater come from the activity itself, so none
            // of them is null here.
            @Override
            public FragmentActivity getActivity() {
                return activity;
            }

            @Override
            public Context getContext() {
                return activity;
            }

            @Override
            public LayoutInflater getLayoutInflater() {
                return activity.getLayoutInflater();
            }

            // isFinishing turns true as soon as finish is called, before the activity is
            // destroyed.
            @Override
            public boolean isFinished() {
                return activity.isFinishing();
            }

            @Override
            public FragmentManager getCurrentFragmentManager() {
                return activity.getSupportFragmentManager();
            }

            // The decor view covers the whole window, not only the content layout.
            @Nullable
            @Override
            public View getRootView() {
                return activity.getWindow() == null ? null : activity.getWindow().getDecorView();
            }

            // An Activity has no separate view lifecycle, so both view-lifecycle methods hand out
            // the activity lifecycle, and the callback form runs synchronously.
            @Override
            public Lifecycle requireViewLifecycle() {
                return activity.getLifecycle();
            }

            @Override
            public void viewLifecycleWithCallback(Function1<? super Lifecycle, Unit> run) {
                run.invoke(activity.getLifecycle());
            }

            @Override
            public void startActivity(Intent intent, @Nullable Bundle options) {
                activity.startActivity(intent, options);
            }

            @Override
            public void startActivity(Intent intent) {
                activity.startActivity(intent);
            }

            @Override
            public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
                activity.startActivityForResult(intent, requestCode, options);
            }

            @NonNull
            @Override
            public Lifecycle getLifecycle() {
                return activity.getLifecycle();
            }

            @NonNull
            @Override
            public ViewModelStore getViewModelStore() {
                return activity.getViewModelStore();
            }

            // AndroidX requires registering before the host reaches STARTED; both overloads
            // forward the call unchanged.
            @NonNull
            @Override
            public <I, O> ActivityResultLauncher<I> registerForActivityResult(@NonNull ActivityResultContract<I, O> contract, @NonNull ActivityResultCallback<O> callback) {
                return activity.registerForActivityResult(contract, callback);
            }

            @NonNull
            @Override
            public <I, O> ActivityResultLauncher<I> registerForActivityResult(@NonNull ActivityResultContract<I, O> contract, @NonNull ActivityResultRegistry registry, @NonNull ActivityResultCallback<O> callback) {
                return activity.registerForActivityResult(contract, registry, callback);
            }
        };
    }

    /**
     * 把没有实现IUIContext的Fragment包装成IUIContext
     */
    static IUIContext createWithFragment(Fragment fragment) {
        return new IUIContext() {
            @Override
            public Object getRealDelegate() {
                return fragment;
            }

            // Unlike the activity wrapper, getActivity and getContext return null while the
            // fragment is not attached.
            @Override
            public FragmentActivity getActivity() {
                return fragment.getActivity();
            }

            @Override
            public Context getContext() {
                return fragment.getContext();
            }

            @Override
            public LayoutInflater getLayoutInflater() {
                return fragment.getLayoutInflater();
            }

            // isAdded is false both before the fragment is attached and after it is removed, so a
            // fragment that has not been added yet also counts as finished.
            @Override
            public boolean isFinished() {
                return !fragment.isAdded();
            }

            // The child manager, so fragments added through this wrapper are scoped to this
            // fragment and not to its activity.
            @Override
            public FragmentManager getCurrentFragmentManager() {
                return fragment.getChildFragmentManager();
            }

            // Null before onCreateView has returned a view and after onDestroyView.
            @Nullable
            @Override
            public View getRootView() {
                return fragment.getView();
            }

            // getViewLifecycleOwner throws IllegalStateException when the fragment has no view, so
            // this may only be called while the view exists; viewLifecycleWithCallback waits for
            // the view instead.
            @Override
            public Lifecycle requireViewLifecycle() {
                return fragment.getViewLifecycleOwner().getLifecycle();
            }

            @Override
            public void viewLifecycleWithCallback(Function1<? super Lifecycle, Unit> run) {
                // An existing owner is used at once. Otherwise the LiveData is observed with the
                // fragment as owner until the first non-null value, and then the observer removes
                // itself. LiveData delivers only while the fragment is at least STARTED, and it
                // drops the observer if the fragment is destroyed first, in which case run is
                // never called.
                LiveData<LifecycleOwner> ownerData = fragment.getViewLifecycleOwnerLiveData();
                LifecycleOwner owner = ownerData.getValue();
                if (owner != null) {
                    run.invoke(owner.getLifecycle());
                    return;
                }
                ownerData.observe(fragment, new Observer<LifecycleOwner>() {
                    @Override
                    public void onChanged(LifecycleOwner value) {
                        if (value != null) {
                            ownerData.removeObserver(this);
                            run.invoke(value.getLifecycle());
                        }
                    }
                });
            }

            // Fragment.startActivity throws IllegalStateException when the fragment is not
            // attached to an activity.
            @Override
            public void startActivity(Intent intent, @Nullable Bundle options) {
                fragment.startActivity(intent, options);
            }

            @Override
            public void startActivity(Intent intent) {
                fragment.startActivity(intent);
            }

            @SuppressWarnings("deprecation")
            @Override
            public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
                fragment.startActivityForResult(intent, requestCode, options);
            }

            // The fragment's own lifecycle, which outlives its views; work scoped to the view
            // should use requireViewLifecycle.
            @NonNull
            @Override
            public Lifecycle getLifecycle() {
                return fragment.getLifecycle();
            }

            @NonNull
            @Override
            public ViewModelStore getViewModelStore() {
                return fragment.getViewModelStore();
            }

            @NonNull
            @Override
            public <I, O> ActivityResultLauncher<I> registerForActivityResult(@NonNull ActivityResultContract<I, O> contract, @NonNull ActivityResultCallback<O> callback) {
                return fragment.registerForActivityResult(contract, callback);
            }

            @NonNull
            @Override
            public <I, O> ActivityResultLauncher<I> registerForActivityResult(@NonNull ActivityResultContract<I, O> contract, @NonNull ActivityResultRegistry registry, @NonNull ActivityResultCallback<O> callback) {
                return fragment.registerForActivityResult(contract, registry, callback);
            }
        };
    }
}
