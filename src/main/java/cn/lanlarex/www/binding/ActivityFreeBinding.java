/*
 * Holds typed references to the views of a scrollable activity-details screen: a scroll container,
 * a content column, an image, and text views for name, state, time, place, sponsor and applicants.
 * Each view is handed in once through the constructor and kept in a public final field, so callers
 * read or fill it directly. The subclass decides which inflated view goes into each field.
 */
package cn.lanlarex.www.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.utils.imageloader.UWImageView;

public abstract class ActivityFreeBinding extends ViewDataBinding {
  public final UWImageView activityImage;

  public final TextView activityName;

  public final TextView activityState;

  public final TextView applicantsText;

  public final LinearLayout contentLayout;

  public final TextView placeText;

  public final ScrollView rootScroll;

  public final TextView sponsorText;

  public final TextView timeText;

  /**
   * The base binding receives the component, root and observable-field count first; only then is
   * each view stored unchanged in its same-named field.
   */
  protected ActivityFreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView rootScroll, UWImageView activityImage, TextView activityName,
      TextView activityState, TextView applicantsText, LinearLayout contentLayout,
      TextView placeText, TextView sponsorText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootScroll = rootScroll;
    this.activityImage = activityImage;
    this.activityName = activityName;
    this.activityState = activityState;
    this.applicantsText = applicantsText;
    this.contentLayout = contentLayout;
    this.placeText = placeText;
    this.sponsorText = sponsorText;
    this.timeText = timeText;
  }
}
