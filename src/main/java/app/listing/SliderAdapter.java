package app.listing;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalmenix.pm.R;
import com.squareup.picasso.PicassoProvider;

import java.util.ArrayList;

import k4.i_2;
import k4.n_2;
import k4.r_2;
import k4.s_2;
import k4.u_2;
import k4.w_2;
import k4.z_2;

import model.BannerItem;
import v3.c_2;
import v4.g_2;

public final class SliderAdapter extends c_2 {

    /**
     * Public and held by reference. c() and p read it on every call, so replacing it changes both.
     */
    public ArrayList<BannerItem> sliderImages;

    @Override
    public final int c() {
        return this.sliderImages.size();
    }

    @Override
    public final SliderViewHolder q(ViewGroup parent) {
        g_2.c(parent);
        // Inflated with a null root, so the layout_ attributes on the root of slider_item are not
        // applied.
        View view =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.slider_item, null);
        g_2.e(view, "from(parent!!.context).i\u2026layout.slider_item, null)");
        return new SliderViewHolder(view);
    }

    @Override
    public final void p(c_2.a_2 viewHolder, int position) {
        SliderViewHolder vh = (SliderViewHolder) viewHolder;
        Object element = this.sliderImages.get(position);
        g_2.e(element, "sliderimgList.get(position)");

        BannerItem item = (BannerItem) element;

        // Lazily build the shared image loader instance
        if (s_2.n == null) {
            // Checked again under the lock so that two threads passing the first check build only
            // one instance.
            synchronized (s_2.class) {
                if (s_2.n == null) {
                    Context context = PicassoProvider.b;
                    // Building the loader needs the context PicassoProvider stored. Without it,
                    // construction fails here.
                    if (context == null) {
                        throw new IllegalStateException("context == null");
                    }
                    Context applicationContext = context.getApplicationContext();
                    r_2 downloader = new r_2(applicationContext);
                    n_2 cache = new n_2(applicationContext);
                    u_2 service = new u_2();
                    s_2.e_2 transformer = s_2.e_2.a;
                    z_2 stats = new z_2(cache);
                    i_2 dispatcher =
                            new i_2(applicationContext, service, s_2.m, downloader, cache, stats);
                    s_2.n = new s_2(applicationContext, dispatcher, cache, transformer, stats);
                }
            }
        }
        s_2 instance = s_2.n;
        String path = item.imageUrl;
        w_2 request;
        // A null path still builds a request with a null uri, but a blank path such as "  " throws
        // instead.
        if (path == null) {
            request = new w_2(instance, null);
        } else {
            if (path.trim().length() == 0) {
                throw new IllegalArgumentException("Path must not be empty.");
            }
            Uri uri = Uri.parse(path);
            request = new w_2(instance, uri);
        }
        request.a(vh.image, null);
    }

    public SliderAdapter(ArrayList<BannerItem> sliderImages) {
        this.sliderImages = sliderImages;
    }

    public static final class SliderViewHolder extends c_2.a_2 {
        public final ImageView image;

        public SliderViewHolder(View itemView) {
            super(itemView);
            // If myimage is absent from the layout, image is null.
            this.image = (ImageView) itemView.findViewById(R.id.myimage);
        }
    }
}
