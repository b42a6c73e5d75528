package base.project.app.frame.common.slide;

import com.yf.module_app_generaluser.ui.widget.view.SlideLayout;

/**
 * Keeps at most one slide row of a list open: opening a row closes the one open before.
 */
public class SlideManager {

    public SlideLayout openLayout;

    public void onSlideStateChanged(SlideLayout view, boolean isOpen) {
        if (isOpen) {
            if (openLayout != null && openLayout != view) {
                openLayout.close();
            }
            openLayout = view;
        } else if (openLayout == view) {
            openLayout = null;
        }
    }

    public void closeAll() {
        if (openLayout != null) {
            openLayout.close();
            openLayout = null;
        }
    }
}
