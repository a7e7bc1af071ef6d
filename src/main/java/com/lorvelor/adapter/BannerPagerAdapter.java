/*
 * Feeds a ViewPager with one page per banner entry: each page inflates an image layout, and Glide
 * loads its picture from a URL built from the banner's image name. The inflated view itself serves
 * as the page key, which isViewFromObject compares and destroyItem removes, and no paging state is
 * kept across saves.
 */
package com.lorvelor.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorvelor.R;
import com.lorvelor.beans.BannerImage;

import java.util.ArrayList;

public class BannerPagerAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<BannerImage.Data> banners;
    public LayoutInflater inflater;

    public BannerPagerAdapter(Context context, ArrayList<BannerImage.Data> banners) {
        this.context = context;
        this.banners = banners;
        try {
            this.inflater = LayoutInflater.from(context);
        } catch (Exception e) {
        }
    }


    @Override
    public int getCount() {
        // Page count follows the list passed in, which is held by reference, so later changes to
        // it need notifyDataSetChanged.
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view as its key, so a page matches its key only when
        // both are the same view.
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View imageLayout = inflater.inflate(R.layout.slidingimages_layout, container, false);
        assert imageLayout != null;
        final ImageView imageView = (ImageView) imageLayout
                .findViewById(R.id.image);

        String link = "http://images.example/" + banners.get(position).getBanner_img();
        Glide.with(context).load(link).into(imageView);

        container.addView(imageLayout, 0);
        return imageLayout;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
