/*
 * Holds a ViewPager that fills the frame. setImageUrls builds one ImageView per url, has the
 * listener load each image and handle its taps, installs a fresh adapter over those views and
 * restarts the timer. run advances one page and reposts itself while there are at least two pages;
 * detaching from the window cancels it.
 */
package com.norlaro.android.windcalendar.weight;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Banner pager: one page per image url, turning to the next page every 4 seconds; the listener
 * loads each image and receives taps.
 */
public class ImageCycleView extends FrameLayout implements Runnable {
    private final ViewPager pager;
    private final ArrayList<ImageView> pages = new ArrayList<ImageView>();

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageUrls(ArrayList<String> urls, final BannerListener listener) {
        // A later call replaces every page, and the old adapter is dropped when the new one is set
        // below.
        pages.clear();
        for (int i = 0; i < urls.size(); i++) {
            // Copied into a final local so each click listener reports its own index.
            final int position = i;
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onImageClick(position, v);
                }
            });
            listener.displayImage(urls.get(i), image);
            pages.add(image);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is one prebuilt view, added here on demand and removed in destroyItem,
                // so the container never holds it twice.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Clears any pending turn before scheduling, so repeated calls do not stack several
        // timers.
        removeCallbacks(this);
        postDelayed(this, 4000);
    }

    @Override
    public void run() {
        if (pages.size() > 1) {
            // Wraps from the last page back to the first: with 3 pages, item 2 goes to (2 + 1) % 3
            // = 0.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % pages.size());
            // With one page or none, nothing is reposted and the cycle stays stopped until
            // setImageUrls runs again.
            postDelayed(this, 4000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
