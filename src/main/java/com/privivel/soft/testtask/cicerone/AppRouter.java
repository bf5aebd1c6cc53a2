/*
 * Cicerone Router that also shows colored SlideToast messages for errors, successes and warnings.
 */
package com.privivel.soft.testtask.cicerone;

import com.privivel.soft.testtask.R;
import com.privivel.soft.testtask.custom.SlideToast;

import javax.inject.Inject;

import ru.terrakok.cicerone.Router;

public class AppRouter extends Router {
    private SlideToast mSlideToast;

    @Inject
    public AppRouter() {
    }

    /**
     * Must be called before any show method, since they dereference mSlideToast without a null
     * check.
     */
    public void setSlideToast(SlideToast slideToast) {
        mSlideToast = slideToast;
    }

    /**
     * makeToast changes the color and text even while a toast is animating, but show then ignores
     * the call.
     */
    public void showError(String message) {
        mSlideToast.makeToast(message, R.color.slide_toast_error).show();
    }

    public void showSuccess(String message) {
        mSlideToast.makeToast(message, R.color.slide_toast_ok).show();
    }

    public void showWarning(String message) {
        mSlideToast.makeToast(message, R.color.slide_toast_warning).show();
    }
}
