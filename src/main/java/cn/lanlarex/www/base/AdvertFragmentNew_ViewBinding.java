/*
 * Finds the views of AdvertFragmentNew in the inflated layout, stores them in its fields, and
 * sends clicks on the skip and details views to onViewClicked. unbind undoes both when the
 * fragment's view is destroyed.
 */
package cn.lanlarex.www.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

import pl.droidsonroids.gif.GifImageView;

public class AdvertFragmentNew_ViewBinding implements Unbinder {
  private AdvertFragmentNew target;

  private View view2131296859;

  private View view2131297563;

  public AdvertFragmentNew_ViewBinding(final AdvertFragmentNew target, View source) {
    this.target = target;

    // A required view that is missing or of the wrong type throws here, naming the field in the
    // message.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", GifImageView.class);
    target.welcomeSkip = Utils.findRequiredViewAsType(source, R.id.welcome_skip, "field 'welcomeSkip'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_skip, "field 'llSkip' and method 'onViewClicked'");
    target.llSkip = Utils.castView(view, R.id.ll_skip, "field 'llSkip'", LinearLayout.class);
    view2131296859 = view;
    // Both listeners pass the clicked view, so onViewClicked tells skip from details by id.
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_btn, "field 'detailsBtn' and method 'onViewClicked'");
    target.detailsBtn = Utils.castView(view, R.id.details_btn, "field 'detailsBtn'", LinearLayout.class);
    view2131297563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdvertFragmentNew target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.welcomeSkip = null;
    target.llSkip = null;
    target.detailsBtn = null;

    // The listeners hold target, so they are removed here to release the fragment.
    view2131296859.setOnClickListener(null);
    view2131296859 = null;
    view2131297563.setOnClickListener(null);
    view2131297563 = null;
  }
}
