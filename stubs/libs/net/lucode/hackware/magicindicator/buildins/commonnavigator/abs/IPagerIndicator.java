// Stand-in for MagicIndicator's IPagerIndicator (not served on Maven Central): only what zkt's bottom tabs need.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A view drawn under the titles that follows the pager (a line, a pill...).
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
