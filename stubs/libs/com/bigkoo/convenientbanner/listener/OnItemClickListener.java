// Stand-in for ConvenientBanner's OnItemClickListener (not served on Maven Central): only the members zkt calls.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
