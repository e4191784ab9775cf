/*
 * Binding for a layout with no variables: it finds the recycler view once, clears the tags used to
 * find views, and every rebind does nothing.
 */
package galbedex.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * No variables: the recycler view (tag binding_1) is all it binds.
 */
public class PermissionFragmentBindingImpl extends PermissionFragmentBinding {

    public PermissionFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Room for two tagged views; slot 1 holds the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private PermissionFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        root.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no variables, so nothing ever waits to be bound.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, telling the caller that this layout has no such variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
