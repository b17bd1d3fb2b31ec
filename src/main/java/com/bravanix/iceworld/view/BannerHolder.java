/*
 * Supplies the views for one banner page: createView makes a centre-cropped ImageView kept in a
 * field, and UpdateUI loads the item's imageUrl into it with Glide.
 */
package com.bravanix.iceworld.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bravanix.iceworld.MainActivity;
import com.bumptech.glide.Glide;

/**
 * 首页轮播图的一页：整页显示一张网络图片
 */
public class BannerHolder implements Holder<MainActivity.BannerItem> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, MainActivity.BannerItem data) {
        // Relies on createView having run first for this holder, since imageView is null before
        // it.
        Glide.with(context).load(data.imageUrl).into(imageView);
    }
}
