/*
 * Advances the game to the next level and starts it, wrapping past Main.MAX_LEVELS back to 1.
 */
package com.teltetec.jewels;

final class LevelCountListener
    implements org.anddev.andengine.d.f.b
{
    final StartGameButton button;

    LevelCountListener(StartGameButton gamebutton)
    {
        button = gamebutton;
    }

    public final void a()
    {
        button.game.currentLevel++;
        // At currentLevel == MAX_LEVELS the increment gives MAX_LEVELS + 1, which this line resets
        // to 1 before startLevel is called.
        button.game.currentLevel = button.game.currentLevel > Main.MAX_LEVELS ? 1 : button.game.currentLevel;
        MayaJewels.startLevel(button.game);
    }
}
