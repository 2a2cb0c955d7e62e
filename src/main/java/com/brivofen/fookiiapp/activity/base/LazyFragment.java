/*
 * Turns ViewPager visibility hints into callbacks: becoming visible sets userVisible and runs
 * onVisible, which by default calls lazyLoad, while hiding clears userVisible and runs
 * onInvisible; lazyLoad runs on every show.
 */
package com.brivofen.fookiiapp.activity.base;

import android.support.v4.app.Fragment;

/**
 * 用于实现Viewpage懒加载模式的Fragment
 */
public abstract class LazyFragment extends Fragment {
    protected boolean userVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            userVisible = true;
            onVisible();
        } else {
            userVisible = false;
            onInvisible();
        }
    }

    /**
     * 加载UI及其它
     */
    protected void onVisible() {
        lazyLoad();
    }

    /**
     * 不可见状态，默认为空
     */
    protected void onInvisible() {
    }

    protected abstract void lazyLoad();
}
