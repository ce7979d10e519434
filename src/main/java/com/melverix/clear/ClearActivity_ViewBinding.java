/*
 * Wires the clear-process button in a ClearActivity layout to the activity's doClearProcess
 * method, and undoes that wiring on unbind. The constructor must run before unbind. unbind may run
 * only once, because a second call finds target null and throws.
 */
package com.melverix.clear;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverix.launcher.R;

public class ClearActivity_ViewBinding<T extends ClearActivity> implements Unbinder{
    protected T target;

    private View clearProcessView;

    @UiThread
    public ClearActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_clear_process, "method 'doClearProcess'");
        clearProcessView = view;
        // The debouncing listener drops a rapid second tap instead of calling doClearProcess
        // again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClearProcess();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        clearProcessView.setOnClickListener(null);
        clearProcessView = null;

        target = null;
    }
}
