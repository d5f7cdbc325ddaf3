package com.teltetec.jewels;

/**
 * Hides the overlay, then starts play.
 */
final class SceneCallbackTask implements Runnable
{
    final SceneCallbackListener listener;

    SceneCallbackTask(SceneCallbackListener scenecallbacklistener)
    {
        listener = scenecallbacklistener;
    }

    public final void run()
    {
        listener.scene.overlay.b(false);
        GameBoard.startPlaying(listener.scene);
    }
}
