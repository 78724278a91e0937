// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served on Maven Central:
// what a MagicIndicator hosts and forwards the bound ViewPager's events to.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void notifyDataSetChanged();
}
