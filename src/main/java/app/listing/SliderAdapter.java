/*
 * Feeds banner images to an auto image slider. The slider asks for the count, creates holders that
 * wrap the slider_item image view, and binds each position by loading that BannerItem's imageUrl
 * into the view with Picasso. The banner list is the only state and is read fresh on each call.
 */
package app.listing;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalmenix.pm.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;


import model.BannerItem;
import com.smarteist.autoimageslider.SliderViewAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class SliderAdapter extends SliderViewAdapter<SliderAdapter.SliderViewHolder> {

    /**
     * Public and held by reference. getCount() and onBindViewHolder read it on every call, so replacing it changes both.
     */
    public ArrayList<BannerItem> sliderImages;

    @Override
    public final int getCount() {
        return this.sliderImages.size();
    }

    @Override
    public final SliderViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNull(parent);
        // Inflated with a null root, so the layout_ attributes on the slider_item root are not
        // turned into layout params here.
        View view =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.slider_item, null);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent!!.context).i\u2026layout.slider_item, null)");
        return new SliderViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(SliderViewHolder viewHolder, int position) {
        SliderViewHolder vh = (SliderViewHolder) viewHolder;
        Object element = this.sliderImages.get(position);
        Intrinsics.checkNotNullExpressionValue(element, "sliderimgList.get(position)");

        BannerItem item = (BannerItem) element;

        Picasso instance = Picasso.get();
        String path = item.imageUrl;
        RequestCreator request;
        // A null URL is passed on to Picasso as a null Uri rather than rejected. A blank one such
        // as "  " trims to length 0 and throws, so that entry's bind ends with an exception.
        if (path == null) {
            request = instance.load((Uri) null);
        } else {
            if (path.trim().length() == 0) {
                throw new IllegalArgumentException("Path must not be empty.");
            }
            Uri uri = Uri.parse(path);
            request = instance.load(uri);
        }
        // Loads into the holder's image with no callback, so load failures are not reported back
        // here.
        request.into(vh.image, null);
    }

    public SliderAdapter(ArrayList<BannerItem> sliderImages) {
        this.sliderImages = sliderImages;
    }

    public static final class SliderViewHolder extends SliderViewAdapter.ViewHolder {
        public final ImageView image;

        public SliderViewHolder(View itemView) {
            super(itemView);
            this.image = (ImageView) itemView.findViewById(R.id.myimage);
        }
    }
}
