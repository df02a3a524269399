// Stand-in for MagicIndicator's IPagerTitleView (not served on Maven Central): only what zkt's bottom tabs need.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * One tab. Percents run from 0 to 1 as the pager moves towards (enter) or away from (leave) it.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
