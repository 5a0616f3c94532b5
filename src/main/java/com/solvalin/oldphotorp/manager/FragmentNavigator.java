/*
 * Switches and shows fragments inside the current activity's container, finding each fragment by a
 * tag equal to its class's full name. getInstance keeps one navigator tied to
 * BaseActivity.getInstance()'s fragment manager and builds a new one once that manager is
 * destroyed or reset clears the instance. switchFragment reuses a fragment already in the back
 * stack by popping back to it; otherwise it replaces the container and records the class name as
 * the back stack entry name. showFragment replaces the container without touching the back stack
 * and hides the previously tracked fragment. currentFragment holds the last fragment either call
 * put on screen.
 */
package com.solvalin.oldphotorp.manager;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.solvalin.oldphotorp.base.BaseActivity;
import com.solvalin.oldphotorp.base.BaseFragment;

public class FragmentNavigator {

    private FragmentManager fragmentManager;

    private BaseFragment currentFragment;

    /**
     * Shared instance: reset sets it to null and getInstance rebuilds it.
     */
    public static FragmentNavigator INSTANCE;

    private FragmentNavigator() {
        this.fragmentManager = BaseActivity.getInstance().getSupportFragmentManager();
    }

    /**
     * 获取一个Fragment对象
     *
     * @param fragmentClass Fragment的类类型
     * @param args          Fragment传值
     * @return 生产出来的Fragment
     */
    private BaseFragment obtainFragment(Class<? extends BaseFragment> fragmentClass, Bundle args) {

        String fragmentTag = getFragmentTag(fragmentClass);

        // Looking up by class name finds a fragment added earlier by switchFragment or
        // showFragment under the same tag.
        BaseFragment baseFragment = (BaseFragment) fragmentManager.findFragmentByTag(fragmentTag);

        if (args == null) {
            args = new Bundle();
        }

        if (baseFragment != null) {

            // An existing fragment keeps its arguments and gets the new ones merged in, with new
            // keys overwriting old ones. If it has no arguments, the passed ones are dropped.
            if (baseFragment.getArguments() != null) {
                baseFragment.getArguments().putAll(args);
            }

            return baseFragment;

        } else {

            try {
                // Needs a public no-argument constructor. If creation fails, the exception is
                // printed and null is returned.
                baseFragment = fragmentClass.newInstance();
                baseFragment.setArguments(args);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return baseFragment;
    }

    /**
     * (首次)添加一个fragment
     *
     * @param containerId  布局id
     * @param fragmentTag  fragment的tag
     * @param baseFragment 要添加的fragment
     * @param arguments    bundle
     */
    private void addFragment(int containerId, String fragmentTag, BaseFragment baseFragment, Bundle arguments) {
        FragmentTransaction tran = fragmentManager.beginTransaction();
        // Replace removes whatever is in the container. The back stack entry is named with the tag
        // so that isInBackStack and popBackStack can find it later.
        tran.replace(containerId, baseFragment, fragmentTag);
        //  子Fragment 添加 返回键
        tran.addToBackStack(fragmentTag);
        // Allowing state loss lets the commit run after the activity has saved its state, at the
        // cost that the change may be lost on restore.
        tran.commitAllowingStateLoss();
    }


    /**
     * 清空Fragment信息
     */
    public void reset() {
        INSTANCE = null;
    }

    /**
     * 获取fragmentTag
     */
    private String getFragmentTag(Class<? extends BaseFragment> fragmentClass) {
        return fragmentClass == null ? null : fragmentClass.getName();
    }

    /**
     * 获取存在的Fragment
     */
    private BaseFragment findFragment(Class<? extends BaseFragment> fragmentClass) {
        return (BaseFragment) fragmentManager.findFragmentByTag(getFragmentTag(fragmentClass));
    }


    public static FragmentNavigator getInstance() {
        // A destroyed manager belongs to a finished activity, so a fresh navigator is bound to the
        // current one.
        if (INSTANCE == null || INSTANCE.fragmentManager.isDestroyed()) {
            INSTANCE = new FragmentNavigator();
        }
        return INSTANCE;
    }


    /**
     * Fragment 是否在任务栈中
     */
    private boolean isInBackStack(Class<? extends BaseFragment> fragmentClass) {
        int count = fragmentManager.getBackStackEntryCount();
        String clzName = getFragmentTag(fragmentClass);
        // Scans the back stack entry names in order and returns true if any entry was recorded for
        // this class.
        for (int i = 0; i < count; i++) {
            String name = fragmentManager.getBackStackEntryAt(i).getName();
            if (name.equals(clzName)) {
                return true;
            }
        }
        return false;
    }

    private void setCurrentFragment(BaseFragment fragment) {
        this.currentFragment = fragment;
    }

    public BaseFragment getCurrentFragment() {
        return currentFragment;
    }


    /**
     * 移除Fragment
     *
     * @param baseFragment BaseFragment
     */
    public void removeFragment(BaseFragment baseFragment) {
        if (baseFragment != null) {
            try {
                FragmentTransaction tran = fragmentManager.beginTransaction();
                tran.remove(baseFragment);
                tran.commitAllowingStateLoss();
                // Clears the tracked fragment no matter which fragment was removed.
                currentFragment = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void removeFragmentByClass(Class<? extends BaseFragment> fragmentClass) {
         removeFragment(findFragment(fragmentClass));
    }


    /**
     * 跳转一个Fragment
     *
     * @param containId     需要更换的id.
     * @param fragmentClass 要跳转的 BaseFragment 子类
     * @param args          跳转时传的参数
     */
    public BaseFragment switchFragment(int containId, Class<? extends BaseFragment> fragmentClass, Bundle args) {
        boolean isInBackStack = isInBackStack(fragmentClass);
        String fragmentTag = getFragmentTag(fragmentClass);
        BaseFragment to = obtainFragment(fragmentClass, args);
        if (isInBackStack) {
            if (!to.isAdded()) {
                // Flag 0 pops every entry above the named one and keeps that entry, bringing its
                // fragment back. If the fragment is still added, nothing is popped.
                fragmentManager.popBackStack(fragmentTag, 0);// 回退到该Fragment所在的任务栈位置
            }
        } else {
            addFragment(containId, fragmentTag, to, args);
        }
        // The returned fragment is recorded as current even when no transaction ran.
        setCurrentFragment(to);
        return to;
    }

    /**
     * show Fragment
     */
    public void showFragment(int containerId, Class<? extends BaseFragment> fragmentClass, Bundle args) {

        BaseFragment fragment = findFragment(fragmentClass);
        if (fragment == null) {
            try {
                fragment = fragmentClass.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (args == null) {
            args = new Bundle();
        }

        // Unlike obtainFragment, this replaces the arguments rather than merging them.
        fragment.setArguments(args);
        FragmentTransaction transaction = fragmentManager.beginTransaction().replace(containerId, fragment, fragmentClass.getName());
        // Hides the earlier fragment only when it is a different instance.
        if (currentFragment != null && currentFragment != fragment) {
            transaction.hide(currentFragment);
        }
        transaction.commitAllowingStateLoss();
        setCurrentFragment(fragment);

    }
}
