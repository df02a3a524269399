// Stand-in for MagicIndicator's IPagerNavigator (not served on Maven Central): only what zkt's bottom tabs need.
package net.lucode.hackware.magicindicator;

/**
 * The content of a MagicIndicator. It hears the pager's movements through the indicator.
 */
public interface IPagerNavigator {

    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
