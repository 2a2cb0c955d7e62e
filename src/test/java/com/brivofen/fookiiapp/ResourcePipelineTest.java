/*
 * Inflates tab_layout under the app's AppTheme and checks that its tabLayout and viewPager ids
 * come out as the support TabLayout and ViewPager. A pass shows that the support widgets and theme
 * resources resolve in Robolectric.
 */
package com.brivofen.fookiiapp;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcePipelineTest {

    @Test
    public void tabHostLayoutInflatesItsSupportWidgetsUnderTheAppTheme() {
        // The wrapper applies AppTheme over the application context, so the theme attributes the
        // support widgets read come from the app's style.
        ContextThemeWrapper themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        View root = LayoutInflater.from(themed).inflate(R.layout.tab_layout, null);
        assertTrue(root.findViewById(R.id.tabLayout) instanceof TabLayout);
        assertTrue(root.findViewById(R.id.viewPager) instanceof ViewPager);
    }
}
