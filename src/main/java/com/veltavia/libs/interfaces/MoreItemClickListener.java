/*
 * Callback through which a list item hands over the package name of the tapped app.
 */
package com.veltavia.libs.interfaces;

public interface MoreItemClickListener {
    void onItemClick(String appPackage);
}
