/*
 * Fills and clears ServerActivity's three ButterKnife view fields. The constructor looks up each
 * id in the source view and casts the view to the field's type, and unbind sets the fields to null
 * and drops the target.
 */
package com.valtavo.freethundervpn.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavo.freethundervpn.R;

public class ServerActivity_ViewBinding implements Unbinder {
  public ServerActivity target;

  public ServerActivity_ViewBinding(ServerActivity target, View source) {
    this.target = target;

    // This call throws if the id is missing or the view has the wrong type, and the quoted text
    // names the field in that error.
    target.regionsProgressBar = Utils.findRequiredViewAsType(source, R.id.regions_progress, "field 'regionsProgressBar'", ProgressBar.class);
    target.regionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.regions_recycler_view, "field 'regionsRecyclerView'", RecyclerView.class);
    target.bannerAdContainer = Utils.findRequiredViewAsType(source, R.id.bannerAdPlaceHolder, "field 'bannerAdContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ServerActivity target = this.target;
    // Because the target is cleared below, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regionsProgressBar = null;
    target.regionsRecyclerView = null;
    target.bannerAdContainer = null;
  }
}
