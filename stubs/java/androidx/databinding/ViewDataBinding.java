// Stand-in for the AndroidX data-binding runtime (databinding-runtime is not served): the members the
// generated bindings call, doing the real work: views found by their "binding_N" and "layout/x_0"
// tags and by id, included layouts bound through the mapper, LiveData observed with the lifecycle
// owner, and pending bindings executed on the main thread.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding implements ViewBinding {
    /**
     * AndroidX keeps the binding in the root view's tag under R.id.dataBinding; this stub holds it
     * in a static weak map instead and leaves the view's tags unset.
     */
    private static final Map<View, ViewDataBinding> BINDINGS = new WeakHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final View mRoot;
    private final LiveDataListener[] mLocalFieldObservers;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    /**
     * AndroidX waits until the root is attached to a window before executing; this stub executes
     * even on a detached root.
     */
    private final Runnable mRebindRunnable = () -> {
        mPendingRebind = false;
        executePendingBindings();
    };
    private final LifecycleEventObserver mOnStartListener = (source, event) -> {
        if (event == Lifecycle.Event.ON_START) {
            executePendingBindings();
        }
    };

    /**
     * The component is ignored here, while AndroidX keeps it for the generated bindings to call
     * instance adapters on.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mLocalFieldObservers = new LiveDataListener[localFieldCount];
    }

    public static class IncludedLayouts {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract void executeBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    static ViewDataBinding getBinding(View view) {
        return view == null ? null : BINDINGS.get(view);
    }

    protected void setRootTag(View view) {
        BINDINGS.put(view, this);
    }

    protected void setContainedBinding(ViewDataBinding binding) {
        if (binding != null) {
            binding.mContainingBinding = this;
        }
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        if (mLifecycleOwner == owner) {
            return;
        }
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = owner;
        if (owner != null) {
            owner.getLifecycle().addObserver(mOnStartListener);
        }
        for (LiveDataListener listener : mLocalFieldObservers) {
            if (listener != null) {
                listener.observe();
            }
        }
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        LiveDataListener listener = mLocalFieldObservers[localFieldId];
        if (listener != null) {
            if (listener.liveData == observable) {
                return false;
            }
            listener.unregister();
            mLocalFieldObservers[localFieldId] = null;
        }
        if (observable == null) {
            return false;
        }
        listener = new LiveDataListener(localFieldId, observable);
        mLocalFieldObservers[localFieldId] = listener;
        listener.observe();
        return true;
    }

    /**
     * AndroidX drops changes that arrive while it is registering a LiveData observer; this stub
     * has no such guard, so a value delivered during observe() requests a rebind.
     */
    private void handleFieldChange(int localFieldId, Object object) {
        if (onFieldChange(localFieldId, object, 0)) {
            requestRebind();
        }
    }

    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        if (mLifecycleOwner != null && !mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return; // executed when the owner starts
        }
        if (!mPendingRebind) {
            mPendingRebind = true;
            // AndroidX posts a Choreographer frame callback on API 16 and up; this stub always
            // posts to a main-thread Handler.
            MAIN.post(mRebindRunnable);
        }
    }

    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        executeBindings();
        mIsExecutingPendingBindings = false;
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other != null) {
            other.executeBindingsInternal();
        }
    }

    /**
     * The generated setters announce their variable; nothing here observes a binding itself.
     */
    public void notifyPropertyChanged(int fieldId) {
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    @SuppressWarnings("unchecked")
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * Fills the bound views of a layout: the root tagged "layout/NAME_0", views tagged "binding_N"
     * into slot N, views whose id has a slot, and included layouts bound by the mapper.
     */
    protected static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(component, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static int slotOf(String tag) {
        return Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1));
    }

    private static void mapBindings(DataBindingComponent component, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object tag = view.getTag();
        String tagString = tag instanceof String ? (String) tag : null;
        int indexInIncludes = -1;
        boolean isBound = false;
        if (isRoot && tagString != null && tagString.startsWith("layout")) {
            int index = slotOf(tagString);
            if (bindings[index] == null) {
                bindings[index] = view;
            }
            indexInIncludes = includes == null ? -1 : index;
            isBound = true;
        } else if (tagString != null && tagString.startsWith("binding_")) {
            int index = slotOf(tagString);
            if (bindings[index] == null) {
                bindings[index] = view;
            }
            indexInIncludes = includes == null ? -1 : index;
            isBound = true;
        }
        if (!isBound && viewsWithIds != null && view.getId() != View.NO_ID) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            boolean isInclude = false;
            if (indexInIncludes >= 0 && includes.layouts[indexInIncludes] != null && child.getTag() instanceof String) {
                String childTag = (String) child.getTag();
                if (childTag.startsWith("layout/") && childTag.endsWith("_0")) {
                    String name = childTag.substring("layout/".length(), childTag.length() - 2);
                    String[] layouts = includes.layouts[indexInIncludes];
                    for (int j = 0; j < layouts.length; j++) {
                        if (layouts[j].equals(name)) {
                            int index = includes.indexes[indexInIncludes][j];
                            // AndroidX also gathers the following siblings of an include whose
                            // layout has a merge root and binds them as a View[]; this stub binds
                            // only this one child.
                            bindings[index] = DataBindingUtil.bind(component, child, includes.layoutIds[indexInIncludes][j]);
                            isInclude = true;
                            break;
                        }
                    }
                }
            }
            if (!isInclude) {
                mapBindings(component, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /**
     * AndroidX's listener holds the binding through a weak reference; this inner class holds it
     * strongly, so the LiveData keeps the binding reachable while observed.
     */
    private class LiveDataListener implements Observer<Object> {
        final int localFieldId;
        final LiveData<?> liveData;
        private LifecycleOwner observedWith;

        LiveDataListener(int localFieldId, LiveData<?> liveData) {
            this.localFieldId = localFieldId;
            this.liveData = liveData;
        }

        @SuppressWarnings("unchecked")
        void observe() {
            if (observedWith != null) {
                liveData.removeObserver(this);
                observedWith = null;
            }
            if (mLifecycleOwner != null) {
                observedWith = mLifecycleOwner;
                ((LiveData<Object>) liveData).observe(mLifecycleOwner, this);
            }
        }

        void unregister() {
            liveData.removeObserver(this);
            observedWith = null;
        }

        @Override
        public void onChanged(Object value) {
            handleFieldChange(localFieldId, liveData);
        }
    }
}
