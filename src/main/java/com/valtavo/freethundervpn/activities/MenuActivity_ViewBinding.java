/*
 * Links the activity's template field to the card in the layout and clears that link on unbind; a
 * second unbind throws.
 */
package com.valtavo.freethundervpn.activities;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavo.freethundervpn.R;

public class MenuActivity_ViewBinding implements Unbinder {
  public MenuActivity target;

  public MenuActivity_ViewBinding(MenuActivity target, View source) {
    this.target = target;

    // Throws, rather than leaving the field null, if the layout lacks this id or the view is not a
    // CardView.
    target.template = Utils.findRequiredViewAsType(source, R.id.nativeTemplateView, "field 'template'", CardView.class);
  }

  @Override
  public void unbind() {
    MenuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.template = null;
  }
}
