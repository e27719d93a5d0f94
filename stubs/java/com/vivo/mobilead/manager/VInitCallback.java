/*
 * Stand-in for vivo's ad SDK (stubs/): not the real SDK. It has only the members that this
 * project calls; see README.
 */
package com.vivo.mobilead.manager;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface VInitCallback {
    void suceess();

    void failed(VivoAdError vivoAdError);
}
