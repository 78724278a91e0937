// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served on Maven Central:
// a title that reports where its content (e.g. its text) sits, in the title row's coordinates.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
