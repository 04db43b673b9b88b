// A small stand-in for the FlycoTabLayout library's tab-select listener, written from the app's calls.
package com.flyco.tablayout.listener;

/**
 * Told when a tab of a SegmentTabLayout is tapped.
 */
public interface OnTabSelectListener {
    /** A tab other than the current one was tapped; it is now the current tab. */
    void onTabSelect(int position);

    /** The current tab was tapped again. */
    void onTabReselect(int position);
}
