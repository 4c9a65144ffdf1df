/*
 * Activity group whose content is a single flipper container, a StackFlipper or a
 * SimpleStackFlipper depending on FeatureToggle, sized to fill the window in onCreate. The
 * setContentView overrides then add views into that container instead of replacing the window
 * content. Because container is set only in onCreate, those overrides must not run before it.
 */
package com.drateto.android.phone.app.childactivity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.drateto.android.phone.FeatureToggle;

public class ContainerActivityGroup extends LocalActivityGroup {

    protected FlipperBase container;

    public ContainerActivityGroup() {
        super();
    }

    public ContainerActivityGroup(boolean singleInstance) {
        super(singleInstance);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        if (FeatureToggle.isEnabled()) {
            container = new StackFlipper(this);
        } else {
            container = new SimpleStackFlipper(this);
        }

        // super is required here, because this class's own setContentView would try to add the
        // container into itself.
        super.setContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(int layoutResID) {
        setContentView(
                getLayoutInflater().inflate(layoutResID, container, false));
    }

    @Override
    public void setContentView(View view) {
        container.addView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        container.addView(view, params);
    }
}
