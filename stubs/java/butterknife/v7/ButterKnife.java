// Stand-in for the two ButterKnife 7 API types (com.jakewharton:butterknife:7.0.1) that the generated
// <Target>$$ViewBinder classes implement and call: ButterKnife.ViewBinder and ButterKnife.Finder.
// ButterKnife 10 is on the class path and lacks them, and ButterKnife 7's jar cannot share the class
// path with it (both define butterknife.ButterKnife). This holder has no bind API of its own: binding
// still starts at ButterKnife 10's ButterKnife.bind, which finds <Target>_ViewBinding, and those
// adapters run the ButterKnife 7 binder with Finder.VIEW.
package butterknife.v7;

import android.content.Context;
import android.view.View;

/** Holder of the ButterKnife 7 binder types. */
public final class ButterKnife {

    private ButterKnife() {
    }

    /** A generated ButterKnife 7 binder for targets of type T. */
    public interface ViewBinder<T> {
        void bind(Finder finder, T target, Object source);

        void unbind(T target);
    }

    /** Finds views in a source object; VIEW looks inside a View. */
    public enum Finder {
        VIEW {
            @Override
            protected View findView(Object source, int id) {
                return ((View) source).findViewById(id);
            }

            @Override
            public Context getContext(Object source) {
                return ((View) source).getContext();
            }
        };

        protected abstract View findView(Object source, int id);

        public abstract Context getContext(Object source);

        /** The view with the given id; fails when the layout has no such view. */
        public <T> T findRequiredView(Object source, int id, String who) {
            View view = findView(source, id);
            if (view == null) {
                String name = getContext(source).getResources().getResourceEntryName(id);
                throw new IllegalStateException("Required view '" + name + "' with ID " + id + " for " + who
                        + " was not found. If this view is optional add '@Nullable' annotation.");
            }
            return castView(view, id, who);
        }

        @SuppressWarnings("unchecked")
        public <T> T castView(View view, int id, String who) {
            try {
                return (T) view;
            } catch (ClassCastException e) {
                String name = view.getResources().getResourceEntryName(id);
                throw new IllegalStateException("View '" + name + "' with ID " + id + " for " + who
                        + " was of the wrong type. See cause for more info.", e);
            }
        }
    }
}
