package com.teltetec.jewels;

import com.teltetec.jewels.board.Jewel;

/**
 * Clears a whole column when the jewel's kind is 8, otherwise clears its whole row.
 */
final class CascadeTask implements Runnable
{
    final GameBoard scene;
    private final Jewel board;

    CascadeTask(GameBoard gameboard, Jewel jewel)
    {
        scene = gameboard;
        board = jewel;
    }

    public final void run()
    {
        if(board.getKind() == 8)
        {
            // Columns hold 7 rows, indices 0 to 6.
            for(int i = 0; i < 7; i++)
                scene.removeJewelAt(board.getColumn(), i);

            GameBoard.showHorizontalRay(scene, board.getColumn());
        } else
        {
            // Rows hold 9 columns, indices 0 to 8.
            for(int j = 0; j < 9; j++)
                scene.removeJewelAt(j, board.getRow());

            GameBoard.showVerticalRay(scene, board.getRow());
        }
    }
}
