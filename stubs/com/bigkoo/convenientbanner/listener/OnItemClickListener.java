// Stand-in for ConvenientBanner's OnItemClickListener (com.bigkoo.convenientbanner, not served by Maven Central).
package com.bigkoo.convenientbanner.listener;

/** Hears a click on a banner page, by the page's position in the data list. */
public interface OnItemClickListener {
    void onItemClick(int position);
}
