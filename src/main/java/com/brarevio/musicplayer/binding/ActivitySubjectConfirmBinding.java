/*
 * Binds the subject order-confirmation layout to four variables (a SubjectVo, a presenter, a
 * Double price and an action handler) and sends five row and button taps back to them. Each setter
 * stores its value, sets a bit in mDirtyFlags under the object lock and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. The price is compared with the subject's discount price to decide which of two views is
 * visible, and the same comparison picks the pay type for one row's tap. The included title bar
 * binding is invalidated, checked and rebound together with this one.
 */
package com.brarevio.musicplayer.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DynamicUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.brarevio.musicplayer.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.lanlarex.www.R;
import cn.lanlarex.www.binding.AbstractTitleBarBinding;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.coin.widget.OrderConfirmProtocolView;
import com.brarevio.musicplayer.adapter.MusicBindingAdapter;
import com.brarevio.musicplayer.handler.SubjectConfirmHandler;
import com.brarevio.musicplayer.model.MusicVo;
import com.brarevio.musicplayer.model.SubjectVo;
import com.brarevio.musicplayer.presenter.SubjectConfirmPresenter;

import java.math.BigDecimal;
import java.util.ArrayList;

public class ActivitySubjectConfirmBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * One included layout sits at slot 14 inside the root at slot 0, and 18 is the total number of
     * slots that mapBindings fills.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Slots 15 to 17 hold views that have an id but no binding expression; they are exposed as
     * fields but never updated by executeBindings.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[]{"head_all_layout"}, new int[]{14}, new int[]{R.layout.head_all_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cb_paytype_alipay, 15);
        sViewsWithIds.put(R.id.cb_paytype_wechat, 16);
        sViewsWithIds.put(R.id.orderConfirmProtocolView, 17);
    }

    public final ImageView alipayIcon;
    public final ImageView discountIcon;
    public final ImageView wechatIcon;
    public final UWImageView coverImage;
    private final AbstractTitleBarBinding headLayout;
    private final LinearLayout rootLayout;
    private final LinearLayout couponLayout;
    private final LinearLayout alipayLayout;
    private final LinearLayout wechatLayout;
    private final android.widget.TextView priceText;
    private final android.widget.TextView actionText;
    public final OrderConfirmProtocolView protocolView;
    public final android.widget.TextView classNumText;
    public final android.widget.TextView titleText;
    public final android.widget.TextView payText;
    public final android.widget.TextView discountText;
    public final android.widget.TextView originalPriceText;
    public final android.widget.TextView nameText;
    /**
     * All five listeners call back into this object; the number passed to each constructor is the
     * position that _internalCallbackOnClick switches on.
     */
    private final View.OnClickListener alipayClick;
    private final View.OnClickListener submitClick;
    private final View.OnClickListener actionClick;
    private final View.OnClickListener wechatClick;
    private final View.OnClickListener couponClick;
    /**
     * These variables are read by executeBindings and again at click time; each one changes only
     * through its setter, which sets the matching dirty bit.
     */
    private SubjectVo subject;
    private SubjectConfirmPresenter presenter;
    private Double price;
    private SubjectConfirmHandler actionHandler;
    /**
     * Dirty bits are 0x1 subject, 0x2 presenter, 0x4 price, 0x8 action handler and 0x10 full
     * rebind, and they are guarded by this object's lock. The initial -1 is replaced when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivitySubjectConfirmBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the inflated tree once and returns the views and included bindings indexed by
        // slot; each cast below relies on the slot number matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.alipayIcon = (ImageView) bindings[15];
        this.discountIcon = (ImageView) bindings[9];
        // Tags are cleared only on views driven by expressions; the id-only views at slots 15 to
        // 17 keep theirs.
        this.discountIcon.setTag(null);
        this.wechatIcon = (ImageView) bindings[16];
        this.coverImage = (UWImageView) bindings[1];
        this.coverImage.setTag(null);
        this.headLayout = (AbstractTitleBarBinding) bindings[14];
        // Registers the included title bar as contained in this binding, which then invalidates,
        // checks and rebinds it along with its own views.
        setContainedBinding(this.headLayout);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.couponLayout = (LinearLayout) bindings[10];
        this.couponLayout.setTag(null);
        this.alipayLayout = (LinearLayout) bindings[11];
        this.alipayLayout.setTag(null);
        this.wechatLayout = (LinearLayout) bindings[6];
        this.wechatLayout.setTag(null);
        this.priceText = (android.widget.TextView) bindings[7];
        this.priceText.setTag(null);
        this.actionText = (android.widget.TextView) bindings[8];
        this.actionText.setTag(null);
        this.protocolView = (OrderConfirmProtocolView) bindings[17];
        this.classNumText = (android.widget.TextView) bindings[4];
        this.classNumText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.payText = (android.widget.TextView) bindings[13];
        this.payText.setTag(null);
        this.discountText = (android.widget.TextView) bindings[12];
        this.discountText.setTag(null);
        this.originalPriceText = (android.widget.TextView) bindings[5];
        this.originalPriceText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        this.alipayClick = new OnClickListener(this, 4);
        this.submitClick = new OnClickListener(this, 5);
        this.actionClick = new OnClickListener(this, 2);
        this.wechatClick = new OnClickListener(this, 3);
        this.couponClick = new OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings fills every view and attaches the
        // listeners, which are set only when bit 0x10 is present.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs because 0x10 alone passes every mask test in executeBindings
            // (0x15, 0x11 and 0x10).
            mDirtyFlags = 0x10L;
        }
        headLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true while any bit is set, including one set by a setter after the last
            // binding pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An id this layout does not declare returns false and the value is not stored; a value of
        // the wrong type for a known id fails with a ClassCastException.
        boolean variableSet = true;
        if (34 == variableId) {
            setSubject((SubjectVo) variable);
        } else if (46 == variableId) {
            setPresenter((SubjectConfirmPresenter) variable);
        } else if (1 == variableId) {
            setPrice((Double) variable);
        } else if (47 == variableId) {
            setActionHandler((SubjectConfirmHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Every setter follows the same order: store the value, set its bit under the lock, notify the
     * property id, then schedule a rebind. The lock pairs with the one in executeBindings, so a
     * bit set during a pass is not lost.
     */
    public void setSubject(SubjectVo Subject) {
        this.subject = Subject;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * The presenter is read only inside _internalCallbackOnClick, and bit 0x2 lies outside every
     * mask in executeBindings, so a change runs a pass that updates no view.
     */
    public void setPresenter(SubjectConfirmPresenter Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * A null price is accepted; both executeBindings and the click handler unbox it to 0 through
     * safeUnbox.
     */
    public void setPrice(Double Price) {
        this.price = Price;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Like the presenter, the handler is read only at tap time, so bit 0x8 matches none of the
     * masks in executeBindings.
     */
    public void setActionHandler(SubjectConfirmHandler ActionHandler) {
        this.actionHandler = ActionHandler;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the bits in one locked step; a setter that runs during binding
            // sets a fresh bit and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        java.lang.String saleVoPriceString = null;
        java.lang.String subjectName = null;
        ArrayList<MusicVo> lessons = null;
        int subjectsLength = 0;
        java.lang.String subjectImgUrl = null;
        double priceSafeUnboxCompare = 0;
        boolean priceJavaLangDoubleDoubleValue = false;
        java.lang.String java_lang_StringResourcesGetStringInt1 = null;
        int priceJavaLangDoubleDoubleValueIntVALUE = 0;
        int java_lang_StringResourcesGetStringInt1IntVALUE = 0;
        java.lang.String subjectTitle = null;
        BigDecimal saleVoOriginalPrice = null;
        SubjectVo subject = this.subject;
        SubjectConfirmPresenter presenter = this.presenter;
        Double price = this.price;
        SubjectConfirmHandler actionHandler = this.actionHandler;

        // Mask 0x15 covers subject, price and full rebind, which are all the inputs of the values
        // computed below; a presenter or handler change alone skips this block.
        if ((dirtyFlags & 0x15L) != 0) {


            // Subject fields are reread only when the subject changed or on a full rebind. With a
            // null subject they stay null and the lesson count formatted into the class number
            // text is 0.
            if ((dirtyFlags & 0x11L) != 0) {

                if (subject != null) {
                    // read subject.imgUrl
                    subjectImgUrl = subject.getImgUrl();
                    // read subject.name
                    subjectName = subject.getName();
                    // read subject.lessons
                    lessons = subject.getLessons();
                    // read subject.title
                    subjectTitle = subject.getTitle();
                }


                // read subject.lessons != null ? subject.lessons.size() : 0
                subjectsLength = ((lessons) != (null)) ? (lessons.size()) : (0);
                // read context.getResources().getString(R.string.subject_confirm_class_num_format, subject.lessons != null ? subject.lessons.size() : 0)
                java_lang_StringResourcesGetStringInt1 = this.classNumText.getResources().getString(R.string.subject_confirm_class_num_format, subjectsLength);
            }


            if ((dirtyFlags & 0x15L) != 0) {

                // The discount price is read even on a price-only change because the comparison
                // below needs it.
                if (subject != null) {
                    // read subject.discountPrice
                    saleVoOriginalPrice = subject.getDiscountPrice();
                }


                // read price < subject.discountPrice
                priceSafeUnboxCompare = DynamicUtil.safeUnbox(price);
                // A null price and a null discount price both count as 0. Example: price 30.0 with
                // discount 50 gives true, so actionText becomes VISIBLE and discountIcon GONE;
                // price 50.0 with discount 50 gives false and the reverse.
                priceJavaLangDoubleDoubleValue = (priceSafeUnboxCompare) < ((saleVoOriginalPrice) != (null) ? saleVoOriginalPrice.doubleValue() : 0);
                // The branch taken is recorded only in the local copy of the flags; mDirtyFlags is
                // not touched here.
                if ((dirtyFlags & 0x15L) != 0) {
                    if (priceJavaLangDoubleDoubleValue) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // read price < subject.discountPrice ? View.VISIBLE : View.GONE
                priceJavaLangDoubleDoubleValueIntVALUE = ((priceJavaLangDoubleDoubleValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                if ((dirtyFlags & 0x15L) != 0) {
                    if (priceJavaLangDoubleDoubleValue) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // read price < subject.discountPrice ? View.GONE : View.VISIBLE
                java_lang_StringResourcesGetStringInt1IntVALUE = ((priceJavaLangDoubleDoubleValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                // The text form of the discount price depends only on the subject, so it is
                // rebuilt under 0x11. On a price-only pass it stays null, and it is not applied
                // then because the text setters below also run only under 0x11.
                if ((dirtyFlags & 0x11L) != 0) {
                    // read String.valueOf(subject.discountPrice)
                    saleVoPriceString = String.valueOf(saleVoOriginalPrice);
                }
            }
        }

        // The two visibilities computed above are always opposite, so exactly one of actionText
        // and discountIcon is shown after each pass.
        if ((dirtyFlags & 0x15L) != 0) {

            this.discountIcon.setVisibility(java_lang_StringResourcesGetStringInt1IntVALUE);
            // Passes the unboxed price (0 for null) and the discount price, which may be null.
            MusicBindingAdapter.setUCoinBalanceText(this.priceText, priceSafeUnboxCompare, saleVoOriginalPrice);
            this.actionText.setVisibility(priceJavaLangDoubleDoubleValueIntVALUE);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The image URL, which may be null, is passed on with the fixed arguments 85, 114 and
            // 4 exactly as written.
            MusicBindingAdapter.loadRoundedImage(this.coverImage, subjectImgUrl, 85, 114, 4);
            TextViewBindingAdapter.setText(this.classNumText, java_lang_StringResourcesGetStringInt1);
            TextViewBindingAdapter.setText(this.titleText, subjectTitle);
            // discountText and originalPriceText both receive the same discount price string.
            TextViewBindingAdapter.setText(this.discountText, saleVoPriceString);
            TextViewBindingAdapter.setText(this.originalPriceText, saleVoPriceString);
            TextViewBindingAdapter.setText(this.nameText, subjectName);
        }
        // Listeners are attached only on a full rebind, which the constructor triggers. This is
        // enough because each listener looks up the current variables when it is tapped instead of
        // holding them.
        if ((dirtyFlags & 0x10L) != 0) {

            // binding_6 (wechatLayout) is the U-coin row and binding_10 (couponLayout) a pay row.
            this.couponLayout.setOnClickListener(this.wechatClick);
            this.alipayLayout.setOnClickListener(this.alipayClick);
            this.wechatLayout.setOnClickListener(this.couponClick);
            this.actionText.setOnClickListener(this.actionClick);
            this.payText.setOnClickListener(this.submitClick);
        }

        executeBindingsOn(headLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int position, android.view.View view) {
        // Each position is the number given to an OnClickListener in the constructor: 1
        // wechatLayout, 2 actionText, 3 couponLayout, 4 alipayLayout, 5 payText. Every case checks
        // its target for null, so a tap before that variable is set does nothing.
        switch (position) {
            case 4: {
                SubjectConfirmPresenter presenter = this.presenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.selectPayType(3);
                }
                break;
            }
            case 5: {
                SubjectConfirmHandler actionHandler = this.actionHandler;
                boolean actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {
                    actionHandler.onSubmitClick();
                }
                break;
            }
            case 2: {
                SubjectConfirmHandler actionHandler = this.actionHandler;
                boolean actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {
                    actionHandler.onActionClick();
                }
                break;
            }
            case 3: {
                SubjectConfirmPresenter presenter = this.presenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.selectPayType(1);
                }
                break;
            }
            // The wechatLayout tap repeats the price comparison, but unlike executeBindings it
            // does nothing when the presenter, the subject or the discount price is null. Example:
            // price null (0) with discount 20 gives true and selects -1; price 20.0 with discount
            // 20 gives false and selects 7.
            case 1: {
                Double price = this.price;
                SubjectVo subject = this.subject;
                SubjectConfirmPresenter presenter = this.presenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                boolean subjectJavaLangObjectNull = (subject) != (null);

                if ((presenterJavaLangObjectNull) && (subjectJavaLangObjectNull)) {


                    // read subject.discountPrice
                    BigDecimal saleVoOriginalPrice = subject.getDiscountPrice();
                    if ((saleVoOriginalPrice) != (null)) {
                        boolean priceJavaLangDoubleDoubleValue = DynamicUtil.safeUnbox(price) < saleVoOriginalPrice.doubleValue();
                        if (priceJavaLangDoubleDoubleValue) {
                            presenter.selectPayType(-1);
                        } else {
                            presenter.selectPayType(7);
                        }
                    }
                }
                break;
            }
        }
    }

    public static ActivitySubjectConfirmBinding bind(View view, DataBindingComponent bindingComponent) {
        // Builds the binding only over a view tagged as this layout's root and throws for any
        // other tag, including null.
        if (!"layout/activity_subject_confirm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySubjectConfirmBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
