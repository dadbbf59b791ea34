package android.databinding;

import android.view.View;

import com.iflytek.uvoice.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The mapper that DataBindingUtil (data binding library 1.3.1) creates with new; the build's
 * annotation processor writes it in other builds. It asks the app's DataBinderMapperImpl, then the
 * mappers that one depends on; the first binding found wins. Every subclass overrides both
 * getDataBinder forms.
 */
public class DataBinderMapper {
    static final int TARGET_MIN_SDK = 21;
    private List<DataBinderMapper> mappers;

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(component, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(component, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }

    private List<DataBinderMapper> mappers() {
        if (mappers == null) {
            DataBinderMapper app = new DataBinderMapperImpl();
            mappers = new ArrayList<>();
            mappers.add(app);
            mappers.addAll(app.collectDependencies());
        }
        return mappers;
    }
}
