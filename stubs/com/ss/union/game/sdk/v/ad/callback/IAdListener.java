// Stand-in for the game ad SDK, which can't be had here (see README.md).
package com.ss.union.game.sdk.v.ad.callback;

/**
 * The game ad SDK's ad listener.
 */
public interface IAdListener {
    void onError(int code, String msg);

    void onSuccess(int adType);
}
