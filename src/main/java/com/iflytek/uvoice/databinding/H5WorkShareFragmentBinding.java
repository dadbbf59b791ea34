/*
 * Binding for the share screen. It finds the page pager, tab strip, share grid and tip text once
 * in the constructor, so the fragment can wire them without repeated lookups. A field is null if
 * its id is missing from the inflated layout.
 */
package com.iflytek.uvoice.databinding;

import android.databinding.DataBindingComponent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import com.uvoice.adhelper.R;

public class H5WorkShareFragmentBinding extends BaseBinding {
    public final ViewPager viewPager;
    public final TabLayout tabLayout;
    public final GridView shareGrid;
    public final TextView tipText;

    public H5WorkShareFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
        viewPager = root.findViewById(R.id.view_pager);
        tabLayout = root.findViewById(R.id.tab_layout);
        shareGrid = root.findViewById(R.id.share_grid);
        tipText = root.findViewById(R.id.tip_text);
    }
}
