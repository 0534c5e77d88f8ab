package android.databinding;

import android.view.View;

import com.duowan.zoe.R;
import com.duowan.zoe.databinding.ViewEndlessLoadingBinding;

/**
 * What the data-binding compiler generates for DataBindingUtil: the binding class of each layout
 * that is inflated through DataBindingUtil, found by layout id or by the root's layout tag.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.view_endless_loading
                && "layout/view_endless_loading_0".equals(view.getTag())) {
            return new ViewEndlessLoadingBinding(component, view);
        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        return "layout/view_endless_loading_0".equals(tag) ? R.layout.view_endless_loading : 0;
    }

    String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
