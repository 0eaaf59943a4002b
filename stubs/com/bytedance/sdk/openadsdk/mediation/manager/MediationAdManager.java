// Stand-in for the ad network SDK's mediation manager of a loaded ad (ready state, prices, release).
package com.bytedance.sdk.openadsdk.mediation.manager;

public final class MediationAdManager {
    /** The stand-in's one ad source and its price. */
    private static final MediationAdEcpmInfo ECPM = new MediationAdEcpmInfo("pangle", "100");
    private boolean ready = true;
    private boolean shown;

    public boolean isReady() {
        return ready;
    }

    public MediationAdEcpmInfo getBestEcpm() {
        return ECPM;
    }

    /** Known once the ad has been shown. */
    public MediationAdEcpmInfo getShowEcpm() {
        return shown ? ECPM : null;
    }

    public void destroy() {
        ready = false;
    }

    /** Called by the stand-in ads when a show starts: an ad shows once. */
    public void markShown() {
        shown = true;
        ready = false;
    }
}
