package com.teltetec.jewels;

/**
 * Hides the overlay, then slides the jewels out.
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
        listener.board.overlay.b(false);
        GameBoard.slideOutJewels(listener.board);
    }
}
