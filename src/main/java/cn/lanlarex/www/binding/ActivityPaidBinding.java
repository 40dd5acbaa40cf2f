/*
 * Holds typed references to the views of a paid activity-details screen: the image, the name,
 * state, time, place, sponsor and applicants text, the two text views whose names start with
 * "conpus", and the pay and QR-code layouts. The fields are public and final and are filled once
 * by the constructor from whatever the subclass passes. Every caller therefore shares the same
 * view instances for the binding's lifetime.
 */
package cn.lanlarex.www.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.utils.imageloader.UWImageView;

public abstract class ActivityPaidBinding extends ViewDataBinding {
  public final UWImageView activityImage;

  public final TextView activityName;

  public final LinearLayout payLayout;

  public final RelativeLayout rootLayout;

  public final LinearLayout qrcodeLayout;

  public final TextView activityState;

  public final TextView applicantsText;

  public final TextView conpusText;

  public final TextView conpusPriceText;

  public final LinearLayout contentLayout;

  public final LinearLayout infoLayout;

  public final TextView placeText;

  public final TextView sponsorText;

  public final TextView timeText;

  /**
   * Parameter order differs from field order. Subclasses must pass views in parameter order, since
   * each argument lands in its same-named field.
   */
  protected ActivityPaidBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UWImageView activityImage, TextView activityName, RelativeLayout rootLayout,
      LinearLayout payLayout, LinearLayout qrcodeLayout, TextView activityState,
      TextView applicantsText, TextView conpusText, TextView conpusPriceText,
      LinearLayout contentLayout, LinearLayout infoLayout, TextView placeText,
      TextView sponsorText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityImage = activityImage;
    this.activityName = activityName;
    this.rootLayout = rootLayout;
    this.payLayout = payLayout;
    this.qrcodeLayout = qrcodeLayout;
    this.activityState = activityState;
    this.applicantsText = applicantsText;
    this.conpusText = conpusText;
    this.conpusPriceText = conpusPriceText;
    this.contentLayout = contentLayout;
    this.infoLayout = infoLayout;
    this.placeText = placeText;
    this.sponsorText = sponsorText;
    this.timeText = timeText;
  }
}
