// Stand-in for ConvenientBanner's CBViewHolderCreator (not served on Maven Central): only the members zkt calls.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H extends Holder> {

    H createHolder();
}
