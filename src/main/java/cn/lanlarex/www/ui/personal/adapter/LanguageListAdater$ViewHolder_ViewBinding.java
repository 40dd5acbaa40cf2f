/*
 * Fills the name, select icon and clickable layout fields of a language row holder from its view,
 * and nulls them on unbind. Unbinding twice throws.
 */
package cn.lanlarex.www.ui.personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class LanguageListAdater$ViewHolder_ViewBinding implements Unbinder {
   private LanguageListAdater.ViewHolder target;

   public LanguageListAdater$ViewHolder_ViewBinding(LanguageListAdater.ViewHolder target, View view) {
      this.target = target;
      target.mLanguageName = Utils.findRequiredViewAsType(view, R.id.language_name, "field 'mLanguageName'", TextView.class);
      target.mLanguageSelect = Utils.findRequiredViewAsType(view, R.id.language_select, "field 'mLanguageSelect'", ImageView.class);
      // The layout is bound as a plain View, since the adapter only toggles its selected state and
      // click listener.
      target.mLanguageLayout = Utils.findRequiredView(view, R.id.language_layout, "field 'mLanguageLayout'");
   }

   @Override
   public void unbind() {
      LanguageListAdater.ViewHolder target = this.target;
      if (target != null) {
         // Clearing the stored target first means any later unbind call reaches the
         // IllegalStateException branch.
         this.target = null;
         target.mLanguageName = null;
         target.mLanguageSelect = null;
         target.mLanguageLayout = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
