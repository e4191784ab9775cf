/*
 * Resolves this module's three data-binding layouts to their binding classes for the data binding
 * library. A layout resource id is first turned into a small local id (1 to 3) through
 * layoutIdByResId. getDataBinder switches on that id, checks the root view's tag against the
 * expected "layout/..._0" string and constructs the matching binding. LayoutIdMap answers the
 * reverse lookup from tag to resource id, and BrNames turns variable ids into names.
 * collectDependencies hands over the base adapters mapper, which the library also consults.
 */
package galbedex.lib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import galbedex.lib.databinding.PermissionFragmentBindingImpl;
import galbedex.lib.databinding.PermissionItemBindingImpl;
import galbedex.lib.databinding.RecommendAppFragmentBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids must stay above 0: get returns 0 for an unknown resource id, and both
     * getDataBinder overloads treat any value not above 0 as not handled here.
     */
    private static final SparseIntArray layoutIdByResId = new SparseIntArray(3);

    private static final int permissionFragmentLayoutId = 1;
    private static final int permissionItemLayoutId = 2;
    private static final int recommendAppFragmentLayoutId = 3;

    static {
        layoutIdByResId.put(R.layout.permission_fragment, permissionFragmentLayoutId);
        layoutIdByResId.put(R.layout.permission_item, permissionItemLayoutId);
        layoutIdByResId.put(R.layout.recommend_app_fragment, recommendAppFragmentLayoutId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }



    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For R.layout.permission_item this yields 2 and the permission_item case builds a
        // PermissionItemBindingImpl; for a layout not in the table it yields 0 and the method
        // returns null.
        int localizedLayoutId = layoutIdByResId.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root view has no tag is treated as an error rather than as not
            // handled.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  permissionFragmentLayoutId: {
                    // The tag must match exactly; any other string for a known layout throws
                    // instead of falling through to null.
                    if ("layout/permission_fragment_0".equals(tag)) {
                        return new PermissionFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for permission_fragment is invalid. Received: " + tag);
                }
                case  permissionItemLayoutId: {
                    if ("layout/permission_item_0".equals(tag)) {
                        return new PermissionItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for permission_item is invalid. Received: " + tag);
                }
                case  recommendAppFragmentLayoutId: {
                    if ("layout/recommend_app_fragment_0".equals(tag)) {
                        return new RecommendAppFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recommend_app_fragment is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Multi-view variant: a null or empty array yields null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdByResId.get(layoutId);
        // None of the three layouts is built from a view array: a known layout still has its first
        // view's tag checked, then the method returns null.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unknown tags both map to 0; for example "layout/permission_item_0" maps to
        // R.layout.permission_item.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layoutIdsByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Yields null for any id outside 0 to 3, since SparseArray.get returns null for a missing
        // key.
        String tmpVal = BrNames.brIdNames.get(localId);
        return tmpVal;
    }

    /**
     * Nested holder, so the name table is filled on first use of convertBrIdToString rather than
     * when the mapper class loads; index 0, "_all", is the id used for whole-object change
     * notifications.
     */
    private static class BrNames {
        static final SparseArray<String> brIdNames = new SparseArray<String>(4);

        static {
            brIdNames.put(0, "_all");
            brIdNames.put(1, "allowed");
            brIdNames.put(2, "item");
            brIdNames.put(3, "viewModel");
        }
    }

    /**
     * Tag-to-resource table for getLayoutId; its keys are the same strings getDataBinder compares
     * against, so the two must be edited together.
     */
    private static class LayoutIdMap {
        static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(3);

        static {
            layoutIdsByTag.put("layout/permission_fragment_0", R.layout.permission_fragment);
            layoutIdsByTag.put("layout/permission_item_0", R.layout.permission_item);
            layoutIdsByTag.put("layout/recommend_app_fragment_0", R.layout.recommend_app_fragment);
        }
    }
}
