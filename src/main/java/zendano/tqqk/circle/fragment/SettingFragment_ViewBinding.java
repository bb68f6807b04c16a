/*
 * Wires SettingFragment's four items to its viewClick method when the fragment's view is bound.
 * Each id is looked up with findRequiredView, so a layout missing any of them fails here with the
 * method named in the error. The one local variable is reused for each item in turn.
 */
package zendano.tqqk.circle.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zendano.tqqk.circle.R;

/**
 * Sets a click listener on each of the four settings items, each forwarding to viewClick.
 */
public class SettingFragment_ViewBinding implements Unbinder {

    public SettingFragment_ViewBinding(SettingFragment target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.feedback, "method 'viewClick'");
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a fast double tap opens a screen only once. doClick forwards the tapped
        // view, whose id viewClick switches on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.userrule, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.about, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
