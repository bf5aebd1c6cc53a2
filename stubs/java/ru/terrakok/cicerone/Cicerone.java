// Stand-in for Cicerone 3.x (ru.terrakok.cicerone), which no registry here serves: only what this app calls.
package ru.terrakok.cicerone;

/**
 * Joins a router to the holder where the screen sets its navigator.
 */
public class Cicerone<T extends Router> {
    private final T mRouter;

    private Cicerone(T router) {
        mRouter = router;
    }

    public static <T extends Router> Cicerone<T> create(T router) {
        return new Cicerone<>(router);
    }

    public T getRouter() {
        return mRouter;
    }

    public NavigatorHolder getNavigatorHolder() {
        return mRouter.mCommandBuffer;
    }
}
