// Stand-in for core-splashscreen's SplashScreen ready callback (told when the first frame is about to draw).
package app.splash;

public interface SplashReadyListener {
    void onReady();
}
