// Stand-in for the ad network SDK's mediation settings of a load (com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot).
package com.bytedance.sdk.openadsdk.mediation.ad;

/**
 * This stub keeps only mute, volume and bid notification. The SDK's mediation slot builder takes
 * further settings that this stub lacks.
 */
public final class MediationAdSlot {
    private final boolean muted;
    private final float volume;
    private final boolean bidNotify;

    private MediationAdSlot(Builder builder) {
        muted = builder.muted;
        volume = builder.volume;
        bidNotify = builder.bidNotify;
    }

    public boolean isMuted() {
        return muted;
    }

    public float getVolume() {
        return volume;
    }

    public boolean isBidNotify() {
        return bidNotify;
    }

    public static final class Builder {
        private boolean muted = true;
        private float volume;
        private boolean bidNotify;

        public Builder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        public Builder setVolume(float volume) {
            this.volume = volume;
            return this;
        }

        public Builder setBidNotify(boolean bidNotify) {
            this.bidNotify = bidNotify;
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot(this);
        }
    }
}
