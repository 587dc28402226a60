/*
 * Shared base for the app's screens, with onCreateView running a fixed sequence. It hides the
 * shared ad view for MenuFragment and shows it otherwise, calls the onBeforeCreateView hook and
 * builds the subclass content. It then paints a downsampled background bitmap onto the shared root
 * view when one is chosen, and registers a back-press adapter with the hosting activity.
 * Subclasses supply the layout through createContentView and may pick a background through
 * getBackgroundResource. The static helpers decode a drawable resource at a sample size fitted to
 * the screen, so large images are not loaded at full resolution.
 */
package com.live.work.gamefindacouple.fragment;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.live.work.gamefindacouple.FragmentEnvironment;
import com.live.work.gamefindacouple.b.AppContext;

public abstract class BaseFragment extends android.support.v4.app.Fragment {
    // Whether this screen consumes the back press itself.
    boolean isBackHandled() {
        // BackCallbackAdapter passes this value straight to the activity's back-press handler.
        return false;
    }

    /**
     * Runs before createContentView on every onCreateView and is empty by default.
     */
    protected void onBeforeCreateView() {
    }

    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // The ad view lives in the shared environment and may be absent, so it is only toggled
        // when set.
        if (FragmentEnvironment.adView != null) {
            if (this instanceof MenuFragment) {
                FragmentEnvironment.adView.setVisibility(View.GONE);
            } else {
                FragmentEnvironment.adView.setVisibility(View.VISIBLE);
            }
        }
        onBeforeCreateView();
        View view = createContentView(inflater, container);
        // The background goes on the shared root view, not on the returned view, so it is applied
        // after the content is built and only when the root exists.
        if (FragmentEnvironment.rootView != null) {
            setBackground(FragmentEnvironment.rootView);
        }
        ((FragmentEnvironment) AppContext.activity).setBackPressHandler(new BackCallbackAdapter(this));
        return view;
    }

    // -1 means the screen keeps the current background.
    protected int getBackgroundResource() {
        return -1;
    }

    private void setBackground(View rootView) {
        int backgroundResource = getBackgroundResource();
        // The -1 value skips decoding entirely and leaves whatever background the root already
        // had.
        if (backgroundResource == -1) return;

        // The decode is sized to the screen dimensions held in AppContext.
        Bitmap bitmap = decodeSampledBitmap(getResources(), backgroundResource, AppContext.screenWidth, AppContext.screenHeight);
        // From API 16 the drawable is built with the activity's resources, so it takes the display
        // density; the older path uses the density-less constructor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            applyBackgroundApi16(rootView, bitmap);
        } else {
            applyBackgroundLegacy(rootView, bitmap);
        }
    }

    @TargetApi(16)
    private void applyBackgroundApi16(View rootView, Bitmap bitmap) {
        rootView.setBackgroundDrawable(new BitmapDrawable(getActivity().getResources(), bitmap));
    }

    private void applyBackgroundLegacy(View rootView, Bitmap bitmap) {
        rootView.setBackgroundDrawable(new BitmapDrawable(bitmap));
    }

    /**
     * Picks the sample factor. When either dimension exceeds the request, each dimension's ratio
     * is rounded and the smaller one is used, otherwise the result is 1. Example: a 2000x1200
     * image for a 720x1280 request gives heightRatio round(1200/1280)=1 and widthRatio
     * round(2000/720)=3, so 1 is returned.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * Decodes in two passes. The first, with inJustDecodeBounds set, only fills outWidth and
     * outHeight without allocating pixels, and calculateInSampleSize needs those. The flag must be
     * cleared before the second pass, or no bitmap would be returned.
     */
    public static Bitmap decodeSampledBitmap(Resources res, int resId, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

}
