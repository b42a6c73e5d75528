package app.core.base;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.yf.module_basetool.utils.DisplayUtil;

/**
 * Glide options the screens share.
 */
public class GlideOptions {

    /**
     * The image fills its view, cut to corners of radius dp.
     */
    public static RequestOptions roundCorner(Context context, int radius) {
        return new RequestOptions().transforms(new CenterCrop(),
                new RoundedCorners(DisplayUtil.getInstance().dpToPx(context, radius)));
    }
}
