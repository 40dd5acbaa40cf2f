// Stand-in for the androidx data binding runtime (androidx.databinding:databinding-runtime), which no
// registry serves. Small working replacement: only the members the project calls.
package androidx.databinding;

import android.view.View;
import android.view.ViewStub;

/**
 * Wraps a ViewStub of a binding layout: when the stub inflates, the inflated layout gets its own
 * binding and the containing binding is rebound.
 */
public class ViewStubProxy {
    private ViewStub viewStub;
    private ViewDataBinding viewDataBinding;
    private View root;
    private ViewStub.OnInflateListener onInflateListener;
    private ViewDataBinding containingBinding;

    private final ViewStub.OnInflateListener proxyListener = new ViewStub.OnInflateListener() {
        @Override
        public void onInflate(ViewStub stub, View inflated) {
            root = inflated;
            viewDataBinding = DataBindingUtil.bind(containingBinding.getBindingComponent(), inflated,
                    stub.getLayoutResource());
            viewStub = null;
            if (onInflateListener != null) {
                onInflateListener.onInflate(stub, inflated);
                onInflateListener = null;
            }
            containingBinding.invalidateAll();
            containingBinding.forceExecuteBindings();
        }
    };

    public ViewStubProxy(ViewStub viewStub) {
        this.viewStub = viewStub;
        this.viewStub.setOnInflateListener(proxyListener);
    }

    public void setContainingBinding(ViewDataBinding containingBinding) {
        this.containingBinding = containingBinding;
    }

    public boolean isInflated() {
        return root != null;
    }

    public View getRoot() {
        return root;
    }

    /** The binding of the inflated layout, or null before inflation or for a plain layout. */
    public ViewDataBinding getBinding() {
        return viewDataBinding;
    }

    /** The stub, or null once it has been inflated. */
    public ViewStub getViewStub() {
        return viewStub;
    }

    public void setOnInflateListener(ViewStub.OnInflateListener listener) {
        if (viewStub != null) {
            onInflateListener = listener;
        }
    }
}
