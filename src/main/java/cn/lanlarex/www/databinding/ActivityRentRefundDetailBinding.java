/*
 * Fills the refund detail screen from one OrderItemInfo model, which is set by setModel or through
 * setVariable with id 28. All 20 views are found by their binding tags, since the id table is
 * null, and the header is an included binding in slot 20. Changes are recorded as dirty bits under
 * the instance lock: 0x1 for a new model and 0x2 for a full refresh. executeBindings takes the
 * bits, reads each value from the model once and pushes the values into the views through the
 * standard text and image adapters and the static bindTextView, bindLayout and bindImage helpers
 * of RentRefundDetailActivity, then runs the header's bindings.
 */
package cn.lanlarex.www.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.buy.activity.RentRefundDetailActivity;
import cn.lanlarex.www.ui.buy.models.OrderItemInfo;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class ActivityRentRefundDetailBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes2 = new IncludedLayouts(21);
  
  /**
   * Null means no view is looked up by id, so each view must carry a binding tag in the layout to
   * be found.
   */
  private static final SparseIntArray VIEWS_WITH_IDS = null;
  
  private final HeadAllLayoutBinding headAllLayout;
  
  private final LinearLayout rentRefundDetailLayout;
  
  private final TextView refundCloseCauseKey;
  
  private final TextView refundNumberKey;
  
  private final TextView refundNumber;
  
  private final TextView refundCloseCauseText;
  
  private final LinearLayout refundCauseLayout;
  
  private final TextView refundCauseText;
  
  private final LinearLayout refundExplainLayout;
  
  private final TextView refundExplain;
  
  public final UWImageView refundImage;
  
  public final TextView orderMoney;
  
  public final TextView name;
  
  public final TextView refundMoney;
  
  public final TextView orderSource;
  
  public final TextView reundTime;
  
  public final TextView flow;
  
  public final TextView refundAmount;
  
  public final TextView refundStatus;
  
  public final ImageView refundStatusImage;
  
  public final TextView refundType;
  
  /**
   * Latest model; it may be null, in which case the next pass passes null for every bound value.
   */
  private OrderItemInfo model;
  
  private long mDirtyFlags = -1L;
  
  public ActivityRentRefundDetailBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Slot 0 is the root, slots 1 to 19 are the bound views and slot 20 is the header binding.
    Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes2, VIEWS_WITH_IDS);
    this.headAllLayout = (HeadAllLayoutBinding)bindings[20];
    setContainedBinding(this.headAllLayout);
    this.rentRefundDetailLayout = (LinearLayout)bindings[0];
    // Every view here was found by its tag, so each one has its tag cleared once the reference is
    // held.
    this.rentRefundDetailLayout.setTag(null);
    this.refundCloseCauseKey = (TextView)bindings[12];
    this.refundCloseCauseKey.setTag(null);
    this.refundNumberKey = (TextView)bindings[14];
    this.refundNumberKey.setTag(null);
    this.refundNumber = (TextView)bindings[17];
    this.refundNumber.setTag(null);
    this.refundCloseCauseText = (TextView)bindings[3];
    this.refundCloseCauseText.setTag(null);
    this.refundCauseLayout = (LinearLayout)bindings[5];
    this.refundCauseLayout.setTag(null);
    this.refundCauseText = (TextView)bindings[6];
    this.refundCauseText.setTag(null);
    this.refundExplainLayout = (LinearLayout)bindings[8];
    this.refundExplainLayout.setTag(null);
    this.refundExplain = (TextView)bindings[9];
    this.refundExplain.setTag(null);
    this.refundImage = (UWImageView)bindings[10];
    this.refundImage.setTag(null);
    this.orderMoney = (TextView)bindings[15];
    this.orderMoney.setTag(null);
    this.name = (TextView)bindings[11];
    this.name.setTag(null);
    this.refundMoney = (TextView)bindings[16];
    this.refundMoney.setTag(null);
    this.orderSource = (TextView)bindings[18];
    this.orderSource.setTag(null);
    this.reundTime = (TextView)bindings[19];
    this.reundTime.setTag(null);
    this.flow = (TextView)bindings[13];
    this.flow.setTag(null);
    this.refundAmount = (TextView)bindings[7];
    this.refundAmount.setTag(null);
    this.refundStatus = (TextView)bindings[2];
    this.refundStatus.setTag(null);
    this.refundStatusImage = (ImageView)bindings[1];
    this.refundStatusImage.setTag(null);
    this.refundType = (TextView)bindings[4];
    this.refundType.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A full refresh sets bit 0x2 and drops a pending 0x1; because executeBindings tests 0x3,
      // either bit makes it rebind every view from the current model.
      this.mDirtyFlags = 2L;
    } 
    this.headAllLayout.invalidateAll();
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    if (this.headAllLayout.hasPendingBindings())
      return true; 
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 28 is accepted; its value is cast to OrderItemInfo, so another type throws
    // ClassCastException, and any other id returns false without storing anything.
    if (28 == variableId) {
      setModel((OrderItemInfo)variable);
    } else {
      variableSet = false;
    } 
    return variableSet;
  }
  
  public void setModel(OrderItemInfo Model) {
    // The model is stored before bit 0x1 is set and a rebind is requested, so the pass that
    // follows reads the new value; notifyPropertyChanged(28) informs observers of this binding.
    this.model = Model;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(28);
    super.requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0L;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    // A local copy keeps the whole pass on one model even if setModel replaces the field during
    // the pass.
    OrderItemInfo model = this.model;
    String refundExplain = null;
    String singlePrice = null;
    String time = null;
    String refundNumber = null;
    String refundCloseCause = null;
    String refundCause = null;
    String imgUrl = null;
    String orderMoney = null;
    String name = null;
    String refundMoney = null;
    String orderSource = null;
    String reundTime = null;
    String flow = null;
    String refundAmount = null;
    String refundStatus = null;
    Drawable refundStatusImg = null;
    String refundType = null;
    // Values are read only when bit 0x1 or 0x2 is set and a model exists; with a null model they
    // stay null but are still applied below.
    if ((dirtyFlags & 0x3L) != 0L && model != null) {
      refundExplain = model.getRefundExplain();
      refundCloseCause = model.getRefundCloseCause();
      name = model.getName();
      refundNumber = model.getRefundNumber();
      // Each getter that takes a Context receives the context of the view it fills.
      refundStatusImg = model.getRefundStatusImg(this.refundStatusImage.getContext());
      flow = model.getFlow(this.flow.getContext());
      refundMoney = model.getRefundMoney(this.refundMoney.getContext());
      refundCause = model.getRefundCause();
      orderSource = model.getOrderSource();
      singlePrice = model.getSinglePrice();
      refundAmount = model.getRefundAmount(this.refundAmount.getContext());
      orderMoney = model.getOrderMoney(this.orderMoney.getContext());
      refundType = model.getRefundType(this.refundType.getContext());
      time = model.getTime();
      refundStatus = model.getRefundStatus(this.refundStatus.getContext());
      reundTime = model.getReundTime();
      imgUrl = model.getImgUrl();
    } 
    // The views are written whenever either bit is set, whatever the model check above found; with
    // flags of 0x2 and a null model, for example, every text is set to null and every helper
    // receives null.
    if ((dirtyFlags & 0x3L) != 0L) {
      // refundCloseCauseKey is filled with the model's single price through bindTextView, and
      // refundNumberKey below it with the model's time.
      RentRefundDetailActivity.bindTextView(this.refundCloseCauseKey, singlePrice);
      TextViewBindingAdapter.setText(this.refundNumberKey, time);
      TextViewBindingAdapter.setText(this.refundNumber, refundNumber);
      RentRefundDetailActivity.bindTextView(this.refundCloseCauseText, refundCloseCause);
      // The cause and explain layouts receive the same string as their text views, so bindLayout
      // sees exactly the value that is shown.
      RentRefundDetailActivity.bindLayout(this.refundCauseLayout, refundCause);
      TextViewBindingAdapter.setText(this.refundCauseText, refundCause);
      RentRefundDetailActivity.bindLayout(this.refundExplainLayout, refundExplain);
      TextViewBindingAdapter.setText(this.refundExplain, refundExplain);
      // The image is loaded from the model's URL through the activity's bindImage helper rather
      // than a standard adapter.
      RentRefundDetailActivity.bindImage(this.refundImage, imgUrl);
      TextViewBindingAdapter.setText(this.orderMoney, orderMoney);
      TextViewBindingAdapter.setText(this.name, name);
      TextViewBindingAdapter.setText(this.refundMoney, refundMoney);
      TextViewBindingAdapter.setText(this.orderSource, orderSource);
      TextViewBindingAdapter.setText(this.reundTime, reundTime);
      TextViewBindingAdapter.setText(this.flow, flow);
      TextViewBindingAdapter.setText(this.refundAmount, refundAmount);
      TextViewBindingAdapter.setText(this.refundStatus, refundStatus);
      ImageViewBindingAdapter.setImageDrawable(this.refundStatusImage, refundStatusImg);
      TextViewBindingAdapter.setText(this.refundType, refundType);
    } 
    // The header binding runs after this binding's own views on every pass, whether or not a bit
    // was set.
    executeBindingsOn(this.headAllLayout);
  }
  
  public static ActivityRentRefundDetailBinding bind(View view, DataBindingComponent bindingComponent) {
    // A root whose tag differs from this layout's tag string raises a RuntimeException that names
    // the tag found.
    if ("layout/activity_rent_refund_detail_0".equals(view.getTag()))
      return new ActivityRentRefundDetailBinding(bindingComponent, view); 
    throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
  }
  
  static {
    // Slot 0, the root, hosts the header include, which is bound into slot 20.
    sIncludes2.setIncludes(0, new String[] { "head_all_layout" }, new int[] { 20 }, new int[] { R.layout.head_all_layout });
  }
}
