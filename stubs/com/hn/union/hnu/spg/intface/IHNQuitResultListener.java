// Stand-in for the union SDK, which can't be had here (see README.md).
package com.hn.union.hnu.spg.intface;

/**
 * The union SDK's quit dialog listener.
 */
public interface IHNQuitResultListener {
    void onQuit();

    void onCancel();
}
