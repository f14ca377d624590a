package com.hb.studycontrol.ui.picture;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hb.common.android.util.ImageLoader2;
import com.hb.studycontrol.R;
import com.hb.studycontrol.ui.multiview.MultiBaseFragment;

/**
 * 图片讲义：按比例显示讲义图片
 */
public class PictureViewFragment extends MultiBaseFragment {

    private ImageView imageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (imageView == null) {
            imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            setViewCore(imageView);
        }
        showHandOut();
        return view;
    }

    @Override
    protected void showHandOut() {
        if (handOutModel != null) {
            ImageLoader2.displayImage(handOutModel.getPlayUrl(), imageView, R.drawable.bg_image_normal);
        }
    }
}
