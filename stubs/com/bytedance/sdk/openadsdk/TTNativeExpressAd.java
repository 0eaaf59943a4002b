// Stand-in for the ad network SDK's feed ad (com.bytedance.sdk.openadsdk.TTNativeExpressAd): render() answers on
// the main thread with a plain panel of the requested width; attaching it reports the show.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdManager;

public final class TTNativeExpressAd {
    public static final int INTERACTION_TYPE = 4;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private final MediationAdManager mediationManager = new MediationAdManager();
    private final FrameLayout expressView;
    private final float width;
    private final float height;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, AdSlot slot) {
        width = slot.getExpressViewAcceptedWidth();
        // A height of zero or less becomes half the width, so 300 by 0 gives 300 by 150, whereas
        // the SDK reads a zero height as letting the ad size itself.
        height = slot.getExpressViewAcceptedHeight() > 0 ? slot.getExpressViewAcceptedHeight() : width / 2;
        expressView = new FrameLayout(context);
        expressView.setBackgroundColor(Color.LTGRAY);
        float density = context.getResources().getDisplayMetrics().density;
        expressView.setLayoutParams(new ViewGroup.LayoutParams((int) (width * density), (int) (height * density)));
        expressView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(v, INTERACTION_TYPE);
            }
        });
        expressView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (mediationManager.isReady() && listener != null) {
                    mediationManager.markShown();
                    listener.onAdShow(v, INTERACTION_TYPE);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        // Render always succeeds here and onRenderFail is never called, unlike the SDK.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(expressView, width, height);
            }
        });
    }

    public View getExpressAdView() {
        return expressView;
    }

    public MediationAdManager getMediationManager() {
        return mediationManager;
    }

    public void destroy() {
        mediationManager.destroy();
    }
}
